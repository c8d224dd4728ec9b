/*
 * Robolectric tests of the medications screens against the server held by StandInRule. They cover
 * a reminder's form warnings, saving, listing and editing; sheets and pickers closing when their
 * screen is recreated; searching the prescriptions tab; and setting a reminder from a
 * prescription's drug. Actions that reach the server are wrapped in answered with the endpoint
 * name they call, and some pass a shown condition to wait for the screen to update. Sheets are
 * reached through topSheet and rows through row, and each next activity is built by hand from the
 * intent its opener queued.
 */
package com.caltatia.ui.healthcard

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.healthinformationrequests.GetPatientDrugsRequest
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject
import com.caltatia.ui.healthcard.HealthCardTestData.alert
import com.caltatia.ui.healthcard.HealthCardTestData.allowReports
import com.caltatia.ui.healthcard.HealthCardTestData.answered
import com.caltatia.ui.healthcard.HealthCardTestData.latestDialog
import com.caltatia.ui.healthcard.HealthCardTestData.row
import com.caltatia.ui.healthcard.HealthCardTestData.tap
import com.caltatia.ui.healthcard.HealthCardTestData.topSheet
import com.caltatia.ui.healthcard.medications.MedicationsActivity
import com.caltatia.ui.healthcard.medications.detail.MedicationDetailActivity
import com.caltatia.ui.healthcard.medications.getprescriptiondrugs.GetPrescriptionDrugsFragment
import com.caltatia.ui.healthcard.medications.selectprescription.SelectPrescriptionFragment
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
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MedicationsTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Opens the medications screen and waits for its reminders (the prescriptions tab is enabled once they are shown). */
    private fun openMedications(): MedicationsActivity = answered(standIn.server, "GetPatientDrugs") {
        Robolectric.buildActivity(MedicationsActivity::class.java).setup().get()
    }.also { TestSupport.idleUntil { it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.isEnabled } }

    /**
     * Reads the current person's reminders straight from the server, past the UI, so an edit can
     * be checked where it was stored.
     */
    private fun medications(): List<GetPatientDrugsResultObject> = await(RemoteDataSource().getMedications(
        GetPatientDrugsRequest(SessionManager.currentPerson?.patientNumber, SessionManager.currentPerson?.personId))).resultObject

    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    /**
     * Row count of a list in the top sheet; it is 0 while the sheet has no view or list yet, so it
     * can be polled.
     */
    private fun MedicationsActivity.sheetRows(id: Int) = topSheet().view?.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    @Test
    fun reminderWarnsForEachEmptyFieldIsSavedListedAndEdited() {
        TestSupport.signIn(standIn.server)
        val detail = Robolectric.buildActivity(MedicationDetailActivity::class.java,
            MedicationDetailActivity.createIntent(app, null)).setup().get()
        // Saving an empty form shows one alert that must name all seven missing fields.
        detail.findViewById<View>(R.id.btnSave).performClick()
        val warning = alert().findViewById<TextView>(R.id.tvDesc).text.toString()
        listOf(R.string.please_enter_drug_name, R.string.please_enter_explanation, R.string.please_enter_times_per_day,
            R.string.please_enter_times_per_session, R.string.please_enter_start_date, R.string.please_enter_end_date,
            R.string.please_check_hours).forEach { assertTrue(warning.contains(app.getString(it))) }
        // Closes that alert so the pickers below become the latest dialog.
        latestDialog()!!.findViewById<View>(R.id.btnPositive).performClick()

        // a times-per-day too long for a number gives no hours, also once the start time is picked
        detail.findViewById<EditText>(R.id.edtDrugTimesPerDay).setText("99999999999")
        detail.findViewById<View>(R.id.edtReminderStartDate).tap()
        TestSupport.idleUntil { latestDialog() is DatePickerDialog }
        (latestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idleUntil { latestDialog() is TimePickerDialog }
        (latestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 99999999999 is above Int's largest value, 2147483647, and the form is asserted to show
        // no hours for it.
        assertEquals(0, detail.findViewById<RecyclerView>(R.id.rvReminders).adapter!!.itemCount)

        val today = Date().toString(DateFormatType.DATE_WITH_DOT)
        // Start and end are typed directly: today at 08:00 and ten days later, in the dot date
        // format.
        detail.findViewById<EditText>(R.id.edtReminderStartDate).setText("$today 08:00")
        detail.findViewById<EditText>(R.id.edtReminderExpirationDate).setText(Date().addDay(10).toString(DateFormatType.DATE_WITH_DOT))
        val timesPerDay = detail.findViewById<EditText>(R.id.edtDrugTimesPerDay)
        // 2 and then 3 leaves 3 hour rows, not 5.
        timesPerDay.setText("2")
        timesPerDay.setText("3")
        // the hours follow the last number typed
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rvReminders).adapter!!.itemCount)
        // Typing the name sends a GetDrugs search.
        answered(standIn.server, "GetDrugs") { detail.findViewById<EditText>(R.id.edtDrugName).setText("PAROL 500 MG TABLET") }
        detail.findViewById<EditText>(R.id.edtDrugExplanation).setText("After meals")
        detail.findViewById<EditText>(R.id.edtDrugTimesPerSession).setText("1")
        detail.findViewById<View>(R.id.btnSave).performClick()
        val confirm = alert()
        // Confirming sends AddPatientDrug; the form then finishes with RESULT_OK.
        answered(standIn.server, "AddPatientDrug") { confirm.findViewById<View>(R.id.btnPositive).performClick() }
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        val activity = openMedications()
        val reminders = activity.findViewById<RecyclerView>(R.id.rvMedicationReminders)
        // Row 0 shows the active label, and the saved reminder is row 1.
        assertEquals(app.getString(R.string.active), reminders.row(0).findViewById<TextView>(R.id.tvReminderType).text.toString())
        assertEquals("PAROL 500 MG TABLET", reminders.row(1).findViewById<TextView>(R.id.tvDrugName).text.toString())

        reminders.row(1).tap()
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        // Row 0 of the sheet that a reminder tap opens starts the detail screen for that reminder.
        activity.topSheet().list(R.id.rvDialog).row(0).tap()
        val edit = Robolectric.buildActivity(MedicationDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("PAROL 500 MG TABLET", edit.findViewById<EditText>(R.id.edtDrugName).text.toString())
        edit.findViewById<EditText>(R.id.edtDrugExplanation).setText("Before sleep")
        edit.findViewById<View>(R.id.btnSave).performClick()
        val confirmEdit = alert()
        // Editing sends UpdatePatientDrug instead of AddPatientDrug.
        answered(standIn.server, "UpdatePatientDrug") { confirmEdit.findViewById<View>(R.id.btnPositive).performClick() }
        // single() also proves the edit replaced the reminder, since it throws when the server
        // holds none or more than one.
        assertEquals("Before sleep", medications().single().useMethod)
    }

    @Test
    fun sheetsAndPickersShownWhenTheScreenIsRecreatedClose() {
        TestSupport.signIn(standIn.server)
        allowReports(standIn.server)
        // The controller is kept so the screen can be recreated while a sheet is open.
        val list = answered(standIn.server, "GetPatientDrugs") { Robolectric.buildActivity(MedicationsActivity::class.java).setup() }
        list.get().findViewById<View>(R.id.fabAdd).performClick()
        TestSupport.idleUntil { list.get().supportFragmentManager.fragments.isNotEmpty() }
        // Recreated with the first sheet open, the screen must come back with no fragments.
        list.recreate()
        TestSupport.idleUntil { list.get().supportFragmentManager.fragments.isEmpty() }
        list.get().findViewById<View>(R.id.fabAdd).performClick()
        TestSupport.idleUntil { list.get().supportFragmentManager.fragments.isNotEmpty() }
        list.get().topSheet().list(R.id.rvDialog).row(0).tap()
        TestSupport.idleUntil { list.get().topSheet() is SelectPrescriptionFragment }
        // SelectPrescriptionFragment is recreated without its DialogCloseListener, so its
        // onViewCreated dismisses it.
        list.recreate()
        TestSupport.idleUntil { list.get().supportFragmentManager.fragments.isEmpty() }

        val detail = Robolectric.buildActivity(MedicationDetailActivity::class.java, MedicationDetailActivity.createIntent(app, null)).setup()
        // The start date field and the add-time button each open a picker fragment that must be
        // gone after recreation.
        for (picker in listOf(R.id.edtReminderStartDate, R.id.btnAddTime)) {
            detail.get().findViewById<View>(picker).tap()
            TestSupport.idleUntil { detail.get().supportFragmentManager.fragments.isNotEmpty() }
            detail.recreate()
            TestSupport.idleUntil { detail.get().supportFragmentManager.fragments.isEmpty() }
        }
    }

    @Test
    fun prescriptionsTabSearchesByKeywordAndTimeRange() {
        TestSupport.signIn(standIn.server)
        allowReports(standIn.server)
        val activity = openMedications()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.evReminders).visibility)

        val count = activity.findViewById<TextView>(R.id.tvListCount)
        // Selecting tab 1 loads prescriptions with GetReportsV7; the wait ends when the count text
        // is filled, and one prescription is expected.
        answered(standIn.server, "GetReportsV7", shown = { count.text.isNotEmpty() }) {
            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        }
        assertEquals("1", count.text.toString())

        // each search opens the filter screen again and comes back with its choice
        fun search(keyword: String) {
            activity.findViewById<View>(R.id.ivFilter).tap()
            // The filter screen's result is given back directly: the keyword and time range 1
            // under the extra keys the screen reads.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("EXTRAS_DATA_KEYWORD", keyword).putExtra("EXTRAS_DATA_TIME_RANGE", 1))
        }
        val empty = activity.findViewById<View>(R.id.evPrescriptions)
        // nobody matches no prescription, so the empty view shows; D1001 brings back exactly one
        // row.
        answered(standIn.server, "GetReportsV7", shown = { empty.visibility == View.VISIBLE }) { search("nobody") }
        val prescriptions = activity.findViewById<RecyclerView>(R.id.rvPrescriptions)
        answered(standIn.server, "GetReportsV7", shown = { prescriptions.adapter!!.itemCount > 0 }) { search("D1001") }
        assertEquals(1, prescriptions.adapter!!.itemCount)
    }

    @Test
    fun reminderIsSetFromAPrescription() {
        TestSupport.signIn(standIn.server)
        allowReports(standIn.server)
        val activity = openMedications()
        // The add button opens a sheet whose row 0 leads to SelectPrescriptionFragment.
        activity.findViewById<View>(R.id.fabAdd).performClick()
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        // the sheets' own dialogs stay open: wait for their lists instead
        answered(standIn.server, "GetReportsV7", shown = { activity.sheetRows(R.id.rvPrescriptions) > 0 }) {
            activity.topSheet().list(R.id.rvDialog).row(0).tap()
        }

        val prescriptions = activity.topSheet() as SelectPrescriptionFragment
        answered(standIn.server, "GetPrescriptionDrugs", shown = { activity.sheetRows(R.id.rvMedications) > 0 }) {
            // Tapping a prescription returns it to the activity, which opens
            // GetPrescriptionDrugsFragment and loads its drugs.
            prescriptions.list(R.id.rvPrescriptions).row(0).findViewById<View>(R.id.llReport).tap()
        }
        val drugs = activity.topSheet() as GetPrescriptionDrugsFragment
        // A drug row starts MedicationDetailActivity with the drug's name filled in.
        drugs.list(R.id.rvMedications).row(0).tap()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MedicationDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(MedicationDetailActivity::class.java, next).setup().get()
        assertEquals("PAROL 500 MG TABLET", detail.findViewById<EditText>(R.id.edtDrugName).text.toString())

        // the first dose's day (today) and hour are picked; the prescription's three doses a day follow it
        detail.findViewById<View>(R.id.edtReminderStartDate).tap()
        TestSupport.idleUntil { latestDialog() is DatePickerDialog }
        (latestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idleUntil { latestDialog() is TimePickerDialog }
        (latestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        detail.findViewById<View>(R.id.btnSave).performClick()
        val confirm = alert()
        // Saving this reminder sends UpdatePatientDrug and ends with RESULT_OK.
        answered(standIn.server, "UpdatePatientDrug") { confirm.findViewById<View>(R.id.btnPositive).performClick() }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        val reminders = activity.findViewById<RecyclerView>(R.id.rvMedicationReminders)
        // Handing the result back makes the list reload with GetPatientDrugs.
        answered(standIn.server, "GetPatientDrugs") { shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null) }
        // Rows without tvDrugName yield null, so single picks the one reminder row with this name.
        val parol = (0 until reminders.adapter!!.itemCount).map { reminders.row(it) }
            .single { it.findViewById<TextView>(R.id.tvDrugName)?.text?.toString() == "PAROL 500 MG TABLET" }
        // There are three hour rows, one per daily dose on the prescription.
        assertEquals(3, parol.findViewById<RecyclerView>(R.id.rvHours).adapter!!.itemCount)
    }
}
