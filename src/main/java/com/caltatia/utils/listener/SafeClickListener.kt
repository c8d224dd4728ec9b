/*
 * Forwards a click to onSafeCLick only when defaultInterval milliseconds have passed since the
 * last forwarded click.
 */
package com.caltatia.utils.listener

import android.os.SystemClock
import android.view.View

class SafeClickListener(private var defaultInterval: Int = 1000, private val onSafeCLick: (View) -> Unit) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Uses the monotonic uptime clock, so wall-clock changes have no effect.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
