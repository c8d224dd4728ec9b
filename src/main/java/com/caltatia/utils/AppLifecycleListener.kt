/*
 * This observer reacts to lifecycle start and stop events to decide what to show when the app
 * returns to the foreground. The first start event is ignored, and a stop event clears that flag
 * so every later start runs a check. The check reads the top activity of the running task. If it
 * is the incoming-call screen, a local finish broadcast is sent. Unless the top activity is the
 * video chat or splash screen, the server is then asked for a waiting room, and an incoming-call
 * screen is opened when one exists.
 */
package com.caltatia.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.videocallrequests.GetDoctorWaitRoomsGeneralRequest
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.ui.videochat.IncomingVideoCallActivity
import com.caltatia.ui.videochat.VideoChatActivity

class AppLifecycleListener(private val context: Context) : LifecycleObserver {
    /**
     * Stays true until the first ON_STOP, so the initial launch does not trigger a check.
     */
    private var isFirstStart = true

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Check current activity
        if (!isFirstStart) {
            // Check current activity on background -> foreground
            checkCurrentActivity()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        isFirstStart = false
    }

    private fun checkCurrentActivity() {
        // When no task is returned, nothing is broadcast or requested.
        getCurrentActivity(context)?.let { activityName ->
            dismissPopupIfAlreadyShown(activityName)

            // No waiting-room request is made while the video chat or splash screen is on top.
            if (activityName.className != VideoChatActivity::class.java.name && activityName.className != SplashActivity::class.java.name) {
                getDoctorWaitRoomsGeneral()
            }
        }
    }

    private fun getCurrentActivity(context: Context): ComponentName? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Asks for at most one task, the most recent, whose top activity is taken as the current
        // screen.
        val tasks: List<ActivityManager.RunningTaskInfo> = activityManager.getRunningTasks(1)

        if (tasks.isNotEmpty()) {
            return tasks.first().topActivity
        }

        return null
    }

    private fun dismissPopupIfAlreadyShown(currentActivityName: ComponentName) {
        if (currentActivityName.className == IncomingVideoCallActivity::class.java.name) {
            // Only receivers registered in this app for this action get the broadcast through
            // LocalBroadcastManager.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.caltatia.application.ACTION_FINISH"))
        }
    }

    fun getDoctorWaitRoomsGeneral() {
        // Without a session token no request is sent.
        if (SessionManager.token.isNotEmpty()) {
            RemoteDataSource().getDoctorWaitRoomsGeneral(
                GetDoctorWaitRoomsGeneralRequest(
                    SessionManager.currentPerson?.personId, SessionManager.currentPerson?.patientNumber
                )
            ).applyThreads().subscribe {
                val response = it.data

                // A failed status, missing data or hasResult false all end the call silently with
                // no screen opened.
                if (response != null && it.status == Status.SUCCESS && response.hasResult) {
                    // FLAG_ACTIVITY_NEW_TASK is set because the stored context is used to start
                    // the activity from outside any activity.
                    response.resultObject?.let { resultObject ->
                        context.startActivity(
                            IncomingVideoCallActivity.createIntent(
                                context,
                                resultObject.roomName,
                                resultObject.headerText,
                                resultObject.messageText,
                                resultObject.personId,
                                resultObject.accessToken,
                                resultObject.doctorName,
                                resultObject.serviceName
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
        }
    }
}
