/*
 * Lists upcoming matches: one query fetches at most ten season matches whose st_timestamp is after
 * the moment the view was created, keeps those with status notstarted, sorts them by timestamp()
 * and hands them to a LiveMatchAdapter. Failures are silent: a cancelled query does nothing, and
 * any exception leaves the list unset.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsHolder
import app.adapter2.LiveMatchAdapter
import app.res.ViewIds
import app.util.AppUtils
import com.velviza.model.MatchDetailModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R
import java.util.ArrayList

class UpcomingFragment : Fragment() {
    lateinit var upcomingMatches: List<MatchDetailModel>
    private var pageIndex = 0
    private var lastTimestamp = 0L

    //Load upcoming matches from firebase and show into recyclerview
    private fun loadUpcomingMatches() {
        // Results are ordered by st_timestamp and cut to the first ten after the cutoff; the
        // status filter runs only afterwards, so fewer than ten may show, for example 10 fetched
        // with 3 already started leaves 7.
        val query =
            AdsHolder.getDatabase()!!.getReference("seasons_matches").limitToFirst(10)
                .orderByChild("st_timestamp")
                .startAfter(lastTimestamp.toDouble())


        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (AppUtils.isFragmentActive(this@UpcomingFragment))
                    try {
                        val list = ArrayList<MatchDetailModel>()
                        for (data in dataSnapshot.children) {
                            // A null value throws on the !! and the catch drops the whole batch,
                            // not just that row.
                            val match = data.getValue(MatchDetailModelIndicator())!!
                            // Only keep matches that have not started yet
                            if (match.status.equals("notstarted")) list.add(match)
                        }
                        // This is the only place the lateinit field is set; reading it before this
                        // callback succeeds throws.
                        upcomingMatches = list.sortedWith(MatchTimestampComparator())
                        // A new layout manager and adapter are set on each load, replacing any
                        // earlier ones.
                        this@UpcomingFragment.requireView().findViewById<RecyclerView>(ViewIds.rv_upcomematch).layoutManager =
                            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                        this@UpcomingFragment.requireView().findViewById<RecyclerView>(ViewIds.rv_upcomematch).adapter =
                            LiveMatchAdapter(requireActivity(), upcomingMatches)

                    } catch (ignored: Exception) {
                    }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_upcoming, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cutoff is reset to the current time on every view creation, so coming back to the
        // screen fetches again from that moment.
        lastTimestamp = System.currentTimeMillis()
        pageIndex = 0
        loadUpcomingMatches()
    }

    // Custom GenericTypeIndicator
    class MatchDetailModelIndicator : GenericTypeIndicator<MatchDetailModel>()


    // Custom Comparator
    class MatchTimestampComparator : Comparator<MatchDetailModel> {
        /**
         * Ascending order: the match with the earlier timestamp() comes first.
         */
        override fun compare(o1: MatchDetailModel, o2: MatchDetailModel): Int {
            return compareValues(o1.timestamp(), o2.timestamp())
        }
    }


}
