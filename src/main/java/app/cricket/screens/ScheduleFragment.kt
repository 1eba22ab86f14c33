/*
 * Shows the cricket matches for one day in three lists: live, upcoming and finished. A scrollable
 * date strip picks the day. onViewCreated builds the calendar and queries the Firebase node
 * seasons_matches for matches whose st_timestamp falls between today's midnight and the next
 * midnight. Picking another date runs the same query for that day. One shared ValueEventListener
 * handles every query: on each change it rebuilds and sorts all three lists, feeds them to the
 * RecyclerViews, then swaps the progress bar for the content.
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
import app.adapter2.LiveMatchAdapter
import app.adapter2.MatchDetailAdapter
import app.adapter2.MatchListAdapter
import app.res.ViewIds
import app.util.AppUtils
import com.velviza.horizontalcalendar.HorizontalCalendar
import com.velviza.horizontalcalendar.HorizontalCalendarView
import com.velviza.model.MatchDetailModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import listener.CalendarSelectionListener

class ScheduleFragment : Fragment() {
    /**
     * These lists are replaced whole on every data change. Reading them before the first
     * onDataChange throws, because they are lateinit.
     */
    lateinit var mLiveMatchList: List<MatchDetailModel>
    lateinit var mUpcomingMatchList: List<MatchDetailModel>
    lateinit var mFinishedMatchList: List<MatchDetailModel>
    lateinit var mUpcomingAdapter: MatchDetailAdapter
    lateinit var mLiveAdapter: LiveMatchAdapter
    lateinit var mFinishedAdapter: MatchListAdapter
    /**
     * Holds the single query the listener is attached to, or null when nothing is attached.
     */
    private var query: Query? = null

    private val matchListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Work runs only when AppUtils.isFragmentActive says so, since the code below calls
            // requireView and requireActivity.
            if (AppUtils.isFragmentActive(this@ScheduleFragment)) {
                val liveList = ArrayList<MatchDetailModel>()
                val upcomingList = ArrayList<MatchDetailModel>()
                val finishedList = ArrayList<MatchDetailModel>()

                // Children whose status is not one of the three strings are dropped. The !! throws
                // if a child decodes to null.
                dataSnapshot.children.forEach { snapshot ->
                    val matchDetail = snapshot.getValue(MatchDetailTypeIndicator())!!
                    when (matchDetail.status) {
                        "started" -> liveList.add(matchDetail)
                        "notstarted" -> upcomingList.add(matchDetail)
                        "completed" -> finishedList.add(matchDetail)
                    }
                }

                // Live matches go in ascending priority() order and upcoming ones in ascending
                // timestamp order. Finished matches are sorted ascending and then reversed, so
                // timestamps 100, 300, 200 come out as 300, 200, 100.
                mLiveMatchList = liveList.sortedWith(PriorityComparator())
                mUpcomingMatchList = upcomingList.sortedWith(TimestampComparator())
                mFinishedMatchList = finishedList.sortedWith(FinishedTimestampComparator()).reversed()

                // The live adapter is built and attached only while the RecyclerView has none.
                // Later changes reuse it through setMatches, and mLiveAdapter is always set by the
                // time the else branch runs.
                if (requireView().findViewById<RecyclerView>(ViewIds.rvLiveMatches).adapter == null) {
                    requireView().findViewById<RecyclerView>(ViewIds.rvLiveMatches).layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    mLiveAdapter = LiveMatchAdapter(requireActivity(), mLiveMatchList)
                    requireView().findViewById<RecyclerView>(ViewIds.rvLiveMatches).adapter =
                        mLiveAdapter
                } else {
                    mLiveAdapter.setMatches(mLiveMatchList)
                }

                // Same pattern as the live list: create the adapter once, then push each new list
                // through setMatchList.
                if (requireView().findViewById<RecyclerView>(ViewIds.rvFinishedMatches).adapter == null) {
                    requireView().findViewById<RecyclerView>(ViewIds.rvFinishedMatches).layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    mFinishedAdapter =
                        MatchListAdapter(requireActivity(), mFinishedMatchList)
                    requireView().findViewById<RecyclerView>(ViewIds.rvFinishedMatches).adapter =
                        mFinishedAdapter
                } else {
                    mFinishedAdapter.setMatchList(mFinishedMatchList)
                }

                // The upcoming list gets a fresh adapter on every change instead of being updated
                // in place.
                mUpcomingAdapter = MatchDetailAdapter(requireActivity(), mUpcomingMatchList)
                requireView().findViewById<RecyclerView>(ViewIds.rvUpcomingMatches).adapter =
                    mUpcomingAdapter

                // The first delivered snapshot hides the spinner and reveals the content, even if
                // all three lists are empty.
                requireView().findViewById<ProgressBar>(ViewIds.progressBar_schedule).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(ViewIds.schedule_root).visibility =
                    View.VISIBLE
            }
        }

        // A cancelled query only hides the spinner, and the content root keeps its current
        // visibility.
        override fun onCancelled(databaseError: DatabaseError) {
            requireView().findViewById<ProgressBar>(ViewIds.progressBar_schedule).visibility =
                View.GONE
        }
    }

    /**
     * The parameters are nullable, but !! throws on a null item. The lists sorted here hold only
     * non-null items.
     */
    class PriorityComparator : Comparator<MatchDetailModel?> {
        override fun compare(m1: MatchDetailModel?, m2: MatchDetailModel?): Int {
            return compareValues(m1!!.priority(), m2!!.priority())
        }
    }

    class TimestampComparator : Comparator<MatchDetailModel?> {
        override fun compare(m1: MatchDetailModel?, m2: MatchDetailModel?): Int {
            return compareValues(m1!!.timestamp(), m2!!.timestamp())
        }
    }

    /**
     * Sorts ascending like TimestampComparator; the newest-first order comes from the reversed()
     * call where it is used.
     */
    class FinishedTimestampComparator : Comparator<MatchDetailModel?> {
        override fun compare(m1: MatchDetailModel?, m2: MatchDetailModel?): Int {
            return compareValues(m1!!.timestamp(), m2!!.timestamp())
        }
    }

    /**
     * The subclass gives getValue the concrete target type to decode each child into.
     */
    class MatchDetailTypeIndicator : GenericTypeIndicator<MatchDetailModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_schedule, container, false)
    }

    /**
     * Detaching here stops callbacks from reaching requireView after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (query != null) {
            query!!.removeEventListener(matchListener)
            query = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendar()
    }

    private fun queryMatchesBetween(start: Double, end: Double) {
        // Dropping the old listener first keeps exactly one active query, so results for an
        // earlier date cannot overwrite the newly chosen day.
        if (query != null) {
            query!!.removeEventListener(matchListener)
            query = null // Clear the previous Query if it exists
        }

        // AdsHolder.getDatabase() must be initialised before the fragment's view is created. Bounds are
        // passed as Double to match the numeric st_timestamp values.
        query = AdsHolder.getDatabase()!!.getReference("seasons_matches")
            .orderByChild("st_timestamp")
            .startAt(start)
            .endAt(end)

        query?.addValueEventListener(matchListener)
    }

    /**
     * This runs from onViewCreated, so requireView already returns the inflated layout.
     */
    private fun setupCalendar() {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar_schedule).visibility =
            View.VISIBLE

        val startDate = Calendar.getInstance()
        // The strip spans 24 months before and 24 months after the current date.
        startDate.add(Calendar.MONTH, -12 * 2)
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 12 * 2)
        val horizontalCalendar =
            HorizontalCalendar.Builder(requireActivity(), R.id.calendarView).range(startDate, endDate)
                .datesNumberOnScreen(Calendar.DAY_OF_MONTH).configure().formatTopText("MMM yy")
                .end()
                .build()

        // This truncates to today's midnight. Milliseconds stay set, but toEpochMillis drops them.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        // These are var because the date listener reassigns them for every selection.
        var startTimeTimestamp = toEpochMillis(calendar)

        calendar.add(Calendar.DATE, 1)
        // The window runs from today 00:00:00 to tomorrow 00:00:00. Firebase startAt and endAt are
        // both inclusive, so a match stamped exactly at midnight matches both days.
        var endTimeTimestamp = toEpochMillis(calendar)

        queryMatchesBetween(startTimeTimestamp, endTimeTimestamp)

        horizontalCalendar.setCalendarListener(object : CalendarSelectionListener {
            override fun onCalendarScroll(calendarView: HorizontalCalendarView, dx: Int, dy: Int) {

            }

            override fun onDateLongClicked(date: Calendar?, position: Int): Boolean {
                return true
            }

            override fun onDateSelected(date: Calendar?, position: Int) {
                // The window starts at the selected Calendar's own time of day, not a reset
                // midnight.
                startTimeTimestamp = toEpochMillis(date!!)

                // add mutates the Calendar passed in by the calendar widget, moving it one day
                // ahead.
                date.add(Calendar.DATE, 1)
                endTimeTimestamp = toEpochMillis(date)

                queryMatchesBetween(startTimeTimestamp, endTimeTimestamp)
            }
        })
    }

    // Round-trips through Date.toString(), so the result has whole-second precision
    private fun toEpochMillis(calendar: Calendar): Double {
        // The pattern mirrors Date.toString output, and Locale.US lets English day and month names
        // parse. A mismatch throws ParseException.
        val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US)
        return format.parse(
            calendar.time.toString()
        )!!.time.toDouble()
    }
}
