/*
 * Standalone extension functions on Context, Activity and AppCompatActivity that launch screens
 * and external intents, read colors and drawables, show or hide the soft keyboard, handle back
 * presses, simulate a tap and judge whether the screen is tablet-sized. They share no state and
 * may be called in any order.
 */
package com.caltatia.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.caltatia.R
import kotlin.math.sqrt

/**
 * The block configures the Intent, for example by adding extras, before it is started; the reified
 * T supplies the target class.
 */
inline fun <reified T : Activity> Context.startActivity(block: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    block(intent)
    startActivity(intent)
}

fun Context.getColorWithResId(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.getDrawableWithResId(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard() {
    val inputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

inline fun AppCompatActivity.addOnBackPressedListener(crossinline onBackPressed: () -> Unit) {
    // The callback is tied to this activity's lifecycle, so it is removed on destroy; while
    // enabled, it takes the back press in place of the default behavior.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    })
}

fun Context.requestFakeFocus(view: View) {

    // After 100 ms on the main thread, a down event and then an up event at the view's local point
    // (0,0) make the view react as if it were tapped.
    Handler(Looper.getMainLooper()).postDelayed({

        val eventDown = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN, 0f, 0f, 0
        )

        view.dispatchTouchEvent(eventDown)

        val eventUp = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP, 0f, 0f, 0
        )
        view.dispatchTouchEvent(eventUp)

    }, 100)
}

fun Context.openUrl(url: String) {

    // Any failure, such as no app handling the URI, is only logged.
    try {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    } catch (ex: Exception) {
        Log.e("MyLogger", "openUrl-> ${ex.message}")
    }


}

fun Context.callPhone(phoneNumber: String?) {

    try {
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$phoneNumber")
            )
        )
    } catch (e: ActivityNotFoundException) {
        // Only a missing dialer app is caught; other exceptions still propagate.
        Toast.makeText(
            this,
            getString(R.string.call_not_supported),
            Toast.LENGTH_LONG
        ).show()
    }

}

fun Activity.isTablet(): Boolean {
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    // Pixels divided by dots per inch give inches. For example, 1080 by 1920 px at 420 dpi is 2.57
    // by 4.57 in, a diagonal of about 5.25 in, which is below the 7-inch tablet cutoff.
    val screenWidth = dm.widthPixels / dm.xdpi
    val screenHeight = dm.heightPixels / dm.ydpi
    val diagonalInches = sqrt(screenWidth * screenWidth + screenHeight * screenHeight)
    return diagonalInches >= 7.0f
}
