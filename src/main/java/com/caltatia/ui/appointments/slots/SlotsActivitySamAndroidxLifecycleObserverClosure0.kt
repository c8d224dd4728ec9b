/*
 * Wraps a Kotlin function as an androidx Observer whose onChanged passes each value straight to
 * it; equality and hash both come from that function, keeping them consistent.
 */
package com.caltatia.ui.appointments.slots

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SlotsActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // A plain Observer without a function delegate never matches, even if it behaves the same.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
