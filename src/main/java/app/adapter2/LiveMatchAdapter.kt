/*
 * Binds a list of match records to RecyclerView rows and keeps each row's score line and start
 * countdown up to date. Each bind fills in a row's panels, team logos and toss icons from the
 * MatchDetailModel. It also replaces two things stored on the MatchViewHolder: a realtime-database
 * query on "states" and a CountDownTimer. Storing them on the holder lets a rebound row drop the
 * old subscription and timer before starting new ones. Score snapshots go from stateListener into
 * updateScoreText, which writes one TextView. setMatches swaps the whole list and redraws every
 * row.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsHolder
import app.binding.MatchItemBinding
import app.util.SharedPrefs
import app.util.TeamLogoHelper
import com.bumptech.glide.Glide
import com.velviza.Activity.LiveLineActivity
import com.velviza.model.MatchDetailModel
import com.velviza.model.ScoreModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows read mLiveList by position when they are bound. setMatches replaces the list reference
 * instead of changing the list in place.
 */
class LiveMatchAdapter(private val mActivity: Activity, private var mLiveList: List<MatchDetailModel>) : RecyclerView.Adapter<LiveMatchAdapter.MatchViewHolder>() {

    /**
     * Taken from the activity once and reused by every onCreateViewHolder call.
     */
    private val layoutInflater = mActivity.layoutInflater

    /**
     * Shared by the whole adapter rather than kept per row. Each updateScoreText call overwrites
     * it and then reads it back for ballLeft in the same call.
     */
    private var totalBalls: Int = 0
    private var runs: Int = 0

