/*
 * Shows a series picker with live, upcoming and finished matches and a points table, all read from
 * Firebase Realtime Database. When the view is created, it reads the displayed series once, sorts
 * them by priority, fills the horizontal series list and attaches a persistent listener to the
 * first series' matches. Each match update splits the matches by status, sorts each group and
 * refreshes the live pager and two lists, reusing adapters once they exist. Picking another series
 * through the SeriesListerner callback moves matchListener to the new season's query and reads
 * that series' points table once. The two tabs switch between the match layout and the points
 * table.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MatchDetailAdapter
import app.adapter2.MatchListAdapter
import app.adapter2.MatchPagerAdapter
import app.adapter2.PointTableAdapter
import app.adapter2.SeriesAdapter
import app.ads.AdsHolder
import app.util.SharedPrefs
import com.velviza.interfaces.SeriesListerner
import com.velviza.model.MatchDetailModel
import com.velviza.model.PointTableModel
import com.velviza.model.SeriesModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.res.ViewIds
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * Serves as the SeriesListerner handed to SeriesAdapter, so a tapped series comes back through
 * getSeriesId.
 */
class SeriesFragment : Fragment(), SeriesListerner {
    // fragment_series' views, looked up as the removed synthetic properties did
    private val progressBar_series get() = requireView().findViewById<ProgressBar>(ViewIds.progressBar_series)
    /**
     * Each of these getters runs findViewById on every access and throws IllegalStateException
     * through requireView while the fragment has no view.
     */
    private val rootSeries get() = requireView().findViewById<View>(ViewIds.rootSeries)
    private val tab1txt get() = requireView().findViewById<TextView>(ViewIds.tab1txt)
    private val tab2txt get() = requireView().findViewById<TextView>(ViewIds.tab2txt)
    private val line_PointTable get() = requireView().findViewById<LinearLayout>(ViewIds.line_PointTable)
    private val match_layout get() = requireView().findViewById<LinearLayout>(ViewIds.match_layout)
    private val view_pager_live get() = requireView().findViewById<ViewPager>(ViewIds.view_pager_live)
    private val worm_dots_indicator get() = requireView().findViewById<WormDotsIndicator>(ViewIds.worm_dots_indicator)
    private val rvSeries get() = requireView().findViewById<RecyclerView>(ViewIds.rvSeries)
    private val rvMatchList get() = requireView().findViewById<RecyclerView>(ViewIds.rvMatchList)
    private val rvMatchListUpcoming get() = requireView().findViewById<RecyclerView>(ViewIds.rvMatchListUpcoming)
    private val rvSeriesPointable get() = requireView().findViewById<RecyclerView>(ViewIds.rvSeriesPointable)

    /**
     * The same list object is handed to every PointTableAdapter; loadPointTable clears and refills
     * it in place.
     */
    val pointTable = ArrayList<PointTableModel>()
    /**
     * The query matchListener is attached to, kept so the listener can be removed on a series
     * switch and in onDestroyView.
     */
    private var seriesQuery: Query? = null
    /**
     * Assigned only when the live pager has no adapter yet; after that, setupLivePager pushes new
     * lists into it.
     */
    lateinit var mLivePagerAdapter: MatchPagerAdapter
    /**
     * Both adapters are created on the first match update for a view and later receive new lists
     * through setMatchList.
     */
    private var upcomingMatchAdapter: MatchDetailAdapter? = null
    private var finishedMatchAdapter: MatchListAdapter? = null
    lateinit var mSeriesList: List<SeriesModel>
    /**
     * The three match lists are assigned together by matchListener; reading them before the first
     * update throws, which is why the match tab checks mMatchLiveList first.
     */
    lateinit var mMatchLiveList: List<MatchDetailModel>
    lateinit var mMatchUpcomingList: List<MatchDetailModel>
    lateinit var mMatchFinishedList: List<MatchDetailModel>
    /**
     * Compared ignoring case in getSeriesId, so reselecting the current series doesn't restart the
     * listener.
     */
    private var selectedSeriesId: String = ""

    // ---------------- Listener ----------------

