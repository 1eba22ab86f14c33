/*
 * Shows session history rows by handing each model straight to the data-binding layout. The list
 * can be replaced wholesale through setSessionList, which redraws every row.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SessionHistoryItemBinding
import com.velviza.model.SessionHistoryModel

/**
 * The list may be passed as null, but it must be set before RecyclerView asks for the item count,
 * which reads it without a fallback.
 */
class SessionHistoryAdapter(private val mActivity: Activity, private var sessionList:ArrayList<SessionHistoryModel>?) : RecyclerView.Adapter<SessionHistoryAdapter.SessionHistoryViewHolder>(){

    private val inflater = mActivity.layoutInflater



    class SessionHistoryViewHolder(val binding: SessionHistoryItemBinding):
        RecyclerView.ViewHolder(binding.root){

    }

    override fun onBindViewHolder(holder: SessionHistoryViewHolder, @SuppressLint("RecyclerView") position: Int) {
        var model = sessionList!!.get(position)
        holder.binding.sessionHistory = model
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionHistoryViewHolder {
        val binding = SessionHistoryItemBinding.inflate(inflater, parent, false)
        return SessionHistoryViewHolder(binding)
    }

    /**
     * It keeps the passed list itself, so later changes to that list show up only after another
     * notify call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSessionList(mSHList: ArrayList<SessionHistoryModel>) {
        this.sessionList = mSHList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sessionList!!.size
    }

}
