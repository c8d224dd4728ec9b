/*
 * Adapts a Kotlin function to the LiveData Observer interface: onChanged passes each value
 * straight to the function. Equality and hash code come from the wrapped function, so two adapters
 * around the same function compare equal.
 */
package com.caltatia.ui.managefamily.profile.add

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer, comparing by the wrapped function.
internal class AddNewProfileActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return this.functionDelegate == other.functionDelegate
        return false
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
