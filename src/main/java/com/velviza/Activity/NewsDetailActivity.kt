/*
 * Shows one news article. The NewsModel passed in the intent supplies the image, title and date.
 * The long text is read once from "newsdescription", using the entry whose "id" child equals the
 * model's id. A progress bar is shown from the moment the query starts until the read either
 * returns or is cancelled.
 */
package com.velviza.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdsHolder
import app.res.ViewIds
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.velviza.model.NewsModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import falcon.cricketlive.line.score.R
import java.text.SimpleDateFormat
import java.util.Date

class NewsDetailActivity : AppCompatActivity() {

    private var newsModel = NewsModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newsdetails)
        // The !! throws if the intent has no "NESW_ID" parcelable.
        newsModel = intent.getParcelableExtra("NESW_ID")!!
        AppUtils.makeStatusBarTransparent(this)
        init()
    }

    private fun init() {
        findViewById<ImageView>(ViewIds.back_img).setOnClickListener{ onBackClicked(it) }
        loadNewsDetail()
    }

    @SuppressLint("NewApi")
    private fun formatTimestamp(timestamp: Long): String {
        var xmlDate: String
        try {
            val format = SimpleDateFormat("MMM dd, yyyy | hh:mm a")
            val date = Date(timestamp)
            xmlDate = format.format(date)
        } catch (e: Exception) {
            xmlDate = e.toString()
        }
        return xmlDate
    }

    // Loads the long description of the news item and fills the screen with it
    private fun loadNewsDetail() {
        findViewById<ProgressBar>(ViewIds.progressBar_news).visibility = View.VISIBLE
        val firebaseDb = AdsHolder.getDatabase()!!
        val myRef =
            firebaseDb.getReference("newsdescription").orderByChild("id").equalTo(newsModel.id)
        // A single-value listener reads once and does not react to later changes.
        myRef.addListenerForSingleValueEvent(object : ValueEventListener {
            @SuppressLint("NewApi")
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                findViewById<ProgressBar>(ViewIds.progressBar_news).visibility = View.GONE
                // With no matching entry, the loop never runs, so the image, title, date and text
                // all stay unset. With several matches, each overwrites the last, and the last
                // match wins.
                for (snapshot in dataSnapshot.children) {
                    // The type token lets the snapshot be converted straight into a
                    // NewsDetailModel.
                    val newsDetailedModel =
                        snapshot.getValue(NewsDetailTypeToken())
                    Glide.with(this@NewsDetailActivity)
                        .load(newsModel.image)
                        .placeholder(R.drawable.appicon)
                        .into(findViewById<ImageView>(ViewIds.newsImage))
                    findViewById<TextView>(ViewIds.mNewsTitle).text = newsModel.news_title
                    // The !! throws if the model has no date.
                    findViewById<TextView>(ViewIds.mNewsDate).text = formatTimestamp(newsModel.date!!)
                    findViewById<TextView>(ViewIds.mNewsDetail).text = newsDetailedModel!!.news_long_des
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // On cancel, only the progress bar is hidden; the content views stay empty.
                findViewById<ProgressBar>(ViewIds.progressBar_news).visibility = View.GONE
            }
        })
    }

    private fun onBackClicked(view: View){
        onBackPressed()
    }
}
