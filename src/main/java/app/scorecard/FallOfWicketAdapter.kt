package app.scorecard

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FallOfWicketBinding

/**
 * Binds each string in the given list to a FallOfWicketBinding row through the binding's
 * fallOfWicket variable, one row per entry. getItemViewType returns the position, so each row
 * counts as a separate view type and a holder is only reused for that same position.
 * onCreateViewHolder inflates the same layout whatever the type.
 */
class FallOfWicketAdapter(private val mActivity : Activity, private val mFollOfWicketList : ArrayList<String>): RecyclerView.Adapter<FallOfWicketAdapter.FallOfWicketViewHolder>() {
    private val inflater: LayoutInflater = mActivity.layoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FallOfWicketAdapter.FallOfWicketViewHolder {
        val layoutBinding = FallOfWicketBinding.inflate(inflater, parent, false)
        return FallOfWicketViewHolder(layoutBinding)
    }

    override fun onBindViewHolder(holder: FallOfWicketAdapter.FallOfWicketViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Indexes straight into the list, so a position outside 0 until its size throws
        // IndexOutOfBoundsException.
        val fallOfWicket = mFollOfWicketList[position]
        holder.binding.fallOfWicket = fallOfWicket
        getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mFollOfWicketList.size
    }

    class FallOfWicketViewHolder(val binding: FallOfWicketBinding) : RecyclerView.ViewHolder(binding.root)
}