    /**
     * Every child of the snapshot must deserialize to a ScoreModel, because a null value throws at
     * the !!. Each child rewrites the row's TextView, so the last child's text is what remains.
     */
    private fun stateListener(holder: MatchViewHolder, match: MatchDetailModel) = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Logs the raw snapshot at error level under the tag "DEV" on every change to the
            // query result.
            Log.e("DEV","ABD LL "+dataSnapshot.value)
            // A snapshot with no children, such as a match that has no state entry yet, leaves
            // textView5 untouched by this listener.
            for (postSnapshot in dataSnapshot.children) {
                val model = postSnapshot.getValue(object : GenericTypeIndicator<ScoreModel>() {})!!
                updateScoreText(model, holder.binding.textView5, match)
            }
        }

        // Does nothing, so a cancelled or denied query leaves the row showing its last score text.
        override fun onCancelled(databaseError: DatabaseError) {

        }
    }

    /**
     * Sets the CRR text first. Later branches may overwrite it with chase, result or test
     * lead/trail text, and the last assignment before returning is what shows. Example: over
     * "12.3" gives 12*6+3 = 75 balls, and run "100" gives 100/75*6 = "CRR: 8.00".
     */
    private fun updateScoreText(model: ScoreModel, scoreText: TextView, match: MatchDetailModel) {
        // A blank over value is treated as "0", so totalBalls starts at 0 before the first ball.
        val expressionStr = if (model.over.trim().isEmpty()) "0" else model.over.trim()
        val parts = expressionStr.split(".")
        // overs is the text before the first dot. toInt below throws NumberFormatException if it
        // is not a plain integer.
        val overs = if (parts.size > 1) parts[0] else parts[0]
        // With no dot, balls is "0", so "12" gives 72 balls. Any text after a second dot is
        // ignored.
        val balls = if (parts.size > 1) parts[1] else "0"
        totalBalls = overs.trim().toInt() * 6 + balls.trim().toInt()
        runs = model.run.toInt()
        val cr = ((model.run.toFloat() / totalBalls.toFloat()) * 6).toDouble()
        // String.format uses the default locale here, so some locales print a comma as the decimal
        // separator, such as "8,00".
        val crrText = String.format("%.2f", cr)
        // %.2f renders NaN as the text "NaN", so this check shows 0.00 before any ball is bowled,
        // as it does for the Infinity that runs from extras give then.
        if (!crrText.equals("NaN", ignoreCase = true) && !cr.isInfinite()) {
            scoreText.text = "CRR: $crrText"
        } else {
            scoreText.text = "CRR: 0.00"
        }
        // An empty target skips all chase and test logic and leaves the CRR text in place. A
        // non-numeric target throws at toInt.
        if (!model.target.isEmpty()) {
            val targetRuns = model.target.toInt()
            val currentRuns = model.run.toInt()
            if (targetRuns > 0) {
                val needRun = targetRuns - currentRuns
                // Example: max_ball 120 and totalBalls 75 give ballLeft 45. With target 150 and
                // run 100, needRun is 50.
                val ballLeft = model.max_ball.toInt() - totalBalls
                if (targetRuns > currentRuns) {
                    // The chase continues only while balls remain and wicket is not "10".
                    // Otherwise the scores are level one short of the target, or the bowling side
                    // (bosn) is shown as the winner.
                    if (ballLeft > 0 && model.wicket != "10") {
                        // This text is replaced later in the same call by the RR line. With the
                        // example numbers that line is 50/45*6 = "RR: 6.67".
                        scoreText.text = "$needRun Needed In $ballLeft Balls"
                        val rr = ((needRun.toFloat() / ballLeft.toFloat()) * 6).toDouble()
                        val rrString = String.format("%.2f", rr)
                        if (rrString.equals("NaN", ignoreCase = true)) {
                            scoreText.text = "RR: 0.00"
                            return
                        }
                        scoreText.text = "RR: " + String.format("%.2f", rr)
                    } else if (targetRuns - 1 == currentRuns) {
                        scoreText.text = "Draw"
                    } else {
                        scoreText.text = model.bosn + " win"
                    }
                } else {
                    // Runs equal to or above the target show the batting side (bsn) as the winner.
                    scoreText.text = model.bsn + " win"
                }
            } else {
                // A target of zero or less has lead/trail text only for test matches, the format
                // compared without regard to case as in onBindViewHolder.
                if(match.format.contains("test", true)) {
                    // Each of these four fields must be an integer string, because toInt throws on
                    // blank or non-numeric text.
                    val run_1st = model.run_1st.toInt()
                    val run = model.run.toInt()
                    val other_team_score_1st = model.other_team_score_1st.toInt()
                    val other_team_score = model.other_team_score.toInt()
                    val scoreTeam1 = run_1st + run
                    val scoreTeam2 = other_team_score_1st + other_team_score
                    // When all four innings totals are non-zero, the method returns without
                    // changing anything, so the CRR text stays.
                    if(run_1st != 0 && run != 0 && other_team_score_1st != 0 && other_team_score != 0)
                        return
                    // Example: run_1st 250 + run 50 = 300 against 280 + 0 = 280 gives "<bsn> Lead
                    // by 20 run".
                    if (scoreTeam1 > scoreTeam2) {
                        scoreText.text = model.bsn + " Lead by " + (scoreTeam1 - scoreTeam2) + " run"
                        return
                    } else if (scoreTeam1 < scoreTeam2) {
                        scoreText.text = model.bsn + " Trail by " + (scoreTeam2 - scoreTeam1) + " run"
                        return
                    } else if (scoreTeam1 == scoreTeam2) {
                        if (scoreTeam1 == 0 && scoreTeam2 == 0) {
                            // Clears even the CRR text set above, so a test with no runs on either
                            // side shows nothing.
                            scoreText.text = ""
                            return
                        }
                        scoreText.text = "Scores level"
                    }
                }else {
                    // For other formats with no positive target, the CRR text set above is what
                    // remains.
                    return
                }
            }
        }
    }

    /**
     * Requires AdsHolder.getDatabase() to be set, since the !! throws otherwise. The query selects
     * "states" children whose match_id equals the match key; the row's earlier listener is removed.
     */
    private fun listenForStates(model: MatchDetailModel, holder: MatchViewHolder) {
        val firebaseDatabase = AdsHolder.getDatabase()!!
        // query and listener are always assigned together below, so a non-null listener means
        // query is non-null too.
        holder.listener?.let { holder.query!!.removeEventListener(it) }
        holder.query = firebaseDatabase.getReference("states").orderByChild("match_id").equalTo(model.key)
        holder.listener = stateListener(holder, model)
        // The listener stays attached until this holder is bound again. This class removes it only
        // at the start of the next listenForStates call.
        holder.query!!.addValueEventListener(holder.listener!!)
    }

    override fun onBindViewHolder(holder: MatchViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val mMatchData = mLiveList[position]
        holder.binding.matchDetail = mMatchData
        listenForStates(mMatchData, holder)
        // On a TextView, the selected state is what lets a marquee ellipsize scroll, if the layout
        // uses one.
        holder.binding.textView23.isSelected = true
        holder.binding.textView22.isSelected = true
        holder.binding.textView15.isSelected = true

        // Here the format must equal "test", ignoring case, whereas updateScoreText only checks
        // that it contains "test".
        if(mMatchData.format.equals("test",true)){
            holder.binding.relativeLayout3.visibility= View.GONE
            holder.binding.relativeLayout4.visibility =View.VISIBLE
        }else{
            holder.binding.relativeLayout4.visibility=View.GONE
            holder.binding.relativeLayout3.visibility =View.VISIBLE
        }
         // A null status throws at the !!. A status other than the three names below leaves
         // linearLayout4–6 as the recycled view last had them.
         if(mMatchData.status!!.equals("started",true)){
             holder.binding.linearLayout5.visibility =View.VISIBLE
             holder.binding.linearLayout4.visibility =View.GONE
             holder.binding.linearLayout6.visibility =View.GONE

             if(mMatchData.format.equals("test",true)){
                 holder.binding.relativeLayout3.visibility= View.GONE
                 holder.binding.relativeLayout4.visibility =View.VISIBLE
             }else{
                 holder.binding.relativeLayout4.visibility=View.GONE
                 holder.binding.relativeLayout3.visibility =View.VISIBLE
             }
         }else if(mMatchData.status!!.equals("notstarted",true)){
             holder.binding.linearLayout5.visibility =View.GONE
             holder.binding.linearLayout4.visibility =View.GONE
             holder.binding.linearLayout6.visibility =View.VISIBLE
         }else if(mMatchData.status!!.equals("completed",true)){
             holder.binding.linearLayout5.visibility =View.GONE
             holder.binding.linearLayout4.visibility =View.VISIBLE
             holder.binding.linearLayout6.visibility =View.GONE

             // For completed matches, relativeLayout1/2 are switched by format in the same way
             // relativeLayout3/4 are switched above.
             if(mMatchData.format.equals("test",true)){
                 holder.binding.relativeLayout1.visibility = View.GONE
                 holder.binding.relativeLayout2.visibility = View.VISIBLE
             }else{
                 holder.binding.relativeLayout2.visibility = View.GONE
                 holder.binding.relativeLayout1.visibility = View.VISIBLE
             }
         }

        // This handler looks up mLiveList[position] when tapped, so after setMatches it reads the
        // new list. The handler below uses the object captured at bind time.
        holder.binding.linearLayout5.setOnClickListener {
            val intent = Intent(mActivity, LiveLineActivity::class.java)
            intent.putExtra("match_data", mLiveList[position])
            mActivity.startActivity(intent)
            // Adds 1 to the stored "auth_id_home_count" each time a live match is opened from this
            // row.
            SharedPrefs.putInt(mActivity,"auth_id_home_count",SharedPrefs.getInt(mActivity,"auth_id_home_count")+1)
        }
        holder.binding.linearLayout4.setOnClickListener {
            val intent = Intent(mActivity, LiveLineActivity::class.java)
            intent.putExtra("match_data", mMatchData)
            mActivity.startActivity(intent)
        }

        // A null bsn or bosn throws here, after the listener and click handlers have already been
        // set.
        val team1: String = mMatchData.bsn!!
        val team2: String = mMatchData.bosn!!

        // Each team's logo goes into five ImageViews, one per panel. team1 goes to circleImage1,
        // 6, 5, 2 and 9, and team2 to circleImage7, 8, 4, 10 and 3. The app icon shows while each
        // image loads.
        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team1))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage1)
        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team2))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage7)

        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team1))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage6)
        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team2))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage8)

        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team1))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage5)
        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team2))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage4)

        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team1))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage2)
        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team2))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage10)

        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team1))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage9)
        Glide
            .with(mActivity)
            .load(TeamLogoHelper.resolve(team2))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.circleImage3)

        // When the toss winner equals bt (ignoring case), the icon goes in the first view of each
        // pair. Test matches use imageView7/3 and other formats use imageView6/2. The icon is
        // small_bat when the decision is "bat" and small_ball otherwise. Views outside the chosen
        // branch keep whatever visibility they had before.
        if(!mMatchData.toss.isNullOrEmpty() && !mMatchData.decision.isNullOrEmpty()){
            if(mMatchData.format.equals("test",true)){
                if(mMatchData.toss!!.equals(mMatchData.bt,true)){
                    if(mMatchData.decision.equals("bat",true)){
                        holder.binding.imageView6.visibility=View.GONE
                        holder.binding.imageView7.visibility=View.VISIBLE
                        holder.binding.imageView7.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))
                    }else{
                        holder.binding.imageView6.visibility=View.GONE
                        holder.binding.imageView7.visibility=View.VISIBLE
                        holder.binding.imageView7.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_ball))
                    }
                }else{
                    if(mMatchData.decision.equals("bat",true)){
                        holder.binding.imageView2.visibility=View.GONE
                        holder.binding.imageView3.visibility=View.VISIBLE
                        holder.binding.imageView3.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))
                    }else{
                        holder.binding.imageView2.visibility=View.GONE
                        holder.binding.imageView3.visibility=View.VISIBLE
                        holder.binding.imageView3.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_ball))
                    }
                }
            }
            else{
                if(mMatchData.toss!!.equals(mMatchData.bt,true)){
                    if(mMatchData.decision.equals("bat",true)){
                        holder.binding.imageView7.visibility=View.GONE
                        holder.binding.imageView6.visibility=View.VISIBLE
                        holder.binding.imageView6.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))
                    }else{
                        holder.binding.imageView7.visibility=View.GONE
                        holder.binding.imageView6.visibility=View.VISIBLE
                        holder.binding.imageView6.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_ball))
                    }
                }else{
                    if(mMatchData.decision.equals("bat",true)){
                        holder.binding.imageView3.visibility=View.GONE
                        holder.binding.imageView2.visibility=View.VISIBLE
                        holder.binding.imageView2.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))

                    }else{
                        holder.binding.imageView3.visibility=View.GONE
                        holder.binding.imageView2.visibility=View.VISIBLE
                        holder.binding.imageView2.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_ball))

                    }
                }
            }
        }

        // Uses the same rule for the second set of pairs: imageView8/4 for test matches and
        // imageView5/1 otherwise. The test, toss-equals-bt, "bat" branch also repeats the
        // imageView6/7 settings from the block above.
        if(!mMatchData.toss.isNullOrEmpty() && !mMatchData.decision.isNullOrEmpty()){
            if(mMatchData.format.equals("test",true)){
                if(mMatchData.toss!!.equals(mMatchData.bt,true)){
                    if(mMatchData.decision.equals("bat",true)){
                        holder.binding.imageView6.visibility=View.GONE
                        holder.binding.imageView7.visibility=View.VISIBLE
                        holder.binding.imageView7.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))

                        holder.binding.imageView5.visibility=View.GONE
                        holder.binding.imageView8.visibility=View.VISIBLE
                        holder.binding.imageView8.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))

                    }else{
                        holder.binding.imageView5.visibility=View.GONE
                        holder.binding.imageView8.visibility=View.VISIBLE
                        holder.binding.imageView8.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_ball))
                    }
                }else{
                    if(mMatchData.decision.equals("bat",true)){
                        holder.binding.imageView1.visibility=View.GONE
                        holder.binding.imageView4.visibility=View.VISIBLE
                        holder.binding.imageView4.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))
                    }else{
                        holder.binding.imageView1.visibility=View.GONE
                        holder.binding.imageView4.visibility=View.VISIBLE
                        holder.binding.imageView4.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_ball))
                    }
                }
            }
            else{
                if(mMatchData.toss!!.equals(mMatchData.bt,true)){
                    if(mMatchData.decision.equals("bat",true)){
                        holder.binding.imageView8.visibility=View.GONE
                        holder.binding.imageView5.visibility=View.VISIBLE
                        holder.binding.imageView5.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))

                    }else{
                        holder.binding.imageView8.visibility=View.GONE
                        holder.binding.imageView5.visibility=View.VISIBLE
                        holder.binding.imageView5.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_ball))
                    }
                }else{
                    if(mMatchData.decision.equals("bat",true)){
                        holder.binding.imageView4.visibility=View.GONE
                        holder.binding.imageView1.visibility=View.VISIBLE
                        holder.binding.imageView1.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_bat))
                    }else{
                        holder.binding.imageView4.visibility=View.GONE
                        holder.binding.imageView1.visibility=View.VISIBLE
                        holder.binding.imageView1.setImageDrawable(this.mActivity.resources.getDrawable(R.drawable.small_ball))
                    }
                }
            }
        }

        // st_timestamp() must be in the "dd-MM-yyyy hh:mm aa" form that startCountdown parses.
        startCountdown(mMatchData.st_timestamp(), holder)
    }

    override fun getItemCount() = mLiveList.size

    /**
     * The id is just the position, so it does not follow a match if the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position index. Replacing the listener and timer therefore matters mainly when that position
     * is rebound.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val binding = MatchItemBinding.inflate(layoutInflater, parent, false)
        return MatchViewHolder(binding)
    }

    /**
     * query, listener and timer are this row's live resources. Each bind cancels or removes the
     * old ones before storing new ones.
     */
    class MatchViewHolder(val binding: MatchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var query: Query? = null
        var listener: ValueEventListener? = null
        var timer: CountDownTimer? = null
    }

    /**
     * The pattern is 12-hour with an AM/PM marker and is parsed in the default locale, so the
     * marker text must match that locale. A mismatch throws ParseException. Past start times start
     * no timer; the row's earlier timer is cancelled.
     */
    private fun startCountdown(st_timestamp: String, holder: MatchViewHolder) {
        // The old timer is cancelled before parsing, so a start time in the past still leaves no
        // earlier countdown running.
        holder.timer?.cancel()
        val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm aa")
        val date = sdf.parse(st_timestamp)

        val currentTimestamp = System.currentTimeMillis()

        // SimpleDateFormat.parse(String) throws on bad input rather than returning null, so a
        // failure shows up before this point.
        if (date!!.time > currentTimestamp) {
            val differenceMillis = date.time - currentTimestamp
            holder.timer = StartCountdownTimer(holder, differenceMillis).start()
        }
    }

    /**
     * Ticks once a second. CountDownTimer runs onTick and onFinish on the looper of the thread
     * that created it, which here is the binding thread.
     */
    class StartCountdownTimer(private val holder: MatchViewHolder, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Example: 90,061,000 ms gives 90061 s, 1501 min and 25 h, which shows as "25:01:01".
            // Full hours are shown, not hours modulo 24.
            val seconds = millisUntilFinished / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24

            val hoursRemaining = hours % 24
            val minutesRemaining = minutes % 60
            val secondsRemaining = seconds % 60

            holder.binding.textView21.text = "${String.format(Locale.ENGLISH, "%02d", hours)}:${String.format(Locale.ENGLISH, "%02d", minutesRemaining)}:${String.format(Locale.ENGLISH, "%02d", secondsRemaining)}"

        }

        /**
         * Leaves the clock at zero once the start time is reached.
         */
        override fun onFinish() {
            holder.binding.textView21.text = "00:00:00"
        }
    }

    /**
     * Rebinds every visible row, and each rebind replaces that row's database listener and
     * countdown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMatches(mList: List<MatchDetailModel>) {
        this.mLiveList = mList
        notifyDataSetChanged()
    }
}
