/*
 * Lists series with a single highlighted row. A tap moves the highlight and saves the series key
 * and name to SharedPrefs. Binding the highlighted row reports its key and position to the
 * SeriesListerner, so the listener fires each time that row is bound or rebound, including after a
 * tap.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeriesItemBinding
import app.util.SharedPrefs
import com.bumptech.glide.Glide
import com.velviza.interfaces.SeriesListerner
import com.velviza.model.SeriesModel
import falcon.cricketlive.line.score.R

class SeriesAdapter(
    private val mActivity: Activity,
    private val mSericeData: List<SeriesModel>,
    private val sericeListerner: SeriesListerner,
    private var selectedPosition: Int
) : RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder>() {

    private var clickedPosition = -1
    private val inflater: LayoutInflater

    class SeriesViewHolder(val binding: SeriesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    init {
        inflater = mActivity.layoutInflater
    }

    private fun onItemClick(pos: Int, view: View) {
        clickedPosition = pos
        if (pos != -1) {
            // The old row is refreshed before the index moves, so both rows redraw. For example,
            // with 2 selected and 5 tapped, row 2 turns white and row 5 gets select_series and
            // triggers the listener.
            notifyItemChanged(selectedPosition)
            selectedPosition = pos
            notifyItemChanged(selectedPosition)
            // The key must be non-null; the name is stored via toString, so a null name is written
            // as "null".
            SharedPrefs.putString(mActivity, "seriesId", mSericeData[selectedPosition].key!!)
            SharedPrefs.putString(mActivity, "seriesName", mSericeData[selectedPosition].name.toString())
        }
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.setSeriesModel(mSericeData.get(position))
        if (selectedPosition == position) {
            sericeListerner.getSeriesId(mSericeData[position].key.toString(), position)
            holder.itemView.setBackgroundResource(R.drawable.select_series)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.white_rect)
        }
        Glide.with(mActivity)
            .load(mSericeData.get(position).cricliveline_pro_simg).placeholder(R.drawable.appicon)
            .into(holder.binding.seriesImage)
        // The listener captures the position this holder was bound at; this adapter never changes
        // the list, so that index stays in range.
        holder.binding.itemView.setOnClickListener { view: View ->
            onItemClick(
                position,
                view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val binding = SeriesItemBinding.inflate(inflater, parent, false)
        return SeriesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mSericeData.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
