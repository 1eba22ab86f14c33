package app.scorecard

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PartnershipItemBinding
import com.velviza.model.scorecard.Partnership

/**
 * Binds each Partnership in the given list to a PartnershipItemBinding row by setting the
 * binding's partnership variable. getItemViewType returns the position, so every row becomes its
 * own view type, and a holder is only reused for the position it was made for. onCreateViewHolder
 * inflates the same layout for every type.
 */
class PartnershipAdapter(private val mActivity: Activity, private val mPartnershipList : ArrayList<Partnership>): RecyclerView.Adapter<PartnershipAdapter.PartnershipViewHolder>() {
    private val inflater: LayoutInflater = mActivity.layoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnershipAdapter.PartnershipViewHolder {
        val layoutBinding = PartnershipItemBinding.inflate(inflater, parent, false)
        return PartnershipViewHolder(layoutBinding)
    }

    override fun onBindViewHolder(holder: PartnershipAdapter.PartnershipViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val partnership = mPartnershipList[position]
        holder.binding.partnership = partnership
        getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id is just the position, so it names a slot in the list rather than a particular
     * partnership.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mPartnershipList.size
    }

    class PartnershipViewHolder(val binding: PartnershipItemBinding) : RecyclerView.ViewHolder(binding.root)
}
