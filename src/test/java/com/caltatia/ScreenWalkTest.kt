/*
 * Walks the app from Splash through onboarding, the log-in/register screen, log-in and the home
 * and hospitals tabs, and checks the controls of the current window and of each screen the app
 * starts. Every move goes through touch, which first runs checkControls on the whole window, then
 * scrolls the target into view and dispatches a down and an up MotionEvent at its centre. opens
 * takes the next started activity off the queue, builds it and checks it the same way.
 * checkControls uses controls to pick candidate views, hit to find what a touch at a centre
 * reaches, and screenX/screenY for positions. The main looper is idled between steps, so posted
 * layout and click work has run before anything is measured.
 */
package com.caltatia

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import com.caltatia.application.SessionManager
import com.caltatia.ui.account.LoginRegisterActivity
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.Screens.type
import com.caltatia.ui.account.login.LoginFragment
import com.caltatia.ui.home.HomeFragment
import com.caltatia.ui.hospitals.HospitalsFragment
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screens within three touches of the start, on a phone of 360 x 740 dp with real text measuring: every control
 * shown has a size, lies on the screen (after scrolling to it) and takes a touch at its centre, and the walk goes on
 * by touches, not by calling click listeners.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    /**
     * Its server is handed to TestSupport.signIn before the walk begins.
     */
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun everyControlFromTheStartIsOnScreenAndTakesATouch() {
        // All four steps come before launchSplash because Splash reads this state when it starts;
        // a first opening set to true sends it to onboarding, as SplashActivityTest checks.
        TestSupport.signIn(standIn.server)
        SessionManager.clearCache()
        Screens.initDevice()
        SessionManager.updateAppFirstOpening(true)

        Screens.launchSplash()
        val onboarding = Screens.next<OnboardingActivity>()
        onboarding.touch(R.id.btnStart)
        val loginRegister = Screens.next<LoginRegisterActivity>()
        // Sign-up starts another screen, which opens checks and leaves open; the walk goes on in
        // loginRegister, still the window being touched.
        loginRegister.touch(R.id.btnSignUp)
        opens("RegisterCheckUserActivity")
        loginRegister.touch(R.id.btnSignIn)

        val main = Screens.next<MainActivity>()
        // The walk waits until the log-in fragment is visible, because touching its controls
        // earlier would not find them.
        TestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is LoginFragment && it.isVisible } }
        main.touch(R.id.btnForgotPassword)
        opens("ForgotPasswordActivity")
        // Text goes in through setText; only buttons and tiles are reached by touch.
        main.type(R.id.edtEmailOrIdentityNumber, "12345678950")
        main.type(R.id.edtPassword, TestSupport.PASSWORD)
        main.touch(R.id.btnSignIn)
        // The loop below needs the home fragment's tiles, so the walk waits for it after sign-in.
        TestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }

        // Each pair is a control on the home screen and the simple class name of the activity it
        // must start; opens removes that intent, so the next touch starts with an empty queue.
        for ((id, screen) in listOf(
            R.id.llAppointments to "AppointmentsActivity", R.id.llReportsAndIndicators to "ReportsActivity",
            R.id.llPlannedCare to "PlannedCareActivity", R.id.llLifeClub to "LifeClubOnBoardingActivity",
            R.id.flNotifications to "NotificationsActivity",
            R.id.ivSettings to "SettingsActivity", R.id.ivFamily to "ManageFamilyActivity",
        )) {
            main.touch(id)
            opens(screen)
        }
        // This item switches the tab inside Main rather than starting an activity, so the wait is
        // on the fragment, not on opens.
        main.touch(R.id.navigation_hospitals)
        TestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is HospitalsFragment && it.isVisible } }
        main.touch(R.id.fabHelp)
        // The help button shows a dialog, whose window has its own decor view, so touch runs on
        // that view with its own name for fault messages.
        val help = ShadowDialog.getLatestDialog()
        help.window!!.decorView.touch(R.id.fabDismiss, "HelpFragment")
        // Touching fabDismiss must have closed the dialog.
        assertEquals(false, help.isShowing)
    }

    /** The screen the app starts next is [simpleName]; it opens and its controls are checked. */
    private fun opens(simpleName: String) {
        // Peeking leaves the intent queued; nextStartedActivity on the next line then removes it.
        TestSupport.idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null }
        val intent = shadowOf(Screens.app).nextStartedActivity
        // Only the simple name is compared, so a.b.SettingsActivity matches SettingsActivity.
        assertEquals(simpleName, intent.component!!.className.substringAfterLast('.'))
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        Screens.idle()
        // The opened screen is only checked, never touched, and stays open.
        checkControls(screen.window.decorView, simpleName)
    }

    /**
     * The activity's class name prefixes every fault message.
     */
    private fun Activity.touch(id: Int) = window.decorView.touch(id, javaClass.simpleName)

    /** Checks every control of the window ([where]), then touches the centre of [id] as a finger does. */
    private fun View.touch(id: Int, where: String) {
        // Idling first lets pending layout finish before sizes are read.
        Screens.idle()
        checkControls(this, where)
        val target = findViewById<View>(id)
        // Asks the scrolling parents to show the whole target at once, without smooth scrolling;
        // the idle after lets the new positions settle before the centre is read.
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
        Screens.idle()
        val (x, y) = centre(target)
        val time = SystemClock.uptimeMillis()
        // Both events share one time, so they form a tap, not a long press; each is recycled once
        // dispatched.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Event coordinates are relative to this view: a centre at (180, 400) on a window
            // placed at (0, 24) gives (180, 376).
            val event = MotionEvent.obtain(time, time, action, x - screenX(this), y - screenY(this), 0)
            dispatchTouchEvent(event)
            event.recycle()
        }
        // Idling lets the click's work, such as starting an activity, run before the caller looks
        // for it.
        Screens.idle()
    }

    /** Each control shown in [root] has a size, lies within the window once scrolled to, and is what a touch at its
     *  centre reaches (itself or a control inside it). */
    private fun checkControls(root: View, where: String) {
        // Faults are collected rather than asserted one by one, so a single failure lists every
        // bad control in the window.
        val faults = mutableListOf<String>()
        for (v in controls(root)) {
            // Views with an id of zero or less are named by their class.
            val name = "$where: ${if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName}"
            // A zero-size control cannot be scrolled to or touched, so no more checks run on it.
            if (v.width == 0 || v.height == 0) { faults += "$name is ${v.width} x ${v.height} px"; continue }
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            Screens.idle()
            // Measuring from root means a window that does not start at the screen's corner is
            // judged from its own origin.
            val left = screenX(v) - screenX(root); val top = screenY(v) - screenY(root)
            // One pixel of slack on the right and bottom: with root 720 wide and left 0, a width
            // of 721 passes and 722 fails.
            if (left < 0 || top < 0 || left + v.width > root.width + 1 || top + v.height > root.height + 1) {
                faults += "$name lies off the screen at [$left, $top, ${v.width} x ${v.height}]"
                continue
            }
            // Disabled controls skip only the touch check; their size and position were checked
            // above.
            if (!v.isEnabled || v.width >= root.width && v.height >= root.height) continue // a window-wide catcher (a sheet's outside) lies under by design
            val (x, y) = centre(v)
            val reached = hit(root, x, y)
            // A hit on a view inside v counts as reaching v; null means no clickable view lies
            // under the centre.
            if (reached == null || (reached !== v && !isInside(reached, v))) {
                faults += "$name is covered by ${reached?.let { if (it.id > 0) it.resources.getResourceEntryName(it.id) else it.javaClass.simpleName }}"
            }
        }
        // Comparing with an empty string makes a failure print the full list of faults.
        assertEquals("", faults.joinToString("\n"))
    }

    /**
     * Collects shown controls depth first in child order; a control that is a ViewGroup is listed
     * and its children are searched too, and a hidden view hides its whole subtree.
     */
    private fun controls(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v.hasOnClickListeners() || v is EditText || v is CompoundButton || v is Button ->
            listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { controls(v.getChildAt(it)) } else emptyList())
        v is ViewGroup -> (0 until v.childCount).flatMap { controls(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view a touch at ([x], [y]) on the screen is dispatched to: children on top first, as ViewGroup does. */
    private fun hit(v: View, x: Float, y: Float): View? {
        // A view that is not VISIBLE blocks its whole subtree; edges count on the left and top
        // only, so a view at x 0 and 100 wide takes x from 0 up to but not including 100.
        if (v.visibility != View.VISIBLE || x < screenX(v) || y < screenY(v) || x >= screenX(v) + v.width || y >= screenY(v) + v.height) return null
        if (v is ViewGroup) {
            // Children sort by z, then by index when z is equal; reversed, the topmost is tried
            // first and the first non-null result wins, so at equal z index 1 comes before index
            // 0.
            val children = (0 until v.childCount).map { v.getChildAt(it) }.withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
            for (child in children.reversed()) hit(child.value, x, y)?.let { return it }
        }
        // When no child takes the touch, the view itself is the target only if clickable or
        // long-clickable; otherwise null lets the parent try its next child and then itself.
        return if (v.isClickable || v.isLongClickable) v else null
    }

    /**
     * Walks up from the child's parent, so the child itself does not count as inside.
     */
    private fun isInside(child: View, parent: View): Boolean = generateSequence(child.parent) { it.parent }.any { it === parent }

    /**
     * Halving in float keeps odd sizes exact: width 101 at x 0 gives 50.5.
     */
    private fun centre(v: View) = Pair(screenX(v) + v.width / 2f, screenY(v) + v.height / 2f)

    /**
     * getLocationOnScreen fills a two-element array with x then y; each call uses a fresh array.
     */
    private fun screenX(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0].toFloat()

    private fun screenY(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1].toFloat()
}
