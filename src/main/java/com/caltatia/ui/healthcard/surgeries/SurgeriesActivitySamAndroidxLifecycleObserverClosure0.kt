/*
 * Wraps a plain function as a LiveData Observer and forwards every change to it. Equality and hash
 * code come from the wrapped function, so two wrappers of the same function count as one observer
 * in equals-based lookups.
 */
package com.caltatia.ui.healthcard.surgeries

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SurgeriesActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val isEqual = if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
        return isEqual
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
