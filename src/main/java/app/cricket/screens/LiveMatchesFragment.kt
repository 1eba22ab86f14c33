/*
 * Shows the matches whose status is "started" in a vertical list that updates while the view
 * exists. When the view is created, a value listener is attached to the seasons_matches query.
 * Each delivery rebuilds the whole list from the snapshot's children and sorts it with
 * MatchPriorityComparator. On the first delivery it creates the adapter, and after that it passes
 * the new list to the same adapter. The query and the listener are kept in fields so that
 * onDestroyView can detach that listener, pairing each view creation with one removal.
 */
package app.cricket.screens

import app.adapter2.LiveMatchAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velviza.model.MatchDetailModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R
import app.ads.AdsHolder
import app.res.ViewIds
import app.util.AppUtils

class LiveMatchesFragment : Fragment() {
    private var startTime: Long = 0
    private var pollCount = 0
    /**
     * Kept alongside liveListener so that onDestroyView removes the same listener from the same
     * query it was added to.
     */
    private var liveQuery: Query? = null
    private var liveListener: ValueEventListener? = null


    /**
     * Replaced by a new sorted list on each delivery; being lateinit, reading it before the first
     * onDataChange throws.
     */
    lateinit var liveList: List<MatchDetailModel>
    /**
     * Assigned only when the RecyclerView has no adapter yet; later deliveries reuse it through
     * setMatches.
     */
    lateinit var allMatchAdapter: LiveMatchAdapter

    private fun subscribeLiveMatches() {
        // The !! makes a null database throw here, during onViewCreated, before any listener is
        // attached.
        val database = AdsHolder.getDatabase()!!
        val query: Query = database.getReference("seasons_matches").orderByChild("status").equalTo("started")
        // Fires once with the current data and again on every change to matching matches, while
        // the view lives.
        liveQuery = query
        liveListener = query.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Drops deliveries that arrive after the fragment stops being usable, where
                // requireView and requireActivity would throw.
                if (AppUtils.isFragmentActive(this@LiveMatchesFragment)) {
                    try {

                        val list = mutableListOf<MatchDetailModel>()
                        for (snapshot in dataSnapshot.children) {
                            // A child that reads as null throws on !!, and the catch below then
                            // drops the whole delivery, so the previously shown list stays.
                            val match: MatchDetailModel = snapshot.getValue(MatchDetailTypeIndicator())!!
                            list.add(match)
                        }
                        liveList = list.sortedWith(MatchPriorityComparator())

                        // A null adapter marks the first delivery for this view; a recreated view
                        // has a fresh RecyclerView and so gets a new adapter.
                        if (requireView().findViewById<RecyclerView>(ViewIds.rv_livematch).adapter == null) {

                            requireView().findViewById<RecyclerView>(ViewIds.rv_livematch).layoutManager =
                                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            allMatchAdapter = LiveMatchAdapter(requireActivity(), liveList)
                            requireView().findViewById<RecyclerView>(ViewIds.rv_livematch).adapter = allMatchAdapter
                        } else {
                            allMatchAdapter.setMatches(liveList)
                        }
                    } catch (ignored: Exception) { }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this removal the listener keeps firing after the view is gone and keeps the
        // fragment reachable through the anonymous object.
        liveListener?.let { liveQuery?.removeEventListener(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTime = System.currentTimeMillis()
        pollCount = 0
        // Subscribing here ties each listener to one view lifetime, which matches the removal in
        // onDestroyView.
        subscribeLiveMatches()
    }
}
