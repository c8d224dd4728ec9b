/*
 * Exercises the health card menu and its vaccination, family history, emergency contact and
 * allergy screens under Robolectric. HealthCardTestData seeds items before a screen opens
 * (setResume), opens the card so its companion lists hold what was loaded (openHealthCard), reads
 * stored items back (resume) and wraps an action with the name of the server call it triggers
 * (answered), returning the action's result. Sub-screens are built after openHealthCard, because
 * they show the card's companion lists, such as allergyList and emergencyPersonList. Checks go
 * both ways: on-screen state after seeding, and stored items after clicks.
 */
package com.caltatia.ui.healthcard

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.custom.phonenumber.PhoneNumberEditText
import com.caltatia.ui.healthcard.HealthCardTestData.answered
import com.caltatia.ui.healthcard.HealthCardTestData.latestDialog
import com.caltatia.ui.healthcard.HealthCardTestData.openHealthCard
import com.caltatia.ui.healthcard.HealthCardTestData.resume
import com.caltatia.ui.healthcard.HealthCardTestData.row
import com.caltatia.ui.healthcard.HealthCardTestData.setResume
import com.caltatia.ui.healthcard.HealthCardTestData.tap
import com.caltatia.ui.healthcard.HealthCardTestData.topSheet
import com.caltatia.ui.healthcard.allergies.AllergiesActivity
import com.caltatia.ui.healthcard.emergencypersons.EmergencyPersonsActivity
import com.caltatia.ui.healthcard.emergencypersons.add.AddEmergencyPersonActivity
import com.caltatia.ui.healthcard.familyhistory.FamilyHistoryActivity
import com.caltatia.ui.healthcard.medications.MedicationsActivity
import com.caltatia.ui.healthcard.riskfactors.RiskFactorsActivity
import com.caltatia.ui.healthcard.surgeries.SurgeriesActivity
import com.caltatia.ui.healthcard.vaccination.VaccinationActivity
import com.caltatia.ui.healthcard.vaccination.detail.VaccinationDetailDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HealthCardTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun menuShowsThePersonAndOpensEachScreen() {
        val person = TestSupport.signIn(standIn.server)
        // With exactly one seeded item, single() on allergyList fails if the card loaded none or
        // several.
        setResume(1353, 1, app.getString(R.string.insect))
        val card = openHealthCard(standIn.server)
        assertEquals("${person.firstName} ${person.lastName}", card.findViewById<TextView>(R.id.tvPersonFullName).text.toString())
        assertEquals(app.getString(R.string.insect), HealthCardActivity.allergyList.single().keyValue)

        val menu = card.findViewById<RecyclerView>(R.id.rvHealthCardMenuItems)
        // The list order matches the menu positions 0 to 6, so each index is tapped and its screen
        // checked.
        listOf(VaccinationActivity::class.java, FamilyHistoryActivity::class.java, MedicationsActivity::class.java,
            EmergencyPersonsActivity::class.java, AllergiesActivity::class.java, SurgeriesActivity::class.java,
            RiskFactorsActivity::class.java).forEachIndexed { position, screen ->
            menu.row(position).tap()
            // nextStartedActivity removes the intent it returns, so each iteration sees only its
            // own tap's start.
            assertEquals(screen.name, shadowOf(card).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun vaccineCalendarAndDetail() {
        TestSupport.signIn(standIn.server)
        // The vaccination screen loads its own data after sign-in without the card being opened.
        val activity = Robolectric.buildActivity(VaccinationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvVaccinations)
        // The adapter can still be null before the load, so it counts as 0 until then.
        TestSupport.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Hepatitis B", list.row(0).findViewById<TextView>(R.id.tvVaccineName).text)

        list.row(0).tap()
        val detail = latestDialog() as VaccinationDetailDialog
        assertEquals("Hepatitis B", detail.findViewById<TextView>(R.id.tvVaccineNameTitle).text)
        assertEquals("HEPB", detail.findViewById<TextView>(R.id.tvCodeOfVaccine).text)
        assertEquals("15 April 1985", detail.findViewById<TextView>(R.id.tvSendTime).text.toString())
    }

    @Test
    fun familyHistoryAddsAndRemovesADiseaseOfARelative() {
        TestSupport.signIn(standIn.server)
        // Seeding 382 with "E" shows the mother's tension box ticked; unticking it later stores
        // "H", and ticking the father's cancer box stores "E" at 391.
        setResume(382, 0, "E")
        // Opening the card first loads the seeded item, which the family history screen then
        // reads.
        openHealthCard(standIn.server)
        val activity = Robolectric.buildActivity(FamilyHistoryActivity::class.java).setup().get()
        val motherTension = activity.findViewById<CheckBox>(R.id.cbMotherTension)
        assertTrue(motherTension.isChecked)

        answered(standIn.server, "SetMedicalResume") { activity.findViewById<CheckBox>(R.id.cbFatherCancer).performClick() }
        assertEquals("E", resume(391).single().keyValue)
        answered(standIn.server, "SetMedicalResume") { motherTension.performClick() }
        assertEquals("H", resume(382).single().keyValue)
    }

    @Test
    fun emergencyContactIsAddedListedAndDeleted() {
        TestSupport.signIn(standIn.server)
        openHealthCard(standIn.server)
        // Creating the add screen itself triggers GetMaxFormItem; answered returns the built
        // activity.
        val add = answered(standIn.server, "GetMaxFormItem") {
            Robolectric.buildActivity(AddEmergencyPersonActivity::class.java).setup().get()
        }
        add.findViewById<EditText>(R.id.edtNameSurname).setText("Ayse Kaya")
        // The phone field wraps an inner EditText, and the number is typed there.
        add.findViewById<PhoneNumberEditText>(R.id.edtPhone).getPhoneNumberEditText().setText("5551112233")
        add.findViewById<View>(R.id.edtRelation).performClick()
        // The relation picker is a fragment sheet, so topSheet is only read once a fragment
        // exists.
        TestSupport.idleUntil { add.supportFragmentManager.fragments.isNotEmpty() }
        val relations = add.topSheet().requireView().findViewById<RecyclerView>(R.id.rvDialog)
        // The relation's text is kept to check the list label, which joins name and relation with
        // a dash.
        val relation = relations.row(0).findViewById<TextView>(R.id.tvSelectionName).text
        relations.row(0).tap()
        add.findViewById<View>(R.id.btnAdd).performClick()
        // Saving finishes the screen and writes two items, so all three conditions are awaited
        // together.
        TestSupport.idleUntil { add.isFinishing && resume(6547).isNotEmpty() && resume(6548).isNotEmpty() }
        assertEquals("Ayse Kaya", resume(6547).single().keyValue)

        // The card is opened again so its companion list includes the new contact before the list
        // screen reads it.
        openHealthCard(standIn.server)
        val activity = Robolectric.buildActivity(EmergencyPersonsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvEmergencyPersons)
        assertEquals("Ayse Kaya - $relation", list.row(0).findViewById<TextView>(R.id.tvPersonName).text.toString())
        assertTrue(list.row(0).findViewById<TextView>(R.id.tvPhoneNumber).text.endsWith("5551112233"))

        list.row(0).performLongClick()
        // The long click asks for confirmation; the positive button sends RemoveMedicalResume.
        answered(standIn.server, "RemoveMedicalResume") { latestDialog()!!.findViewById<View>(R.id.btnPositive).performClick() }
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(resume(6547).isEmpty())
    }

    @Test
    fun recreatedScreenAfterADeleteKeepsTheOtherContact() {
        TestSupport.signIn(standIn.server)
        // Index 1 and index 2 keep the two contacts apart under the same pair of item numbers.
        setResume(6547, 1, "Ayse Kaya")
        setResume(6548, 1, "5551112233")
        setResume(6547, 2, "Mehmet Kaya")
        setResume(6548, 2, "5554445566")
        openHealthCard(standIn.server)
        val controller = Robolectric.buildActivity(EmergencyPersonsActivity::class.java).setup()
        controller.get().findViewById<RecyclerView>(R.id.rvEmergencyPersons).row(0).performLongClick()
        answered(standIn.server, "RemoveMedicalResume") { latestDialog()!!.findViewById<View>(R.id.btnPositive).performClick() }
        // recreate rebuilds the activity as on a configuration change, so the list comes from the
        // kept companion list, which must have lost only the deleted contact.
        val list = controller.recreate().get().findViewById<RecyclerView>(R.id.rvEmergencyPersons)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Mehmet Kaya", HealthCardActivity.emergencyPersonList.single().keyValue)
    }

    @Test
    fun allergyIsTickedWithACommentShownAndUnticked() {
        TestSupport.signIn(standIn.server)
        openHealthCard(standIn.server)
        val activity = Robolectric.buildActivity(AllergiesActivity::class.java).setup().get()
        // Clicking the food box triggers GetMaxFormItem and opens the comment dialog, which is
        // returned.
        fun tickFood() = answered(standIn.server, "GetMaxFormItem") {
            activity.findViewById<View>(R.id.checkFood).performClick()
            latestDialog()!!
        }
        // a comment dismissed without OK saves nothing and leaves the box unticked
        tickFood().cancel()
        // Draining the looper runs the cancel handling before the box is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.findViewById<CheckBox>(R.id.checkFood).isChecked)

        val comment = tickFood()
        comment.findViewById<EditText>(R.id.txtComment).setText("Peanuts")
        // OK saves the comment as the description of item 1353.
        answered(standIn.server, "SetMedicalResume") { comment.findViewById<View>(R.id.btnOk).performClick() }
        assertEquals("Peanuts", resume(1353).single().description)

        // The extra condition also waits for the detail dialog carrying alerji_detay to be on top,
        // not only for the call.
        answered(standIn.server, "GetMedicalResume", { latestDialog()?.findViewById<View>(R.id.alerji_detay) != null }) {
            activity.findViewById<View>(R.id.food).performClick()
        }
        assertEquals("Peanuts", latestDialog()!!.findViewById<TextView>(R.id.alerji_detay).text.toString())
        // Closing the detail leaves the allergy screen ready for the untick below.
        latestDialog()!!.findViewById<View>(R.id.alerjiButton).performClick()

        // the category added in this visit is removed by its own item number
        answered(standIn.server, "RemoveMedicalResume") { activity.findViewById<View>(R.id.checkFood).performClick() }
        // After the untick, no item 1353 remains on the server.
        assertTrue(resume(1353).isEmpty())
    }
}
