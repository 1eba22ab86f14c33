/*
 * Shows the points table for the season of the match passed in the hosting activity's intent. The
 * match is read in onCreate, so it is set before onViewCreated starts a single read of
 * "pointstable/<season key>" from the Firebase database. The children become pointTable, which
 * fills a RecyclerView. A no-data message shows instead when there are no children or the read is
 * cancelled.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsHolder
import app.adapter2.PointTableAdapter
import app.res.ViewIds
import app.util.AppUtils
import com.velviza.model.MatchDetailModel
import com.velviza.model.PointTableModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import falcon.cricketlive.line.score.R

class PointTableFragment : Fragment() {
    val pointTable = ArrayList<PointTableModel>()
    /**
     * Placeholder until onCreate replaces it with the match from the intent.
     */
    private var matchDetail = MatchDetailModel()
    private val gson: Gson = GsonBuilder().setLenient().create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the activity was started without a "match_data" extra.
        matchDetail = requireActivity().intent.getParcelableExtra("match_data")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pointtable, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPointTable()
    }

    private fun initPointTable() {
        loadPointTable()
    }

    private fun loadPointTable() {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar_point).visibility = View.VISIBLE
        // A single-value listener reads once and does not follow later changes. A null season
        // throws before the request is made.
        AdsHolder.getDatabase()!!.getReference("pointstable/${matchDetail.season!!.key}").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                // Returns without touching views when AppUtils.isFragmentActive is false for this
                // fragment, since the result can arrive late.
                if (!AppUtils.isFragmentActive(this@PointTableFragment)) return
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_point).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.noData_point).visibility = View.VISIBLE
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (!AppUtils.isFragmentActive(this@PointTableFragment)) {
                    return
                }
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_point).visibility = View.GONE
                // Cleared first so a repeated load replaces the rows instead of appending to them.
                pointTable.clear()
                for (child in snapshot.children) {
                    // A child that deserializes to null throws, ending the callback before any
                    // list is shown.
                    pointTable.add(child.getValue(PointTableTypeIndicator())!!)
                }

                // A snapshot with no children leaves only the no-data text shown, not the table
                // container.
                if (pointTable.isEmpty()) {
                    requireView().findViewById<TextView>(ViewIds.noData_point).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.pointTableContainer).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(ViewIds.rvPointable).apply {
                        layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                        // The adapter receives this same list instance, so later changes to
                        // pointTable reach it too.
                        adapter = PointTableAdapter(requireActivity(), pointTable)
                    }
                }
            }
        })
    }

}
