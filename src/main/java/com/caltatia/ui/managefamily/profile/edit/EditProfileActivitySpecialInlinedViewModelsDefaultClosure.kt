/*
 * Supplies the activity's default ViewModelProvider.Factory through a no-argument function, so the
 * factory is read only when the caller invokes it.
 */
package com.caltatia.ui.managefamily.profile.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EditProfileActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

  /** Returns a [ViewModelProvider.Factory] scoped to the [activity]. */
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
