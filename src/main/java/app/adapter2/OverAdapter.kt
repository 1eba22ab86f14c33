/*
 * Lists a match's overs newest first, and each row can expand to show that over's ball-by-ball
 * history, read once from the Firebase Realtime Database. Binding a row sets its title; only the
 * top row starts a load straight away, and every other row starts collapsed. A flag stored per
 * position through AppUtils records each row's state (true while collapsed), and a tap on the row
 * reads it to decide whether to load or to hide. OverHistoryListener turns the snapshot into a
 * sorted, filtered list, gives it to a nested HistoryAdapter, shows the detail panel and clears
 * the flag.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsHolder
import app.binding.OverListItemBinding
import app.util.AppUtils
import com.velviza.model.HistoryModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R

/**
 * totalOvers sets the row count, and matchKey is put in front of an over number to form the key
 * read under history/.
 */
class OverAdapter(
    private val mActivity: Activity,
    private val totalOvers: Int,
    private val matchKey: String
) : RecyclerView.Adapter<OverAdapter.OverViewHolder>() {

    private val inflater: LayoutInflater =
        mActivity.layoutInflater

    class OverViewHolder(
        val binding: OverListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverViewHolder =
        OverViewHolder(
            OverListItemBinding.inflate(inflater, parent, false)
        )

    override fun getItemCount(): Int = totalOvers
    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder at the same position and one row's expanded panel or arrow never appears on
     * another row.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(
        holder: OverViewHolder,
        @SuppressLint("RecyclerView") position: Int
        ) {

        // The overs show in reverse: e.g. totalOvers=20, position 0 = over 20
        val over = (totalOvers - position).toString()

        holder.binding.overText.text = "$over Over"

        // The top row (the newest over) expands on first bind. Its key is matchKey plus the over
        // number, so matchKey "m1" with 20 overs reads history/m120.
        if (position == 0) {
            loadHistory(
                "$matchKey$over",
                holder.binding.rvOverBall,
                holder.binding.llOverDetail,
                holder.binding.ivUpDown,
                position
            )
        } else {
            // The flag is keyed by position, not by over number, and true here marks the row as
            // collapsed.
            AppUtils.setMessageFlag(mActivity, position.toString(), true)
            holder.binding.ivUpDown.setImageDrawable(
                ContextCompat.getDrawable(mActivity, R.drawable.right_arrow)
            )
        }

        holder.binding.overLayout.setOnClickListener {
            // true means collapsed, so a tap loads and expands the row. The flag was written
            // during bind for rows after the first, and after a completed load for the first row.
            val isCollapsed = AppUtils.getMessageFlag(mActivity, position.toString())!!
            when {
                isCollapsed -> loadHistory(
                    "$matchKey$over",
                    holder.binding.rvOverBall,
                    holder.binding.llOverDetail,
                    holder.binding.ivUpDown,
                    position
                )
                // Reached only when the flag is false, that is, when the row is expanded, so this
                // branch collapses it again.
                !AppUtils.getMessageFlag(mActivity, position.toString())!! -> {
                    holder.binding.llOverDetail.visibility = View.GONE
                    AppUtils.setMessageFlag(mActivity, position.toString(), true)
                    holder.binding.ivUpDown.setImageDrawable(
                        ContextCompat.getDrawable(mActivity, R.drawable.right_arrow)
                    )
                }
            }
        }
    }

    /**
     * Reads history/<id> a single time; the result arrives later on the listener, so the row only
     * changes after the read completes.
     */
    private fun loadHistory(
        id: String,
        recyclerView: RecyclerView,
        layout: LinearLayout,
        imageView: ImageView,
        position: Int
    ) {
        val ref = AdsHolder.getDatabase()!!
            .getReference("history/$id")

        ref.addListenerForSingleValueEvent(
            OverHistoryListener(recyclerView, this, layout, imageView, position)
        )
    }

    /**
     * Holds the row's views and position so the callback, which runs after the read, updates the
     * same row that asked for the data.
     */
    private class OverHistoryListener(
        private val recyclerView: RecyclerView,
        private val adapter: OverAdapter,
        private val layout: LinearLayout,
        private val imageView: ImageView,
        private val position: Int
    ) : ValueEventListener {

        /**
         * A cancelled read leaves the row as it was: still collapsed, with its flag unchanged.
         */
        override fun onCancelled(databaseError: DatabaseError) {}

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                val models = mutableListOf<HistoryModel>()
                for (postSnapshot in dataSnapshot.children) {
                    // Each child is read as a HistoryModel and asserted non-null; any exception in
                    // this block is caught below, so the row stays collapsed and its flag is not
                    // cleared.
                    models.add(postSnapshot.getValue(HistoryModelType())!!)
                }
                // Sorted in ascending order of overInt(); sortedWith is stable, so entries with
                // equal values keep their snapshot order.
                val sorted = models.sortedWith(OverComparator())

                // A repeated over number replaces the last entry unless this ball is a wide or no-ball
                val filtered = mutableListOf<HistoryModel>()
                for (model in sorted) {
                    if (filtered.isNotEmpty()) {
                        // sameOver checks the whole filtered list, but only the last entry is
                        // removed. Example: a sorted 3.1 Wide then 3.1 Four keeps only the Four,
                        // while 3.1 Four then 3.1 Wide keeps both, because the Wide is appended.
                        val sameOver = filtered.any {
                            it.currentover!!.trim() == model.currentover!!.trim()
                        }
                        if (sameOver &&
                            !model.message!!.trim().equals("Wide", true) &&
                            !model.message!!.trim().equals("No Ball", true)
                        ) {
                            filtered.removeAt(filtered.size - 1)
                        }
                    }
                    filtered.add(model)
                }

                // A new layout manager and a new HistoryAdapter are set on every load, replacing
                // whatever the nested list showed before.
                recyclerView.layoutManager = LinearLayoutManager(
                    adapter.mActivity, RecyclerView.VERTICAL, false
                )
                recyclerView.adapter = HistoryAdapter(adapter.mActivity, filtered)

                layout.visibility = View.VISIBLE
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(adapter.mActivity, R.drawable.down_arrow_his)
                )
                // The flag is cleared only after the list and panel are in place, so the next tap
                // collapses the row.
                AppUtils.setMessageFlag(adapter.mActivity, position.toString(), false)
            } catch (_: Exception) {
            }
        }

        private class OverComparator : Comparator<HistoryModel> {
            override fun compare(o1: HistoryModel, o2: HistoryModel): Int {
                return compareValues(o1.overInt(), o2.overInt())
            }
        }

        /**
         * Passed to getValue to set the type each child is read as.
         */
        private class HistoryModelType : GenericTypeIndicator<HistoryModel>()
    }
}
