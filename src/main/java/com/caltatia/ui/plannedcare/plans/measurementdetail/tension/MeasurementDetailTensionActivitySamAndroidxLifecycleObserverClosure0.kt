/*
 * Adapts a Kotlin function into an androidx Observer that passes each changed value straight to
 * that function, and takes its equality and hash code from the wrapped function.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.tension

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MeasurementDetailTensionActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        // Two wrappers are equal only when the other object is also an Observer and a
        // FunctionAdapter and wraps an equal function, which keeps this consistent with hashCode.
        return this.functionDelegate == other.functionDelegate
    }

    override val functionDelegate = function
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
