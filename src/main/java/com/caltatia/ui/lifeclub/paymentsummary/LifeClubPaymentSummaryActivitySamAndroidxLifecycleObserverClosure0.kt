/*
 * Adapts a one-argument function into an androidx Observer, so each value passed to onChanged goes
 * straight to that function.
 */
package com.caltatia.ui.lifeclub.paymentsummary

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class LifeClubPaymentSummaryActivitySamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
