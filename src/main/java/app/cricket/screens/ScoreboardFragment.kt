/*
 * Shows a live scoreboard for one cricket match, kept current by two Firebase Realtime Database
 * listeners. onCreate reads the match from the host activity's intent; once the view exists,
 * setupMatch attaches a listener on "states" that fills the header (score binding, team logos, run
 * rates, result or lead text) and a listener on "scorescard/<key>" that rebuilds the innings cards
 * and their tab names. mScoreCardList and teamNames are kept index-aligned, and teamNames is the
 * list the tab adapter shows, so both are cleared and refilled in place. onDestroyView detaches
 * both listeners.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TabMenuAdapter
import app.binding.MatchDetailBinding
import app.ads.AdsHolder
import app.scorecard.BatsmanAdapter
import app.scorecard.BowlerAdapter
import app.scorecard.FallOfWicketAdapter
import app.scorecard.PartnershipAdapter
import app.util.AppUtils
import app.util.TeamLogoHelper
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import com.velviza.model.MatchDetailModel
import com.velviza.model.ScoreModel
import com.velviza.model.scorecard.ScoreCard
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.gson.GsonBuilder
import falcon.cricketlive.line.score.R

class ScoreboardFragment : Fragment() {
   
    /**
     * Both queries are kept so onDestroyView can remove the listeners from the same query objects
     * they were added to.
     */
    private var query: Query? = null
    private var scoreCardQuery: Query? = null
    private var scoreCardListener: ValueEventListener? = null
    /**
     * Holds a default model until onCreate replaces it from the intent; its key selects both
     * database paths.
     */
    private var mMatchData = MatchDetailModel()
    /**
     * Index into mScoreCardList of the card on screen; each scorecard update resets it to the last
     * card.
     */
    var tabSelected = 0
    lateinit var binding: MatchDetailBinding
    /**
     * Refilled on every scorecard update; entry i is the card shown for tab i and matches
     * teamNames[i].
     */
    val mScoreCardList = ArrayList<ScoreCard>()
    /**
     * Passed by reference to TabMenuAdapter, so clearing and refilling it here changes what the
     * tabs show after notifyDataSetChanged.
     */
    val teamNames = ArrayList<String>()
    /**
     * Lenient parsing is used only for the "FCM" JSON string read in onCreate.
     */
    private val gson = GsonBuilder()
        .setLenient()
        .create()
    /**
     * Assigned only when the tab RecyclerView has no adapter yet; loadScoreCards calls
     * setupMenuList before using it, so it is set by then.
     */
    lateinit var mMenuAdapter: TabMenuAdapter

    /**
     * Recomputed on each header update; ballsBowled is reused to work out the balls left in a
     * chase.
     */
    private var ballsBowled = 0
    private var runs = 0

    /**
     * Kept as a single field instance so the exact object added in listenToStates can be removed
     * in onDestroyView.
     */
    private val stateListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (!AppUtils.isFragmentActive(this@ScoreboardFragment)) return

            // Each matching child rebinds the score and redraws the header, so when several states
            // share the match key the last child wins.
            dataSnapshot.children.forEach {
                val data = it.getValue(object : GenericTypeIndicator<ScoreModel>() {})!!
                binding.score = data
                updateMatchHeader(data)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            if (!AppUtils.isFragmentActive(this@ScoreboardFragment)) return
            requireView().findViewById<ProgressBar>(R.id.progressBar_scooreboard).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.lblNoData_scoreboard).visibility = View.VISIBLE
        }
    }

    /**
     * Filters "states" to entries whose match_id equals the match key; the listener fires with the
     * current data and again on every change.
     */
    private fun listenToStates() {
        query = AdsHolder.getDatabase()!!.getReference("states")
            .orderByChild("match_id")
            .equalTo(mMatchData.key)
        query!!.addValueEventListener(stateListener)
    }

    /**
     * Each child under the match's scorecard node becomes one card and one tab, in snapshot order.
     */
    private fun loadScoreCards() {
        scoreCardQuery = AdsHolder.getDatabase()!!.getReference("scorescard/" + mMatchData.key)
        scoreCardListener = scoreCardQuery!!.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (!AppUtils.isFragmentActive(this@ScoreboardFragment)) return
                try {
                    // Clearing first keeps the two lists aligned; a failure part way through
                    // leaves them partly filled, and the catch below then shows the no-data label.
                    mScoreCardList.clear()
                    teamNames.clear()

                    dataSnapshot.children.forEach {
                        val scoreCard =
                            it.getValue(object : GenericTypeIndicator<ScoreCard>() {})!!

                        // A card with a null score throws here and ends in the catch block.
                        teamNames.add(scoreCard.score!!.sname())
                        mScoreCardList.add(scoreCard)

                    }
                    // With an empty snapshot nothing changes on screen, so the progress bar stays
                    // visible.
                    if (mScoreCardList.isNotEmpty()) {
                        requireView().findViewById<View>(R.id.rootScoreCard).visibility =
                            View.VISIBLE
                        setupMenuList()

                        // Jumps to the newest innings; with three cards the tab and card at index
                        // 2 are chosen.
                        tabSelected = mScoreCardList.size - 1
                        mMenuAdapter.setSelectedPosition(tabSelected)
                        showScoreCard(mScoreCardList[tabSelected])

                        requireView().findViewById<ProgressBar>(R.id.progressBar_scooreboard).visibility =
                            View.GONE
                        requireView().findViewById<View>(R.id.rootScoreCard).visibility = View.VISIBLE
                    }


                } catch (e: Exception) {
                    // Any exception while reading or showing the cards hides the progress bar and
                    // shows the no-data label.
                    requireView().findViewById<ProgressBar>(R.id.progressBar_scooreboard).visibility =
                        View.GONE

                    requireView().findViewById<View>(R.id.lblNoData_scoreboard).visibility =
                        View.VISIBLE

                }

            }

            override fun onCancelled(databaseError: DatabaseError) {
                if (!AppUtils.isFragmentActive(this@ScoreboardFragment)) return
                requireView().findViewById<ProgressBar>(R.id.progressBar_scooreboard).visibility =
                    View.GONE

                requireView().findViewById<View>(R.id.lblNoData_scoreboard).visibility =
                    View.VISIBLE
            }

        })
    }


    /**
     * The two test-only rows are made visible only when format equals "test", ignoring case.
     */
    private fun setupMatch() {
        if (mMatchData.format!!.equals("test", true)) {
            requireView().findViewById<View>(R.id.rootTest_score).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.rootTest_score1).visibility = View.VISIBLE
        }

        listenToStates()
        loadScoreCards()
    }

    /**
     * Fills the innings summary and replaces all four lists with new adapters built from this card
     * on each call.
     */
    private fun showScoreCard(item: ScoreCard) {
        requireView().findViewById<View>(R.id.rootView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.score).text = item.score!!.runWicket()
        requireView().findViewById<TextView>(R.id.overs).text = item.score!!.over()

        val extras = item.extras
        // With extras 12, bye 1, lb 2, wide 6, noball 3 and penalty 0 this reads "12 (b 1, lb 2, w
        // 6, nb 3, p 0)".
        requireView().findViewById<TextView>(R.id.txtMatchExtras).text =
            extras!!.extras +
                    " (b " + extras.bye +
                    ", lb " + extras.lb +
                    ", w " + extras.wide +
                    ", nb " + extras.noball +
                    ", p " + extras.penalty + ")"

        // Strips the brackets from the list's string form, so a list of A and B shows as "A, B".
        requireView().findViewById<TextView>(R.id.txtYetToBat).text =
            item.yettobat.toString().replace("[", "").replace("]", "")

        requireView().findViewById<RecyclerView>(R.id.rvBatsman).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = BatsmanAdapter(requireActivity(), item.batorder!!)
        }

        requireView().findViewById<RecyclerView>(R.id.rvBowler).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = BowlerAdapter(requireActivity(), item.bowlorder!!)
        }

        requireView().findViewById<RecyclerView>(R.id.rvFallOfWicket).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = FallOfWicketAdapter(requireActivity(), item.fow!!)
        }

        requireView().findViewById<RecyclerView>(R.id.rvPartnerShip).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = PartnershipAdapter(requireActivity(), item.partnerships!!)
        }

    }

    private fun setupMenuList() {
        // A newly created view has no adapter on this RecyclerView, so a fresh TabMenuAdapter is
        // built for it; later updates only notify the existing one.
        if (requireView().findViewById<RecyclerView>(R.id.rcMenuList).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rcMenuList)
                .apply {
                    layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                    mMenuAdapter = TabMenuAdapter(this@ScoreboardFragment, teamNames)
                    adapter = mMenuAdapter
                }
        } else {
            requireView().findViewById<RecyclerView>(R.id.rcMenuList).adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Fills the logos, current run rate and the result, chase or lead line from one state entry.
     */
    private fun updateMatchHeader(scoreModel: ScoreModel) {
       
        Glide.with(requireActivity())
            .load(TeamLogoHelper.resolve(scoreModel.bsn))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(requireView().findViewById<CircleImageView>(R.id.team1logo))

        Glide.with(requireActivity())
            .load(TeamLogoHelper.resolve(scoreModel.bosn))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(requireView().findViewById<CircleImageView>(R.id.team2logo))

        // overs come as "overs.balls"; a missing ball part counts as 0
        var overStr = scoreModel.over.trim()
        if (overStr.isEmpty())
            overStr = "0"

        // "12.3" splits into overs 12 and balls 3; "12" has no ball part, so balls stays "0".
        val overSplit = overStr.split(".")
        val overs = overSplit[0].trim()
        var balls = "0"

        if (overSplit.size > 1)
            balls = overSplit[1].trim()

        // For "12.3" this is 12 * 6 + 3 = 75 balls.
        ballsBowled = overs.toInt() * 6 + balls.toInt()
        runs = scoreModel.run.toInt()

        // With no balls bowled this is 0/0, which is NaN, or Infinity when extras have given runs.
        // The check below then shows 0.00 instead. Example: 90 runs off 75 balls gives
        // 90 / 75 * 6 = 7.20.
        var crr: Float = ((runs.toFloat() / ballsBowled.toFloat()) * 6)

        if (crr.isFinite())
            requireView().findViewById<TextView>(R.id.crr_score).text =
                "CRR: " + String.format("%.2f", crr)
        else
            requireView().findViewById<TextView>(R.id.crr_score).text =
                "CRR: 0.00"

        // An empty target skips both the chase and the test lead lines.
        if (scoreModel.target.isNotEmpty()) {
            val target = scoreModel.target.toInt()
            val score = scoreModel.run.toInt()

            if (target > 0) {
                val diff = target - score
                // With max_ball 120 and 90 balls bowled, 30 balls are left.
                val ballsLeft = scoreModel.max_ball.toInt() - ballsBowled

                // Reaching or passing the target names bsn as the winner and sets the required
                // rate to 0.00.
                if (target <= score) {
                    requireView().findViewById<TextView>(R.id.runs_needed_score).text =
                        scoreModel.bsn + " win"
                    requireView().findViewById<TextView>(R.id.rrr_score).text =
                        "RR: 0.00"
                } else {

                    // With no balls left or ten wickets down, one run short of the target means the
                    // scores are level; otherwise the bowling side (bosn) is shown as the winner.
                    if (ballsLeft <= 0 || scoreModel.wicket == "10") {
                        // Target 150 with 149 runs gives "Draw"; with 140 runs bosn is named the
                        // winner.
                        if ((target - 1) == score) {
                            requireView().findViewById<TextView>(R.id.runs_needed_score).text = "Draw"
                            requireView().findViewById<TextView>(R.id.rrr_score).text =
                                "RR: 0.00"
                        } else {
                            requireView().findViewById<TextView>(R.id.runs_needed_score).text =
                                scoreModel.bosn + " win"
                        }
                    } else {
                        // Target 150 and 120 runs leave diff 30, shown as "30 Needed In 30 Balls"
                        // when 30 balls remain.
                        requireView().findViewById<TextView>(R.id.runs_needed_score).text =
                            "$diff Needed In $ballsLeft Balls"
                        // ballsLeft is above zero in this branch, so 30 runs in 30 balls gives 30
                        // / 30 * 6 = 6.00.
                        crr = ((diff.toFloat() / ballsLeft.toFloat()) * 6)

                        if (!String.format("%.2f", crr).equals("NaN", true))
                            requireView().findViewById<TextView>(R.id.rrr_score).text =
                                "RR: " + String.format("%.2f", crr)
                        else
                            requireView().findViewById<TextView>(R.id.rrr_score).text =
                                "RR: 0.00"
                    }
                }
            } else if (matchData().format?.contains("test", true)!!) {
                // Reached only when target is 0 or less and the match format contains "test",
                // ignoring case; all four scores must parse as integers.
                val runsFirst_team1 = scoreModel.run_1st.toInt()
                val runsSecond_team1 = scoreModel.run.toInt()
                val runsFirst_team2 = scoreModel.other_team_score_1st.toInt()
                val runsSecond_team2 = scoreModel.other_team_score.toInt()

                val totalTeam1 = runsFirst_team1 + runsSecond_team1
                val totalTeam2 = runsFirst_team2 + runsSecond_team2

                // the lead is only shown while at least one innings score is still zero
                if (runsFirst_team1 == 0 || runsSecond_team1 == 0 || runsFirst_team2 == 0 || runsSecond_team2 == 0) {

                    // First innings 300 and 0 against 250 and 0 gives totals 300 and 250, shown as
                    // "bsn Lead by 50 run".
                    if (totalTeam1 > totalTeam2) {
                        requireView().findViewById<TextView>(R.id.runs_needed_score).text =
                            "${scoreModel.bsn} Lead by ${totalTeam1 - totalTeam2} run"
                    } else if (totalTeam1 < totalTeam2) {

                        requireView().findViewById<TextView>(R.id.runs_needed_score).text =
                            scoreModel.bsn + " Trail by " + (totalTeam2 - totalTeam1).toString() + " run"

                    } else if (totalTeam1 == totalTeam2) {
                        // Equal totals of zero clear the text; any other tie shows "Scores level".
                        if (totalTeam1 == 0 && totalTeam2 == 0)
                            requireView().findViewById<TextView>(R.id.runs_needed_score).text = ""
                        else {
                            requireView().findViewById<TextView>(R.id.runs_needed_score).text =
                                "Scores level"

                        }
                    }
                }

            }
        }

    }

    private fun matchData(): MatchDetailModel = mMatchData

    /**
     * Public entry point for choosing a card by position; a position past the end of the list
     * hides the card area.
     */
    fun selectTab(position: Int) {
        tabSelected = position
        if (mScoreCardList.size > tabSelected)
            showScoreCard(mScoreCardList[tabSelected])
        else requireView().findViewById<View>(R.id.rootView).visibility = View.GONE
    }

    /**
     * The match must be known here, before onViewCreated uses its key and format.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the intent has no extras, mMatchData keeps its default value.
        requireActivity().intent.extras?.let {
            if (requireActivity().intent.hasExtra("match_data")) {
                mMatchData = requireActivity().intent.getParcelableExtra<MatchDetailModel>("match_data")!!

            } else {
                // Without a "match_data" parcelable, the match is parsed from a JSON string stored
                // under "FCM".
                val matchStr = it.getString("FCM")
                mMatchData = gson.fromJson(matchStr, MatchDetailModel::class.java)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the listeners fire, because stateListener writes
        // binding.score.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_scoreboard,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both listeners are attached again when the view is made again.
        query?.removeEventListener(stateListener)
        // scoreCardListener holds the anonymous listener returned by addValueEventListener, so it
        // is the one removed here.
        scoreCardListener?.let { scoreCardQuery?.removeEventListener(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ProgressBar>(R.id.progressBar_scooreboard).visibility = View.VISIBLE
        // Shows the progress bar first; the scorecard or error callbacks are what hide it.
        setupMatch()
        binding.matchDetail = mMatchData
    }
}
