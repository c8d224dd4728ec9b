/*
 * Sends screen_view events with a screen name and class to the FirebaseAnalytics instance of the
 * given activity, and sets the analytics user id from the session.
 */
package com.caltatia.utils

import android.app.Activity
import android.os.Bundle
import com.caltatia.application.SessionManager
import com.google.firebase.analytics.FirebaseAnalytics

/** Screen-view events and the signed-in user for Firebase Analytics. */
class FirebaseUtils(activity: Activity) {

    private val analytics = FirebaseAnalytics.getInstance(activity)

    fun logScreenViewEvent(screenName: String, screenClass: String) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        })
    }

    fun setFirebaseUserId() {
        // An empty personId becomes null, which clears the Firebase user id instead of setting an
        // empty one.
        analytics.setUserId(SessionManager.personId.ifEmpty { null })
    }
}
