/*
 * Walks the add-profile screens: check-user takes an identity number or e-mail with a birth date,
 * its started intent opens the profile form, and the form either adds a new sub-profile or, for a
 * known person without an account, leads to a code check before success. Each step's intent is
 * taken from the previous screen and used to build the next, and the last test sends the check to
 * an address with no server to see the error dialog.
 */
package com.caltatia.ui.managefamily.addnewprofile

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport.idleUntil
import com.caltatia.application.SessionManager
import com.caltatia.network.ServiceProvider
import com.caltatia.ui.managefamily.FamilyTestSupport
import com.caltatia.ui.managefamily.FamilyTestSupport.pick
import com.caltatia.ui.managefamily.addnewprofile.checkuser.AddNewProfileCheckUserActivity
import com.caltatia.ui.managefamily.addnewprofile.otp.AddNewProfileOTPValidationActivity
import com.caltatia.ui.managefamily.addnewprofile.success.AddNewProfileSuccessActivity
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
class AddNewProfileTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * A null intent makes Robolectric start the activity with a default one, as the check-user
     * screen needs no extras.
     */
    private fun <T : AppCompatActivity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun AppCompatActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Check user: a Turkish identity number and a birth date; the next screen's intent. */
    private fun checkUser(identityNumber: String, birthDate: String): Intent {
        // Built fresh each time, so the option and fields start empty.
        val checkUser = start(AddNewProfileCheckUserActivity::class.java)
        // Choosing the Turkish option makes the field take an identity number rather than an
        // e-mail.
        checkUser.findViewById<TextView>(R.id.tvTurkish).performClick()
        checkUser.type(R.id.edtEmailOrIdentityNumber, identityNumber.dropLast(1))
        checkUser.type(R.id.edtBirthDate, birthDate)
        // With the last digit dropped, the number is too short and the button stays disabled even
        // though the birth date is filled.
        assertFalse(checkUser.findViewById<TextView>(R.id.btnContinue).isEnabled)
        checkUser.type(R.id.edtEmailOrIdentityNumber, identityNumber)
        checkUser.findViewById<TextView>(R.id.btnContinue).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent as it returns it, so it is kept in next from
        // inside the polling loop; a second call would return null.
        idleUntil { shadowOf(checkUser).nextStartedActivity?.also { next = it } != null }
        assertEquals(AddNewProfileActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    /** The form once the relation types are in, with a relation chosen. */
    private fun formWithRelation(intent: Intent, relation: String): AddNewProfileActivity {
        val form = start(AddNewProfileActivity::class.java, intent)
        idleUntil { ViewModelProvider(form)[AddNewProfileViewModel::class.java].relationList.isNotEmpty() }
        form.findViewById<TextView>(R.id.edtRelation).performClick()
        // The relation is chosen from the selection sheet the field opens.
        pick(form, relation)
        return form
    }

    @Test
    fun newPersonBecomesASubProfile() {
        FamilyTestSupport.session(standIn.server)
        // An identity number the server does not know leads to a blank form, so the person becomes
        // a new sub-profile.
        val form = formWithRelation(checkUser("10000000146", "01.01.2018"), "Child")
        val button = form.findViewById<TextView>(R.id.btnContinue)
        form.type(R.id.edtName, "Can")
        form.type(R.id.edtSurname, "Aydin")
        // Name and surname are not enough; the button enables only once a gender is picked too.
        assertFalse(button.isEnabled)
        form.findViewById<TextView>(R.id.edtGender).performClick()
        pick(form, form.getString(R.string.male))
        assertTrue(button.isEnabled)
        button.performClick()

        idleUntil { shadowOf(form).nextStartedActivity?.component?.className == AddNewProfileSuccessActivity::class.java.name }
        val child = SessionManager.subPersons.first { it.personName == "Can" }
        assertEquals("Child", child.relationTypeDesc)
        // The new sub-profile appears in SessionManager with the chosen relation, and the server
        // stores the birth date given on the check-user screen.
        assertEquals("01.01.2018", FamilyTestSupport.person(child.personId).birthDate)
    }

    @Test
    fun existingPersonWithoutAccountIsAddedWithTheCodeSentToThem() {
        FamilyTestSupport.session(standIn.server)
        // This identity number belongs to a person the server knows who has no account, so the
        // form is filled from the server.
        val form = formWithRelation(checkUser("34567890170", "20.11.1978"), "Father")
        assertEquals("Mert", form.findViewById<TextView>(R.id.edtName).text.toString())
        // The name comes from the server and is locked, so the button is enabled without typing
        // anything.
        assertFalse(form.findViewById<TextView>(R.id.edtName).isEnabled)
        val button = form.findViewById<TextView>(R.id.btnContinue)
        assertTrue(button.isEnabled)
        button.performClick()

        var otpIntent: Intent? = null
        idleUntil { shadowOf(form).nextStartedActivity?.also { otpIntent = it } != null }
        val otp = start(AddNewProfileOTPValidationActivity::class.java, otpIntent)
        // The info text shows where the code was sent, masked with asterisks.
        assertTrue(otp.findViewById<TextView>(R.id.tvConfirmationCodeInfo).text.contains("*****"))
        val verify = otp.findViewById<TextView>(R.id.btnVerify)
        val boxes = listOf(R.id.edtCodeChar1, R.id.edtCodeChar2, R.id.edtCodeChar3, R.id.edtCodeChar4, R.id.edtCodeChar5, R.id.edtCodeChar6)
        // Each digit goes in its own box; before each one the verify button is still off, so it
        // enables only once every box is filled.
        standIn.server.lastOtp().forEachIndexed { i, digit ->
            assertFalse(verify.isEnabled)
            otp.type(boxes[i], digit.toString())
        }
        assertTrue(verify.isEnabled)
        verify.performClick()

        idleUntil { shadowOf(otp).nextStartedActivity?.component?.className == AddNewProfileSuccessActivity::class.java.name }
        // After the code is verified the person is added as a sub-profile with the chosen
        // relation.
        assertEquals("Father", SessionManager.subPersons.first { it.personName == "Mert" }.relationTypeDesc)
    }

    @Test
    fun checkUserFollowsTheCredentialRulesAndShowsAnUnreachableServerAsAnError() {
        FamilyTestSupport.session(standIn.server)
        val checkUser = start(AddNewProfileCheckUserActivity::class.java)
        val button = checkUser.findViewById<TextView>(R.id.btnContinue)
        checkUser.findViewById<TextView>(R.id.tvTurkish).performClick()
        checkUser.type(R.id.edtBirthDate, "01.01.2018")
        // This number differs from the accepted one above only in its last digit, and the button
        // stays disabled.
        checkUser.type(R.id.edtEmailOrIdentityNumber, "10000000147")
        assertFalse(button.isEnabled)
        // Switching to the other option makes the field expect an e-mail address; text without a
        // domain keeps the button off until a full address is typed.
        checkUser.findViewById<TextView>(R.id.tvOther).performClick()
        checkUser.type(R.id.edtEmailOrIdentityNumber, "can.aydin")
        assertFalse(button.isEnabled)
        checkUser.type(R.id.edtEmailOrIdentityNumber, "can.aydin@example.com")
        assertTrue(button.isEnabled)
        checkUser.type(R.id.edtBirthDate, "")
        // Clearing the birth date disables the button again, so both fields are needed in either
        // mode.
        assertFalse(button.isEnabled)

        checkUser.type(R.id.edtBirthDate, "01.01.2018")
        // Points the app's API setting at a local port where nothing listens, so the check request
        // fails to connect.
        System.setProperty(ServiceProvider.API_URL_SETTING, "https://127.0.0.1:1/api/")
        button.performClick()
        val dialog = FamilyTestSupport.dialog()
        assertEquals(checkUser.getString(R.string.error), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // A failed connection is shown as the generic error dialog with the app's own title and
        // text, not as a crash.
        assertEquals(checkUser.getString(R.string.an_error_occurred_warning_text), FamilyTestSupport.dialogText(dialog))
    }
}
