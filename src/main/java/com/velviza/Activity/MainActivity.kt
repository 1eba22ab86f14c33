/*
 * Main screen. It switches five tab fragments in home_container from a bottom navigation bar, and
 * it keeps the ad entries from the database in AdsHolder. onCreate registers the database with
 * AdsHolder and makes sure an anonymous user id is stored under "uuid". After that, init shows the
 * home tab, wires the bar, starts the ads listener and schedules a review prompt. The ads listener
 * stays registered until onDestroy removes it. Back does not close the screen; it sends the whole
 * task to the background.
 */
package com.velviza.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdsHolder
import app.cricket.screens.HomeFragment
import app.cricket.screens.NewsFragment
import app.cricket.screens.ScheduleFragment
import app.cricket.screens.SeriesFragment
import app.cricket.screens.SettingsFragment
import app.res.ViewIds
import app.util.AppUtils
import app.util.SharedPrefs
import com.bumptech.glide.Glide
import com.velviza.model.AdsModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R

class MainActivity : AppCompatActivity() {
    // Index of the tab whose fragment is shown, -1 before the first one
    private var currentTab = -1
    /**
     * The reference and listener are kept so that onDestroy can unregister the listener; both stay
     * null if init never ran.
     */
    private var adsRef: DatabaseReference? = null
    private var adsListener: ValueEventListener? = null

