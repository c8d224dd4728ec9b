/*
 * Launches Splash as on a first opening and follows the app's own navigation to MainActivity,
 * printing what each screen shows on the way. Moves use Screens.click and Screens.next, so layout
 * is not checked here. show walks the view tree of each window and prints texts, fields and
 * buttons in tree order.
 */
package com.caltatia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.caltatia.application.SessionManager
import com.caltatia.ui.account.LoginRegisterActivity
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.Screens.click
import com.caltatia.ui.account.login.LoginFragment
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.onboarding.OnboardingActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (`mvn -o test -Dtest=StartAppTest`): starts the backend stand-in, launches SplashActivity as the
 * launcher does on a fresh install and prints what each screen shows on the way to Main, which shows the log-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    /**
     * Its server address is printed at the start of the run.
     */
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun startsAtSplashAndReachesTheLogInScreen() {
        Screens.initDevice()
        // Set before launchSplash, so Splash goes to onboarding.
        SessionManager.updateAppFirstOpening(true)
        println("Backend stand-in at ${standIn.server.baseUrl()}")

        show(Screens.launchSplash())

        val onboarding = Screens.next<OnboardingActivity>()
        show(onboarding)
        onboarding.click(R.id.btnStart)

        val loginRegister = Screens.next<LoginRegisterActivity>()
        show(loginRegister)
        loginRegister.click(R.id.btnSignIn)

        val main = Screens.next<MainActivity>()
        // The log-in fields are printed only once the log-in fragment is visible.
        TestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is LoginFragment && it.isVisible } }
        show(main)
    }

    /** Prints the screen's visible texts, fields (with their ids) and buttons, top to bottom. */
    private fun show(screen: Activity) {
        println("== ${screen.javaClass.simpleName}")
        // Views without an id get no suffix; the rest get # and their resource entry name.
        fun id(v: View) = if (v.id == View.NO_ID) "" else " #" + screen.resources.getResourceEntryName(v.id)
        fun walk(v: View) {
            // A hidden view is skipped along with its whole subtree.
            if (!v.isShown) return
            // EditText and Button are both TextViews, so they must be matched before TextView;
            // only a ViewGroup that is none of these is walked into.
            when (v) {
                is EditText -> println("  [field${id(v)}] ${v.text}")
                is Button -> println("  [button${id(v)}] ${v.text}${if (v.isEnabled) "" else " (disabled)"}")
                is TextView -> if (v.text.isNotBlank()) println("  ${v.text}")
                is ViewGroup -> for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
        }
        walk(screen.window.decorView)
    }
}