    private val matchListener = object : ValueEventListener {

        // Firebase calls this with the whole query result when the listener is attached and again
        // on every change, so all three lists are rebuilt from scratch each time.
        override fun onDataChange(snapshot: DataSnapshot) {

            // Results can arrive after the fragment is gone; touching the views then would fail.
            if (!isViewActive()) return

            progressBar_series.visibility = View.GONE
            rootSeries.visibility = View.VISIBLE

            val live = ArrayList<MatchDetailModel>()
            val upcoming = ArrayList<MatchDetailModel>()
            val finished = ArrayList<MatchDetailModel>()

            for (data in snapshot.children) {
                val model = data.getValue(MatchDetailTypeIndicator())!!
                // Matching is exact and case-sensitive; any other status value, including null,
                // falls through and the match appears in no list.
                when (model.status) {
                    "started" -> live.add(model)
                    "notstarted" -> upcoming.add(model)
                    "completed" -> finished.add(model)
                }
            }

            mMatchLiveList = live.sortedWith(MatchPriorityComparator())
            // Upcoming matches go from the smallest timestamp up; finished matches use the same
            // ascending order reversed, e.g. timestamps 100, 300, 200 become 300, 200, 100.
            mMatchUpcomingList = upcoming.sortedWith(UpcomingTimestampComparator())
            // finished matches are shown newest first
            mMatchFinishedList = finished.sortedWith(CompletedTimestampComparator()).reversed()

            // Must run after all three assignments, because updateMatchViews reads every list.
            updateMatchViews()
        }

        // Only hides the spinner; no retry is made, and the lists keep whatever they last showed.
        override fun onCancelled(error: DatabaseError) {
            progressBar_series.visibility = View.GONE
        }
    }

