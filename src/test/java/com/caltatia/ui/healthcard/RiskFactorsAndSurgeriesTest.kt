/*
 * Checks the health card's risk factor and surgery screens against the rule's server. Risk factor
 * answers are stored as health card answers under key numbers, so the tests seed them with
 * setResume, verify saves with resume(key) and not only on screen, and reopen the screen to see
 * the stored answers read back. The surgery test calls allowReports first for its reports tab.
 * Each server call is waited for with answered, or polled with idleUntil, before the next
 * assertion.
 */
package com.caltatia.ui.healthcard

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.ui.healthcard.HealthCardTestData.alert
import com.caltatia.ui.healthcard.HealthCardTestData.allowReports
import com.caltatia.ui.healthcard.HealthCardTestData.answered
import com.caltatia.ui.healthcard.HealthCardTestData.latestDialog
import com.caltatia.ui.healthcard.HealthCardTestData.openHealthCard
import com.caltatia.ui.healthcard.HealthCardTestData.resume
import com.caltatia.ui.healthcard.HealthCardTestData.row
import com.caltatia.ui.healthcard.HealthCardTestData.setResume
import com.caltatia.ui.healthcard.HealthCardTestData.tap
import com.caltatia.ui.healthcard.riskfactors.RiskFactorsActivity
import com.caltatia.ui.healthcard.riskfactors.add.AddRiskFactorActivity
import com.caltatia.ui.healthcard.surgeries.SurgeriesActivity
import com.caltatia.ui.healthcard.surgeries.addsurgery.AddSurgeryActivity
import com.google.android.material.tabs.TabLayout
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
class RiskFactorsAndSurgeriesTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Follows the app's path: the health card opens and its GetMedicalResume is answered, then the
     * risk factor screen opens, waiting for its GetItemsKey call.
     */
    private fun openRiskFactors(): RiskFactorsActivity {
        openHealthCard(standIn.server)
        return answered(standIn.server, "GetItemsKey") {
            Robolectric.buildActivity(RiskFactorsActivity::class.java).setup().get()
        }
    }

    @Test
    fun riskFactorsSaveTheTickedDiseaseAndTheSmokingAnswer() {
        TestSupport.signIn(standIn.server)
        val activity = openRiskFactors()
        // Ticking the box saves at once, so the stored answer under key 443 is read right after
        // the call.
        answered(standIn.server, "SetMedicalResume") { activity.findViewById<CheckBox>(R.id.cbHeart).performClick() }
        assertEquals("E", resume(443).single().keyValue)

        // Row 0 is the smoking question; its title opens a dialog of amount choices.
        val smoking = activity.findViewById<RecyclerView>(R.id.rvDiseases).row(0)
        smoking.findViewById<View>(R.id.title).performClick()
        answered(standIn.server, "SetMedicalResume") {
            latestDialog()!!.findViewById<View>(R.id.btnLessThanTwentyPerDay).performClick()
        }
        // Choosing an amount saves its description under key 361 and closes the screen.
        assertEquals("Günde 20den az", resume(361).single().description)
        assertTrue(activity.isFinishing)

        // Reopening reads the saved answers back: the box is ticked and the row shows the
        // localized text of the choice.
        val again = openRiskFactors()
        assertTrue(again.findViewById<CheckBox>(R.id.cbHeart).isChecked)
        val answer = again.findViewById<RecyclerView>(R.id.rvDiseases).row(0).findViewById<TextView>(R.id.comment)
        assertEquals(app.getString(R.string.less_than_twenty_per_day), answer.text.toString())
    }

    @Test
    fun diseaseIsAddedWithItsDateAndTheChosenOneIsDeleted() {
        TestSupport.signIn(standIn.server)
        // Seeds one disease before the screen opens: a name under key 1354 and its date under key
        // 6912, both at item 1.
        setResume(442, 0, "E")
        setResume(1354, 1, "Asthma")
        setResume(6912, 1, "01.02.2015")
        val riskFactors = openRiskFactors()
        riskFactors.findViewById<View>(R.id.btnAdd).performClick()
        // The add button only records the start; the add screen is built by the test below.
        assertEquals(AddRiskFactorActivity::class.java.name, shadowOf(riskFactors).nextStartedActivity.component!!.className)

        // The add screen makes a GetMaxFormItem call when it opens, and the test waits for it
        // before saving.
        val add = answered(standIn.server, "GetMaxFormItem") {
            Robolectric.buildActivity(AddRiskFactorActivity::class.java).setup().get()
        }
        // Missing inputs are reported by toast one at a time, the name first and then the date.
        add.findViewById<View>(R.id.btnAdd).performClick()
        assertEquals(app.getString(R.string.please_enter_disease_name), ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.edtDiseasesName).setText("Migraine")
        add.findViewById<View>(R.id.btnAdd).performClick()
        assertEquals(app.getString(R.string.please_select_date), ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.edtDate).setText("03.04.2020")
        add.findViewById<View>(R.id.btnAdd).performClick()
        // Polled until the screen closes and both keys hold a second item, one for each disease.
        TestSupport.idleUntil { add.isFinishing && resume(6912).size == 2 && resume(1354).size == 2 }

        val list = openRiskFactors().findViewById<RecyclerView>(R.id.rvDiseasesTwo)
        assertEquals(2, list.adapter!!.itemCount)
        // The new disease comes after the seeded one, as row 1.
        assertEquals("Migraine", list.row(1).findViewById<TextView>(R.id.lblHastalikName).text.toString())
        assertEquals("03.04.2020", list.row(1).findViewById<TextView>(R.id.lblDate).text.toString())

        // deleting the first disease keeps the second one with its own date
        list.row(0).performLongClick()
        answered(standIn.server, "RemoveMedicalResume") { latestDialog()!!.findViewById<View>(R.id.btnPositive).performClick() }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("03.04.2020", list.row(0).findViewById<TextView>(R.id.lblDate).text.toString())
        // The removal reached the server: no name item with the seeded value is left.
        assertTrue(resume(1354).none { it.keyValue == "Asthma" })
    }

    @Test
    fun surgeryIsAddedListedAndDeletedAndReportsAreShown() {
        TestSupport.signIn(standIn.server)
        allowReports(standIn.server)
        // Opening waits for the first GetPatientOperations; with no surgery stored, the empty view
        // shows.
        val activity = answered(standIn.server, "GetPatientOperations") {
            Robolectric.buildActivity(SurgeriesActivity::class.java).setup().get()
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.evSurgeries).visibility)
        activity.findViewById<View>(R.id.fabAdd).performClick()
        val addIntent = shadowOf(activity).nextStartedActivity
        assertEquals(AddSurgeryActivity::class.java.name, addIntent.component!!.className)

        val add = Robolectric.buildActivity(AddSurgeryActivity::class.java, addIntent).setup().get()
        add.findViewById<View>(R.id.btnAdd).performClick()
        // Saving an empty form shows one alert that names both missing inputs.
        val warning = alert().findViewById<TextView>(R.id.tvDesc).text.toString()
        assertTrue(warning.contains(app.getString(R.string.please_enter_your_surgery)))
        assertTrue(warning.contains(app.getString(R.string.enter_a_description)))
        latestDialog()!!.findViewById<View>(R.id.btnPositive).performClick()

        add.findViewById<EditText>(R.id.edtOperationName).setText("Appendectomy")
        add.findViewById<EditText>(R.id.edtDescription).setText("General surgery")
        // A filled form saves, closes and returns RESULT_OK.
        add.findViewById<View>(R.id.btnAdd).performClick()
        TestSupport.idleUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        val list = activity.findViewById<RecyclerView>(R.id.rvSurgeries)
        // Returning the add screen's result reloads the list through GetPatientOperations.
        answered(standIn.server, "GetPatientOperations") { shadowOf(activity).receiveResult(addIntent, Activity.RESULT_OK, null) }
        assertEquals("Appendectomy", list.row(0).findViewById<TextView>(R.id.tvSurgeryName).text.toString())

        // Tapping the row opens a dialog; its negative button deletes the surgery, since the
        // reload then shows the empty view again.
        list.row(0).findViewById<View>(R.id.llContainer).performClick()
        answered(standIn.server, "GetPatientOperations") {
            latestDialog()!!.findViewById<View>(R.id.btnNegative).performClick()
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.evSurgeries).visibility)

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The second tab loads reports through GetReportRefOperation, which is why report access
        // was granted at the start.
        answered(standIn.server, "GetReportRefOperation") { tabs.getTabAt(1)!!.select() }
        assertTrue(activity.findViewById<RecyclerView>(R.id.rvReports).adapter!!.itemCount > 0)
    }
}
