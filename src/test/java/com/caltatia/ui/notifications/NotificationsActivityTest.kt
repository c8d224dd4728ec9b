/*
 * Opens the notifications list for a signed-in user and checks the whole cycle: two notifications
 * load, each shown row is marked read on the server, a refresh fetches the list again, tapping a
 * row opens the screen for its type, and leaving returns RESULT_OK. count() tallies how often the
 * rule's server saw a given API path, which is how the read and refresh calls are observed.
 */
package com.caltatia.ui.notifications

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.ui.home.HomeTestViews
import com.caltatia.ui.plannedcare.PlannedCareActivity
import com.caltatia.ui.reports.ReportsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {

    @get:Rule
    val standIn = StandInRule()

    private fun count(path: String) = standIn.server.requestedPaths().count { it == "/api/$path" }

    @Test
    fun listsMarksReadRefreshesAndOpensTheScreenOfEachType() {
        TestSupport.signIn(standIn.server)
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java,
            NotificationsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.notificationsRView)
        TestSupport.idleUntil { list.adapter!!.itemCount == 2 }

        // newest first: the planned-care reminder, then the reports; each unread row is marked read
        val plannedCare = HomeTestViews.row(list, 0)
        assertTrue(plannedCare.requireViewById<TextView>(R.id.tvNotificationTitle).text.contains("check-up"))
        HomeTestViews.row(list, 1)
        // The read updates are sent asynchronously, so the test polls the request count instead of
        // checking it right away.
        TestSupport.idleUntil { count("Notification/UpdateUserNotificationReadV2") >= 2 }

        activity.onRefresh()
        // Exactly two list requests are expected: the one made when the screen opened and the one
        // from onRefresh.
        TestSupport.idleUntil { count("Notification/GetUserNotificationsV3") == 2 }

        HomeTestViews.row(list, 0).performClick()
        assertEquals(PlannedCareActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        HomeTestViews.row(list, 1).performClick()
        assertEquals(ReportsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.onBackPressedDispatcher.onBackPressed()
        // Leaving through back reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
