/*
 * Walks the edit-profile screen for a child added through FamilyTestSupport, checking its
 * required-field warnings and that choosing another nationality adds passport, country and
 * appointment-language checks. The test waits for both the name and the view model's country list
 * to load, because the country picker later takes its last entry. Each failing save shows one
 * dialog with every warning joined by newlines, dismissed with confirm() before the next try. The
 * final save is checked on the server-side person record.
 */
package com.caltatia.ui.managefamily.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport.idleUntil
import com.caltatia.data.enums.PersonType
import com.caltatia.ui.managefamily.FamilyTestSupport
import com.caltatia.ui.managefamily.FamilyTestSupport.confirm
import com.caltatia.ui.managefamily.FamilyTestSupport.dialog
import com.caltatia.ui.managefamily.FamilyTestSupport.dialogText
import com.caltatia.ui.managefamily.FamilyTestSupport.pick
import com.caltatia.ui.managefamily.profile.edit.EditProfileActivity
import com.caltatia.ui.managefamily.profile.edit.EditProfileViewModel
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
class EditProfileActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun requiredFieldsWarnAndAChangedNationalityIsValidatedAndSaved() {
        FamilyTestSupport.session(standIn.server)
        val childId = FamilyTestSupport.addChild("Can")
        val intent = EditProfileActivity.createIntent(RuntimeEnvironment.getApplication(), PersonType.SUB_PERSON_CAN_NOT_SELF_LOGIN, childId)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        val name = activity.findViewById<EditText>(R.id.edtName)
        val save = activity.findViewById<View>(R.id.btnSave)
        idleUntil { name.text.toString() == "Can" }
        // ViewModelProvider(activity) returns the activity's own view model, so the test sees the
        // same country list the screen filled.
        idleUntil { ViewModelProvider(activity)[EditProfileViewModel::class.java].countriesList.isNotEmpty() }

        name.setText("")
        save.performClick()
        assertEquals(activity.getString(R.string.please_enter_your_name), dialogText())
        confirm()

        // another nationality: passport, country and appointment language become required
        activity.findViewById<View>(R.id.edtNationality).performClick()
        pick(activity, activity.getString(R.string.other_citizen))
        // Picking other citizen reveals the country row; the three warnings below depend on this
        // choice.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llCountry).visibility)
        name.setText("Cem")
        save.performClick()
        val warnings = listOf(R.string.passport_number_empty_warning, R.string.please_enter_country, R.string.please_enter_appointment_language)
        // The warnings appear in a fixed order, passport, country, then language, so the joined
        // text must match exactly.
        assertEquals(warnings.joinToString("\n") { activity.getString(it) }, dialogText())
        confirm()

        activity.findViewById<EditText>(R.id.edtIdentityNumber).setText("U1234567")
        activity.findViewById<View>(R.id.edtCountry).performClick()
        // The last country is taken so the pick has a known id to compare against countryId after
        // saving.
        val country = ViewModelProvider(activity)[EditProfileViewModel::class.java].countriesList.last()
        pick(activity, country.name)
        activity.findViewById<View>(R.id.edtCommunicationLanguagePreference).performClick()
        pick(activity, activity.getString(R.string.english))
        save.performClick()

        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = FamilyTestSupport.person(childId)
        assertEquals("Cem", saved.firstName)
        // The saved record stores the other-citizen choice as nation "0" and English as
        // appointment language 0.
        assertEquals("0", saved.nation)
        assertEquals("U1234567", saved.identityNumber)
        assertEquals(country.id, saved.countryId)
        assertEquals(0, saved.appointmentLanguageId)
    }
}
