/*
 * Adapts a Kotlin function to an androidx Observer by passing each changed value straight to it,
 * and exposes that function as its delegate.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MeasurementDetailBloodGlucoseActivitySamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality depends only on the wrapped function, so two adapters built around the same lambda
     * instance match, for example when removing an observer; hashCode follows the same rule.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode() = functionDelegate.hashCode()

}
