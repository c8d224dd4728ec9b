/*
 * Tests the forgot-password flow for an account created on the test server: identity number from
 * the intent, then birth date, SMS code, new password and sign-in. The second test checks the
 * rules that enable the buttons and the warning for a birth date that does not match. The account
 * is created in @Before by signing in, after which the session is cleared so each flow starts
 * signed out.
 */
package com.caltatia.ui.account.forgotpassword

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.Screens.click
import com.caltatia.ui.account.Screens.enabled
import com.caltatia.ui.account.Screens.enterCode
import com.caltatia.ui.account.Screens.type
import com.caltatia.ui.account.forgotpassword.otp.ForgotOTPValidationActivity
import com.caltatia.ui.account.forgotpassword.resetpassword.ResetPasswordActivity
import com.caltatia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @get:Rule
    val standIn = StandInRule()

    @Before
    fun account() {
        TestSupport.signIn(standIn.server)
        SessionManager.clearCache()
    }

    /**
     * The identifier arrives in the intent, so only the birth date is entered on this screen.
     */
    private fun open() = Robolectric.buildActivity(
        ForgotPasswordActivity::class.java, ForgotPasswordActivity.createIntent(Screens.app, "12345678950")
    ).setup().get()

    @Test
    fun identifierBirthDateCodeThenNewPassword() {
        val forgot = open()
        forgot.click(R.id.edtBirthDate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so (1985, 3, 15) is 15 April 1985, which the field shows
        // as 15.04.1985.
        picker.updateDate(1985, 3, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper so the picker's result reaches the field before it is read.
        Screens.idle()
        assertEquals("15.04.1985", forgot.findViewById<EditText>(R.id.edtBirthDate).text.toString())
        forgot.click(R.id.btnContinue)

        val otp = Screens.next<ForgotOTPValidationActivity>()
        assertEquals("We sent a verification code to +90 555*****33.",
            otp.findViewById<TextView>(R.id.tvConfirmationCodeInfo).text.toString())
        otp.enterCode(standIn.server.lastOtp())
        otp.click(R.id.btnVerify)

        val reset = Screens.next<ResetPasswordActivity>()
        reset.type(R.id.edtNewPassword, "NewPass2025")
        reset.type(R.id.edtNewPasswordAgain, "NewPass2025")
        reset.click(R.id.btnUpdate)
        // The sign-in button exists only once the password update has succeeded, so the test waits
        // for that view to appear.
        TestSupport.idleUntil { reset.findViewById<android.view.View>(R.id.btnSignIn) != null }
        reset.click(R.id.btnSignIn)
        assertEquals(MainActivity::class.java.name, Screens.nextScreen())

        // Logging in through the API with the new password proves the reset reached the server.
        val login = TestSupport.await(RemoteDataSource().loginWithOTP("2.0", LoginRequest("12345678950", "NewPass2025", "d", "i")))
        assertTrue(login.hasResult)
    }

    @Test
    fun buttonsWaitForTheRulesAndAWrongBirthDateIsAWarning() {
        val forgot = open()
        assertFalse(forgot.enabled(R.id.btnContinue))
        // This date is one day off the account's 15.04.1985. A date is all Continue needs, so it
        // enables, but the server finds no match and answers with a warning dialog.
        forgot.type(R.id.edtBirthDate, "16.04.1985")
        assertTrue(forgot.enabled(R.id.btnContinue))
        forgot.click(R.id.btnContinue)
        TestSupport.idleUntil { Screens.dialogText() != null }
        assertEquals("No account matches this identity number / e-mail and birth date.", Screens.dialogText())

        val reset = Robolectric.buildActivity(
            ResetPasswordActivity::class.java, ResetPasswordActivity.createIntent(Screens.app, "token")
        ).setup().get()
        // Each row holds the password, its repeat and the expected button state. A mismatch, fewer
        // than 8 characters and no digit each keep Update disabled.
        for ((password, again, valid) in listOf(
            Triple("NewPass2025", "NewPass2026", false), Triple("short1", "short1", false),
            Triple("NoDigitsHere", "NoDigitsHere", false), Triple("NewPass2025", "NewPass2025", true)
        )) {
            reset.type(R.id.edtNewPassword, password)
            reset.type(R.id.edtNewPasswordAgain, again)
            assertEquals("$password/$again", valid, reset.enabled(R.id.btnUpdate))
        }
    }
}
