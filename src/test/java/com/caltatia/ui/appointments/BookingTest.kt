/*
 * Walks the booking flow under Robolectric: choosing hospital, service and doctor or searching by
 * name, then picking day, hour and minute on the slots and booking screens until the new
 * appointment shows in the list. Each screen is built from the intent its predecessor started,
 * using next, which also asserts the target class, so a chain breaks at the first screen that
 * leads elsewhere. A second test checks how the slots screen pages days and how many schedule
 * requests reach the server, counted from the rule server's recorded paths. Lists are waited on
 * with TestSupport.idleUntil, since every screen loads asynchronously.
 */
package com.caltatia.ui.appointments

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.ui.appointments.AppointmentTestData.latestDialog
import com.caltatia.ui.appointments.AppointmentTestData.row
import com.caltatia.ui.appointments.AppointmentTestData.tap
import com.caltatia.ui.appointments.appointmentsuccess.AppointmentSuccessDialog
import com.caltatia.ui.appointments.doctordetail.DoctorDetailActivity
import com.caltatia.ui.appointments.doctornote.DoctorNoteActivity
import com.caltatia.ui.appointments.getappointment.GetAppointmentActivity
import com.caltatia.ui.appointments.selectdoctor.SelectDoctorActivity
import com.caltatia.ui.appointments.selecthospital.SelectHospitalActivity
import com.caltatia.ui.appointments.selectservice.SelectServiceActivity
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.generic.GenericImageDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BookingTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun notFromLifeClub() = SessionManager.clearLifeClubInfo()  // another test may have left it set

    /**
     * Declared on Activity so one helper serves every screen in this flow.
     */
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Pops the next started intent, asserts its target class and returns it for building that
     * screen with the same extras; if nothing was started, the null intent makes the check throw.
     */
    private fun Activity.next(expected: Class<*>): Intent =
        shadowOf(this).nextStartedActivity.also { assertEquals(expected.name, it.component!!.className) }

    /**
     * Opens slots the way the doctor screens do, for hospital "1", service "100" and the same
     * doctor code that AppointmentTestData books with.
     */
    private fun slots() = Robolectric.buildActivity(SlotsActivity::class.java, SlotsActivity.createIntent(
        app, "1", "100", AppointmentTestData.DOCTOR, "Caltatia Central Hospital", "Dr. Ayse Demir", "Cardiology")).setup().get()

    /**
     * requestedPaths keeps every request, so within one test this count only grows.
     */
    private fun scheduleRequests() = standIn.server.requestedPaths().count { it == "/api/Appointment/GetDoctorScheduleV6" }

    @Test
    fun newAppointmentByHospitalServiceDoctorOrBySearch() {
        TestSupport.signIn(standIn.server)
        val hospitals = Robolectric.buildActivity(SelectHospitalActivity::class.java).setup().get()
        // Four rows because row 0 is the continue-without-hospital entry, which puts the first
        // real hospital at row 1.
        TestSupport.idleUntil { hospitals.list(R.id.rvHospitals).adapter!!.itemCount == 4 }
        assertEquals(app.getString(R.string.continue_without_select_hospital),
            hospitals.list(R.id.rvHospitals).row(0).findViewById<TextView>(R.id.tvRowMainText).text)
        hospitals.list(R.id.rvHospitals).row(1).performClick()

        // The services screen gets the chosen hospital only through the started intent.
        val services = Robolectric.buildActivity(SelectServiceActivity::class.java, hospitals.next(SelectServiceActivity::class.java)).setup().get()
        TestSupport.idleUntil { services.list(R.id.rvServices).adapter!!.itemCount == 2 }
        // The navigation text joins the hospital name and the word Services with a slash.
        assertEquals("Caltatia Central Hospital / Services", services.findViewById<TextView>(R.id.tvNavText).text)
        services.list(R.id.rvServices).row(0).performClick()

        val doctors = Robolectric.buildActivity(SelectDoctorActivity::class.java, services.next(SelectDoctorActivity::class.java)).setup().get()
        TestSupport.idleUntil { doctors.list(R.id.rvDoctors).adapter!!.itemCount == 1 }
        assertEquals("Dr. Ayse Demir", doctors.list(R.id.rvDoctors).row(0).findViewById<TextView>(R.id.tvRowMainText).text)
        doctors.list(R.id.rvDoctors).row(0).performClick()
        // Choosing a doctor skips any further step and starts slots with that doctor's code.
        assertEquals(AppointmentTestData.DOCTOR, doctors.next(SlotsActivity::class.java).getStringExtra("EXTRAS_DATA_DOCTOR_CODE"))

        // Typing in the search box of the first screen fills a separate doctors list, so the
        // hospital screen also serves the search path.
        hospitals.findViewById<EditText>(R.id.edtSearchDoctor).setText("Ayse")
        TestSupport.idleUntil { hospitals.list(R.id.rvDoctors).adapter!!.itemCount == 1 }
        hospitals.list(R.id.rvDoctors).row(0).performClick()
        val detail = Robolectric.buildActivity(DoctorDetailActivity::class.java, hospitals.next(DoctorDetailActivity::class.java)).setup().get()
        // The doctor detail loads asynchronously, so the wait is on the name text.
        TestSupport.idleUntil { detail.findViewById<TextView>(R.id.tvDoctorName).text == "Dr. Ayse Demir" }
        // Booking from a hospital row of the doctor's detail starts slots with that row's service
        // name.
        detail.list(R.id.rvHospitalsByDoctor).row(0).findViewById<View>(R.id.tvBookAppointment).performClick()
        assertEquals("Cardiology", detail.next(SlotsActivity::class.java).getStringExtra("EXTRAS_DATA_SERVICE_NAME"))
    }

    @Test
    fun pickDayHourAndMinuteThenTheBookingIsListed() {
        TestSupport.signIn(standIn.server)
        val slots = slots()
        // The slots screen loads 16 days per page.
        TestSupport.idleUntil { slots.list(R.id.rvSlots).adapter!!.itemCount == 16 }
        slots.findViewById<View>(R.id.sivDoctor).performClick()
        // The doctor's image opens a full image screen; next only checks it was started.
        slots.next(GenericImageDetailActivity::class.java)

        // the first day with a free 09:00 (the stand-in books from tomorrow)
        val nine = (0 until 4).asSequence().map { day ->
            val hours = slots.list(R.id.rvSlots).row(day).findViewById<LinearLayout>(R.id.llContainer)
            (0 until hours.childCount).map { hours.getChildAt(it) as TextView }.first { it.text == "09:00" }
        }.first { it.isEnabled }
        // nine is the 09:00 cell of the earliest of the first four days where that cell is
        // enabled; the sequence is lazy, so later day rows are not laid out once one is found, and
        // first throws if none of the four days has it enabled.
        nine.performClick()

        val book = Robolectric.buildActivity(GetAppointmentActivity::class.java, slots.next(GetAppointmentActivity::class.java)).setup().get()
        // The booking screen stores the day as dd.MM.yyyy; it is reformatted to the long English
        // form the navigation label uses, so 05.03.2030 becomes 05 March 2030.
        val date = LocalDate.parse(book.appointment.appointmentDate, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            .format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH))
        assertEquals("Get appointment title Caltatia Central Hospital Cardiology Dr. Ayse Demir $date 09:00",
            book.findViewById<TextView>(R.id.lblNavigation).text.toString())
        // The hours list shows the minutes within the chosen hour, and its first row is 09:00
        // itself.
        val minute = book.list(R.id.rvHours).row(0)
        assertEquals("09:00", minute.findViewById<TextView>(R.id.lblTime).text)
        // Picking the minute puts the doctor's note dialog on top.
        minute.performClick()

        // the doctor's note: the dialog's "show more" opens it in full
        latestDialog().findViewById<View>(R.id.tvShowContinue).performClick()
        val note = Robolectric.buildActivity(DoctorNoteActivity::class.java, book.next(DoctorNoteActivity::class.java)).setup().get()
        assertEquals("Please bring your previous ECG and blood test results, and come 15 minutes early.",
            note.findViewById<TextView>(R.id.tvDoctorNote).text.toString())
        // OK on the note dialog books; the success dialog only appears once the booking answers,
        // hence the wait.
        latestDialog().findViewById<View>(R.id.btnOk).performClick()
        TestSupport.idleUntil { latestDialog() is AppointmentSuccessDialog }
        latestDialog().findViewById<View>(R.id.btnAppointments).performClick()

        // The success dialog's appointments button starts the list, which must then show the new
        // 09:00 booking.
        val list = Robolectric.buildActivity(AppointmentsActivity::class.java, book.next(AppointmentsActivity::class.java)).setup().get()
        TestSupport.idleUntil { list.list(R.id.rvAppointments).adapter!!.itemCount > 0 }
        val row = list.list(R.id.rvAppointments).row(0)
        assertEquals("Dr. Ayse Demir", row.findViewById<TextView>(R.id.tvDoctorName).text)
        assertEquals("09:00", row.findViewById<TextView>(R.id.tvHour).text)
    }

    @Test
    fun refreshStartsAgainFromTodayAndOneTabChangeAsksOnce() {
        TestSupport.signIn(standIn.server)
        val slots = slots()
        TestSupport.idleUntil { slots.list(R.id.rvSlots).adapter!!.itemCount == 16 }
        // The first date label is kept to check that a refresh starts from the same day.
        val firstDay = slots.list(R.id.rvDates).row(0).findViewById<TextView>(R.id.tvDate).text

        // Laying out row 15 scrolls to the last of the 16 days, which asks for the next page: 16
        // rows become 32.
        slots.list(R.id.rvSlots).row(15)  // scrolled to the last day: the next 16 days are asked for
        TestSupport.idleUntil { slots.list(R.id.rvSlots).adapter!!.itemCount == 32 }
        slots.onRefresh()
        // The refresh drops later pages, so the count returns from 32 to 16 and the first date
        // matches again.
        TestSupport.idleUntil { slots.list(R.id.rvSlots).adapter!!.itemCount == 16 }
        assertEquals(firstDay, slots.list(R.id.rvDates).row(0).findViewById<TextView>(R.id.tvDate).text)

        slots.onRefresh()
        // Schedule requests so far: 1 for the first load, 2 for the scroll, 3 for the first
        // refresh and 4 for this one.
        TestSupport.idleUntil { scheduleRequests() == 4 }
        // Draining the main looper runs anything the refresh posted before the tab change, so it
        // cannot be counted with it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        slots.findViewById<TabLayout>(R.id.slotTabs).getTabAt(1)!!.select()
        TestSupport.idleUntil { scheduleRequests() >= 5 }
        // The sleep and a second drain give any late duplicate request time to arrive, so the
        // equality shows the tab change asked exactly once.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(5, scheduleRequests())
    }
}
