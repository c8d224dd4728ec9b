/*
 * Tests the log-in fragment inside MainActivity against the test server. It covers log-in by
 * identity number, a two-factor log-in through the SMS code screen, the rules that enable Sign in,
 * the server's wrong-password warning, and the links to forgot-password and sign-up. Tests that
 * need a known account call account() first.
 */
package com.caltatia.ui.account.login

import android.widget.TextView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.Screens.click
import com.caltatia.ui.account.Screens.enabled
import com.caltatia.ui.account.Screens.enterCode
import com.caltatia.ui.account.Screens.type
import com.caltatia.ui.account.forgotpassword.ForgotPasswordActivity
import com.caltatia.ui.account.login.otp.OTPValidationActivity
import com.caltatia.ui.account.register.checkuser.RegisterCheckUserActivity
import com.caltatia.ui.home.HomeFragment
import com.caltatia.ui.main.MainActivity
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
class LoginFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    /** An account of the stand-in (identity number 12345678950, [TestSupport.PASSWORD]); nobody signed in on the phone. */
    private fun account() {
        TestSupport.signIn(standIn.server)
        SessionManager.clearCache()
    }

    /**
     * Waits until LoginFragment is visible, so no field is typed into before the fragment is
     * shown.
     */
    private fun openLogIn(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is LoginFragment && it.isVisible } }
        return main
    }

    /**
     * Sign in must be enabled before the click, so a rule change that disables it fails here
     * instead of the click silently doing nothing.
     */
    private fun MainActivity.logIn(identifier: String, password: String) {
        type(R.id.edtEmailOrIdentityNumber, identifier)
        type(R.id.edtPassword, password)
        assertTrue(enabled(R.id.btnSignIn))
        click(R.id.btnSignIn)
    }

    @Test
    fun logInWithIdentityNumberShowsHome() {
        account()
        val main = openLogIn()
        main.logIn("12345678950", TestSupport.PASSWORD)
        TestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
        assertTrue(SessionManager.isUserLogged)
        // A log-in through the form is also expected to turn remember-me on.
        assertTrue(SessionManager.isRememberMeActive)
    }

    @Test
    fun twoFactorLogInAsksForTheSmsCode() {
        account()
        // With two-factor switched on at the server, the log-in by e-mail should open the SMS code
        // screen. Verify stays disabled there until a code is entered.
        standIn.server.setTwoFactor(true)
        openLogIn().logIn("deniz.aydin@example.com", TestSupport.PASSWORD)
        val otp = Screens.next<OTPValidationActivity>()
        val info = otp.findViewById<TextView>(R.id.tvConfirmationCodeInfo).text.toString()
        assertTrue(info, info.startsWith("We sent a verification code"))
        assertFalse(otp.enabled(R.id.btnVerify))
        otp.enterCode(standIn.server.lastOtp())
        otp.click(R.id.btnVerify)
        assertEquals(MainActivity::class.java.name, Screens.nextScreen())
        assertTrue(SessionManager.isUserLogged)
    }

    @Test
    fun signInIsEnabledOnlyForAValidIdentifierAndAPassword() {
        val main = openLogIn()
        main.type(R.id.edtPassword, "secret")
        // Under the identity-number checksum, 12345678950 passes. Odd positions give 1+3+5+7+9=25
        // and even ones 2+4+6+8=20, and (25*7-20) mod 10 = 5 matches the tenth digit. The first
        // ten digits sum to 50, so the eleventh must be 0. 12345678951 fails only that last check,
        // and the ten-digit value fails on length.
        for ((identifier, valid) in listOf(
            "" to false, "1234567895" to false, "12345678951" to false, "deniz@" to false,
            "12345678950" to true, "deniz.aydin@example.com" to true
        )) {
            main.type(R.id.edtEmailOrIdentityNumber, identifier)
            assertEquals(identifier, valid, main.enabled(R.id.btnSignIn))
        }
        main.type(R.id.edtPassword, "")
        assertFalse(main.enabled(R.id.btnSignIn))
    }

    @Test
    fun wrongPasswordShowsTheServerWarning() {
        account()
        openLogIn().logIn("12345678950", "Wrong1234")
        // The warning text comes from the server and shows in a dialog, and no session is created.
        TestSupport.idleUntil { Screens.dialogText() != null }
        assertEquals("The identity number / e-mail or the password is wrong.", Screens.dialogText())
        assertFalse(SessionManager.isUserLogged)
    }

    @Test
    fun linksOpenForgotPasswordWithTheIdentifierAndSignUp() {
        val main = openLogIn()
        main.type(R.id.edtEmailOrIdentityNumber, "12345678950")
        main.click(R.id.btnForgotPassword)
        val forgot = shadowOf(Screens.app).nextStartedActivity
        assertEquals(ForgotPasswordActivity::class.java.name, forgot.component!!.className)
        // The typed identifier is passed along under IDENTITY_NUMBER_OR_EMAIL, so it need not be
        // typed again.
        assertEquals("12345678950", forgot.getStringExtra("IDENTITY_NUMBER_OR_EMAIL"))
        main.click(R.id.tvCreateAccount)
        assertEquals(RegisterCheckUserActivity::class.java.name, Screens.nextScreen())
    }
}
