/*
 * Fills a match information screen from two sources: the match passed in the host activity's
 * intent, and a matches_info record read once from the database. onCreate reads the intent extra,
 * onCreateView inflates the layout through data binding, and onViewCreated calls populateViews.
 * populateViews writes team names, series, venue, date, toss text and logos, then starts
 * loadMatchInfo. That one-shot query shows a progress bar, and when data arrives it hides the bar,
 * reveals the root container and fills in umpires, head-to-head text, recent form lists and the
 * batting-first versus bowling-first win percentages. If the query is cancelled, it shows the
 * no-data view instead.
 */
package app.cricket.screens

import app.adapter2.ResultAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import com.velviza.custom.CircularProgressBar
import com.velviza.model.InfoModel
import com.velviza.model.MatchDetailModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import app.binding.InfoBinding
import falcon.cricketlive.line.score.R
import app.ads.AdsHolder
import app.res.ViewIds
import app.util.TeamLogoHelper
import java.text.SimpleDateFormat
import java.util.Date

class MatchInfoFragment : Fragment() {
    /**
     * Set in onCreateView; loadMatchInfo also pushes each InfoModel it reads into it through
     * binding.info.
     */
    lateinit var binding: InfoBinding
    /**
     * Replaced in onCreate by the intent extra; the default value only lasts until then.
     */
    private var matchData: MatchDetailModel = MatchDetailModel()
    /**
     * Holds the last child read by loadMatchInfo and stays an empty InfoModel when no record
     * matches.
     */
    var infoModel: InfoModel = InfoModel()

