/*
 * Wraps a one-argument function as a LiveData Observer and passes each emitted value to it.
 */
package com.caltatia.ui.plannedcare

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter for converting a function to an [Observer] interface.
 */
internal class PlannedCareActivitySamAndroidxLifecycleObserverClosure0<T>(
    private val function: kotlin.Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override val functionDelegate: kotlin.Function<*> get() = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * match, for example when removing an observer.
     */
    override fun equals(other: Any?) = (other is Observer<*> && other is FunctionAdapter)
            && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
