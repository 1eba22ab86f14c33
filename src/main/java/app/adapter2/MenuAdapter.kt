/*
 * Renders a row of menu labels from mMenuList and tracks one selected index, starting at 0. The
 * selected label is drawn orange with its divider shown, while the others are white with no
 * divider. Tapping a label marks it selected and, when the host fragment is a BallByBallFragment,
 * asks it to show the page at that index. setSelectedPosition can also be called from outside the
 * adapter.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MenuItem2Binding
import app.cricket.screens.BallByBallFragment
import falcon.cricketlive.line.score.R

class MenuAdapter(private val mActivity: Fragment, private val mMenuList: ArrayList<String>) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private var selectedPosition = 0
    private var requestedPosition = -1

    private val layoutInflater = mActivity.layoutInflater


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {

        val binding = MenuItem2Binding.inflate(
            layoutInflater, parent, false,
        )

        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.title = mMenuList[position]
        // Both branches set colour and divider, because a recycled holder otherwise keeps the look
        // of the row it last showed.
        if (selectedPosition ==position){
            holder.binding.label.setTextColor(mActivity.resources.getColor(R.color.orange))
            holder.binding.divider.visibility = View.VISIBLE
        }else{
            holder.binding.label.setTextColor(mActivity.resources.getColor(R.color.white))
            holder.binding.divider.visibility = View.GONE
        }
        holder.binding.label.setOnClickListener {
            setSelectedPosition(position)
            when (mActivity) {

                is BallByBallFragment -> mActivity.selectPage(position)


            }
        }


    }

    /**
     * The old row is notified before selectedPosition is overwritten, so it redraws unselected,
     * and then the new row is notified. For example, with 0 selected, calling with 3 rebinds rows
     * 0 and 3 and turns 3 orange. Passing -1 changes nothing.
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
     * Giving every position its own view type means RecyclerView never reuses a holder across
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class MenuViewHolder(var binding: MenuItem2Binding) : RecyclerView.ViewHolder(binding.root)

}
