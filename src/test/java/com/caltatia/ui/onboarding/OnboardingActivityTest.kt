/*
 * Checks first-run onboarding: opening it clears the first-opening flag, the pager has three
 * slides with one dot each, and the start button on the last slide opens the login/register screen
 * and finishes onboarding.
 */
package com.caltatia.ui.onboarding

import androidx.viewpager.widget.ViewPager
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.ui.account.LoginRegisterActivity
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.Screens.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun threeSlidesThenLoginRegister() {
        // Set to true first so the later false proves that opening the screen cleared it.
        SessionManager.updateAppFirstOpening(true)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertFalse(SessionManager.isAppFirstOpening)

        val pager = onboarding.findViewById<ViewPager>(R.id.onboardingPager)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        // Screens.idle() lets the page change settle before the current item is checked.
        Screens.idle()
        assertEquals(2, pager.currentItem)
        assertEquals(3, onboarding.findViewById<android.widget.LinearLayout>(R.id.llDots).childCount)

        onboarding.click(R.id.btnStart)
        assertEquals(LoginRegisterActivity::class.java.name, Screens.nextScreen())
        assertTrue(onboarding.isFinishing)
    }
}
