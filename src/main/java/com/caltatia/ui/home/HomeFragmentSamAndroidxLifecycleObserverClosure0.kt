/*
 * Wraps a function taking Any? as a LiveData Observer that hands each changed value straight to
 * it.
 */
package com.caltatia.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
internal class HomeFragmentSamAndroidxLifecycleObserverClosure0(private val function : (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * class, and hashCode uses that same delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
