/*
 * Shows saved matches as tabs, with a pager filled by a tab adapter and a tab strip kept in step
 * with the pager's pages.
 */
package com.velviza.obtalix

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.adapter.MatchTabsAdapter
import app.res.ViewIds
import com.google.android.material.tabs.TabLayout
import falcon.cricketlive.line.score.R
import androidx.viewpager.widget.ViewPager

class ObtaLixListActivity : AppCompatActivity() {
    fun init(){
        // The adapter is given the activity's support fragment manager, so the page fragments are
        // managed by this activity.
        val adapter = MatchTabsAdapter(supportFragmentManager)

        findViewById<ViewPager>(ViewIds.viewpager_match_list_fragment).adapter = adapter
        // setupWithViewPager creates one tab per adapter page and keeps the selected tab and the
        // current page in sync in both directions.
        findViewById<TabLayout>(ViewIds.tabs_match_list_fragment).setupWithViewPager(findViewById(ViewIds.viewpager_match_list_fragment))
    }

    private fun setupBackButton(){
        // Finishing closes this list and returns to whichever screen started it.
        findViewById<ImageView>(ViewIds.back).setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_khai_lagai_list)
        init()
        setupBackButton()
    }
}
