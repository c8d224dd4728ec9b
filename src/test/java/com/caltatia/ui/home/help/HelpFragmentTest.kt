/*
 * Checks the help sheet that the home screen's help button opens. openHelp builds MainActivity,
 * steps the main looper clock past the button's tap limit, taps it and returns the activity
 * together with the sheet's root view. Each tile tap is then checked by taking the next started
 * intent from the activity, or by watching the standIn server's request log. The suggestion form
 * is another sheet opened from the help sheet, and its results are read from the latest dialog.
 * The guest test skips signing in, so it sees the sheet as a signed-out user.
 */
package com.caltatia.ui.home.help

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.ui.home.HomeTestViews
import com.caltatia.ui.home.help.firstaid.FirstAidActivity
import com.caltatia.ui.home.help.pharmacies.PharmaciesActivity
import com.caltatia.ui.home.help.sendsuggestion.SendSuggestionFragment
import com.caltatia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Returns the activity, used to read started intents, and the help sheet's root view, used to
     * find the tiles; HomeTestViews.sheet waits until the sheet's view exists.
     */
    private fun openHelp(): Pair<FragmentActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the help button takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.requireViewById<View>(R.id.fabHelp).performClick()
        return main to HomeTestViews.sheet<HelpFragment>(main).requireView()
    }

    /**
     * Each call removes one intent from the activity's queue of started intents, so consecutive
     * calls match consecutive taps in order.
     */
    private fun FragmentActivity.started(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun callsLogsLiveSupportAndOpensTheHelpScreens() {
        TestSupport.signIn(standIn.server)
        val (main, help) = openHelp()

        help.requireViewById<View>(R.id.cvAmbulance).performClick()
        main.started().let { assertEquals(Intent.ACTION_DIAL to "tel:4440001", it.action to it.dataString) }
        help.requireViewById<View>(R.id.cvAloCaltatia).performClick()
        assertEquals("tel:4440002", main.started().dataString)
        help.requireViewById<View>(R.id.cvLifeClubCallCenter).performClick()
        assertEquals("tel:4440003", main.started().dataString)
        // Each of the three call tiles leads to one AddEventLog request, so the total after them
        // must be exactly three.
        TestSupport.idleUntil { standIn.server.requestedPaths().count { it == "/api/Common/AddEventLog" } == 3 }

        help.requireViewById<View>(R.id.cvLiveSupport).performClick()
        // The live-support tile adds a fourth log request; the started intent is read only once
        // that request is seen.
        TestSupport.idleUntil { standIn.server.requestedPaths().count { it == "/api/Common/AddEventLog" } == 4 }
        // Only the prefix is checked, so the phone number appended after it is not fixed by this
        // test.
        assertTrue(main.started().dataString!!.startsWith("https://api.whatsapp.com/send?phone="))

        help.requireViewById<View>(R.id.cvPharmaciesOnDuty).performClick()
        assertEquals(PharmaciesActivity::class.java.name, main.started().component?.className)
        help.requireViewById<View>(R.id.cvFirstAid).performClick()
        assertEquals(FirstAidActivity::class.java.name, main.started().component?.className)
    }

    @Test
    fun suggestionNeedsSubjectAndMessageThenReachesTheCallCentre() {
        TestSupport.signIn(standIn.server)
        val (main, help) = openHelp()
        help.requireViewById<View>(R.id.cvSuggestionBox).performClick()
        val form = HomeTestViews.sheet<SendSuggestionFragment>(main).requireView()

        form.requireViewById<View>(R.id.btnSendSuggestion).performClick()
        TestSupport.idleUntil { HomeTestViews.dialogMessage() != null }
        // With both fields empty, one dialog lists subject first and message second, separated by
        // a newline.
        assertEquals(main.getString(R.string.please_enter_subject) + "\n" + main.getString(R.string.please_enter_message),
            HomeTestViews.dialogMessage())

        form.requireViewById<EditText>(R.id.edtSubject).setText("Parking")
        form.requireViewById<EditText>(R.id.edtMessage).setText("More parking spaces, please.")
        form.requireViewById<View>(R.id.btnSendSuggestion).performClick()
        // Success is shown as an info dialog with a fixed text instead of closing the form without
        // a message.
        TestSupport.idleUntil { HomeTestViews.dialogMessage() == "Thank you. Your message has reached us." }
    }

    @Test
    fun guestsGetNoPharmaciesAndNoSuggestionBox() {
        // No signIn here, so the sheet is built for a guest.
        val (main, help) = openHelp()
        assertEquals(View.GONE, help.requireViewById<View>(R.id.cvSuggestionBox).visibility)
        help.requireViewById<View>(R.id.cvPharmaciesOnDuty).performClick()
        assertEquals(main.getString(R.string.login_to_see_pharmacies_on_duty_text), HomeTestViews.dialogMessage())
        // Tapping the pharmacies tile as a guest shows the login prompt only; no activity is
        // started.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertEquals(false, SessionManager.isUserLogged)
    }
}
