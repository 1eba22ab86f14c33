/*
 * Fills a points-table list with one row per PointTableModel, showing the team's results, net run
 * rate, points and a logo loaded by Glide. A null list gives no rows.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PointTableRowBinding
import app.util.AppUtils
import app.util.TeamLogoHelper
import com.bumptech.glide.Glide
import com.velviza.model.PointTableModel
import falcon.cricketlive.line.score.R

class PointTableAdapter(
    private val mActivity: Activity,
    private val seriesList: ArrayList<PointTableModel>?
) : RecyclerView.Adapter<PointTableAdapter.PointTableViewHolder>() {

    private val inflater: LayoutInflater =
        mActivity.layoutInflater

    class PointTableViewHolder(
        val binding: PointTableRowBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointTableViewHolder =
        PointTableViewHolder(
            PointTableRowBinding.inflate(inflater, parent, false)
        )

    override fun getItemCount(): Int = seriesList?.size ?: 0

    override fun onBindViewHolder(
        holder: PointTableViewHolder,
        @SuppressLint("RecyclerView") position: Int
        ) {

        val model = seriesList!![position]

        // Each value goes through toString(), so numbers show as stored and a null field shows as
        // the text "null".
        holder.binding.teamName.text = model.name.toString()
        holder.binding.lost.text = model.lost.toString()
        holder.binding.won.text = model.won.toString()
        holder.binding.played.text = model.played.toString()
        holder.binding.netRunRate.text = model.net_run_rate.toString()
        holder.binding.points.text = model.points.toString()
        holder.binding.noResult.text = model.no_result.toString()

        // The logo key comes from the team name shortened by abbreviateCountry and then mapped by
        // TeamLogoHelper.resolve; the app icon shows while Glide loads the image.
        Glide.with(mActivity)
            .load(TeamLogoHelper.resolve(AppUtils.abbreviateCountry(model.name.toString())!!))
            .placeholder(R.drawable.appicon)
            .into(holder.binding.teamFlag)

        // This adapter does not override the view type, so holders move between rows; setting the
        // separator both ways keeps a reused last-row holder from hiding it on another row.
        if (position == itemCount - 1) {
            holder.binding.separator.visibility = View.GONE
        } else {
            holder.binding.separator.visibility = View.VISIBLE
        }
    }
}
