/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification and logs
 * refreshed registration tokens. onMessageReceived reads the title and body from the message's
 * notification payload and hands them to showNotification. showNotification builds a colorized
 * notification with the app icon, the default notification sound and a tap action that opens
 * SplashActivity. On Android O and later it creates the channel before posting. Every notification
 * is posted under the same id, so a newer message replaces the one still shown.
 */
package com.velviza.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.velviza.Activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import falcon.cricketlive.line.score.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Title and body may be null, for example when the message has no notification payload; they
     * go to the builder as they are.
     */
    fun showNotification(title: String?, body: String?) {

        val channelId = "Notification"
        // The channel's user-visible name is the incoming title, not a fixed string.
        val channelDescription = title

        val intent = Intent(this, SplashActivity::class.java)
        val drawable = ContextCompat.getDrawable(this, R.drawable.appicon)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent, which
        // is refreshed each time.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        var defaultSound: Uri? =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The cast requires R.drawable.appicon to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap


        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.appicon)
                .setLargeIcon(bitmap)
                .setColor(resources.getColor(R.color.orange))
                .setColorized(true)
                .setContentTitle(title)
                .setContentText(body)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .setSound(defaultSound)
                .setOnlyAlertOnce(false)
        } else {
            NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.appicon)
                .setLargeIcon(bitmap)
                .setColor(resources.getColor(R.color.orange))
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentText(body)
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.setSound(defaultSound, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }


        // Fixed id 1 means a later message replaces the shown notification instead of adding a
        // second one.
        notificationManager.notify(1, builder.build())
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        showNotification(remoteMessage.notification?.title, remoteMessage.notification?.body)
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FirebaseMessaging", "Refreshed token: $token")
    }
}
