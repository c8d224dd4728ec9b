/*
 * Helpers the tests share to launch Splash, follow each started activity and act on views, all on
 * Robolectric's main looper. type and click idle the looper afterwards, so posted work has run
 * before the next read. next and nextScreen take the started intent off the application's queue,
 * so each started screen is consumed once. initDevice sets up what Splash reads, so tests call it
 * before launchSplash.
 */
package com.caltatia.ui.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.caltatia.R
import com.caltatia.TestSupport
import com.caltatia.ui.splash.SplashActivity
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Driving the start and account screens as a user does: type, click, read, and follow to the next screen. */
object Screens {
    /**
     * Read on each access, so it follows the application Robolectric creates for the current test.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** What a phone has before Splash runs: an ANDROID_ID, and the default FirebaseApp (made by Firebase's provider),
     *  which FirebaseMessaging needs for the push token. */
    fun initDevice() {
        // Written into Settings.Secure so reads of ANDROID_ID return a fixed value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.caltatia.firebaseinitprovider")
    }

    /** Starts Splash as the launcher does and lets its clock run (it waits 1.3 s before moving on) until it starts the
     *  next screen or shows a dialog. */
    fun launchSplash(link: Uri? = null): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, SplashActivity::class.java.name).setData(link)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // A wall-clock limit of 5000 ms: the loop stops on a started activity, a dialog or the
        // deadline, and splash is returned in every case so the caller's asserts report what
        // happened.
        val end = System.currentTimeMillis() + 5000
        while (shadowOf(app).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null
            && System.currentTimeMillis() < end) {
            // Each pass moves the paused looper's clock on by 100 ms, so a 1.3 s wait takes about
            // 13 passes; the short real sleep lets work off the main thread catch up between
            // passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return splash
    }

    /** Waits for the screen the app starts next, checks which one it is and opens it as Android would. */
    inline fun <reified T : Activity> next(): T {
        TestSupport.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Fails on a different screen; the intent has already left the queue either way.
        assertEquals(T::class.java.name, intent.component?.className)
        // The app's own intent is passed so its extras arrive, and setup takes the screen through
        // create, start and resume.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The class of the screen the app starts next (not opened). */
    fun nextScreen(): String {
        TestSupport.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Removes the intent, so a later next or nextScreen waits for the one after.
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        idle()
    }

    fun Activity.click(id: Int) {
        // performClick calls the listener directly, so unlike a touch it checks neither layout nor
        // covering views.
        findViewById<View>(id).performClick()
        idle()
    }

    fun Activity.enabled(id: Int): Boolean = findViewById<View>(id).isEnabled

    /** The six-box code: a pasted code fills every box. */
    fun Activity.enterCode(code: String) = type(R.id.edtCodeChar1, code)

    /** The text of the dialog on screen (the app's title/description dialog), or null. */
    fun dialogText(): String? {
        // A dismissed dialog counts as none, and a dialog without tvDesc gives null.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        return dialog.findViewById<TextView>(R.id.tvDesc)?.text?.toString()
    }

    /**
     * Runs everything due now on the main looper without moving its clock on.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
