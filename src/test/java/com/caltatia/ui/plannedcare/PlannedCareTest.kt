/*
 * Robolectric tests for the planned-care screen: the plan calendar and its booking routes, the
 * call-centre route for a hospital-planned exam, filtering, swipe-to-delete and following
 * indicators. Plans and readings are written to the server through PlannedCareTestData before the
 * activity is built, so its first load already includes them. Screens the activity starts are not
 * run by Robolectric: the tests read the intent from shadowOf(activity).nextStartedActivity, build
 * the target activity themselves where needed, and hand its result back with receiveResult. Server
 * calls are synchronised with answered, which counts requests by path.
 */
package com.caltatia.ui.plannedcare

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.data.enums.DateFormatType
import com.caltatia.network.requests.healthinformationrequests.Measurement
import com.caltatia.ui.appointments.selecthospital.SelectHospitalActivity
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.plannedcare.PlannedCareTestData.addMeasurementPlan
import com.caltatia.ui.plannedcare.PlannedCareTestData.addMeasurements
import com.caltatia.ui.plannedcare.PlannedCareTestData.addPersonalPlan
import com.caltatia.ui.plannedcare.PlannedCareTestData.alert
import com.caltatia.ui.plannedcare.PlannedCareTestData.alertText
import com.caltatia.ui.plannedcare.PlannedCareTestData.answered
import com.caltatia.ui.plannedcare.PlannedCareTestData.pick
import com.caltatia.ui.plannedcare.PlannedCareTestData.plans
import com.caltatia.ui.plannedcare.PlannedCareTestData.row
import com.caltatia.ui.plannedcare.PlannedCareTestData.texts
import com.caltatia.ui.plannedcare.indicators.add.AddIndicatorActivity
import com.caltatia.ui.plannedcare.indicators.detail.IndicatorDetailActivity
import com.caltatia.ui.plannedcare.plans.filter.PlansFilterActivity
import com.caltatia.utils.addDay
import com.caltatia.utils.toString
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PlannedCareTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * today and tomorrow are dot-format strings, the date format the plan APIs take.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val today = Date().toString(DateFormatType.DATE_WITH_DOT)
    private val tomorrow = Date().addDay(1).toString(DateFormatType.DATE_WITH_DOT)

    /**
     * rows is the expected row count including plans the account already has; for example, the
     * first test adds one personal plan and waits for 2, the second being the account's own
     * check-up.
     */
    private fun openCalendar(rows: Int): PlannedCareActivity {
        val activity = Robolectric.buildActivity(PlannedCareActivity::class.java).setup().get()
        // Waiting for the count alone could return while a refresh is still rebinding rows, so the
        // refresh must also have stopped.
        TestSupport.idleUntil { activity.calendar().adapter!!.itemCount == rows && !activity.refreshing() }
        return activity
    }

    private fun PlannedCareActivity.calendar() = requireViewById<RecyclerView>(R.id.rvCalendar)
    private fun PlannedCareActivity.indicators() = requireViewById<RecyclerView>(R.id.rvIndicators)
    /**
     * The swipe-refresh flag serves as the load-finished signal in these tests.
     */
    private fun PlannedCareActivity.refreshing() =
        requireViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing

    @Test
    fun calendarListsThePlansAndOffersBookingForThoseWithoutAppointment() {
        TestSupport.signIn(standIn.server)
        // Dated tomorrow so it is a future plan with no appointment yet.
        addPersonalPlan(tomorrow, "Take vitamins")
        val activity = openCalendar(2)
        val calendar = activity.calendar()
        assertEquals(listOf("Take vitamins", "Annual cardiology check-up"), calendar.texts(R.id.tvDescription))
        assertEquals(app.getString(R.string.waiting_for_book_appointment), calendar.row(1).requireViewById<TextView>(R.id.tvPlanStatus).text)

        // the check-up names its hospital, service and doctor: its slots open; the personal plan asks for a hospital
        calendar.row(1).performClick()
        // nextStartedActivity removes the intent it returns, so the next call below sees only the
        // second click's intent.
        assertEquals(SlotsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        calendar.row(0).performClick()
        val booking = shadowOf(activity).nextStartedActivity
        assertEquals(SelectHospitalActivity::class.java.name, booking.component!!.className)
        // Checks that some extra carries the vitamins plan's id, as read back from the server,
        // without depending on the extra's key.
        assertTrue(booking.extras!!.keySet().any { booking.extras!!.get(it) == plans().first { p -> p.description == "Take vitamins" }.planId })
    }

    @Test
    fun examinationPlannedByTheHospitalOffersTheCallCentre() {
        // A different account, whose calendar holds a plan set by the hospital.
        TestSupport.signIn(standIn.server, "34567890170", "20.11.1978")
        val activity = openCalendar(2)
        val calendar = activity.calendar()
        assertEquals("Internal medicine examination", calendar.row(0).requireViewById<TextView>(R.id.tvDescription).text.toString())

        calendar.row(0).performClick()
        assertEquals(app.getString(R.string.cerebral_examination_plan_alert), alertText())
        // The negative button of this alert is the one that starts the dialer, as the intent
        // checks below show.
        alert().requireViewById<View>(R.id.btnNegative).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:5550100", call.dataString)
        // Polled because the event-log request is sent after the dial intent has already been
        // started.
        TestSupport.idleUntil { standIn.server.requestedPaths().contains("/api/Common/AddEventLog") }
    }

    @Test
    fun plansAreFilteredByTypeAndStatus() {
        TestSupport.signIn(standIn.server)
        addPersonalPlan(tomorrow, "Take vitamins")
        // A one-day blood-glucose plan starting today, making a third calendar row.
        addMeasurementPlan("100", today, 1)
        val activity = openCalendar(3)

        // Runs one round trip through the filter screen: open it from the captured intent, choose
        // type and status in their sheets, press done, deliver the result to the calendar, then
        // drain the main looper so the filtered rows are bound before asserting.
        fun filter(type: String, status: String) {
            activity.requireViewById<View>(R.id.ivFilter).performClick()
            val request = shadowOf(activity).nextStartedActivity
            val screen = Robolectric.buildActivity(PlansFilterActivity::class.java, request).setup().get()
            screen.requireViewById<EditText>(R.id.edtPlanType).performClick()
            screen.pick(type)
            screen.requireViewById<EditText>(R.id.edtPlanStatus).performClick()
            screen.pick(status)
            screen.requireViewById<View>(R.id.btnDone).performClick()
            // receiveResult matches on the same request intent, so the calendar's result handling
            // runs as it would after a real return.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Filtering by type alone leaves only the personal plan, which was saved as action type 1,
        // "Medication".
        filter("Medication", app.getString(R.string.all))
        assertEquals(listOf("Take vitamins"), activity.calendar().texts(R.id.tvDescription))
        // Filtering by status alone leaves the measurement day, read from its tvMeasureInfo text
        // rather than a description.
        filter(app.getString(R.string.all), app.getString(R.string.waiting_for_enter_measure))
        assertEquals(listOf(app.getString(R.string.enter_blood_glucose_measurement)), activity.calendar().texts(R.id.tvMeasureInfo))
    }

    @Test
    fun onlyDeletablePlansAreDeletedBySwiping() {
        TestSupport.signIn(standIn.server)
        addMeasurementPlan("100", today, 1)
        // A glucose reading at 05:00 today marks today's measurement day completed, which row 0's
        // status confirms.
        addMeasurements(Measurement(20000, "$today 05:00", "95"))
        val activity = openCalendar(2)
        val calendar = activity.calendar()
        assertEquals(app.getString(R.string.measure_completed), calendar.row(0).requireViewById<TextView>(R.id.tvPlanStatus).text)

        // a completed measurement day does not move
        calendar.swipeLeft(0)
        // No dialog showing means the swipe was ignored for the completed row.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        calendar.swipeLeft(1)
        assertEquals(app.getString(R.string.delete_dialog_sure_label_text), alertText())
        // Pressing the positive button sends DeleteUserCalendar, and answered waits for that call.
        answered(standIn.server, "DeleteUserCalendar") { alert().requireViewById<View>(R.id.btnPositive).performClick() }
        TestSupport.idleUntil { calendar.adapter!!.itemCount == 1 }
        // The server keeps only the measurement plan, so the swipe removed the account's other
        // plan.
        assertEquals(listOf("100"), plans().map { it.planTypeId })
    }

    /**
     * Synthesises a leftward drag: down 5 px inside the right edge, ten moves each a tenth of the
     * width further left, 16 ms apart, then up at x = -5. With a width of 1000 the moves go 895,
     * 795 … -5.
     */
    private fun RecyclerView.swipeLeft(position: Int) {
        val row = row(position)
        // The vertical centre of the row in RecyclerView coordinates keeps every event on that
        // row.
        val y = row.top + row.height / 2f
        // All event times derive from one uptime base, so they increase by 16 ms per step.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, step: Int) =
            dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, width - 5f, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, width - 5f - step * width / 10f, step)
        send(MotionEvent.ACTION_UP, -5f, 11)
        // Idling a second of looper time lets the swipe settle and any dialog it triggers appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun indicatorIsFollowedOpenedAndUnfollowed() {
        TestSupport.signIn(standIn.server)
        // This account starts with one calendar row, so the wait for 1 is the load-finished point.
        val activity = openCalendar(1)
        activity.requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The indicators tab starts with no followed indicator, so its empty view is the ready
        // signal.
        TestSupport.idleUntil { activity.requireViewById<View>(R.id.evInfo).visibility == View.VISIBLE && !activity.refreshing() }

        activity.requireViewById<View>(R.id.fabAdd).performClick()
        val request = shadowOf(activity).nextStartedActivity
        val add = Robolectric.buildActivity(AddIndicatorActivity::class.java, request).setup().get()
        val all = add.requireViewById<RecyclerView>(R.id.rvIndicators)
        // Waiting for more than one row means the full indicator list has loaded before the search
        // narrows it.
        TestSupport.idleUntil { all.adapter!!.itemCount > 1 }
        add.requireViewById<EditText>(R.id.edtSearchIndicator).setText("weig")
        assertEquals(listOf("Weight"), all.texts(R.id.tvTrackName))
        // Tapping a result sends AddKPIToGroupPlan and finishes the add screen.
        answered(standIn.server, "AddKPIToGroupPlan") { all.row(0).performClick() }
        assertTrue(add.isFinishing)

        // Delivering the result makes the screen reload its indicators, which answered waits for.
        answered(standIn.server, "GetKpiListByGroupPlanV2") {
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(add).resultIntent)
        }
        assertEquals(listOf("Weight"), activity.indicators().texts(R.id.tvKpiName))
        activity.indicators().row(0).performClick()
        // A row tap opens a selection sheet; picking detail starts the indicator detail screen.
        activity.pick(app.getString(R.string.detail))
        assertEquals(IndicatorDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.indicators().row(0).performClick()
        // Unfollowing reloads the list, and the wait below confirms it is now empty.
        answered(standIn.server, "GetKpiListByGroupPlanV2") { activity.pick(app.getString(R.string.unfollow)) }
        TestSupport.idleUntil { activity.indicators().adapter!!.itemCount == 0 }
    }
}
