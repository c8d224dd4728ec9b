/*
 * Checks where Splash goes at start-up under different session states and server answers, each
 * test launching it through Screens.launchSplash. The server of standIn records request paths and
 * can be given an app version, so tests assert both the next started screen and which calls Splash
 * made. Each test reads the started intent once, since reading removes it.
 */
package com.caltatia.ui.splash

import android.content.Intent
import android.net.Uri
import android.widget.Button
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.ui.account.Screens
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Runs before every test, so each launch finds the device id and FirebaseApp in place.
     */
    @Before
    fun setUp() = Screens.initDevice()

    @Test
    fun firstStartOpensOnboarding() {
        SessionManager.updateAppFirstOpening(true)
        val splash = Screens.launchSplash()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // Splash must have made the version check on the way.
        assertTrue("/api/Guest/CheckVersion" in standIn.server.requestedPaths())
    }

    @Test
    fun lifeClubLinkToTheAppointmentScreenWithoutADoctorStillStarts() {
        // The link names the appointment screen and a life-club member but no doctor, so Splash
        // must store an empty doctor id and still finish.
        val splash = Screens.launchSplash(Uri.parse("caltatia://open?screenName=appointment&lifeClubMemberId=LC1"))
        assertEquals(true, SessionManager.isForAppointment)
        assertEquals("", SessionManager.lifeClubDoctorId)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rememberedSessionIsRestoredFromTheServerBeforeMain() {
        // A signed-in person with remember-me set sends Splash to Main, after it loads the person
        // and the relations from the server.
        val person = TestSupport.signIn(standIn.server)
        SessionManager.updateRememberMe(true)
        Screens.launchSplash()
        assertEquals(MainActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component!!.className)
        val paths = standIn.server.requestedPaths()
        assertTrue(paths.containsAll(listOf("/api/Membership/GetPersonV8", "/api/Profile/GetPersonRelationsV2")))
        assertEquals(person.personId, SessionManager.masterPerson?.personId)
    }

    @Test
    fun unknownVersionMustUpdateFromTheStore() {
        // With 9.9.9 as the server's app version, Splash shows the update dialog instead of moving
        // on.
        standIn.server.setAppVersion("9.9.9")
        val splash = Screens.launchSplash()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(splash.getString(R.string.update_dialog_description), Screens.dialogText())
        // The positive button must open the store page for the package and finish Splash.
        dialog.findViewById<Button>(R.id.btnPositive).performClick()
        val store = shadowOf(Screens.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.caltatia", store.dataString)
        assertTrue(splash.isFinishing)
    }
}
