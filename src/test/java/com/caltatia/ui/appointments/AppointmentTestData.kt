package com.caltatia.ui.appointments

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.TestSupport.await
import com.caltatia.data.models.Person
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.appointmentrequests.AddAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.AddVideoAppointmentRequest
import com.caltatia.network.responses.appointmentresponses.AddVideoAppointmentResultObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Bookings made the way GetAppointmentActivity sends them, for screens that start from existing appointments. */
object AppointmentTestData {
    /** The stand-in's first doctor (Caltatia Central Hospital, Cardiology) also takes video calls. */
    const val DOCTOR = "D1001"

    /** The first day the stand-in offers (it books from tomorrow, never on Sundays). */
    fun nextOpenDay(): String {
        // Never today: the first candidate is tomorrow.
        var day = LocalDate.now().plusDays(1)
        // A Sunday is skipped to Monday; run on a Saturday, this returns Monday's date, not
        // Sunday's.
        if (day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        return day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    }

    /**
     * The default time is the "09:00" the list tests assert on the booked row.
     */
    fun bookHospital(person: Person, time: String = "09:00") {
        await(RemoteDataSource().addAppointment(AddAppointmentRequest(
            "1", "100", DOCTOR, nextOpenDay(), time, 1, null, person.email.orEmpty(), person.phone.orEmpty(),
            person.identityNumber, person.nation, person.firstName, person.lastName, person.birthDate, person.gender,
            person.patientNumber, person.personId)))
    }

    /**
     * The !! fails the test at once if the server returns no result object.
     */
    fun bookVideo(person: Person): AddVideoAppointmentResultObject =
        await(RemoteDataSource().addVideoAppointment(AddVideoAppointmentRequest(
            "1", "100", DOCTOR, nextOpenDay(), "17:00", 2301, null, person.email, person.phone, person.identityNumber,
            person.nation, person.firstName, person.lastName, person.birthDate, person.gender, person.patientNumber,
            person.personId, "", "Caltatia Central Hospital", "Cardiology", "Dr. Ayse Demir", false))).resultObject!!

    /** The row at [position], laid out as on a phone screen. */
    fun RecyclerView.row(position: Int): View {
        // Without a size the list lays out no rows, so it is given a phone-sized 1080×4000 px box.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // Scrolling only takes effect on the next layout, so measure and layout run again; without
        // this, rows off screen have no view holder and the !! throws.
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks past the app's one-second double-click guard. */
    fun View.tap() {
        // 1100 ms is just over the one-second guard, so back-to-back taps in one test are all
        // delivered.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100))
        performClick()
    }

    /** The dialog on top (the app's dialogs and its alert dialogs alike). */
    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
