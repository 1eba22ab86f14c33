package app.scorecard

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BowlerItemBinding
import com.velviza.model.scorecard.Bowlorder

/**
 * Binds each Bowlorder in the given list to a BowlerItemBinding row through the binding's
 * bowlorder variable. getItemViewType returns the position, which makes every row a separate view
 * type, so a holder is only reused for its own position. All types still inflate the same layout
 * in onCreateViewHolder.
 */
class BowlerAdapter(private val mActivity : Activity, private val mBowlerList : ArrayList<Bowlorder>): RecyclerView.Adapter<BowlerAdapter.BowlerViewHolder>() {
    private val inflater: LayoutInflater = mActivity.layoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BowlerAdapter.BowlerViewHolder {
        val layoutBinding = BowlerItemBinding.inflate(inflater, parent, false)
        return BowlerViewHolder(layoutBinding)
    }

    override fun onBindViewHolder(holder: BowlerAdapter.BowlerViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bowlorder = mBowlerList[position]
        holder.binding.bowlorder = bowlorder
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id equals the position, so ids shift whenever items are inserted or removed ahead of a
     * row.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mBowlerList.size
    }

    class BowlerViewHolder(val binding: BowlerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
