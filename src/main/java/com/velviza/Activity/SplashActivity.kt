package com.velviza.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import app.util.AppUtils

import falcon.cricketlive.line.score.R

/**
 * Splash screen shown on start; opens [MainActivity] after 2 seconds.
 */
class SplashActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        AppUtils.makeStatusBarTransparent(this)

        // After the delay, open MainActivity and close the splash screen, unless the splash was
        // left before.
        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing keeps the splash out of the back stack, so Back from MainActivity doesn't
            // return here.
            finish()
        }, 2000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
