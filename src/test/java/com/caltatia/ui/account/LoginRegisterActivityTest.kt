/*
 * Drives LoginRegisterActivity's buttons under Robolectric and checks which screen each one opens
 * and whether the activity finishes. The language test switches to Turkish first, so tearDown sets
 * English back for the tests that follow.
 */
package com.caltatia.ui.account

import android.widget.TextView
import com.caltatia.R
import com.caltatia.ui.account.Screens.click
import com.caltatia.ui.account.register.checkuser.RegisterCheckUserActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.utils.LangUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginRegisterActivityTest {

    @After
    fun tearDown() = LangUtils.changeLang("en")

    private fun open() = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()

    @Test
    fun signInOpensMainAndSignUpOpensCheckUser() {
        val screen = open()
        // Sign-up leaves this screen open, while sign-in below finishes it.
        screen.click(R.id.btnSignUp)
        assertEquals(RegisterCheckUserActivity::class.java.name, Screens.nextScreen())
        assertFalse(screen.isFinishing)

        screen.click(R.id.btnSignIn)
        assertEquals(MainActivity::class.java.name, Screens.nextScreen())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun languageSwitchRestartsSplashInTheOtherLanguage() {
        LangUtils.changeLang("tr")
        val screen = open()
        // In Turkish the toggle offers EN. Clicking it leaves Turkish and restarts the app from
        // SplashActivity.
        assertEquals("EN", screen.findViewById<TextView>(R.id.tvLanguage).text.toString())
        screen.click(R.id.flLanguage)
        assertFalse(LangUtils.isTurkish())
        assertEquals(SplashActivity::class.java.name, Screens.nextScreen())
        assertTrue(screen.isFinishing)
    }
}
