/*
 * Shows rankings in a tabbed ViewPager, with one category at a time chosen from a popup menu:
 * Team, Batsman, Bowler or All Rounder. onCreate reads the database node "rankings" once and
 * appends every child to the shared rankings list, then shows the Team category. Both the initial
 * load and every menu choice go through populateTabs. populateTabs filters that list by
 * match_sub_type and puts a new adapter on the pager. A menu choice made before the read has
 * finished therefore filters an empty list. currentTab carries the pager's page index from one
 * category to the next.
 */
package com.velviza.Activity

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager.widget.ViewPager

import app.adapter2.RankingPagerAdapter
import app.ads.AdsHolder
import app.res.ViewIds
import app.util.AppUtils

import com.velviza.model.RankingModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import falcon.cricketlive.line.score.R

class RankingActivity : AppCompatActivity() {
    private val gson: Gson = GsonBuilder().setLenient().create()
    /**
     * Holds the pager page saved just before a category switch; populateTabs applies it again. It
     * stays 0 until the first menu choice, so the first display opens on the first page.
     */
    private var currentTab = 0
    /**
     * Readable from outside but set only here. The label strings also serve as filter keys,
     * compared ignoring case with match_sub_type, so "team" in the data matches "Team".
     */
    var teamLabel: String = "Team"
        private set
    private var bowlerLabel = "Bowler"
    private var batsmanLabel = "Batsman"
    private var allRounderLabel = "All Rounder"
    /**
     * Filled once by the database callback and only read afterwards; every category shown is a
     * filtered copy of it.
     */
    private val rankings = ArrayList<RankingModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ranking)
        AppUtils.makeStatusBarTransparent(this)
        findViewById<ImageView>(ViewIds.back_img).setOnClickListener { v: View? -> onBackPressed() }
        // An indicator height of 0 hides the underline of the selected tab; which tab is selected
        // then shows only through the tab styling.
        findViewById<TabLayout>(ViewIds.tabsRanking).setSelectedTabIndicatorHeight(0)
        findViewById<TextView>(ViewIds.spineerSelectedText).setOnClickListener { v: View? ->
            val wrapper = ContextThemeWrapper(
                this,
                R.style.BasePopupMenu
            )
            val popup = PopupMenu(
                wrapper,
                findViewById<TextView>(ViewIds.spineerSelectedText)
            )
            popup.menuInflater.inflate(R.menu.ranking, popup.menu)
            // Each branch does the same three steps: show the chosen name, save the pager's
            // current page, then rebuild the pager for that category's label. Returning true marks
            // the menu click as handled.
            popup.setOnMenuItemClickListener { item: MenuItem ->
                val s: String
                when (item.itemId) {
                    R.id.Team -> {
                        findViewById<TextView>(ViewIds.spineerSelectedText).text = "Team"
                        currentTab =
                            findViewById<ViewPager>(ViewIds.viewpagerRanking).currentItem
                        s = teamLabel
                        populateTabs(s)
                    }

                    R.id.Batsman -> {
                        findViewById<TextView>(ViewIds.spineerSelectedText).text = "Batsman"
                        currentTab =
                            findViewById<ViewPager>(ViewIds.viewpagerRanking).currentItem
                        s = batsmanLabel
                        populateTabs(s)
                    }

                    R.id.Bowler -> {
                        findViewById<TextView>(ViewIds.spineerSelectedText).text = "Bowler"
                        currentTab =
                            findViewById<ViewPager>(ViewIds.viewpagerRanking).currentItem
                        s = bowlerLabel
                        populateTabs(s)
                    }

                    R.id.AllRounder -> {
                        findViewById<TextView>(ViewIds.spineerSelectedText).text = "All Rounder"
                        currentTab =
                            findViewById<ViewPager>(ViewIds.viewpagerRanking).currentItem
                        s = allRounderLabel
                        populateTabs(s)
                    }
                }
                true
            }
            popup.show()
        }
        // getDatabase()!! throws if it returns null. A single-value listener reads the node once,
        // so later database changes appear only when the activity is created again.
        AdsHolder.getDatabase()!!.getReference("rankings")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Children are appended in snapshot order. The !! on getValue throws for a
                    // child that maps to null.
                    for (postSnapshot in dataSnapshot.children) {
                        rankings.add(
                            postSnapshot.getValue(object :
                                GenericTypeIndicator<RankingModel>() {})!!
                        )
                    }
                    // Called only after the whole node has been read, so the first display already
                    // sees every item.
                    populateTabs(teamLabel)
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            })
    }

    /**
     * Keeps the rankings whose match_sub_type equals tabName, ignoring case. For example, with sub
     * types "Team", "TEAM" and "Bowler" and tabName "Team", two items pass. A null match_sub_type
     * makes the !! throw.
     */
    private fun populateTabs(tabName: String) {
        val tabRankings = ArrayList<RankingModel>()
        for (r in rankings) {
            if (r.match_sub_type!!.equals(tabName, ignoreCase = true)) {
                tabRankings.add(r)
            }
        }
        // A new adapter is made on every call; tabRankings may be empty if no ranking matches.
        val pagerAdapter = RankingPagerAdapter(supportFragmentManager, tabName, tabRankings)
        findViewById<ViewPager>(ViewIds.viewpagerRanking).adapter = pagerAdapter
        // setupWithViewPager rebuilds the tab strip from the new adapter's page titles, so the
        // tabs follow whatever the adapter reports for this category.
        findViewById<TabLayout>(ViewIds.tabsRanking).setupWithViewPager(
            findViewById<ViewPager>(ViewIds.viewpagerRanking)
        )
        // Setting a new adapter moves the pager back to page 0, so the saved page is applied again
        // here. An index past the new page count is clamped by ViewPager to the last page.
        findViewById<ViewPager>(ViewIds.viewpagerRanking).currentItem = currentTab
    }
}
