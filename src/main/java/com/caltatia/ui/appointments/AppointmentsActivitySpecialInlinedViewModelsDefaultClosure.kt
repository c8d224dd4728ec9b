/*
 * Provides the activity's default ViewModel factory, as a no-argument function object that returns
 * ViewModelProvider.Factory.
 */
package com.caltatia.ui.appointments

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AppointmentsActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
