/*
 * Checks that the manifest routes Firebase messaging events to MyFirebaseMessagingService, and
 * that each received message becomes the app's one notification, which opens SplashActivity. It
 * also checks that a new token is written to the log. The service is built through Robolectric and
 * its callbacks are called directly, with no Firebase connection.
 */
package com.velviza.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.velviza.Activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private fun message(title: String, body: String) = RemoteMessage(Bundle().apply {
        // "gcm.n.e" set to "1" marks the bundle as a notification message, so its title and body
        // are reachable through getNotification().
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
    })

    @Test
    fun aMessageBecomesTheOneNotificationThatOpensTheApp() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        val event = android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        // single() fails if no service answers the messaging intent in this package, or if more
        // than one does.
        val found = context.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, found)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("Wicket!", "Kohli out for 82"))
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Wicket!", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Kohli out for 82", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Notification", shown.channelId)
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // The second message must replace the first rather than add a notification, so both are
        // posted under the same id and tag.
        service.onMessageReceived(message("Six!", "Pant hits a six"))
        assertEquals("Six!", shadowOf(manager).allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aNewTokenIsLogged() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        // ShadowLog keeps every Log call made by the test, so the line is found by its tag and
        // exact text.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").any { it.msg == "Refreshed token: token-1" })
    }
}
