package com.caltatia.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.ui.account.Screens
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.onboarding.OnboardingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Before
    fun setUp() = Screens.initDevice()

    /** Starts Splash as the launcher does and lets its clock run (it waits 1.3 s before moving on). */
    private fun launch(link: Uri? = null): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(Screens.app, SplashActivity::class.java.name).setData(link)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Polls for at most 5 s of wall time and stops at the first started screen or dialog. Each
        // pass moves the looper clock on by 100 ms, so the 1.3 s wait takes about 13 passes. The
        // sleep gives background network threads real time to answer.
        val end = System.currentTimeMillis() + 5000
        while (shadowOf(Screens.app).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return splash
    }

    @Test
    fun firstStartOpensOnboarding() {
        // With the first-opening flag set, Splash goes to onboarding, and it still checks the
        // version first.
        SessionManager.updateAppFirstOpening(true)
        val splash = launch()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue("/api/Guest/CheckVersion" in standIn.server.requestedPaths())
    }

    @Test
    fun lifeClubLinkToTheAppointmentScreenWithoutADoctorStillStarts() {
        // The deep link names the appointment screen but has no doctor, so the doctor id stays
        // empty and start-up still finishes.
        val splash = launch(Uri.parse("caltatia://open?screenName=appointment&lifeClubMemberId=LC1"))
        assertEquals(true, SessionManager.isForAppointment)
        assertEquals("", SessionManager.lifeClubDoctorId)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rememberedSessionIsRestoredFromTheServerBeforeMain() {
        val person = TestSupport.signIn(standIn.server)
        // The session is restored only when remember-me is set. The person is then fetched again
        // from the server before Main opens.
        SessionManager.updateRememberMe(true)
        launch()
        assertEquals(MainActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component!!.className)
        val paths = standIn.server.requestedPaths()
        assertTrue(paths.containsAll(listOf("/api/Membership/GetPersonV8", "/api/Profile/GetPersonRelationsV2")))
        assertEquals(person.personId, SessionManager.masterPerson?.personId)
    }

    @Test
    fun unknownVersionMustUpdateFromTheStore() {
        // A server version newer than the app's forces the update dialog. Its button opens the
        // store page for this package.
        standIn.server.setAppVersion("9.9.9")
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(splash.getString(R.string.update_dialog_description), Screens.dialogText())
        dialog.findViewById<Button>(R.id.btnPositive).performClick()
        val store = shadowOf(Screens.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.caltatia", store.dataString)
        assertTrue(splash.isFinishing)
    }
}
