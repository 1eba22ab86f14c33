/*
 * Pages news from the "newsdata" node of the Firebase database into a RecyclerView, newest first.
 * Each fetch takes up to 20 entries dated at most maxTimestamp, merges unseen ones into newsList,
 * re-sorts, and moves maxTimestamp back to the oldest item. Scrolling to the end starts the next
 * fetch. loadMore allows one request at a time, and newsAvailable stops paging after a page that
 * adds nothing.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsHolder
import app.adapter2.NewsAdapter
import app.res.ViewIds
import app.decoration.SpacingItemDecoration
import com.velviza.model.NewsModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R

class NewsFragment : Fragment() {
    /**
     * Every item fetched so far, in arrival order; the adapter is given a sorted copy, not this
     * list.
     */
    val newsList = ArrayList<NewsModel>()
    lateinit var mNewsSortedList: List<NewsModel>
    /**
     * Size before a page is merged, used to tell whether that page added anything.
     */
    private var previousSize = 0
    // Upper bound on "date" for the next page; starts at the current time
    private var maxTimestamp: Long = 0
    var totalCount = 0
    // Cleared while a page is loading
    private var loadMore: Boolean = true
    // Cleared once a fetch adds no new items
    private var newsAvailable: Boolean = true
    var pastVisiblesItems: Int = 0
    var visibleItemCount = 0
    lateinit var mAdapter: NewsAdapter
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        // Starting at the current time makes the first page the latest 20 entries with a date up
        // to now, so a view made again starts its list again.
        maxTimestamp = System.currentTimeMillis()
        newsList.clear()
        newsAvailable = true
        requireView().findViewById<ProgressBar>(ViewIds.progressBar_newslist).visibility = View.VISIBLE
        if (isFragmentActive()) {
            requireView().findViewById<RecyclerView>(ViewIds.rvNewsList).addItemDecoration(SpacingItemDecoration(requireActivity(), resources.getDimension(R.dimen._6sdp).toInt(), 1, false))
        }
        fetchNews()
        setUpScrollListener()
    }

    private fun fetchNews() {
        // Sorted by "date", endAt keeps entries up to maxTimestamp and limitToLast(20) takes the
        // latest 20 of those. endAt is inclusive, so entries dated exactly maxTimestamp can be
        // returned again; the contains check below skips any already in the list.
        val recentNewsQuery = AdsHolder.getDatabase()!!.getReference("newsdata").limitToLast(20).orderByChild("date").endAt(maxTimestamp.toDouble())

        recentNewsQuery.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!isFragmentActive()) return
                try {
                    previousSize = newsList.size
                    for (dataSnapshot in snapshot.children) {
                        val newsModel = dataSnapshot.getValue(NewsTypeIndicator())
                        // contains relies on NewsModel equality, so repeats from an overlapping
                        // page are not added twice.
                        if (!newsList.contains(newsModel)) {
                            newsList.add(newsModel!!)
                        }
                    }

                    // A page that adds nothing ends paging for this view; setUpViews is the only
                    // place that turns it back on.
                    if (previousSize == newsList.size) {
                        newsAvailable = false
                    }

                    // An ascending sort followed by a reversed view gives newest first: dates 3,
                    // 1, 2 are sorted to 1, 2, 3 and shown as 3, 2, 1.
                    mNewsSortedList = newsList.sortedWith(NewsDateComparator()).asReversed()
                    // The last entry is the oldest, so its timestamp() bounds the next, older
                    // page.
                    maxTimestamp = mNewsSortedList.get(newsList.size - 1).timestamp()
                    // The first successful page creates the layout manager and adapter; later
                    // pages replace the adapter's list. The scroll listener reads
                    // linearLayoutManager, which is assigned only here.
                    if (requireView().findViewById<RecyclerView>(ViewIds.rvNewsList).adapter == null) {
                        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(ViewIds.rvNewsList).layoutManager = linearLayoutManager
                        mAdapter = NewsAdapter(requireActivity(), mNewsSortedList, false)
                        requireView().findViewById<RecyclerView>(ViewIds.rvNewsList).adapter = mAdapter
                    } else {
                        mAdapter.setNews(mNewsSortedList)
                    }

                    totalCount = mNewsSortedList.size
                    // Re-arms the scroll listener, which cleared this flag when it started the
                    // request.
                    loadMore = true
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar_newslist).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(ViewIds.news_root).visibility = View.VISIBLE
                } catch (e: Exception) {
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar_newslist).visibility = View.GONE
                }
            }

            override fun onCancelled(error: DatabaseError) {
                if (!isFragmentActive()) return
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_newslist).visibility = View.GONE
            }
        })
    }

    /**
     * Async callbacks check this before calling requireView, since they can arrive after the
     * fragment is removed.
     */
    fun isFragmentActive(): Boolean = isAdded && !isDetached && !isRemoving

    private fun setUpScrollListener() {
        requireView().findViewById<RecyclerView>(ViewIds.rvNewsList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager!!.childCount
                    totalCount = linearLayoutManager!!.itemCount
                    pastVisiblesItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                    // Load the next page once the end of the list is visible
                    if (loadMore && visibleItemCount + pastVisiblesItems >= totalCount) {
                        // Cleared before fetching so further scroll events do not start a second
                        // request for the same page.
                        loadMore = false
                        if (newsAvailable) fetchNews()
                    }
                }
            }
        })
    }
}
