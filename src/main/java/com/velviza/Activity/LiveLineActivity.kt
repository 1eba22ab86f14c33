/*
 * Shows one match across six tabs: a horizontal strip of tab titles and a ViewPager of pages that
 * are kept in step. onCreate reads the match from the launching intent and calls setupRecycler,
 * which builds the strip and then calls setupViewPager. The pager's page-change listener marks the
 * selected tab and scrolls the strip to it. While the screen is resumed it stays on, and it shows
 * the banner ad that the main screen stored in AdsHolder.
 */
package com.velviza.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdsHolder
import app.adapter2.LiveLineAdapter
import app.adapter2.MainPagerAdapter
import app.decoration.SpacingItemDecoration
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.velviza.model.MatchDetailModel
import falcon.cricketlive.line.score.R

class LiveLineActivity : AppCompatActivity() {

    private var matchDetail: MatchDetailModel = MatchDetailModel()
    private var tabTitles = arrayOf("LIVE", "SCOREBOARD", "INFO", "BALL BY BALL", "SQUAD", "POINT TABLE")
    lateinit var liveLineAdapter: LiveLineAdapter
    /**
     * Holds the selected page index as text, for example "3" after the fourth page is selected; it
     * stays empty until the first page change.
     */
    var currentTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_line)
        // The !! throws if the intent has no "match_data" parcelable, so any caller must always
        // put one in.
        matchDetail = intent.getParcelableExtra("match_data")!!
        setupRecycler()
    }

    /**
     * Setting currentItem to a different page makes the pager call onPageSelected, so the tab
     * strip highlights and scrolls to the new page as well.
     */
    fun selectPage(position: Int) {
        val viewPager = findViewById<ViewPager>(ViewIds.viewpager_liveline)
        viewPager.currentItem = position
    }

    private fun onBackClicked(view: View){
        onBackPressed()
    }

    fun setupRecycler() {
        val recyclerView = findViewById<RecyclerView>(ViewIds.rv_liveline)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                this,
                resources.getDimension(R.dimen._minus8sdp).toInt(), 0, true
            )
        )

        findViewById<ImageView>(ViewIds.back_img_home).setOnClickListener{ onBackClicked(it) }

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // liveLineAdapter must be assigned before setupViewPager installs the listener that uses
        // it; a page change before then would throw, because the property is lateinit.
        liveLineAdapter = LiveLineAdapter(this, tabTitles)
        recyclerView.adapter = liveLineAdapter

        setupViewPager()
    }

    private fun setBannerLink(link: String) {
        val bannerLayout = findViewById<RelativeLayout>(ViewIds.banner_home)
        bannerLayout.setOnClickListener { openLink(link, it) }
    }

    /**
     * The view argument is not used; the URL is handed to whatever app handles ACTION_VIEW for it.
     */
    private fun openLink(url: String, view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    // Shows the own-app banner ad stored by the main screen, or hides the banner
    private fun showBannerAd() {
        // All four checks must hold: app type "own", OS "android" and type "banner" compare
        // case-insensitively, and status must begin with "1". If no ad is stored, or any check
        // fails, the banner is hidden.
        val ad = AdsHolder.getAds()
        if (ad != null && ad.getAd_apptype().equals("own", true) && ad.getAd_os().equals("android", true) &&
            ad.getAds_type().equals("banner", true) && ad.getStatus().startsWith("1")) {
            findViewById<RelativeLayout>(ViewIds.banner_home).visibility = View.VISIBLE
            // The !! throws if a qualifying ad has no redirect link.
            val ad_redirectlink = ad.getAd_redirectlink()!!
            setBannerLink(ad_redirectlink)
            Glide.with(this).load(ad.getAd_bannerimg()).into(findViewById<ImageView>(ViewIds.img_banner_home))
        } else
            findViewById<RelativeLayout>(ViewIds.banner_home).visibility = View.GONE
    }

    private fun setupViewPager() {
        val fragmentManager = supportFragmentManager
        val adapter = MainPagerAdapter(fragmentManager)
        var viewPager = findViewById<ViewPager>(ViewIds.viewpager_liveline)
        viewPager.adapter = adapter
        val selectedPageNum = viewPager.currentItem
        // Only onPageSelected does anything; the scroll callbacks are left empty.
        viewPager.setOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentTitle = ""+position
                liveLineAdapter.setSelectedIndex(position)
                // The strip scrolls so that the tab for the selected page comes into view.
                findViewById<RecyclerView>(ViewIds.rv_liveline).scrollToPosition(position);
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun onPause() {
        // The flag is cleared here so that the screen can turn off while this activity is not in
        // the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Because the banner is rechecked on every resume, it also picks up an ad that
        // MainActivity's listener stored while this screen was paused.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        showBannerAd()
    }

}
