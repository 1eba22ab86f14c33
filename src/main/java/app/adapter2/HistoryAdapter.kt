/*
 * Binds a nullable list of history records into RecyclerView rows, one inflated binding per row.
 * Each bind fills message, background, time, abbreviated team, over count and match-type
 * visibility from the record at that position.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryBinding
import app.util.AppUtils
import com.velviza.model.HistoryModel
import java.text.SimpleDateFormat
import java.util.Date

class HistoryAdapter(private val mActivity: Activity, private val historyList: List<HistoryModel>?) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    private val inflater = mActivity.layoutInflater


    class HistoryViewHolder(val binding: HistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(
        holder: HistoryViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // getItemCount reports 0 for a null list, so this is only reached when the list exists;
        // timestamp and favTn must also be non-null.
        val model = historyList!![position]
        holder.binding.historyModel= model
        holder.binding.messageText.text = model.message()
        holder.binding.messageText.setBackgroundResource(model.textColor)
        // Date takes milliseconds, and "hh:mm a" is a 12-hour clock, so 13:05 local time shows as
        // "01:05 PM".
        holder.binding.timeText.text = SimpleDateFormat("hh:mm a").format(Date(model.timestamp!!))
        holder.binding.favTeamText.text =
            AppUtils.abbreviateCountry(model.favTn!!)
        holder.binding.overText.text = model.over.toString() + " Over"

        // The match is case-insensitive, so "Test" and "TEST" also hide the view.
        if(model.match_type.equals("test",true)){
            holder.binding.matchTypeView.visibility = View.GONE
        } else {
            holder.binding.matchTypeView.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = HistoryBinding.inflate(inflater, parent, false)
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return historyList?.size ?: 0
    }

}
