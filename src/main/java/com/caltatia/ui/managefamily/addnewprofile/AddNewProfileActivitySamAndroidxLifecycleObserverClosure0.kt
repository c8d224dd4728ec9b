/*
 * Wraps a function as a LiveData Observer. Wrappers compare equal and hash alike when they hold
 * the same function, so a new wrapper matches an existing one.
 */
package com.caltatia.ui.managefamily.addnewprofile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddNewProfileActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    /**
     * Any Observer that also exposes a function delegate can match, not only this class.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        getFunctionDelegate() == other.functionDelegate
    } else {
        false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