    /**
     * It requests review info and launches the review flow only if that request succeeds; the
     * outcome of the flow itself is ignored.
     */
    private fun requestReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task -> launchReview(manager, task) }
    }

    private fun launchReview(manager: ReviewManager, request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            val reviewInfo = request.result
            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener { task -> onReviewComplete(task) }
        }
    }

    private fun onReviewComplete(task: Task<*>) {

    }


    /**
     * Each show method returns early when its tab is already showing, so tapping the current tab
     * again does not recreate the fragment. replace removes the previous fragment from the
     * container. The indexes are home 0, series 1, news 2, schedule 3 and menu 4.
     */
    private fun showHomeTab() {
        if (currentTab == 0) return
        val fragment = HomeFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_container, fragment, HomeFragment::class.java.simpleName)
            .commit()
        currentTab = 0
    }

    private fun showNewsTab() {
        if (currentTab == 2) return
        val fragment = NewsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_container, fragment, NewsFragment::class.java.simpleName)
            .commit()
        currentTab = 2
    }

    private fun showScheduleTab() {
        if (currentTab == 3) return
        val fragment = ScheduleFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_container, fragment, ScheduleFragment::class.java.simpleName)
            .commit()
        currentTab = 3
    }

    private fun showSeriesTab() {
        if (currentTab == 1) return
        val fragment = SeriesFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_container, fragment, SeriesFragment::class.java.simpleName)
            .commit()
        currentTab = 1
    }

    private fun showMenuTab() {
        if (currentTab == 4) return
        val fragment = SettingsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_container, fragment, SettingsFragment::class.java.simpleName)
            .commit()
        currentTab = 4
    }

    private fun init() {
        // The home tab is shown and selected before the listener is attached, so setting the
        // selected item here does not go through onNavItemSelected.
        showHomeTab()
        findViewById<BottomNavigationView>(ViewIds.buttom_tab)
            .setSelectedItemId(R.id.tab_home)
        findViewById<BottomNavigationView>(ViewIds.buttom_tab)
            .setOnNavigationItemSelectedListener(navListener)

        loadAds()
        requestReviewDelayed()
    }

    private fun setBannerLink(link: String) {
        val bannerLayout = findViewById<RelativeLayout>(ViewIds.banner_home)
        bannerLayout.setOnClickListener { openBannerLink(link, it) }
    }

    private fun openBannerLink(url: String, view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    // Listens for ad entries; keeps the own banner ad and the native ad for other screens
    private fun loadAds() {
        // The !! relies on onCreate having called AdsHolder.setDatabase before init; that is why
        // the two steps come in that order.
        val firebaseDb = AdsHolder.getDatabase()!!
        val myRef = firebaseDb.getReference("ads")
        // This fires with the current "ads" data and again on every later change, rerunning the
        // loop each time, until this activity is destroyed.
        adsRef = myRef
        adsListener = myRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // The banner shows again only while an active entry qualifies.
                findViewById<RelativeLayout>(ViewIds.banner_home).visibility = View.GONE
                // Each qualifying banner entry overwrites the one before it. With two active own
                // Android banners, the later child in snapshot order is the one stored and shown.
                for (snapshot in dataSnapshot.children) {
                    // The !! throws if a child cannot be mapped to an AdsModel.
                    val adsModel: AdsModel = snapshot.getValue(AdsModel::class.java)!!
                    if (adsModel.getAd_apptype().equals("own", true) &&
                        adsModel.getAd_os().equals("android", true) &&
                        adsModel.getAds_type().equals("banner", true) &&
                        adsModel.getStatus().startsWith("1")
                    ) {
                        // The same model is stored both as the current ad and as the default ad.
                        // LiveLineActivity reads the current ad through getAds.
                        AdsHolder.setAds(adsModel)
                        AdsHolder.setDefaultAds(adsModel)
                        findViewById<RelativeLayout>(ViewIds.banner_home).visibility = View.VISIBLE
                        // The !! throws if a qualifying ad has no redirect link.
                        val ad_redirectlink = AdsHolder.getAds()!!.getAd_redirectlink()!!
                        setBannerLink(ad_redirectlink)
                        Glide.with(this@MainActivity)
                            .load(AdsHolder.getAds()!!.getAd_bannerimg().toString().trim())
                            .into(findViewById<ImageView>(ViewIds.img_banner_home))
                    }
                    // Native entries are checked only for OS and type, not for app type or status.
                    // The last Android native entry becomes the backup ad.
                    if (adsModel.getAd_os().equals("android", true) &&
                        adsModel.getAds_type().equals("native", true)
                    ) {
                        AdsHolder.setBackupAds(adsModel)
                    }
                }
            }

            // When the read is cancelled, the banner keeps whatever visibility it had.
            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppUtils.makeStatusBarTransparent(this)
        AdsHolder.setDatabase(FirebaseDatabase.getInstance())
        // With no stored id, an anonymous sign-in runs first. Its uid is saved and init runs only
        // when the sign-in succeeds; if it fails, no tab, ads listener or review request is set
        // up.
        var uid = SharedPrefs.getString(this,"uuid", "")
        if (uid!!.isEmpty()) {
            val mAuth = FirebaseAuth.getInstance()
            mAuth.signInAnonymously()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        val user = task.result!!.user!!
                        uid = user.uid
                        SharedPrefs.putString(this, "uuid", uid!!)
                        init()
                    }
                }
        } else
        init()
    }

    /**
     * Returning true marks the item as selected in the bar; false, for an id with no tab, leaves
     * the selection unchanged.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.tab_home -> {
            showHomeTab()
            true
        }
        R.id.tab_series -> {
            showSeriesTab()
            true
        }
        R.id.tab_news -> {
            showNewsTab()
            true
        }
        R.id.tab_schedule -> {
            showScheduleTab()
            true
        }
        R.id.tab_menu -> {
            showMenuTab()
            true
        }
        else -> false
    }

    private val navListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item -> onNavItemSelected(item) }

    // Asks for an in-app review a few seconds after start
    private fun requestReviewDelayed() {
        // The no-argument Handler posts to the current thread's looper, and the review request
        // runs 3000 ms later.
        Handler().postDelayed({ this.requestReview() }, 3000L)
    }

    override fun onBackPressed() {
        // The activity stays alive, and so does its ads listener, while the task is in the
        // background.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If init never ran, adsListener is null and nothing is removed.
        adsListener?.let { adsRef?.removeEventListener(it) }
    }
}
