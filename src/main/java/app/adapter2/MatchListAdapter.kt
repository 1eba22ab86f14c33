/*
 * Binds finished-match rows, each showing the match data, team logos for both the one-day and the
 * Test layout, and a bat or ball icon for the toss result. The format field picks which of the two
 * layouts is visible, while toss and decision pick the icon and the slot it goes into. Tapping a
 * row opens LiveLineActivity with the match passed as a Parcelable extra under "match_data".
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FinishedMatchItemBinding
import app.util.TeamLogoHelper
import com.bumptech.glide.Glide
import com.velviza.Activity.LiveLineActivity
import com.velviza.model.MatchDetailModel
import falcon.cricketlive.line.score.R

class MatchListAdapter(mActivity: Activity, mMatchList: List<MatchDetailModel>) :
    RecyclerView.Adapter<MatchListAdapter.MatchViewHolder>() {
    private val layoutInflater: LayoutInflater = mActivity.layoutInflater
    private val activity: Activity = mActivity
    private var matches: List<MatchDetailModel> = mMatchList

    class MatchViewHolder(val binding: FinishedMatchItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: MatchViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val model: MatchDetailModel = matches[position]
        holder.binding.matchDetail = model
        holder.binding.lyFinish.setOnClickListener {
            val intent: Intent = Intent(activity, LiveLineActivity::class.java)
            // The cast requires the model to implement Parcelable; otherwise the tap throws
            // ClassCastException.
            intent.putExtra("match_data", model as Parcelable)
            activity.startActivity(intent)
        }
        holder.binding.venue.isSelected = true
        holder.binding.lyFinish.visibility = View.VISIBLE
        /**
         * The comparison ignores case, so "Test" and "TEST" both show the Test layout. Every other
         * format, including null, gets the one-day layout.
         */
        if (model.format.equals("test",true)) {
            holder.binding.odiRoot.visibility = View.GONE
            holder.binding.testRoot.visibility = View.VISIBLE
        } else {
            holder.binding.testRoot.visibility = View.GONE
            holder.binding.odiRoot.visibility = View.VISIBLE
        }
        /**
         * Logos for both layouts load on every bind, whichever layout is visible. bsn and bosn
         * must be non-null, and the app icon shows until each image arrives.
         */
        Glide.with(activity).load(TeamLogoHelper.resolve(model.bsn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(holder.binding.team1LogoOdi)
        Glide.with(activity).load(TeamLogoHelper.resolve(model.bosn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(holder.binding.team2LogoOdi)
        Glide.with(activity).load(TeamLogoHelper.resolve(model.bsn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(holder.binding.team1LogoTest)
        Glide.with(activity).load(TeamLogoHelper.resolve(model.bosn!!)).centerCrop()
            .placeholder(R.drawable.appicon).into(holder.binding.team2LogoTest)

        /**
         * Without both a toss and a decision, no icon view is touched.
         */
        if (!model.toss.isNullOrEmpty() && !model.decision.isNullOrEmpty()) {

            // Test matches use batImageTest and ballImageTest and hide their one-day counterparts;
            // other formats do the reverse.
            if (model.format.equals("test",true)) {
                // If the toss winner equals bt (ignoring case), the icon goes into the bat slot,
                // otherwise into the ball slot. Decision "bat" shows small_bat there, and anything
                // else shows small_ball. Example: a one-day match with toss "IND", bt "ind" and
                // decision "field" shows small_ball in batImage.
                if (model.toss!!.equals(model.bt,true)) {
                    if (model.decision.equals("bat",true)) {
                        holder.binding.batImage.visibility = View.GONE
                        holder.binding.batImageTest.visibility = View.VISIBLE
                        holder.binding.batImageTest.setImageDrawable(activity.resources.getDrawable(R.drawable.small_bat))
                    } else {
                        holder.binding.batImage.visibility = View.GONE
                        holder.binding.batImageTest.visibility = View.VISIBLE
                        holder.binding.batImageTest.setImageDrawable(activity.resources.getDrawable(R.drawable.small_ball))
                    }
                } else {
                    if (model.decision.equals("bat",true)) {
                        holder.binding.ballImage.visibility = View.GONE
                        holder.binding.ballImageTest.visibility = View.VISIBLE
                        holder.binding.ballImageTest.setImageDrawable(activity.resources.getDrawable(R.drawable.small_bat))
                    } else {
                        holder.binding.ballImage.visibility = View.GONE
                        holder.binding.ballImageTest.visibility = View.VISIBLE
                        holder.binding.ballImageTest.setImageDrawable(activity.resources.getDrawable(R.drawable.small_ball))
                    }
                }
            } else {
                // Same choice as the Test branch, applied to batImage and ballImage.
                if (model.toss!!.equals(model.bt,true)) {
                    if (model.decision.equals("bat",true)) {
                        holder.binding.batImageTest.visibility = View.GONE
                        holder.binding.batImage.visibility = View.VISIBLE
                        holder.binding.batImage.setImageDrawable(activity.resources.getDrawable(R.drawable.small_bat))
                    } else {
                        holder.binding.batImageTest.visibility = View.GONE
                        holder.binding.batImage.visibility = View.VISIBLE
                        holder.binding.batImage.setImageDrawable(activity.resources.getDrawable(R.drawable.small_ball))
                    }
                } else {
                    if (model.decision.equals("bat",true)) {
                        holder.binding.ballImageTest.visibility = View.GONE
                        holder.binding.ballImage.visibility = View.VISIBLE
                        holder.binding.ballImage.setImageDrawable(activity.resources.getDrawable(R.drawable.small_bat))

                    } else {
                        holder.binding.ballImageTest.visibility = View.GONE
                        holder.binding.ballImage.visibility = View.VISIBLE
                        holder.binding.ballImage.setImageDrawable(activity.resources.getDrawable(R.drawable.small_ball))
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val binding = FinishedMatchItemBinding.inflate(layoutInflater, parent, false)
        return MatchViewHolder(binding)
    }


    /**
     * Replaces the list and rebinds every row.
     */
    fun setMatchList(mList: List<MatchDetailModel>) {
        this.matches = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return matches.size
    }

    /**
     * Ids are positions, so an item's id changes when its place in the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so holders are never shared
     * between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
