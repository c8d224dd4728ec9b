/*
 * Receives HMS push messages and turns each into a notification and, for video appointments, an
 * incoming-call screen. onMessageReceived clears the per-message fields, fills them from the
 * notification block and then from the data payload, and checkForeground decides how to show the
 * message. In the foreground it cancels earlier notifications, posts a new one, and may launch the
 * call popup based on the top activity; in the background it only posts the notification. The
 * fields are the only channel between parsing and display, so they must be filled before
 * sendNotification or showVideoCallPopup runs.
 */
package com.caltatia.application

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.caltatia.R
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.ui.videochat.IncomingVideoCallActivity
import com.caltatia.ui.videochat.VideoChatActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class MyHmsMessagingService : HmsMessageService() {

    /**
     * Set first from the notification block, then replaced by the pushbody title and description
     * when a data payload is present.
     */
    private var title: String? = null
    private var body: String? = null

    /**
     * Only the value "videoAppointment" changes behavior: it selects the video channel and its
     * ringtone, and allows the call popup.
     */
    private var type: String? = null
    private var roomName: String? = null
    private var personId: String? = null
    private var accessToken: String? = null
    private var doctorName: String? = null
    private var serviceName: String? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // These fields belong to the service instance, so clearing them keeps values from an
        // earlier message out of this one's notification or popup.
        title = null
        body = null
        type = null
        roomName = null
        personId = null
        accessToken = null
        doctorName = null
        serviceName = null

        if (remoteMessage.notification != null) {
            title = remoteMessage.notification!!.title
            body = remoteMessage.notification!!.body

            Log.d(TAG, "Message Notification Title: $title")
            Log.d(TAG, "Message Notification Body: $body")
        }

        // Parsed after the notification block, so the data payload's values win when both are
        // present.
        if (remoteMessage.data.isNotEmpty()) {
            val map: Map<String, String> = remoteMessage.dataOfMap
            parseNotificationData(map)

            Log.d(TAG, "Message Data payload keys: " + map.keys)
        }

        checkForeground()
    }

    private fun checkForeground() {
        if (!isAppIsInBackground()) {
            clearNotifications()
            sendNotification()

            // If no task info is returned, the notification is still posted but no popup is shown.
            getCurrentActivity()?.let {
                if ("videoAppointment" == type) {
                    // If the incoming-call screen is already on top, it is told to finish, and
                    // because it is not VideoChatActivity the next check opens a fresh popup with
                    // the new message's data.
                    if (it.className == IncomingVideoCallActivity::class.java.name) {
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(Intent(Constants.ACTION_FINISH))
                    }
                    if (it.className != VideoChatActivity::class.java.name) {
                        showVideoCallPopup()
                    }
                }
            }
        } else {
            sendNotification()
        }
    }

    @Suppress("DEPRECATION")
    private fun getCurrentActivity(): ComponentName? {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Requests at most one task, the one at the top, whose top activity is used as the current
        // screen.
        val runningTaskInfo = manager.getRunningTasks(1)
        if (runningTaskInfo.isNotEmpty()) {
            return runningTaskInfo.first().topActivity
        }
        return null
    }

    /**
     * Starts as true and becomes false only when some process with foreground importance lists
     * this package; an empty process list leaves it true.
     */
    private fun isAppIsInBackground(): Boolean {
        var isInBackground = true
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == packageName) {
                        isInBackground = false
                    }
                }
            }
        }

        return isInBackground
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")

        // The token is handed to SessionManager.updateFcmToken.
        SessionManager.updateFcmToken(token)

        Log.i(CaltatiaApp.TAG, "get token")
    }

    /**
     * Expects the "pushbody" entry to be a JSON object with "title", "description" and
     * "params.type"; the optional params keys are copied only when present, otherwise those fields
     * stay null from the reset.
     */
    private fun parseNotificationData(map: Map<String, String>) {
        val json = JsonParser.parseString(map["pushbody"]) as JsonObject
        title = json.get("title").asString
        body = json.get("description").asString

        val params = json.getAsJsonObject("params")
        type = params.get("type").asString ?: ""
        if (params.has("roomName")) {
            roomName = params.get("roomName").asString
        }
        if (params.has("personId")) {
            personId = params.get("personId").asString
        }
        if (params.has("accessToken")) {
            accessToken = params.get("accessToken").asString
        }
        if (params.has("doctorName")) {
            doctorName = params.get("doctorName").asString
        }
        if (params.has("serviceName")) {
            serviceName = params.get("serviceName").asString
        }
    }

    private fun showVideoCallPopup() {
        // The activity is started from a Service context rather than an Activity, so the NEW_TASK
        // flag set below is required.
        startActivity(
            IncomingVideoCallActivity.createIntent(
                this, roomName, title, body, personId, accessToken, doctorName, serviceName
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    private fun sendNotification() {
        // The message type travels to SplashActivity as an extra, and the flags replace any
        // existing task when the notification is tapped.
        val intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("type", this@MyHmsMessagingService.type)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The channel id and the channel name come from the same string, so video calls get a
        // separate channel from all other messages.
        val channelId = getString(if (type == "videoAppointment") R.string.video_call_notifications else R.string.ao_notifications)
        val channelName = getString(if (type == "videoAppointment") R.string.video_call_notifications else R.string.ao_notifications)

        // When the message has no title or body, the app name is shown instead.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round))
            .setContentTitle(title ?: getString(R.string.app_name))
            .setContentText(body ?: getString(R.string.app_name))
            .setAutoCancel(true)
            .setColor(Color.parseColor("#2F5E96"))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O onward; earlier versions use the builder
        // settings alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.description = channelName
            if (type == "videoAppointment") {
                // Builds an android.resource URI from the package name and the raw ringtone's
                // resource id, so video call alerts play that sound.
                notificationChannel.setSound(
                    Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(packageName)
                        .path(R.raw.ringtone.toString()).build(),
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
            }
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.enableVibration(true)
            // Values are milliseconds, alternating off and on, beginning with a 100 ms delay.
            notificationChannel.vibrationPattern = longArrayOf(
                100, 200, 300, 400, 500, 400, 300, 200, 400
            )
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Removes any channel whose id is the app name string before the current channel is
            // created.
            notificationManager.deleteNotificationChannel(getString(R.string.app_name))
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A fixed id of 1 means each new message replaces the previous notification rather than
        // stacking.
        notificationManager.notify(1, notificationBuilder.build())
    }

    private fun clearNotifications() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app has posted, so only the notification posted next
        // remains.
        notificationManager.cancelAll()
    }

    companion object {
        private const val TAG = "MyHmsMessagingService"
    }
}
