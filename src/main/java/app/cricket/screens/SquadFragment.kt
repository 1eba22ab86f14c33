/*
 * Shows the two team squads of one match in a tabbed pager. onCreate takes the match from the
 * launching intent, either as a parcelable or as JSON under the FCM key; onViewCreated then runs a
 * one-shot database query for info rows whose match_id equals that match's key. Each row's team
 * names and two player lists go into a PlayerPagerAdapter, and the no-data text is shown when both
 * lists are empty, no row comes back, parsing throws or the query is cancelled. homePlayers and
 * awayPlayers are reused fields, refilled for each row.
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
import androidx.viewpager.widget.ViewPager
import app.ads.AdsHolder
import app.adapter2.PlayerPagerAdapter
import app.res.ViewIds
import com.velviza.model.InfoModel
import com.velviza.model.MatchDetailModel
import com.velviza.model.PlayerModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import falcon.cricketlive.line.score.R

class SquadFragment : Fragment() {
    /**
     * Stays this empty model when the intent carries no extras, so the query then filters on that
     * model's key.
     */
    private var matchData: MatchDetailModel = MatchDetailModel()
    private var homePlayers = ArrayList<PlayerModel>()
    private var awayPlayers = ArrayList<PlayerModel>()
    /**
     * Lenient Gson, used to turn each snapshot value back into JSON text and to parse the FCM
     * extra.
     */
    private val gson = GsonBuilder().setLenient().create()


    //Squads
    private fun loadSquad() {
        // Show progress bar
        requireView().findViewById<ProgressBar>(ViewIds.progressBar_squad).visibility = View.VISIBLE
        // getDatabase is asserted non-null, so a null throws here, outside the try below.
        val ref =
            AdsHolder.getDatabase()!!.getReference("matches_info").orderByChild("match_id")
                .equalTo(matchData.key)
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // The answer can arrive after the user has left; this skips every view update once
                // the fragment is no longer added, or is detached or being removed.
                if (isFragmentActive()) {
                    try {

                        requireView().findViewById<ProgressBar>(ViewIds.progressBar_squad).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(ViewIds.root_info).visibility =
                            View.VISIBLE

                        // The lists are cleared inside the loop, so with several rows the pager
                        // ends up holding only the last row's players, and the adapter is replaced
                        // once per row.
                        for (data in dataSnapshot.children) {
                            // A null value trips the !! and lands in the catch, which shows the
                            // no-data text.
                            val infoModel = data.getValue(
                                InfoModelIndicator()
                            )!!

                            homePlayers.clear()
                            awayPlayers.clear()
                            for (c in data.child("t1_players").children) {
                                // Each player goes from snapshot value to JSON text to
                                // PlayerModel, because the snapshot holds raw maps and primitives
                                // rather than model objects.
                                val playerModel: PlayerModel =
                                    Gson().fromJson(gson.toJson(c.value), PlayerModel::class.java)
                                homePlayers.add(playerModel)
                            }
                            for (c in data.child("t2_players").children) {
                                val playerModel: PlayerModel =
                                    Gson().fromJson(gson.toJson(c.value), PlayerModel::class.java)
                                awayPlayers.add(playerModel)
                            }
                            // One team having players is enough to build the adapter; for example
                            // 11 home and 0 away still builds it.
                            if (!(homePlayers.size == 0 && awayPlayers.size == 0)) {

                                //Setup the ViewPager and TabLayout
                                val adapter = PlayerPagerAdapter(
                                    childFragmentManager,
                                    infoModel.t1n,
                                    homePlayers,
                                    infoModel.t2n,
                                    awayPlayers
                                )
                                requireView().findViewById<ViewPager>(ViewIds.viewpager_squad).adapter =
                                    adapter
                                requireView().findViewById<TabLayout>(ViewIds.tabsSquad).setupWithViewPager(
                                    requireView().findViewById(ViewIds.viewpager_squad)
                                )


                            } else {
                                requireView().findViewById<TextView>(ViewIds.noData_squad).visibility =
                                    View.VISIBLE
                            }
                        }
                        // No row for this match shows the no-data text too.
                        if (!dataSnapshot.hasChildren()) {
                            requireView().findViewById<TextView>(ViewIds.noData_squad).visibility =
                                View.VISIBLE
                        }
                    } catch (e: Exception) {
                        requireView().findViewById<ProgressBar>(ViewIds.progressBar_squad).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(ViewIds.noData_squad).visibility =
                            View.VISIBLE
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                if (!isFragmentActive()) return
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_squad).visibility =
                    View.GONE
                requireView().findViewById<TextView>(ViewIds.noData_squad).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Check if fragment is active and can safely update UI
     */
    fun isFragmentActive(): Boolean {
        // !isAdded == false reduces to isAdded, so this is true only while the fragment is added,
        // not detached and not being removed.
        return !isAdded == false && !isDetached && !isRemoving
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras: Bundle? = requireActivity().intent.extras
        if (extras != null) {
            // When match_data is absent, the match is parsed from the FCM string extra instead.
            val matchData: MatchDetailModel = if (requireActivity().intent.hasExtra("match_data")) {
                requireActivity().intent.getParcelableExtra("match_data") as MatchDetailModel
            } else { //FCM
                gson.fromJson(
                    extras.getString("FCM"),
                    MatchDetailModel::class.java
                )
            }
            this.matchData = matchData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_squad, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSquad()
    }

    // Custom GenericTypeIndicator
    class InfoModelIndicator : GenericTypeIndicator<InfoModel>()
}
