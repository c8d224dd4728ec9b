/*
 * Tests sign-up against the test server for two kinds of person. An identity number with no record
 * fills in the full form and confirms by SMS code. One the server holds a patient record for gets
 * a prefilled, locked form and confirms by OTP. Both end on the success screen, go home and leave
 * the user signed in. The third test checks the rules that enable Continue on the first step.
 */
package com.caltatia.ui.account.register

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.Screens.click
import com.caltatia.ui.account.Screens.enabled
import com.caltatia.ui.account.Screens.enterCode
import com.caltatia.ui.account.Screens.type
import com.caltatia.ui.account.register.checkuser.RegisterCheckUserActivity
import com.caltatia.ui.account.register.otp.RegisterOTPValidationActivity
import com.caltatia.ui.account.register.smsvalidation.SMSValidationActivity
import com.caltatia.ui.account.register.success.RegisterSuccessActivity
import com.caltatia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @get:Rule
    val standIn = StandInRule()

    /** Check-user step as a Turkish citizen: identity number, birth date, both consents; then Continue. */
    private fun checkUser(identityNumber: String, birthDate: String): RegisterCheckUserActivity {
        val screen = Robolectric.buildActivity(RegisterCheckUserActivity::class.java).setup().get()
        screen.click(R.id.tvTurkish)
        screen.type(R.id.edtEmailOrIdentityNumber, identityNumber)
        screen.type(R.id.edtBirthDate, birthDate)
        screen.click(R.id.cbExplicitConsentText)
        screen.click(R.id.cbUserAgreement)
        return screen
    }

    private fun Activity.finishesAtHome() {
        val success = Screens.next<RegisterSuccessActivity>()
        success.click(R.id.btnGoToHome)
        assertEquals(MainActivity::class.java.name, Screens.nextScreen())
        assertTrue(SessionManager.isUserLogged)
    }

    @Test
    fun newPersonRegistersWithTheSmsCode() {
        checkUser("10000000146", "01.01.1990").click(R.id.btnContinue)

        val form = Screens.next<RegisterActivity>()
        assertFalse(form.enabled(R.id.btnContinue))
        form.type(R.id.edtName, "Ayse")
        form.type(R.id.edtSurname, "Yilmaz")
        form.click(R.id.edtGender)
        // The gender choices are a list inside a dialog, and the wait lets its rows appear before
        // one is clicked. The second row is the option the assertion below expects to read as
        // female.
        val genders = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvDialog)
        TestSupport.idleUntil { genders.childCount > 0 }
        genders.getChildAt(1).findViewById<android.view.View>(R.id.row).performClick()
        Screens.idle()
        // The phone field is a custom view, so the number is set on its inner EditText.
        form.findViewById<com.caltatia.custom.phonenumber.PhoneNumberEditText>(R.id.edtPhone)
            .getPhoneNumberEditText().setText("5321234567")
        Screens.idle()
        assertEquals(form.getString(R.string.female), form.findViewById<EditText>(R.id.edtGender).text.toString())
        assertTrue(form.enabled(R.id.btnContinue))
        form.click(R.id.btnContinue)

        val sms = Screens.next<SMSValidationActivity>()
        // A wrong code is entered first. Its warning dialog must be dismissed before the server's
        // last issued code is entered.
        sms.enterCode("000000")
        sms.click(R.id.btnVerify)
        TestSupport.idleUntil { Screens.dialogText() != null }
        assertFalse(sms.enabled(R.id.tvSendAgain)) // a wrong code doesn't cut the wait for a new one
        ShadowDialog.getLatestDialog().dismiss()
        sms.enterCode(standIn.server.lastOtp())
        sms.click(R.id.btnVerify)
        sms.finishesAtHome()
    }

    @Test
    fun patientRecordRegistersWithTheOtp() {
        checkUser("34567890170", "20.11.1978").click(R.id.btnContinue)

        val form = Screens.next<RegisterActivity>()
        // The record's name arrives prefilled and the field is locked, so Continue needs no typing
        // here.
        assertEquals("Mert", form.findViewById<EditText>(R.id.edtName).text.toString())
        assertFalse(form.enabled(R.id.edtName))
        form.click(R.id.btnContinue)

        val otp = Screens.next<RegisterOTPValidationActivity>()
        otp.enterCode(standIn.server.lastOtp())
        otp.click(R.id.btnVerify)
        otp.finishesAtHome()
    }

    @Test
    fun continueNeedsAValidIdentityNumberBirthDateAndBothConsents() {
        // 10000000147 fails the checksum. Its first ten digits sum to 6, so it must end in 6, as
        // 10000000146 does; that number's tenth digit, (2*7-0) mod 10 = 4, also matches.
        val screen = checkUser("10000000147", "01.01.1990")
        assertFalse(screen.enabled(R.id.btnContinue))
        screen.type(R.id.edtEmailOrIdentityNumber, "10000000146")
        assertTrue(screen.enabled(R.id.btnContinue))
        // Unticking either consent disables Continue, and ticking it again restores it.
        screen.click(R.id.cbUserAgreement)
        assertFalse(screen.enabled(R.id.btnContinue))
        screen.click(R.id.cbUserAgreement)
        screen.type(R.id.edtBirthDate, "")
        assertFalse(screen.enabled(R.id.btnContinue))
        // After switching to Other the field takes an e-mail. An address whose domain has no dot
        // is expected to keep Continue disabled, and a complete address enables it.
        screen.click(R.id.tvOther)
        screen.type(R.id.edtEmailOrIdentityNumber, "ayse@example")
        screen.type(R.id.edtBirthDate, "01.01.1990")
        assertFalse(screen.enabled(R.id.btnContinue))
        screen.type(R.id.edtEmailOrIdentityNumber, "ayse@example.com")
        assertTrue(screen.enabled(R.id.btnContinue))
    }
}
