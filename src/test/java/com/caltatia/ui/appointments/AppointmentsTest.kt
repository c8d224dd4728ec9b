/*
 * Exercises the appointment list, history, detail, reminder and note screens under Robolectric,
 * against the server held by the rule. Each test signs in, books through AppointmentTestData when
 * it needs data, builds an activity with setup() and then waits with TestSupport.idleUntil,
 * because the screens fill their lists asynchronously. Rows are reached through the row extension,
 * which lays out the RecyclerView before looking up a holder, and taps go through tap so the click
 * guard does not drop them. Screens that would be launched are checked through the shadow's next
 * started intent.
 */
package com.caltatia.ui.appointments

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.appointmentrequests.GetAllAppointmentsRequest
import com.caltatia.ui.appointments.AppointmentTestData.latestDialog
import com.caltatia.ui.appointments.AppointmentTestData.row
import com.caltatia.ui.appointments.AppointmentTestData.tap
import com.caltatia.ui.appointments.appointmentdetail.AppointmentDetailDialog
import com.caltatia.ui.appointments.doctornote.DoctorNoteActivity
import com.caltatia.ui.appointments.selecthospital.SelectHospitalActivity
import com.caltatia.ui.appointments.slots.SlotsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppointmentsTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Looks the RecyclerView up again on each call, so checks made after a refresh read the
     * screen's current view.
     */
    private fun AppointmentsActivity.list() = findViewById<RecyclerView>(R.id.rvAppointments)

    @Test
    fun myAppointmentsAndMyDoctors() {
        val person = TestSupport.signIn(standIn.server)
        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        // A fresh sign-in has no bookings, so the screen hides the list; waiting for GONE means
        // the first load has finished.
        TestSupport.idleUntil { activity.list().visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvAppointmentsEmptyInfo).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvDoctorsEmptyInfo).visibility)

        // The booking is made after the screen has loaded, so the screen only sees it once
        // onRefresh reloads.
        AppointmentTestData.bookHospital(person)
        activity.onRefresh()
        TestSupport.idleUntil { activity.list().adapter!!.itemCount > 0 }
        val row = activity.list().row(0)
        assertEquals("Dr. Ayse Demir", row.findViewById<TextView>(R.id.tvDoctorName).text)
        assertEquals("09:00", row.findViewById<TextView>(R.id.tvHour).text)
        // A booking from bookHospital keeps the join button hidden in its row.
        assertEquals(View.GONE, row.findViewById<View>(R.id.btnJoin).visibility)
        // The counter shows 1 for the single booking made above.
        assertEquals("1", activity.findViewById<TextView>(R.id.tvAppointmentsCount).text)

        val doctors = activity.findViewById<RecyclerView>(R.id.rvDoctors)
        // With a booking in place the doctors section fills, so its empty notice is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvDoctorsEmptyInfo).visibility)
        assertEquals("Dr. Ayse Demir", doctors.row(0).findViewById<TextView>(R.id.tvDoctorName).text)
        doctors.row(0).tap()
        // nextStartedActivity removes the intent it returns, so each assertion consumes exactly
        // one started screen.
        assertEquals(SlotsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // After a single booking the doctors list still has a second row, and that row leads to
        // hospital selection instead of slots.
        doctors.row(1).tap()
        assertEquals(SelectHospitalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun appointmentDetailAddsToCalendarAndCancels() {
        AppointmentTestData.bookHospital(TestSupport.signIn(standIn.server))
        // Granting the calendar permission first lets the add-to-calendar click go straight to
        // writing the event and showing its toast.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        TestSupport.idleUntil { activity.list().adapter!!.itemCount > 0 }

        activity.list().row(0).tap()
        val detail = latestDialog() as AppointmentDetailDialog
        assertEquals("Caltatia Central Hospital", detail.findViewById<TextView>(R.id.tvHospitalName).text)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnJoin).visibility)
        detail.findViewById<View>(R.id.btnAddToCalendar).performClick()
        assertEquals(app.getString(R.string.added_to_calendar_successfully), ShadowToast.getTextOfLatestToast())

        // The detail dialog is opened again for the delete path; its delete button puts a
        // confirmation dialog on top, which latestDialog then returns.
        activity.list().row(0).tap()
        latestDialog().findViewById<View>(R.id.btnDelete).performClick()
        val confirm = latestDialog()
        assertEquals(app.getString(R.string.do_you_want_to_delete_the_appointment), confirm.findViewById<TextView>(R.id.tvDesc).text)
        confirm.findViewById<View>(R.id.btnPositive).performClick()
        // Confirming triggers a reload, and waiting for the list to hide means that reload found
        // no appointments left.
        TestSupport.idleUntil { activity.list().visibility == View.GONE }
        // requestedPaths records every path the server received, so finding the delete endpoint
        // shows the request went out.
        assertTrue(standIn.server.requestedPaths().contains("/api/Appointment/DeleteAppointmentV4"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvAppointmentsEmptyInfo).visibility)
    }

    @Test
    fun historyRebooksTheSameDoctor() {
        val person = TestSupport.signIn(standIn.server)
        AppointmentTestData.bookHospital(person)
        // The history screen takes its appointments through its intent, so they are fetched here
        // with await and passed to createIntent.
        val appointments = await(RemoteDataSource().getAllAppointments(
            GetAllAppointmentsRequest(person.personId, person.patientNumber))).resultObject!!
        val activity = Robolectric.buildActivity(
            AppointmentHistoryActivity::class.java, AppointmentHistoryActivity.createIntent(app, appointments)).setup().get()

        activity.findViewById<RecyclerView>(R.id.rvAppointmentHistory).row(0).tap()
        val detail = latestDialog()
        // Opened from history, the detail dialog hides delete and offers reschedule instead.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnDelete).visibility)
        detail.findViewById<View>(R.id.btnReschedule).performClick()
        val slots = shadowOf(activity).nextStartedActivity
        assertEquals(SlotsActivity::class.java.name, slots.component!!.className)
        assertEquals(AppointmentTestData.DOCTOR, slots.getStringExtra("EXTRAS_DATA_DOCTOR_CODE"))
        // Rescheduling carries the same doctor code and hospital id "1" that bookHospital sent.
        assertEquals("1", slots.getStringExtra("EXTRAS_DATA_HOSPITAL_ID"))
    }

    @Test
    fun videoAppointmentShowsPreAppointmentInformation() {
        // bookVideo books the 17:00 video slot, whose row shows the pre-appointment information
        // button.
        AppointmentTestData.bookVideo(TestSupport.signIn(standIn.server))
        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        TestSupport.idleUntil { activity.list().adapter!!.itemCount > 0 }

        activity.list().row(0).findViewById<View>(R.id.btnPreAppointmentInformation).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RemindersActivity::class.java.name, next.component!!.className)
        // Building the reminders screen from the started intent gives it the same extras the list
        // passed.
        val reminders = Robolectric.buildActivity(RemindersActivity::class.java, next).setup().get()
        reminders.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(reminders.isFinishing)
    }

    @Test
    fun doctorNoteShowsTheNote() {
        // The note text reaches the screen only through createIntent; no sign-in is needed here.
        val note = Robolectric.buildActivity(
            DoctorNoteActivity::class.java, DoctorNoteActivity.createIntent(app, "Bring your previous test results.")).setup().get()
        assertEquals("Bring your previous test results.", note.findViewById<TextView>(R.id.tvDoctorNote).text)
        note.findViewById<View>(R.id.btnOK).performClick()
        assertTrue(note.isFinishing)
    }
}
