/*
 * Shows line labels as rows, with the selected row drawn orange and the rest white. Tapping a row
 * tells the hosting LiveLineActivity, if it is one, to switch to the page at that position. It
 * then moves the highlight through setSelectedIndex, which redraws only the old and new rows.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LiveLineBinding
import com.velviza.Activity.LiveLineActivity
import falcon.cricketlive.line.score.R

class LiveLineAdapter(mActivity: Activity, mlivelinelist: Array<String>) :
    RecyclerView.Adapter<LiveLineAdapter.LiveLineViewHolder>() {
    private val layoutInflater: LayoutInflater = mActivity.layoutInflater
    private val activity: Activity = mActivity
    private val lines: Array<String> = mlivelinelist
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private var selectedIndex = 0
    private var pendingIndex = -1


    class LiveLineViewHolder(val binding: LiveLineBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: LiveLineViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val model: String = lines[position]
        holder.binding.text = model
        holder.binding.liveLineText.setTextColor(
            if (selectedIndex == position) activity.resources.getColor(R.color.orange)
            else activity.resources.getColor(R.color.white)
        )
        holder.binding.liveLineText.setOnClickListener {
            if (activity is LiveLineActivity) {
                (activity as LiveLineActivity).selectPage(position)
            }
            setSelectedIndex(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveLineViewHolder {
        val binding = LiveLineBinding.inflate(layoutInflater, parent, false)
        return LiveLineViewHolder(binding)
    }


    /**
     * Passing -1 leaves the highlight where it is. Any other index redraws the previous row
     * (turning it white) and the new one (turning it orange); for example, moving from 0 to 3
     * redraws rows 0 and 3.
     */
    fun setSelectedIndex(index: Int) {
        this.pendingIndex = index
        if (this.pendingIndex != -1) {
            notifyItemChanged(selectedIndex)
            selectedIndex = pendingIndex
            notifyItemChanged(selectedIndex)
        }

    }


    override fun getItemCount(): Int {
        return lines.size
    }


}
