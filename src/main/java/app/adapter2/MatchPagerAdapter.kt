/*
 * Supplies one page per MatchDetailModel to a ViewPager, each page being a data-bound match card
 * whose two tappable areas open LiveLineActivity with that match as the "match_data" extra.
 * instantiateItem builds the page, adds its root view to the container and returns that same view
 * as the page key. isViewFromObject compares that key by identity, and destroyItem removes it.
 * setMatches swaps the list and notifies the pager. Because getItemPosition answers POSITION_NONE
 * for every page, the pager then drops all existing pages and rebuilds them from the new list.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.MatchItemBinding
import app.util.TeamLogoHelper
import com.bumptech.glide.Glide
import com.velviza.Activity.LiveLineActivity
import com.velviza.model.MatchDetailModel
import falcon.cricketlive.line.score.R

class MatchPagerAdapter(
    private val mContext: Context,
    private var mLiveList: List<MatchDetailModel>
) : PagerAdapter() {

    override fun getCount(): Int = mLiveList.size

    /**
     * The key returned by instantiateItem is the page's root view itself, so a reference
     * comparison is enough to match a view to its page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // attachToParent is false because the root is added to the container explicitly just
        // before returning.
        val binding = MatchItemBinding.inflate(LayoutInflater.from(mContext), collection, false)
        // The pager only asks for positions below getCount, so indexing the current list directly
        // stays in range.
        val mMatchData = mLiveList[position]
        binding.matchDetail = mMatchData

        // linearLayout6 and linearLayout5 open the same screen with the same extra. The status
        // check below decides which of them is visible, so whichever one shows acts as the tap
        // target.
        binding.linearLayout6.setOnClickListener {
            val intent = Intent(mContext, LiveLineActivity::class.java)
            intent.putExtra("match_data", mMatchData)
            mContext.startActivity(intent)
        }
        binding.linearLayout5.setOnClickListener {
            val intent = Intent(mContext, LiveLineActivity::class.java)
            intent.putExtra("match_data", mMatchData)
            mContext.startActivity(intent)
        }
        with(binding) {

            // The comparison ignores case, so "Test" or "TEST" also selects relativeLayout4. A
            // null format falls to the else branch, because Kotlin's nullable equals returns false
            // when only the receiver is null.
            if (mMatchData.format.equals("test", true)) {
                relativeLayout3.visibility = View.GONE
                relativeLayout4.visibility = View.VISIBLE
            } else {
                relativeLayout4.visibility = View.GONE
                relativeLayout3.visibility = View.VISIBLE
            }
            when {
                // Only a status of "started", in any case, changes the rows: it shows
                // linearLayout5 and hides linearLayout6 and linearLayout4. Any other status keeps
                // the visibility the layout was inflated with.
                mMatchData.status!!.equals("started", true) -> {
                    linearLayout5.visibility = View.VISIBLE
                    linearLayout6.visibility = View.GONE
                    linearLayout4.visibility = View.GONE
                    if (mMatchData.format.equals("test", true)) {
                        relativeLayout3.visibility = View.GONE
                        relativeLayout4.visibility = View.VISIBLE
                    } else {
                        relativeLayout4.visibility = View.GONE
                        relativeLayout3.visibility = View.VISIBLE
                    }

                }


            }

            // Each team logo is loaded twice: bsn goes into circleImage5 and circleImage6, bosn
            // into circleImage7 and circleImage8. The app icon shows until each load completes.
            Glide.with(mContext).load(TeamLogoHelper.resolve(mMatchData.bsn!!))
                .centerCrop().placeholder(R.drawable.appicon).into(circleImage5)
            Glide.with(mContext).load(TeamLogoHelper.resolve(mMatchData.bosn!!))
                .centerCrop().placeholder(R.drawable.appicon).into(circleImage7)

            Glide.with(mContext).load(TeamLogoHelper.resolve(mMatchData.bsn!!))
                .centerCrop().placeholder(R.drawable.appicon).into(circleImage6)
            Glide.with(mContext).load(TeamLogoHelper.resolve(mMatchData.bosn!!))
                .centerCrop().placeholder(R.drawable.appicon).into(circleImage8)

        }
        // PagerAdapter expects instantiateItem to attach the page to the container itself; the
        // returned root then serves as the key for isViewFromObject and destroyItem.
        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    // Forces the pages to be recreated when the data changes
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * Stores the given list reference as is. notifyDataSetChanged makes the pager re-read getCount
     * and, through POSITION_NONE, recreate every page.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMatches(mList: List<MatchDetailModel>) {
        mLiveList = mList
        notifyDataSetChanged()
    }
}
