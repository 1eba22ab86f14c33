/*
 * Shows a squad list in which each row gets the player's name, captain and keeper tags, a role
 * line and a role icon, all taken from a PlayerModel. A null list gives no rows, and every flag
 * read during binding is asserted non-null.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerItemBinding
import com.velviza.model.PlayerModel
import falcon.cricketlive.line.score.R

class PlayerAdapter(
    private val mActivity: Activity,
    private val players: List<PlayerModel>?
) : RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder>() {

    private val inflater: LayoutInflater =
        mActivity.layoutInflater

    class PlayerViewHolder(
        val binding: PlayerItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder =
        PlayerViewHolder(
            PlayerItemBinding.inflate(inflater, parent, false)
        )

    override fun getItemCount(): Int = players?.size ?: 0
    /**
     * One view type per position means a holder is only ever rebound at its own position, so text
     * that is set conditionally below is not left over from another player.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(
        holder: PlayerViewHolder,
        @SuppressLint("RecyclerView") position: Int
) {

        val model = players!![position]
        holder.binding.playerNameText.text = model.sname

        when {
            // Captain is tested first, so a player marked both shows only (C); with neither flag
            // set, the text stays as inflated.
            model.captain!! -> holder.binding.playerStyleText.text = "(C)"
            model.wcaption!! -> holder.binding.playerStyleText.text = "(VC)"
        }

        if (model.is_keeper!!) holder.binding.wicketCountText.text = "(WK)"

        // Set role display
        when {
            // A player with both flags is tested first and shows the bowling style.
            model.role!!.batsman!! && model.role!!.bowler!! ->
                holder.binding.playerStatusText.text = model.bowl_style

            // Batsman only: e.g. a bat_style of "RHB" gives "Batsman, RHB".
            model.role!!.batsman!! ->
                holder.binding.playerStatusText.text = "Batsman, ${model.bat_style}"

            model.role!!.bowler!! ->
                holder.binding.playerStatusText.text = "Bowler, ${model.bowl_style}"
        }

        // Set player role image
        if (players[position].role!!.batsman!!)
            // These checks run in order and each later match overwrites the image, so the shown
            // icon follows keeper, then allrounder, then bowler, then batsman; a batsman who is
            // also a keeper shows the wicket icon.
            holder.binding.playerImage.setImageDrawable(mActivity.getDrawable(R.drawable.batt))
        if (players[position].role!!.bowler!!)
            holder.binding.playerImage.setImageDrawable(mActivity.getDrawable(R.drawable.ball))
        if (players[position].role!!.allrounder!!)
            holder.binding.playerImage.setImageDrawable(mActivity.getDrawable(R.drawable.batball))
        if (players[position].role!!.keeper!!)
            holder.binding.playerImage.setImageDrawable(mActivity.getDrawable(R.drawable.wicket))

        // Hides the divider only under the final row.
        if (position == itemCount - 1) {
            holder.binding.divider.visibility = View.GONE
        }
    }
}
