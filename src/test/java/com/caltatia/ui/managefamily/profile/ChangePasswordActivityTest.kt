/*
 * Drives the change-password screen under Robolectric against the rule's local server, covering a
 * forced change and a change started from settings. Each test first sets up a session through
 * FamilyTestSupport, then opens the screen with open(), which runs the activity through setup() so
 * views and listeners exist before anything is typed. type() fills the three password fields and
 * reads the update button's enabled state, so each validation case is checked through that one
 * flag without clicking.
 */
package com.caltatia.ui.managefamily.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.idleUntil
import com.caltatia.application.SessionManager
import com.caltatia.ui.managefamily.FamilyTestSupport
import com.caltatia.ui.managefamily.FamilyTestSupport.dialogText
import com.caltatia.ui.managefamily.profile.changepassword.ChangePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * isFromSettings picks the flow: false hides the current-password row and blocks leaving,
     * while true makes the current password required before the button enables.
     */
    private fun open(isFromSettings: Boolean) = Robolectric.buildActivity(ChangePasswordActivity::class.java,
        ChangePasswordActivity.createIntent(RuntimeEnvironment.getApplication(), isFromSettings)).setup().get()

    private fun Activity.type(current: String, new: String, again: String): Boolean {
        findViewById<EditText>(R.id.edtCurrentPassword).setText(current)
        findViewById<EditText>(R.id.edtNewPassword).setText(new)
        findViewById<EditText>(R.id.edtNewPasswordAgain).setText(again)
        // The state is read straight after setText, so the fields' listeners must update the
        // button synchronously for these checks to hold.
        return findViewById<View>(R.id.btnUpdate).isEnabled
    }

    @Test
    fun forcedChangeCannotBeLeftAndSetsTheNewPassword() {
        FamilyTestSupport.session(standIn.server)
        // Set before open(); the last assertion checks that a successful change clears it again.
        SessionManager.updateMasterPersonIsPasswordChangeRequired(true)
        val activity = open(isFromSettings = false)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llCurrentPassword).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        // A forced change offers no way back: the back press leaves the activity running.
        assertFalse(activity.isFinishing)

        // Empty fields, a mismatch, the six-character short1 and the letters-only onlyletters are
        // all refused; only Newpass123 typed twice enables the button.
        assertFalse(activity.type("", "", ""))
        assertFalse(activity.type("", "Newpass123", "Newpass124"))
        assertFalse(activity.type("", "short1", "short1"))
        assertFalse(activity.type("", "onlyletters", "onlyletters"))
        assertTrue(activity.type("", "Newpass123", "Newpass123"))
        activity.findViewById<View>(R.id.btnUpdate).performClick()

        // The update goes through the server asynchronously, so the test waits for the screen to
        // finish before reading its result code and toast.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.your_password_changed_successfully), ShadowToast.getTextOfLatestToast())
        assertFalse(SessionManager.masterPerson!!.isPasswordChangeRequired)
    }

    @Test
    fun changeFromTheProfileNeedsTheRightCurrentPassword() {
        FamilyTestSupport.session(standIn.server)
        val activity = open(isFromSettings = true)
        assertFalse(activity.type("", "Newpass123", "Newpass123"))
        // With any current password typed the button enables; the wrong one is only caught by the
        // server, which answers with the dialog checked below.
        assertTrue(activity.type("Wrong1234", "Newpass123", "Newpass123"))
        activity.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals("Your current password is wrong.", dialogText())

        // confirm() dismisses that dialog so the second attempt runs on the same screen; the
        // constant from TestSupport is the password this attempt expects the server to accept.
        FamilyTestSupport.confirm()
        activity.type(TestSupport.PASSWORD, "Newpass123", "Newpass123")
        activity.findViewById<View>(R.id.btnUpdate).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