    private fun loadMatchInfo() {
        // Shown before the query starts; each callback path that finds the fragment still active
        // hides it again.
        requireView().findViewById<ProgressBar>(ViewIds.progressBar_info).visibility = View.VISIBLE
        val database: FirebaseDatabase = AdsHolder.getDatabase()!!
        val query: Query =
            database.getReference("matches_info").orderByChild("match_id").equalTo(matchData.key)
        // A single-value listener fires once and then stops, so nothing has to be detached in
        // onDestroyView.
        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                Log.w("Remy", "Error: ", databaseError.toException())
                // Checked after logging, so the error is recorded even when the view is already
                // gone.
                if (!isFragmentActive()) return
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_info).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.noDataFoundView_info).visibility = View.VISIBLE
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (isFragmentActive()) {
                    try {
                        requireView().findViewById<ProgressBar>(ViewIds.progressBar_info).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(ViewIds.noDataFoundView_info).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(ViewIds.rootContainer).visibility =
                            View.VISIBLE

                        // Each matching child overwrites the same views in turn, so with several
                        // records the last one decides what is shown; with none, the container is
                        // revealed with the views as inflated.
                        for (snapshot in dataSnapshot.children) {
                            infoModel = snapshot.getValue(InfoModelTypeIndicator())!!
                            binding.info = infoModel
                            requireView().findViewById<TextView>(ViewIds.status).text = infoModel.status
                            requireView().findViewById<TextView>(ViewIds.umpire).text = infoModel.umpire
                            requireView().findViewById<TextView>(ViewIds.thirdUmpire).text = infoModel.third_ump
                            requireView().findViewById<TextView>(ViewIds.matchreferee).text = infoModel.match_ref
                            requireView().findViewById<TextView>(ViewIds.won).text = infoModel.headtohead
                            requireView().findViewById<AppCompatTextView>(ViewIds.headtohead).text =  infoModel.headtohead
                            // An inner try, so that a failure while building the form lists does
                            // not skip the percentage block below.
                            try {
                                requireView().findViewById<RecyclerView>(ViewIds.rvTeamform1).layoutManager =
                                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                                requireView().findViewById<RecyclerView>(ViewIds.rvTeamform1).adapter = ResultAdapter(requireActivity(),
                                    infoModel.t1_form.split(",").map { it.trim() })

                                requireView().findViewById<RecyclerView>(ViewIds.rvTeamform2).layoutManager =
                                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                                requireView().findViewById<RecyclerView>(ViewIds.rvTeamform2).adapter = ResultAdapter(requireActivity(),infoModel.t2_form.split(",").map { it.trim() })
                            } catch (ignored: Exception) { }


                            // Share of matches won by the side batting first
                            val total = infoModel.match_won_bat1st.toInt() + infoModel.match_won_bowl1st.toInt()
                            // With 6 wins batting first and 4 bowling first, total is 10 and 600
                            // divided by 10 rounds to 60. With a total of 0, 0f divided by 0 is
                            // NaN, and Math.round of NaN returns 0, so the text reads 0%.
                            val firstWon = Math.round((infoModel.match_won_bat1st.toFloat() * 100) / total)

                            requireView().findViewById<TextView>(ViewIds.perbattingfirstwon).text = "$firstWon%"
                           requireView().findViewById<CircularProgressBar>(ViewIds.progress_bar).setProgress(firstWon)

                            // Derived from the rounded value so the two shares add up to 100, or
                            // both stay 0 when no match was won.
                            val secondPercent = if (total == 0) 0 else 100 - firstWon
                            // Continuing the example, the bowling-first share shows 40%.
                            requireView().findViewById<TextView>(ViewIds.perbowlingfirstwon).text = "$secondPercent%"
                            requireView().findViewById<CircularProgressBar>(ViewIds.progress_bar2).setProgress(secondPercent)

                        }
                    } catch (e: Exception) {
                        // Any failure in the loop ends up here, and only the progress bar is
                        // hidden; views filled before the failure keep their values and the root
                        // container stays visible.
                        Log.w("Remy", "Info Error: $e")
                        requireView().findViewById<ProgressBar>(ViewIds.progressBar_info).visibility =
                            View.GONE
                    }
                }
            }
        })
    }

    private fun populateViews() {

        // bsn and bosn fill the first and second team slots across several views.
        requireView().findViewById<TextView>(ViewIds.t1).text = matchData.bsn
        requireView().findViewById<TextView>(ViewIds.t2).text = matchData.bosn
        requireView().findViewById<TextView>(ViewIds.team_name_1).text = matchData.bsn
        requireView().findViewById<TextView>(ViewIds.team_name_2).text =matchData.bosn
        requireView().findViewById<TextView>(ViewIds.seriesName).text = matchData.title
        requireView().findViewById<TextView>(ViewIds.match_name).text = matchData.name
        requireView().findViewById<AppCompatTextView>(ViewIds.lt1).text = matchData.bsn
        requireView().findViewById<AppCompatTextView>(ViewIds.lt2).text = matchData.bosn
        requireView().findViewById<TextView>(ViewIds.teamname).text = matchData.bsn
        requireView().findViewById<TextView>(ViewIds.teamname1).text = matchData.bosn
        requireView().findViewById<TextView>(ViewIds.date_time).text =
            formatDate(matchData.st_timestamp.toString())
        requireView().findViewById<TextView>(ViewIds.veneue).text = matchData.venue
        requireView().findViewById<TextView>(ViewIds.info_format).text = matchData.format

        // The toss line is written only when both parts are present; otherwise the view keeps its
        // layout text.
        if (!matchData.toss.isNullOrEmpty() && !matchData.decision.isNullOrEmpty()) {
            requireView().findViewById<TextView>(ViewIds.toss).text =
                matchData.toss + " won the toss and opt to " + matchData.decision
        }

        // If either team name is null, !! throws here, before loadMatchInfo is reached, so the
        // info query never starts.
        Glide.with(requireActivity()).load(TeamLogoHelper.resolve(matchData.bsn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(requireView().findViewById<CircleImageView>(ViewIds.team_1_logo_info))
        Glide.with(requireActivity()).load(TeamLogoHelper.resolve(matchData.bosn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(requireView().findViewById<CircleImageView>(ViewIds.team_2_logo_info))
        Glide.with(requireActivity()).load(TeamLogoHelper.resolve(matchData.bsn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(requireView().findViewById<CircleImageView>(ViewIds.team_1_logo))
        Glide.with(requireActivity()).load(TeamLogoHelper.resolve(matchData.bosn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(requireView().findViewById<CircleImageView>(ViewIds.team_2_logo))

        // Called last, so the match fields from the intent are on screen before the database
        // result arrives.
        loadMatchInfo()
    }

    /**
     * The pattern uses the device's default locale and time zone, so the same timestamp can print
     * differently per device. Any parsing or formatting failure yields an empty string instead of
     * an exception.
     */
    fun formatDate(date: String): String {
        return try {
            val sdf = SimpleDateFormat("MMM dd, yyyy | hh:mm a")
            val netDate = Date(date.toLong())
            sdf.format(netDate)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Guards the database callbacks, which can arrive after the user has left the screen.
     */
    fun isFragmentActive(): Boolean {
        return isAdded && !isDetached && !isRemoving
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The match comes from the host activity's intent, not from fragment arguments; a missing
        // extra throws here, while the fragment is being created.
        matchData = requireActivity().intent.getParcelableExtra("match_data")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through data binding lets loadMatchInfo set binding.info; the returned root is
        // the view that requireView later gives back.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // populateViews needs the inflated view through requireView, so it runs here and not in
        // onCreate.
        populateViews()
    }
}
