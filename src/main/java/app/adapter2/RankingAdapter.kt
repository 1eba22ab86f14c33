/*
 * Fills each row of a ranking list from RankingModel items, choosing team or player display by the
 * ranking type string passed in. onCreateViewHolder inflates one RankingItemBinding per row.
 * onBindViewHolder writes the model into that binding, sets the rank text, and starts a Glide
 * image load into the avatar. Team rankings take the image from a team-name lookup; any other type
 * loads a remote image built from the player id. Both branches feed one request chain, so crop,
 * placeholder and target are set in one place.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RankingItemBinding
import app.util.TeamLogoHelper
import com.bumptech.glide.Glide
import com.velviza.model.RankingModel
import falcon.cricketlive.line.score.R
import java.util.Locale

class RankingAdapter(
        private val mActivity: Activity,
        private val rankingList: List<RankingModel>?,
        private val mRankingType: String
) : RecyclerView.Adapter<RankingAdapter.RankingViewHolder>() {

    private val layoutInflater: LayoutInflater = mActivity.layoutInflater

    /**
     * The non-null assertion holds because getItemCount returns 0 for a null list, so no position
     * is bound in that case.
     */
    override fun onBindViewHolder(holder: RankingViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = rankingList!![position]
        holder.binding.ranking = item
        holder.binding.detailText.text = item.rank().toString()
        // The match is exact and case-sensitive, so only "Team" takes the flag branch. Each branch
        // evaluates to a Glide request, which becomes request.
        val request = if (mRankingType == "Team") {
            holder.binding.isSelected = true
            // Team rows show the name and hide points; the player branch does not touch these two
            // views.
            holder.binding.nameText.visibility = View.VISIBLE
            holder.binding.pointsText.visibility = View.GONE
            // Known team names map to a flag drawable; anything else gets 0
            val flagId = when {
                // The name is lowercased before comparing, so "India" and "INDIA" both match, and
                // a null team_name falls through to else. The code passed to resolve is
                // uppercased, e.g. "nz" becomes "NZ".
                item.team_name?.lowercase(Locale.getDefault()) == "india" -> TeamLogoHelper.resolve("ind".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "australia" -> TeamLogoHelper.resolve("aus".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "england" -> TeamLogoHelper.resolve("eng".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "new zealand" -> TeamLogoHelper.resolve("nz".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "south africa" -> TeamLogoHelper.resolve("rsa".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "sri lanka" -> TeamLogoHelper.resolve("sl".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "pakistan" -> TeamLogoHelper.resolve("pak".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "west indies" -> TeamLogoHelper.resolve("wi".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "bangladesh" -> TeamLogoHelper.resolve("ban".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "afghanistan" -> TeamLogoHelper.resolve("afg".uppercase(Locale.getDefault()))

                item.team_name?.lowercase(Locale.getDefault()) == "zimbabwe" -> {
                    TeamLogoHelper.resolve("zim".uppercase(Locale.getDefault()))
                }

                else -> 0
            }

            Glide.with(mActivity).load(flagId)
        } else {
            holder.binding.isSelected = false
           Glide.with(mActivity)
                            .load("https://www.googleapis.com/storage/v1/b/YOUR_PROJECT_ID.appspot.com/o/uploads%2F" +
                                            item.player_id + "?&alt=media")

        }
        request.centerCrop()
            .placeholder(R.drawable.appicon)
            .into(holder.binding.avatar)
        // The divider is hidden only on the last row: with 5 items, position 4 gives itemCount 5
        // == 4 + 1.
        holder.binding.divider.visibility = if (itemCount == position + 1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val binding = RankingItemBinding.inflate(layoutInflater, parent, false)
        return RankingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return rankingList?.size ?: 0
    }

    class RankingViewHolder(val binding: RankingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
