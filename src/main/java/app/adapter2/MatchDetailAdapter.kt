/*
 * Binds upcoming-match rows, each showing the match data, two team logos loaded with Glide and a
 * live countdown to the match start. Each view holder owns at most one CountDownTimer, and binding
 * cancels the previous one before starting another. The timer writes hours, minutes and seconds
 * into the row's text view once a second until it reaches zero.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.UpcomingMatchBinding
import app.util.TeamLogoHelper
import com.bumptech.glide.Glide
import com.velviza.model.MatchDetailModel
import falcon.cricketlive.line.score.R
import java.text.SimpleDateFormat
import java.util.Locale

class MatchDetailAdapter(mActivity: Activity, mListMatchDetail: List<MatchDetailModel>) :
    RecyclerView.Adapter<MatchDetailAdapter.MatchDetailViewHolder>() {
    private val layoutInflater: LayoutInflater = mActivity.layoutInflater
    private var activity: Activity = mActivity
    private var matches: List<MatchDetailModel> = mListMatchDetail

    class MatchDetailViewHolder(val binding: UpcomingMatchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Timer now writing into this row, or null when the start time had already passed.
         */
        var timer: CountDownTimer? = null

    }

    // Starts a countdown on the given view when the match start time is still in the future and
    // returns it, or null
    private fun startCountdown(timestamp: String, view: TextView): CountDownTimer? {
        // The start time string must match this day-month-year, 12-hour pattern with an AM/PM
        // marker, read in the device's default locale and time zone.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm aa")
        val date = simpleDateFormat.parse(timestamp)
        val currentTime = System.currentTimeMillis()
        // A start time at or before now gets no timer, and the method returns null.
        if (date!!.time > currentTime) {
            val remainingTime = date.time - currentTime
            return MatchCountdownTimer(view, remainingTime).start()
        }
        return null
    }

    override fun onBindViewHolder(holder: MatchDetailViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val model: MatchDetailModel = matches[position]
        holder.binding.matchDetail = model
        Glide.with(activity).load(TeamLogoHelper.resolve(model.bsn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(holder.binding.teamFlag1)
        Glide.with(activity).load(TeamLogoHelper.resolve(model.bosn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(holder.binding.teamFlag2)
        // The row's earlier timer stops, so only one writes into the view.
        holder.timer?.cancel()
        holder.timer = startCountdown(model.st_timestamp(),holder.binding.txtUpResuletLive)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchDetailViewHolder {
        val binding = UpcomingMatchBinding.inflate(layoutInflater, parent, false)
        return MatchDetailViewHolder(binding)
    }


    /**
     * Replaces the whole list and redraws every row, so each visible row's countdown is restarted
     * in onBindViewHolder.
     */
    fun setMatchList(mListMatchDetail: List<MatchDetailModel>) {
        this.matches = mListMatchDetail
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return matches.size
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Each position is its own view type, so a holder is reused only for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class MatchCountdownTimer(private val textView: TextView, millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Example: 3,725,000 ms left gives hours 1, minutes 2 and seconds 5, shown as "01 : 02
            // : 05". Hours are not wrapped into days, so a start two days away shows about 48
            // hours.
            val seconds = millisUntilFinished / 1000 % 60
            val minutes = millisUntilFinished / (1000 * 60) % 60
            val hours = millisUntilFinished / (1000 * 60 * 60)

            textView.text = String.format(Locale.ENGLISH, "%02d", hours)+ " : "+String.format(Locale.ENGLISH, "%02d", minutes)+" : "+String.format(Locale.ENGLISH, "%02d", seconds)
        }

        override fun onFinish() {
            textView.text = "00 : 00 : 00"
        }
    }
}
