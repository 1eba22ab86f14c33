/*
 * Drives the app's activities under Robolectric and reads back what they show. Activities are
 * built and taken through their lifecycle, then the main looper is advanced so posted work runs.
 * Started intents are popped from the application's queue, and view trees are flattened into their
 * visible texts. The database sample is swapped by pointing the FirebaseDatabase.FILE_PROPERTY
 * system property at a temporary JSON file for one block. sampleMatch and openMatch read a match
 * through the database before opening its screen.
 */
package com.velviza.Activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: run the app's activities as the platform does and read what they show. */
object AppRun {
    val app: android.app.Application get() = ApplicationProvider.getApplicationContext()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // idle after it lets the work it posted run before the caller looks.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Moves the main looper's clock forward and runs every task due within that span, so delayed
     * work up to [seconds] completes.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Each call removes the intent it returns, so two calls report two different starts; the
     * result is null when nothing is queued.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The texts of the visible TextViews under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden group hides its whole subtree, even children that are themselves visible.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of each shown row of a list, in order. */
    fun rows(list: ViewGroup): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /** Runs [block] on a copy of the sample data that [edit] has changed. */
    fun withData(edit: (com.google.gson.JsonObject) -> Unit, block: () -> Unit) {
        // The property must already be set, since the current sample file is the one that gets
        // edited.
        val sample = java.io.File(System.getProperty(com.google.firebase.database.FirebaseDatabase.FILE_PROPERTY))
        withData(com.google.gson.JsonParser.parseString(sample.readText()).asJsonObject.also(edit).toString(), block)
    }

    /** Runs [block] with the database read from [json], then sets the database setting back. */
    fun withData(json: String, block: () -> Unit) {
        val property = com.google.firebase.database.FirebaseDatabase.FILE_PROPERTY
        val sample = System.getProperty(property)
        System.setProperty(property, java.io.File.createTempFile("data", ".json").apply { writeText(json) }.path)
        try {
            block()
        } finally {
            // Puts back the earlier setting, or removes it if there was none, even when block
            // throws.
            if (sample == null) System.clearProperty(property) else System.setProperty(property, sample)
        }
    }

    /** The page a ViewPager shows now. */
    fun shownPage(pager: androidx.viewpager.widget.ViewPager): View =
        (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
}

/** A match of the sample data, read through the database as the app reads it. */
fun sampleMatch(key: String): com.velviza.model.MatchDetailModel {
    var match: com.velviza.model.MatchDetailModel? = null
    com.google.firebase.database.FirebaseDatabase.getInstance().getReference("seasons_matches/$key")
        .addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                match = snapshot.getValue(com.velviza.model.MatchDetailModel::class.java)
            }

            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
        })
    // The listener reports through the looper, so match stays null until this idle; if nothing
    // arrived, the !! throws.
    AppRun.idle()
    return match!!
}

/** LiveLineActivity opened on a sample match, as a tap on the match opens it. */
fun openMatch(key: String): LiveLineActivity {
    app.ads.AdsHolder.setDatabase(com.google.firebase.database.FirebaseDatabase.getInstance())
    // The match goes in as the "match_data" extra, the key the home list's tap also uses.
    val intent = android.content.Intent(AppRun.app, LiveLineActivity::class.java).putExtra("match_data", sampleMatch(key))
    return AppRun.start(LiveLineActivity::class.java, intent)
}
