/*
 * Covers adding plans from the plan-type screen: a personal plan, tension and blood-glucose
 * measurement plans, and a vaccine plan. Each test signs in against the rule's server, opens
 * SelectPlanTypeActivity, clicks one option and builds the add screen from the intent it started.
 * A failing save shows one alert listing every missing field, read with alertText() and closed
 * with its positive button; a passing save is wrapped in answered() with the API name it calls,
 * and plans() then reads what was stored.
 */
package com.caltatia.ui.plannedcare

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.data.enums.DateFormatType
import com.caltatia.ui.plannedcare.PlannedCareTestData.alert
import com.caltatia.ui.plannedcare.PlannedCareTestData.alertText
import com.caltatia.ui.plannedcare.PlannedCareTestData.answered
import com.caltatia.ui.plannedcare.PlannedCareTestData.pick
import com.caltatia.ui.plannedcare.PlannedCareTestData.plans
import com.caltatia.ui.plannedcare.plans.add.bloodglucose.AddBloodGlucoseMeasurementPlanActivity
import com.caltatia.ui.plannedcare.plans.add.personal.AddPersonalPlanActivity
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeActivity
import com.caltatia.ui.plannedcare.plans.add.tension.AddTensionMeasurementPlanActivity
import com.caltatia.utils.addDay
import com.caltatia.utils.toString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AddPlanTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Computed once per test instance in the DATE_WITH_DOT form the date fields use, so a date
     * typed as tomorrow matches planDate after saving.
     */
    private val tomorrow = Date().addDay(1).toString(DateFormatType.DATE_WITH_DOT)

    /**
     * Defaults to btnSave, the save button shared by the add screens used here.
     */
    private fun Activity.save(id: Int = R.id.btnSave) = requireViewById<View>(id).performClick()

    private fun Activity.field(id: Int) = requireViewById<EditText>(id)

    @Test
    fun personalPlanIsChosenCheckedAndSaved() {
        TestSupport.signIn(standIn.server)
        val select = Robolectric.buildActivity(SelectPlanTypeActivity::class.java).setup().get()
        select.requireViewById<View>(R.id.llAddPersonalPlan).performClick()
        val request = shadowOf(select).nextStartedActivity
        // answered() returns the block's value, so add is the screen opened while its plan types
        // load from GetCalendarActionTypes.
        val add = answered(standIn.server, "GetCalendarActionTypes") {
            Robolectric.buildActivity(AddPersonalPlanActivity::class.java, request).setup().get()
        }

        add.save()
        // The date is prefilled, so the first save warns only about the missing plan type.
        assertEquals(app.getString(R.string.plan_type_empty_warning), alertText())
        alert().requireViewById<View>(R.id.btnPositive).performClick()
        add.field(R.id.edtDate).setText("")
        add.save()
        // With both empty, the type warning comes before the date warning, joined by a newline.
        assertEquals(listOf(R.string.plan_type_empty_warning, R.string.date_empty_warning).joinToString("\n") { app.getString(it) }, alertText())
        alert().requireViewById<View>(R.id.btnPositive).performClick()

        add.field(R.id.edtPlanType).performClick()
        add.pick("Medication")
        add.field(R.id.edtDate).setText(tomorrow)
        add.field(R.id.edtDescription).setText("Take vitamins")
        answered(standIn.server, "InsertUserFollow") { add.save() }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertTrue(plans().any { it.description == "Take vitamins" && it.planDate == tomorrow && it.planTypeName == "Medication" })

        // the type screen closes with the new plan for the calendar to reload
        shadowOf(select).receiveResult(request, Activity.RESULT_OK, null)
        // Passing the child's RESULT_OK back makes the type screen finish with RESULT_OK too.
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertTrue(select.isFinishing)
    }

    @Test
    fun measurementPlansNeedAStartDateAndOneToSevenDays() {
        TestSupport.signIn(standIn.server)
        val select = Robolectric.buildActivity(SelectPlanTypeActivity::class.java).setup().get()
        select.requireViewById<View>(R.id.llAddTensionMeasurementPlan).performClick()
        val tension = Robolectric.buildActivity(AddTensionMeasurementPlanActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        val start = tension.field(R.id.edtStartDate).text.toString()
        // The start date defaults to today, so clearing it is the only way to see its warning.
        assertEquals(Date().toString(DateFormatType.DATE_WITH_DOT), start)

        tension.field(R.id.edtStartDate).setText("")
        tension.save()
        assertEquals(listOf(R.string.start_date_empty_warning, R.string.how_many_days_empty_warning).joinToString("\n") { app.getString(it) }, alertText())
        alert().requireViewById<View>(R.id.btnPositive).performClick()

        tension.field(R.id.edtStartDate).setText(start)
        tension.chooseDays(3)
        // The day field shows the chosen count followed by the days label.
        assertEquals("3 ${app.getString(R.string.days)}", tension.field(R.id.edtDay).text.toString())
        answered(standIn.server, "InsertGroupPlanByPatient") { tension.save() }
        assertEquals(Activity.RESULT_OK, shadowOf(tension).resultCode)

        select.requireViewById<View>(R.id.llAddBloodGlucoseMeasurementPlan).performClick()
        val glucose = Robolectric.buildActivity(AddBloodGlucoseMeasurementPlanActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        glucose.save()
        // The glucose start date is also prefilled, so only the days warning shows.
        assertEquals(app.getString(R.string.how_many_days_empty_warning), alertText())
        alert().requireViewById<View>(R.id.btnPositive).performClick()
        glucose.chooseDays(2)
        answered(standIn.server, "InsertGroupPlanByPatient") { glucose.save() }
        assertEquals(Activity.RESULT_OK, shadowOf(glucose).resultCode)

        // Plans with type id "4" are dropped before comparing; the rest are sorted, so the order
        // the server returns them in does not matter, and must be exactly two "100" and three
        // "101".
        assertEquals(listOf("100", "100", "101", "101", "101"), plans().mapNotNull { it.planTypeId.takeIf { t -> t != "4" } }.sorted())
    }

    /**
     * Opens the day picker from the day field, sets the NumberPicker value directly and confirms
     * with OK; getLatestDialog() is the dialog that click just opened.
     */
    private fun Activity.chooseDays(days: Int) {
        field(R.id.edtDay).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<NumberPicker>(R.id.numberPicker).value = days
        dialog.requireViewById<View>(R.id.btnOk).performClick()
    }

    @Test
    fun vaccinePlanIsAddedAfterConfirming() {
        TestSupport.signIn(standIn.server)
        val select = Robolectric.buildActivity(SelectPlanTypeActivity::class.java).setup().get()
        select.requireViewById<View>(R.id.llAddVaccinePlan).performClick()
        // Choosing vaccine asks for confirmation instead of opening an add screen.
        assertEquals(app.getString(R.string.add_vaccine_plan_confirm_text), alertText())
        answered(standIn.server, "InsertGroupPlanByPatient") { alert().requireViewById<View>(R.id.btnPositive).performClick() }
        assertTrue(select.isFinishing)
        // The confirmed insert closes the type screen and leaves a plan with type id "102".
        assertTrue(plans().any { it.planTypeId == "102" })
    }
}
