/*
 * Shows a row of tab labels from mMenuList, colouring the selected index orange and the rest
 * white, starting with index 0. Tapping a label moves the selection and, when the host fragment is
 * a ScoreboardFragment, asks it to select the matching tab. setSelectedPosition is also callable
 * from outside.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MenuItemBinding
import app.cricket.screens.ScoreboardFragment
import falcon.cricketlive.line.score.R

class TabMenuAdapter(private val mActivity: Fragment, private val mMenuList: ArrayList<String>) :
    RecyclerView.Adapter<TabMenuAdapter.TabViewHolder>() {

    private var selectedPosition = 0
    private var requestedPosition = -1

    private val layoutInflater = mActivity.layoutInflater


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {

        val binding = MenuItemBinding.inflate(
            layoutInflater, parent, false,
        )

        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.title = mMenuList[position]
        // The colour is chosen on every bind, so a recycled holder loses the highlight left over
        // from its previous position.
        val color = if (selectedPosition ==position){
            R.color.orange
        }else{
            R.color.white
        }
        holder.binding.label.setTextColor(mActivity.resources.getColor(color))
        holder.binding.label.setOnClickListener {
            setSelectedPosition(position)
            when (mActivity) {

                is ScoreboardFragment -> mActivity.selectTab(position)


            }
        }


    }

    /**
     * Notifies the previously selected row before overwriting the index, then notifies the new
     * one, so those two rows rebind with swapped colours. -1 leaves the selection as it is.
     */
    fun setSelectedPosition(position: Int) {
        requestedPosition = position
        if (position != -1) {

            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(selectedPosition)

        }
    }

    override fun getItemCount()=mMenuList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position keeps each holder tied to a single position in the pool.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class TabViewHolder(var binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root)

}
