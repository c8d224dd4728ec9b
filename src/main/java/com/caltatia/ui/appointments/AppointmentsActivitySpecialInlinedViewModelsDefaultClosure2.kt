/*
 * When invoked, returns the activity's ViewModelStore, which holds the ViewModels scoped to that
 * activity.
 */
package com.caltatia.ui.appointments

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AppointmentsActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
