/*
 * Shows a list of short result strings as colored round badges, one per row. The text is shown as
 * is, and only the badge background depends on its value.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import falcon.cricketlive.line.score.R
import app.binding.BallItemBinding

class ResultAdapter(private val mActivity: Activity, private val results:List<String>?) : RecyclerView.Adapter<ResultAdapter.ResultViewHolder>(){

    private val inflater = mActivity.layoutInflater

    class ResultViewHolder(val binding: BallItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: ResultViewHolder, @SuppressLint("RecyclerView") position: Int) {
        var result = results!!.get(position)
        holder.binding.ballText.text = result
        // Both checks ignore case. For example, ["W", "l", "4"] gives green, red and gray badges.
        if(result.equals("W",true)){
            holder.binding.ballText.setBackgroundResource(R.drawable.round_green)
        }else if(result.equals("l",true)){
            holder.binding.ballText.setBackgroundResource(R.drawable.round_red)
        }else {
            holder.binding.ballText.setBackgroundResource(R.drawable.round_gray)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding = BallItemBinding.inflate(inflater, parent, false)
        return ResultViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The list must be non-null here, because the count is read without a fallback.
        return results!!.size
    }

}
