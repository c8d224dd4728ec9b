/*
 * Wraps a one-argument function as an androidx Observer: each changed value goes straight to the
 * function, which FunctionAdapter also exposes so that adapters can be compared by it.
 */
package com.caltatia.ui.lifeclub.healthplans

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifeClubHealthPlansActivitySamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function, so adapters that are equal also hash alike in hash-based
     * collections.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
