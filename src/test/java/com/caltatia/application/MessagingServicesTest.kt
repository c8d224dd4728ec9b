/*
 * Robolectric tests for the two push services, MyFirebaseMessagingService and
 * MyHmsMessagingService. Each test feeds a message, then inspects the notification the service
 * posted and the activities it started through Robolectric shadows. They cover the splash intent
 * and type carried by a notification tap, a later push replacing that type, a video appointment
 * push opening the incoming-call screen while MainActivity is on top, and a later plain push not
 * reopening that call.
 */
package com.caltatia.application

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.ui.videochat.IncomingVideoCallActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServicesTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Both services are read at notification id 1, so a second push is checked by reading the same
     * id again.
     */
    private fun postedNotification(): Notification =
        shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1)

    @Test
    fun firebaseMessagePostsNotificationThatOpensSplashWithType() {
        val bundle = Bundle().apply {
            // The gcm.notification keys give the message a notification title and body, while type
            // stays in its data.
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Your report is ready")
            putString("gcm.notification.body", "Tap to see it")
            putString("type", "report")
        }
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(bundle))

        val notification = postedNotification()
        assertEquals("Your report is ready", notification.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent the notification's PendingIntent would launch when tapped.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("report", tap.getStringExtra("type"))

        // a later push of another type opens with its own type
        service.onMessageReceived(RemoteMessage(Bundle(bundle).apply { putString("type", "appointment") }))
        // The second push copied the first one's bundle, so only type differs, and the tap intent
        // must now carry the new type.
        assertEquals("appointment", shadowOf(postedNotification().contentIntent).savedIntent.getStringExtra("type"))
    }

    @Test
    fun laterPushWithoutDataOpensNoStaleVideoCall() {
        // MainActivity as the top task is how the test puts the app in the foreground.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(context, MainActivity::class.java)
        }))
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "videoAppointment")
            putString("roomName", "room-1")
        }))
        // nextStartedActivity takes the intent off the queue, so the assertNull below sees only
        // what the second push starts.
        assertEquals(IncomingVideoCallActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Your report is ready")
        }))
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun hmsVideoAppointmentInForegroundOpensIncomingCall() {
        val activityManager = context.getSystemService(ActivityManager::class.java)
        shadowOf(activityManager).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(context, MainActivity::class.java)
        }))
        val pushBody = """{"title":"Video call","description":"Your doctor is waiting",""" +
                """"params":{"type":"videoAppointment","roomName":"room-1","doctorName":"Dr. Demir"}}"""
        // The payload is nested: the data extra holds a JSON object whose pushbody value is itself
        // a JSON string with title, description and params.
        val extras = Bundle().apply { putString("data", com.google.gson.JsonObject().apply { addProperty("pushbody", pushBody) }.toString()) }
        Robolectric.buildService(MyHmsMessagingService::class.java, Intent().putExtras(extras)).create().startCommand(0, 1)

        assertEquals("Video call", postedNotification().extras.getString(Notification.EXTRA_TITLE))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(IncomingVideoCallActivity::class.java.name, started.component?.className)
    }
}