    // ---------------- Fragment lifecycle ----------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_series, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // The series list is read again and its matches listened to when the view is made again.
        seriesQuery?.removeEventListener(matchListener)
    }

    /**
     * Runs setupViews for every new view, which registers the tab handlers again and reads the
     * series list again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * True while attached and not being removed; the asynchronous callbacks check it before
     * touching views.
     */
    fun isViewActive() = isAdded && !isDetached && !isRemoving

    // ---------------- Setup ----------------

    private fun setupViews() {

        // The spinner stays until matches arrive or a failure path hides it.
        progressBar_series.visibility = View.VISIBLE

        tab1txt.setOnClickListener {

            tab1txt.setTextColor(resources.getColor(R.color.orange))
            tab2txt.setTextColor(resources.getColor(R.color.white))

            line_PointTable!!.visibility = View.GONE
            match_layout!!.visibility = View.VISIBLE
            // The points tab hid the live pager; it comes back when there are live matches.
            if (::mMatchLiveList.isInitialized) updateMatchViews()
        }

        // Hides every match view, including the live pager and dots, then builds a points adapter
        // from the current pointTable, which stays empty until a series has been picked through
        // getSeriesId.
        tab2txt.setOnClickListener {

            tab2txt.setTextColor(resources.getColor(R.color.orange))
            tab1txt.setTextColor(resources.getColor(R.color.white))

            view_pager_live!!.visibility = View.GONE
            worm_dots_indicator!!.visibility = View.GONE
            match_layout!!.visibility = View.GONE
            line_PointTable!!.visibility = View.VISIBLE

            setupPointTable()
        }

        // Starts the chain: series read, then a match listener on the first series.
        loadSeriesList()
    }

    // ---------------- Matches ----------------

    private fun updateMatchViews() {

        // The pager and dots show only when at least one match is live.
        if (mMatchLiveList.isNotEmpty()) {
            view_pager_live.visibility = View.VISIBLE
            worm_dots_indicator.visibility = View.VISIBLE
        } else {
            view_pager_live.visibility = View.GONE
            worm_dots_indicator.visibility = View.GONE
        }

        // Runs even for an empty live list, so the pager adapter is still created or given the
        // empty list.
        setupLivePager()

        // A null adapter means this is the first update for this view; later updates feed the
        // existing adapter instead of replacing it.
        if (rvMatchList!!.adapter == null) {
            rvMatchList!!.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            finishedMatchAdapter = MatchListAdapter(requireActivity(), mMatchFinishedList)
            rvMatchList!!.adapter = finishedMatchAdapter
        } else {
            finishedMatchAdapter!!.setMatchList(mMatchFinishedList)
        }

        if (rvMatchListUpcoming!!.adapter == null) {
            rvMatchListUpcoming!!.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            upcomingMatchAdapter = MatchDetailAdapter(requireActivity(), mMatchUpcomingList)
            rvMatchListUpcoming!!.adapter = upcomingMatchAdapter
        } else {
            upcomingMatchAdapter!!.setMatchList(mMatchUpcomingList)
        }
    }

    // ---------------- Series ----------------

    private fun loadSeriesList() {

        // Keeps only series whose isdisplayed child holds the string "true", not a boolean.
        val query = AdsHolder.getDatabase()!!
            .getReference("seasons_list")
            .orderByChild("isdisplayed")
            .equalTo("true")

        // A single read, so series added later appear only when the view is created again.
        query.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {

                if (!isViewActive()) return

                // Any exception here, such as a null child value hitting !! or a null key, hides
                // the spinner and leaves the content hidden.
                try {
                    val list = ArrayList<SeriesModel>()
                    for (data in snapshot.children) {
                        list.add(data.getValue(SeriesTypeIndicator())!!)
                    }

                    mSeriesList = list
                    val sortedList = mSeriesList.sortedWith(SeriesPriorityComparator())

                    // With no displayed series, no match listener starts and the spinner stays
                    // visible.
                    if (sortedList.isNotEmpty()) {
                        populateSeries(sortedList)
                        // Begins with the series that has the smallest priority value; its points
                        // table isn't loaded here.
                        listenSeasonMatches(sortedList[0].key!!)
                    }
                } catch (e: Exception) {
                    progressBar_series.visibility = View.GONE
                }
            }

            override fun onCancelled(error: DatabaseError) {
                if (!isViewActive()) return
                progressBar_series.visibility = View.GONE
            }
        })
    }

    /**
     * Keeps only matches whose season/key child equals seasonId. It overwrites seriesQuery, so
     * callers must first remove matchListener from the old query, as getSeriesId does.
     */
    private fun listenSeasonMatches(seasonId: String) {
        seriesQuery = AdsHolder.getDatabase()!!.getReference("seasons_matches")
            .orderByChild("season/key")
            .equalTo(seasonId)

        // A persistent listener that keeps firing until it is removed in getSeriesId or
        // onDestroyView.
        seriesQuery!!.addValueEventListener(matchListener)
    }

    /**
     * Receives the tapped series' key and list position from SeriesAdapter. It scrolls even when
     * the series is unchanged, but only a different id swaps the match listener and reloads the
     * points table.
     */
    override fun getSeriesId(sericeId: String, position: Int) {
        rvSeries!!.scrollToPosition(position)
        if (!selectedSeriesId.equals(sericeId, true)) {
            selectedSeriesId = sericeId
            // Detaching first stops the old season's updates from rebuilding the lists alongside
            // the new season's.
            seriesQuery?.removeEventListener(matchListener)
            listenSeasonMatches(selectedSeriesId)
            loadPointTable(sericeId)
        }
    }

    // ---------------- Data Sync ----------------

    private fun setupPointTable() {
        // Creates a new adapter on every call instead of updating one, so it shows pointTable as
        // it is at that moment.
        rvSeriesPointable!!.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        rvSeriesPointable!!.adapter =
            PointTableAdapter(requireActivity(), pointTable)
    }

    /**
     * One-time read of pointstable/ plus the series id; it refills the shared pointTable.
     */
    private fun loadPointTable(seriesId: String) {

        AdsHolder.getDatabase()!!.getReference("pointstable/" + seriesId)
            .addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(snapshot: DataSnapshot) {

                    if (!isViewActive()) return

                    // Cleared before refilling so rows from the previous series don't linger.
                    pointTable.clear()

                    for (data in snapshot.children) {
                        pointTable.add(data.getValue(PointTableTypeIndicator())!!)
                    }

                    // An empty table hides the list and builds no adapter.
                    if (pointTable.isEmpty()) {
                        rvSeriesPointable.visibility = View.GONE
                        return
                    }

                    rvSeriesPointable.visibility = View.VISIBLE
                    // Rebuilds the adapter even when the points tab isn't showing; opening the tab
                    // rebuilds it again.
                    setupPointTable()
                }

                // Read failures are ignored, and the previous table contents remain.
                override fun onCancelled(error: DatabaseError) {}
            })
    }

    /**
     * Preselects the series whose key equals the "seriesId" string stored in SharedPrefs and falls
     * back to index 0; e.g. a stored key found at index 2 gives pos 2, and the first match ends
     * the search.
     */
    private fun populateSeries(list: List<SeriesModel>) {
        rvSeries!!.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        var pos = 0

        for ((index, model) in list.withIndex()) {
            if (SharedPrefs.getString(requireActivity(), "seriesId") == model.key) {
                pos = index
                break
            }
        }

        // Passing this fragment as the listener is what routes taps to getSeriesId.
        rvSeries!!.adapter = SeriesAdapter(requireActivity(), list, this, pos)
        rvSeries!!.scrollToPosition(pos)
    }

    /**
     * The check is on the pager's own adapter, so each new view gets a fresh adapter and dots
     * binding, and mLivePagerAdapter is reassigned; later calls hand the new live list to that
     * same adapter.
     */
    private fun setupLivePager() {
        if (view_pager_live.adapter == null) {
            mLivePagerAdapter = MatchPagerAdapter(requireActivity(), mMatchLiveList)
            view_pager_live.adapter = mLivePagerAdapter
            worm_dots_indicator.setViewPager(view_pager_live)
        } else {
            mLivePagerAdapter.setMatches(mMatchLiveList)
        }
    }
}
