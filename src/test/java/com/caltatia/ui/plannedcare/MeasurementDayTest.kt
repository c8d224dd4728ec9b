/*
 * Robolectric tests that enter blood-glucose and tension readings on a measurement-detail screen,
 * then reopen it from the same intent to see the values loaded back from the server. After that
 * they pick the previous day and check that it starts empty and that its save is stored under that
 * day only. open and pickDate each finish only after the matching detail fetch has been counted by
 * answered, so the fields hold server data when the tests read them. saved bypasses the screen and
 * asks the server directly, keeping only entries at one date and hour as a track-id-to-value map.
 * Each test signs in first because saved and the screens read SessionManager.currentPerson.
 */
package com.caltatia.ui.plannedcare

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.healthinformationrequests.GetPersonMeasurementDetailByKpiIdRequest
import com.caltatia.ui.plannedcare.PlannedCareTestData.answered
import com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose.MeasurementDetailBloodGlucoseActivity
import com.caltatia.ui.plannedcare.plans.measurementdetail.tension.MeasurementDetailTensionActivity
import com.caltatia.utils.addDay
import com.caltatia.utils.toString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MeasurementDayTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * yesterday stays a Date because pickDate needs its year, month and day and the asserts format
     * it two ways; today is already a dot-format string, which is what createIntent and saved
     * take.
     */
    private val yesterday = Date().addDay(-1)
    private val today = Date().toString(DateFormatType.DATE_WITH_DOT)

    /**
     * Wrapping setup in answered means the activity is not returned until one more detail fetch
     * has been sent; the refresh wait then covers the response being applied.
     */
    private fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T {
        val activity = answered(standIn.server, "GetPersonMeasurementDetailByKpiId") { Robolectric.buildActivity(type, intent).setup().get() }
        TestSupport.idleUntil { !activity.requireViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
        return activity
    }

    /**
     * requireViewById throws when the id is absent, so a wrong field id fails at once instead of
     * giving null.
     */
    private fun Activity.field(id: Int) = requireViewById<EditText>(id)

    /** What the server holds for [kpiId] on [day]: track id to value, at the given hour. */
    private fun saved(kpiId: Int, day: String, hour: String) = await(RemoteDataSource().getPersonMeasurementDetailByKpiId(
        GetPersonMeasurementDetailByKpiIdRequest(false, day, kpiId, SessionManager.currentPerson?.personId, SessionManager.currentPerson?.patientNumber)))
        .resultObject.orEmpty().filter { it.trackDate == "$day $hour" }.associate { it.trackId to it.trackValue }

    /** Picks [date] in the screen's date picker, then waits for that day's readings. */
    private fun Activity.pickDate(date: Date) = answered(standIn.server, "GetPersonMeasurementDetailByKpiId") {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the field ignores taps within a second of the screen's start
        requireViewById<View>(R.id.edtDate).performClick()
        // The dialog is created after the click is handled on the looper, so it is polled for
        // rather than read straight away.
        TestSupport.idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, as is the month argument of DatePickerDialog.updateDate,
        // so it is passed through with no +1.
        val calendar = Calendar.getInstance().apply { time = date }
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Confirming the date starts the new day's detail fetch, which the enclosing answered
        // waits for.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The header shows the picked day in a different format from the dot format used in requests,
     * as the assert after pickDate shows.
     */
    private fun Activity.shownDate() = requireViewById<TextView>(R.id.tvMeasurementDate).text.toString()

    @Test
    fun bloodGlucoseDayComesBackAndAnotherPickedDayIsReadAndSavedOnItsOwn() {
        TestSupport.signIn(standIn.server)
        val app = RuntimeEnvironment.getApplication()
        val intent = MeasurementDetailBloodGlucoseActivity.createIntent(app, today, false)
        val day = open(MeasurementDetailBloodGlucoseActivity::class.java, intent)
        // Both fields are filled before one save, so a single InsertPersonMeasurementDetailV3 call
        // carries both readings.
        day.field(R.id.edtMorningFastingBloodGlucose).setText("95")
        day.field(R.id.edtNoonPostprandialBloodGlucose).setText("130")
        answered(standIn.server, "InsertPersonMeasurementDetailV3") { day.requireViewById<View>(R.id.btnSave).performClick() }

        // A fresh activity from the same intent has none of the first screen's views, so any value
        // it shows must come from the server.
        val again = open(MeasurementDetailBloodGlucoseActivity::class.java, intent)
        // Polled because the fields can be filled after the refresh indicator stops.
        TestSupport.idleUntil { again.field(R.id.edtMorningFastingBloodGlucose).text.toString() == "95" }
        assertEquals("130", again.field(R.id.edtNoonPostprandialBloodGlucose).text.toString())

        // another day from the picker: its own (empty) readings, and a save goes under that day
        again.pickDate(yesterday)
        assertEquals(yesterday.toString(DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA), again.shownDate())
        // An empty morning field shows the screen dropped today's values and loaded yesterday's
        // readings, of which there are none.
        assertEquals("", again.field(R.id.edtMorningFastingBloodGlucose).text.toString())
        again.field(R.id.edtMorningFastingBloodGlucose).setText("88")
        answered(standIn.server, "InsertPersonMeasurementDetailV3") { again.requireViewById<View>(R.id.btnSave).performClick() }
        // Only yesterday's 05:00 entry for track 20000 holds 88; today's 05:00 entry still holds
        // 95, so the second save did not overwrite the first day, and the noon 130 is absent
        // because saved keeps only the 05:00 entries.
        assertEquals(mapOf(20000 to "88"), saved(20000, yesterday.toString(DateFormatType.DATE_WITH_DOT), "05:00"))
        assertEquals(mapOf(20000 to "95"), saved(20000, today, "05:00"))
    }

    @Test
    fun tensionDayComesBackAndIsSavedUnderThePickedDay() {
        TestSupport.signIn(standIn.server)
        val app = RuntimeEnvironment.getApplication()
        val intent = MeasurementDetailTensionActivity.createIntent(app, today, false)
        val day = open(MeasurementDetailTensionActivity::class.java, intent)
        // Three morning fields are filled; the save below sends them together.
        day.field(R.id.edtMorningHighBloodingPressure).setText("120")
        day.field(R.id.edtMorningLowBloodingPressure).setText("80")
        day.field(R.id.edtMorningPulse).setText("70")
        answered(standIn.server, "InsertPersonMeasurementDetailV3") { day.requireViewById<View>(R.id.btnSave).performClick() }

        val again = open(MeasurementDetailTensionActivity::class.java, intent)
        TestSupport.idleUntil { again.field(R.id.edtMorningHighBloodingPressure).text.toString() == "120" }
        assertEquals(listOf("80", "70"), listOf(R.id.edtMorningLowBloodingPressure, R.id.edtMorningPulse).map { again.field(it).text.toString() })

        again.pickDate(yesterday)
        // Yesterday opens with no readings, so the morning field that showed 120 is now empty.
        assertEquals("", again.field(R.id.edtMorningHighBloodingPressure).text.toString())
        again.field(R.id.edtNoonHighBloodingPressure).setText("135")
        again.field(R.id.edtNoonLowBloodingPressure).setText("85")
        answered(standIn.server, "InsertPersonMeasurementDetailV3") { again.requireViewById<View>(R.id.btnSave).performClick() }
        // Noon fields are stored at 11:00 on yesterday's date, keyed by the track ids the server
        // returns for kpi 173354.
        assertEquals(mapOf(173 to "135", 354 to "85"), saved(173354, yesterday.toString(DateFormatType.DATE_WITH_DOT), "11:00"))
        // Today's 05:00 readings keep all three morning values, including 70 under track 48, so
        // saving the noon fields on another day left them alone.
        assertEquals(mapOf(173 to "120", 354 to "80", 48 to "70"), saved(173354, today, "05:00"))
    }
}
