/*
 * Adapts a one-argument Kotlin function to the androidx Observer interface, so each value passed
 * to onChanged goes straight to that function.
 */
package com.caltatia.ui.healthcard.medications.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MedicationDetailActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality depends only on the wrapped function, so two adapters around the same function
        // compare equal; hashCode below uses the same function to stay consistent.
        if (other is Observer<*> && other is FunctionAdapter) {
            return (this@MedicationDetailActivitySamAndroidxLifecycleObserverClosure0.getFunctionDelegate()
                    == other.getFunctionDelegate())
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }
}
