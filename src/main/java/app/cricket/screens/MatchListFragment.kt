/*
 * Shows finished, live and upcoming cricket matches from the "seasons_matches" database node, each
 * list in its own RecyclerView. onViewCreated records the current time, shows the progress bar and
 * starts all three queries. The finished and upcoming queries read once, split at that time, while
 * the live query stays attached until onDestroyView removes it. Each callback returns early when
 * the fragment is not active, hides the progress bar, parses, filters and sorts the children into
 * a lateinit list, then calls updateList with that list's tab number. Replies can arrive in any
 * order, and whichever arrives first hides the progress bar.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.LiveMatchAdapter
import app.ads.AdsHolder
import app.res.ViewIds
import app.util.AppUtils
import com.velviza.model.MatchDetailModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R

class MatchListFragment : Fragment() {

    /**
     * Each of the three lists is assigned only inside its own query callback, just before
     * updateList reads it, so updateList must not be called for a tab whose list has not yet
     * arrived.
     */
    lateinit var liveMatches: List<MatchDetailModel>
    lateinit var upcomingMatches: List<MatchDetailModel>
    private var tabIndex = 0
    lateinit var finishedMatches: List<MatchDetailModel>

    /**
     * Created on the first live result for a view, then reused, so later live updates pass their
     * data through setMatches instead of building a new adapter.
     */
    lateinit var allMatchAdapter: LiveMatchAdapter;
    /**
     * Cut-off set in onViewCreated and compared, as a Double, against each match's st_timestamp:
     * finished queries end at it and upcoming queries start after it.
     */
    private var lastTimestamp: Long = 0;
    /**
     * Kept with liveListener so that onDestroyView detaches the listener from the same query it
     * was added to.
     */
    private var liveQuery: Query? = null
    private var liveListener: ValueEventListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_all, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The live listener is attached again when the view is made again.
        liveListener?.let { liveQuery?.removeEventListener(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One value per view, so the finished and upcoming queries split at the same instant, and
        // no match falls into both.
        lastTimestamp = System.currentTimeMillis()
        this.tabIndex = 0
        // Whichever of the three callbacks arrives first hides this bar, including on failure.
        view.findViewById<ProgressBar>(ViewIds.progressBar_allmatch).visibility = View.VISIBLE
        loadLiveMatches()
        loadUpcomingMatches()
        loadFinishedMatches()
    }

    private fun loadFinishedMatches() {
        // Orders by st_timestamp, keeps entries up to lastTimestamp and then the last 20 of those;
        // status is filtered afterwards, so fewer than 20 can show.
        val matchesQuery = AdsHolder.getDatabase()!!.getReference("seasons_matches")
            .limitToLast(20)
            .orderByChild("st_timestamp").endAt(lastTimestamp.toDouble())
        matchesQuery.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Drops the reply when AppUtils.isFragmentActive reports false, since requireView
                // below throws without a view.
                if(!AppUtils.isFragmentActive(this@MatchListFragment)) {
                    return
                }
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_allmatch).visibility = View.GONE

                try {
                    val finishedMatches: MutableList<MatchDetailModel> = arrayListOf()
                    for (ds in dataSnapshot.children) {
                        // A null child makes the !! throw, and the empty catch then skips the
                        // whole batch, leaving the list and RecyclerView as they were.
                        val matchDetailModel = ds.getValue(FinishedListener.FinishedTypeToken())!!

                        // Only an exact, case-sensitive "completed" status is kept.
                        if (matchDetailModel.status.equals("completed")) {
                            finishedMatches.add(matchDetailModel)
                        }
                    }
                    // newest finished match first
                    this@MatchListFragment.finishedMatches = finishedMatches.sortedWith(FinishedListener.FinishedTimestampComparator()).reversed()
                    updateList(0)
                } catch (e: Exception) {
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                if(!AppUtils.isFragmentActive(this@MatchListFragment)) {
                    return
                }
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_allmatch).visibility = View.GONE
            }
        })
    }

    private fun loadLiveMatches() {
        // Every match whose status child equals "started", with no count limit and no time bound.
        val matchesQuery = AdsHolder.getDatabase()!!.getReference("seasons_matches")
            .orderByChild("status").equalTo("started")
        // This listener stays attached while the view lives, so every change to a started match
        // re-runs the sort and rebinds. The other two queries run once.
        liveQuery = matchesQuery
        // addValueEventListener returns the listener it was given, which is stored here for
        // removal in onDestroyView.
        liveListener = matchesQuery.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if(!AppUtils.isFragmentActive(this@MatchListFragment)) {
                    return
                }
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_allmatch).visibility = View.GONE
                try {
                    val matchList: MutableList<MatchDetailModel> = arrayListOf()
                    for (ds in dataSnapshot.children) {
                        val matchDetailModel = ds.getValue(LiveListener.LiveTypeToken())!!
                        matchList.add(matchDetailModel)
                    }
                    // Ascending by priority(); sortedWith is stable, so matches with equal
                    // priority keep their database order.
                    liveMatches = matchList.sortedWith(LiveListener.LivePriorityComparator())
                    updateList(1)
                } catch (e: Exception) {
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                if(!AppUtils.isFragmentActive(this@MatchListFragment)) {
                    return
                }
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_allmatch).visibility = View.GONE

            }
        })
    }

    private fun loadUpcomingMatches() {
        // Orders by st_timestamp, takes entries strictly after lastTimestamp and keeps the first
        // 10, the soonest ones; only "notstarted" entries then survive, so fewer than 10 can show.
        val matchesQuery = AdsHolder.getDatabase()!!.getReference("seasons_matches")
            .limitToFirst(10)
            .orderByChild("st_timestamp")
            .startAfter(lastTimestamp.toDouble())
        matchesQuery.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if(!AppUtils.isFragmentActive(this@MatchListFragment)) {
                    return
                }
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_allmatch).visibility = View.GONE

                try {
                    val upcomingMatches: MutableList<MatchDetailModel> = arrayListOf()
                    for (ds in dataSnapshot.children) {
                        val matchDetailModel = ds.getValue(UpcomingListener.UpcomingTypeToken())!!
                        if (matchDetailModel.status.equals("notstarted")) {
                            upcomingMatches.add(matchDetailModel)
                        }
                    }
                    // Ascending timestamp, so the soonest match is listed first.
                    this@MatchListFragment.upcomingMatches = upcomingMatches.sortedWith(UpcomingListener.UpcomingTimestampComparator())
                    updateList(2)
                } catch (e: Exception) {
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                if(!AppUtils.isFragmentActive(this@MatchListFragment)) {
                    return
                }
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_allmatch).visibility = View.GONE
            }
        })
    }

    /**
     * The parameter, not the field of the same name, picks the target: 0 fills the finished list,
     * 1 the live list and 2 the upcoming list.
     */
    private fun updateList(tabIndex: Int) {
        when (tabIndex) {
            0 ->
            {
                // Finished and upcoming lists get a new layout manager and adapter on each call,
                // which fits queries that run once per view.
                requireView().findViewById<RecyclerView>(ViewIds.rvFinishedMatchList).layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                requireView().findViewById<RecyclerView>(ViewIds.rvFinishedMatchList).adapter = (LiveMatchAdapter(requireActivity(), finishedMatches))
            }
            1 -> {
                // A null adapter means this is the first live result since the view was created;
                // later results reuse allMatchAdapter.
                if (requireView().findViewById<RecyclerView>(ViewIds.rv_match).adapter == null) {
                    requireView().findViewById<RecyclerView>(ViewIds.rv_match).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    this.allMatchAdapter = LiveMatchAdapter(requireActivity(), liveMatches)
                    requireView().findViewById<RecyclerView>(ViewIds.rv_match).adapter = this.allMatchAdapter
                } else {
                    this.allMatchAdapter.setMatches(liveMatches)
                }
            }
            2 ->
            {
                requireView().findViewById<RecyclerView>(ViewIds.rvUpcomingMatchList).layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                requireView().findViewById<RecyclerView>(ViewIds.rvUpcomingMatchList).adapter = LiveMatchAdapter(requireActivity(), upcomingMatches)
            }
        }
    }

    /**
     * LiveListener, UpcomingListener and FinishedListener hold no state; each only groups a type
     * token for DataSnapshot.getValue and a comparator.
     */
    class LiveListener {

        class LiveTypeToken : GenericTypeIndicator<MatchDetailModel>()

        /**
         * Declared for any T, but each argument is cast to MatchDetailModel, so it only works on
         * lists of that type; compareValues ranks a null priority first.
         */
        class LivePriorityComparator<T> : Comparator<T> {

            override fun compare(o1: T, o2: T): Int {
                return compareValues(
                        (o1 as MatchDetailModel).priority(), (o2 as MatchDetailModel).priority()
                )
            }
        }
    }

    class UpcomingListener {

        class UpcomingTypeToken : GenericTypeIndicator<MatchDetailModel>()

        /**
         * Uses the same cast, ordering by timestamp() ascending.
         */
        class UpcomingTimestampComparator<T> : Comparator<T> {

            override fun compare(o1: T, o2: T): Int {
                return compareValues(
                        (o1 as MatchDetailModel).timestamp(), (o2 as MatchDetailModel).timestamp()
                )
            }
        }
    }

    class FinishedListener {

        class FinishedTypeToken : GenericTypeIndicator<MatchDetailModel>()

        /**
         * Matches UpcomingTimestampComparator; the finished callback reverses the sorted result to
         * get newest first.
         */
        class FinishedTimestampComparator<T> : Comparator<T> {

            override fun compare(o1: T, o2: T): Int {
                return compareValues(
                        (o1 as MatchDetailModel).timestamp(), (o2 as MatchDetailModel).timestamp()
                )
            }
        }
    }
}
