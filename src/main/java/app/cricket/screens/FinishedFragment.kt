/*
 * Shows completed matches in a vertical list, read once from seasons_matches in the Realtime
 * Database when the view is created. onViewCreated sets the cutoff time to now and calls
 * loadFinishedMatches. The read's callback keeps only matches whose status contains completed,
 * sorts them with MatchTimestampComparator and hands them to a LiveMatchAdapter.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R

class FinishedFragment(

) : Fragment() {
    lateinit var mFinishedList: List<MatchDetailModel>

    private var page: Int = 0

    private var lastTimeStamp: Long = 0L

    /**
     * Ordered by st_timestamp and capped at the cutoff, the query returns at most the last 20
     * children at or below it; the status filter afterwards can leave fewer than 20, or none.
     */
    private fun loadFinishedMatches() {
        AdsHolder.getDatabase()!!
            .getReference("seasons_matches")
            .limitToLast(20)
            .orderByChild("st_timestamp")
            .endAt(lastTimeStamp.toDouble())
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Views are touched only while the fragment is active, since the reply may
                    // arrive after its view is gone.
                    if (AppUtils.isFragmentActive(this@FinishedFragment)) {
                        try {

                            var matches = ArrayList<MatchDetailModel>()

                            for (postSnapshot in dataSnapshot.children) {
                                // A null child or a null status throws here, and the catch then
                                // ends the handler before any adapter is set.
                                val singleMatch =
                                    postSnapshot.getValue(MatchDetailIndicator())!!

                                // Case-sensitive substring test: a status of Completed with a
                                // capital C is left out.
                                if (singleMatch.status!!.contains(
                                        "completed",
                                        false
                                    )
                                ) {
                                    matches.add(singleMatch)
                                }
                            }

                            // sort matches
                            mFinishedList = matches.sortedWith(MatchTimestampComparator())

                            requireView().findViewById<RecyclerView>(ViewIds.rv_finishedmatch)
                                .layoutManager = LinearLayoutManager(
                                requireActivity(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )

                            requireView().findViewById<RecyclerView>(ViewIds.rv_finishedmatch)
                                .adapter = LiveMatchAdapter(
                                requireActivity(),
                                mFinishedList
                            )

                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {

                }
            })
    }

    /**
     * compareValues sorts ascending and puts a null timestamp before any value, so the oldest
     * match is listed first.
     */
    internal class MatchTimestampComparator : Comparator<MatchDetailModel> {
                 override fun compare(a: MatchDetailModel, b: MatchDetailModel): Int {
            return compareValues(a.timestamp(), b.timestamp())
        }
    }

     /**
      * Gives getValue a generic type token, so each child is deserialized into a MatchDetailModel.
      */
     class MatchDetailIndicator :
         GenericTypeIndicator<MatchDetailModel?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_finished, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Milliseconds since the epoch; endAt compares this value with each child's st_timestamp.
        lastTimeStamp = System.currentTimeMillis()
        page = 0

        loadFinishedMatches()
    }
}
