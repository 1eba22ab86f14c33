/*
 * Binds a list of NewsModel items into cards; tapping a card opens NewsDetailActivity with that
 * item under the "NESW_ID" extra. When isHeaderMode is false, the first row uses the big card with
 * its own date and image, and later rows use the small card. In header mode, card visibility is
 * left as inflated. The small card's date and image are set for every row, and setNews replaces
 * the list and redraws all rows.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewsItemBinding
import com.bumptech.glide.Glide
import com.velviza.Activity.NewsDetailActivity
import com.velviza.model.NewsModel
import falcon.cricketlive.line.score.R
import java.text.SimpleDateFormat
import java.util.Date

class NewsAdapter(
    private val mActivity: Activity,
    private var newsList: List<NewsModel>?,
    private var isHeaderMode: Boolean
) :

    RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {

    private val layoutInflater: LayoutInflater = mActivity.layoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = NewsItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return NewsViewHolder(binding)
    }

    /**
     * Formats epoch milliseconds as a full month name and a two-digit day, using the default
     * locale and time zone; a time on March 5 gives "March 05". Any exception yields an empty
     * string.
     */
    private fun formatDate(time: Long): String {
        return try {
            val sdf = SimpleDateFormat("MMMM dd")
            val date = Date(time)
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    override fun onBindViewHolder(holder: NewsViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // newsList must be non-null before the adapter is shown, since getItemCount reads it the
        // same way.
        val mNewsData = newsList!![position]
        holder.binding.news = mNewsData

        holder.binding.root.setOnClickListener {
            val intent = Intent(mActivity, NewsDetailActivity::class.java)
            intent.putExtra("NESW_ID", mNewsData)
            mActivity.startActivity(intent)
        }

        if (!isHeaderMode) {
            // Both cards' visibility is set in each branch because holders are recycled. A holder
            // that showed the big card at position 0 can be reused further down, and the reverse.
            if (position == 0) {
                holder.binding.cardSmall.visibility = View.GONE
                holder.binding.cardBig.visibility = View.VISIBLE
                holder.binding.bigNewsTime.text = formatDate(mNewsData.date!!)

                Glide.with(mActivity).load(mNewsData.image).placeholder(R.drawable.appicon)
                    .into(holder.binding.bigImage)

            } else {
                holder.binding.cardBig.visibility = View.GONE
                holder.binding.cardSmall.visibility = View.VISIBLE

            }
        }

        // This runs in both modes, so the small card always gets a date and image even when the
        // big card is the one shown.
        holder.binding.newsTime.text = formatDate(mNewsData.date!!)

        Glide.with(mActivity).load(mNewsData.image).placeholder(R.drawable.appicon)
            .into(holder.binding.smallImage)


    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNews(mNewsList: List<NewsModel>) {
        // Keeps the given list reference and rebinds all rows, since no per-item change
        // information is available.
        this.newsList = mNewsList
        notifyDataSetChanged()
    }

    override fun getItemCount() = newsList!!.size

    class NewsViewHolder(
        var binding: NewsItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
