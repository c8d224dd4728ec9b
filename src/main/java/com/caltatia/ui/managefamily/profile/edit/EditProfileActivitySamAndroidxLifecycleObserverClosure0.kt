/*
 * Wraps a Kotlin function as a LiveData Observer and passes each onChanged value to it. Equality
 * and hash code come from the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package com.caltatia.ui.managefamily.profile.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EditProfileActivitySamAndroidxLifecycleObserverClosure0<T>(
  private val function: (T) -> Unit
) : Observer<T>,
    FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override operator fun equals(other: Any?): Boolean =
      if (other !is Observer<*> || other !is FunctionAdapter) false
      else getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: T) = function(value)
}
