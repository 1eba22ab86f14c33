/*
 * Binds each Batorder in the given list to a BatsmanItemBinding row by setting the binding's
 * batorder variable. Because getItemViewType returns the position, every row is its own view type,
 * and a holder is only reused for the position it was made for. onCreateViewHolder ignores the
 * type and inflates the same layout for every row.
 */
package app.scorecard

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BatsmanItemBinding
import com.velviza.model.scorecard.Batorder

class BatsmanAdapter(private val mActivity : Activity, private val mBatsmanList : ArrayList<Batorder>): RecyclerView.Adapter<BatsmanAdapter.BatsmanViewHolder>() {
    private val inflater: LayoutInflater = mActivity.layoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatsmanAdapter.BatsmanViewHolder {
        val layoutBinding = BatsmanItemBinding .inflate(inflater, parent, false)
        return BatsmanViewHolder(layoutBinding)
    }

    /**
     * The list is read at bind time, so later changes to it show only after the adapter is
     * notified.
     */
    override fun onBindViewHolder(holder: BatsmanAdapter.BatsmanViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val batorder = mBatsmanList[position]
        holder.binding.batorder = batorder
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mBatsmanList.size
    }

    class BatsmanViewHolder(val binding: BatsmanItemBinding) : RecyclerView.ViewHolder(binding.root)
}
