/*
 * Supplies the activity's ViewModelStore through a no-argument function, so the store is read only
 * when the caller invokes it.
 */
package com.caltatia.ui.managefamily.profile.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditProfileActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {

  /** Returns a [ViewModelStore] scoped to the [activity]. */
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
