/*
 * Loads a match's innings history from the Realtime Database once the view exists, and shows it as
 * a horizontal innings menu above a pager with one page per entry. onCreate takes the match from
 * the activity intent, and onViewCreated starts loadHistory. A successful read fills the parallel
 * inningsNames and scores lists, then initMenu builds the menu, which in turn builds the pager.
 * Both lists are read by index together, so menu entry i matches page i. When the pager changes
 * page, the menu's selection and scroll position move to the same index.
 */
package app.cricket.screens

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdsHolder
import app.adapter2.MenuAdapter
import app.adapter2.OverHistoryPagerAdapter
import app.res.ViewIds
import app.util.AppUtils
import com.velviza.model.MatchDetailModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import falcon.cricketlive.line.score.R
import app.decoration.SpacingItemDecoration
import kotlin.math.ceil

class BallByBallFragment : Fragment() {
    /**
     * Replaced in onCreate by the parcelable from the activity intent; its key builds the database
     * path that loadHistory reads.
     */
    private var mMatchData: MatchDetailModel = MatchDetailModel()
    lateinit var mMenuAdapter: MenuAdapter

    private var matchKey: String = ""
    /**
     * Labels for the menu, one for each entry in scores at the same index; cleared and refilled on
     * each successful read.
     */
    val inningsNames: ArrayList<String> = ArrayList()
    private val scores: ArrayList<Int> = ArrayList()

    /**
     * Lenient Gson, used here only to log the raw snapshot.
     */
    private val gson: Gson = GsonBuilder().setLenient().create()

    private fun loadHistory() {
        // The spinner stays visible until one of the two callbacks hides it.
        requireView().findViewById<ProgressBar>(ViewIds.progressbar_ballbyball).visibility = View.VISIBLE

        // One-shot read of history/<match key>: its children are innings, and each of their
        // children holds one value to parse; no listener stays attached afterwards.
        AdsHolder.getDatabase()!!.getReference("history/${mMatchData.key}")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    try {
                        // The reply can arrive after the view is gone, and requireView would then
                        // throw, so nothing is touched unless the fragment is still active.
                        if (AppUtils.isFragmentActive(this@BallByBallFragment)) {
                            requireView().findViewById<ProgressBar>(ViewIds.progressbar_ballbyball).visibility =
                                View.GONE
                            // The fragment instance can outlive its view, so clearing stops a
                            // second load from appending duplicate entries to the fields.
                            scores.clear()
                            inningsNames.clear()

                            Log.e(
                                "Ola",
                                "getHistoryCount Data: ${gson.toJson(dataSnapshot.value)}"
                            )

                            // Counts non-null grandchildren across all innings, not the innings
                            // themselves, and this running count picks the label below.
                            var count = 0

                            for (inningsSnap in dataSnapshot.children) {
                                for (overSnap in inningsSnap.children) {
                                    // Null values are skipped and add neither a label nor a score,
                                    // which keeps the two lists the same length.
                                    if (overSnap.value != null) {
                                        // The value's string form must parse as a double. Example:
                                        // "12.3" parses to 12.3, and ceil gives a score of 13.
                                        count++

                                        val score =
                                                ceil(
                                                    overSnap.value?.toString()!!.toDouble()
                                                ).toInt()

                                        // generate innings name
                                        val inningsName = when (count) {
                                            // Counts 1 to 3 get their own names; count 4 and every
                                            // later count all share the 4th Innings label.
                                            1 -> "1st Innings"
                                            2 -> "2nd Innings"
                                            3 -> "3rd Innings"
                                            else -> "4th Innings"
                                        }

                                        inningsNames.add(inningsName)
                                        scores.add(score)
                                    }
                                }
                            }

                            // Menu and pager are built only when at least one entry exists, which
                            // setupViewPager relies on for its last index; otherwise the
                            // empty-state text appears.
                            if (scores.size > 0) {
                                initMenu()
                            } else {
                                requireView().findViewById<TextView>(ViewIds.txt_no_history).visibility =
                                    View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // A failed read hides the spinner and shows the same empty-state text as an empty
                // result, then logs the error.
                override fun onCancelled(databaseError: DatabaseError) {
                    if (!AppUtils.isFragmentActive(this@BallByBallFragment)) return
                    requireView().findViewById<ProgressBar>(ViewIds.progressbar_ballbyball).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(ViewIds.txt_no_history).visibility =
                        View.VISIBLE

                    Log.w("Ola", "History Error: ", databaseError.toException())
                }
            })
    }

    private fun initMenu() {
        setupMenu(inningsNames)
    }

    private fun setupMenu(list: ArrayList<String>) {
        // Adds _4sdp spacing between menu items; loadHistory runs once per onViewCreated, so each
        // new view gets one decoration.
        requireView().findViewById<RecyclerView>(ViewIds.rcMenuList)
            .addItemDecoration(
                SpacingItemDecoration(
                    requireActivity(),
                    resources.getDimension(R.dimen._4sdp).toInt(), 0, true
                )
            )

        requireView().findViewById<RecyclerView>(ViewIds.rcMenuList)
            .layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

        // The adapter must exist before setupViewPager runs, because it calls setSelectedPosition
        // on this lateinit field.
        mMenuAdapter = MenuAdapter(this, list)
        requireView().findViewById<RecyclerView>(ViewIds.rcMenuList)
            .adapter = mMenuAdapter

        setupViewPager()
    }

    private fun setupViewPager() {
        // The pager gets the same scores list as the menu plus the match key, so page i lines up
        // with menu label i.
        val pagerAdapter =
            OverHistoryPagerAdapter(childFragmentManager, scores, matchKey)
        requireView().findViewById<ViewPager>(ViewIds.viewpagerHistory).adapter =
            pagerAdapter
        // select last page
        selectPage(scores.size - 1)

        // Menu selection and scroll are set here directly because the page listener is only added
        // after the first page change, so it never sees it.
        mMenuAdapter.setSelectedPosition(scores.size - 1)
        requireView().findViewById<RecyclerView>(ViewIds.rcMenuList)
            .scrollToPosition(scores.size - 1)

        requireView().findViewById<ViewPager>(ViewIds.viewpagerHistory)?.let {
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the menu highlighting and showing the same index as the visible page.
                override fun onPageSelected(position: Int) {
                    mMenuAdapter.setSelectedPosition(position)
                    requireView().findViewById<RecyclerView>(ViewIds.rcMenuList)
                        .scrollToPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Smooth-scrolls the pager to an index; setupViewPager uses it to open the last entry.
     */
    fun selectPage(position: Int) {
        requireView().findViewById<ViewPager>(ViewIds.viewpagerHistory)
            .setCurrentItem(position, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the activity was started without a match_data extra or if the match has no
        // key.
        mMatchData =
            requireActivity().intent.getParcelableExtra<MatchDetailModel>("match_data")!!
        matchKey = mMatchData.key!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ballbyball, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadHistory()
    }
}
