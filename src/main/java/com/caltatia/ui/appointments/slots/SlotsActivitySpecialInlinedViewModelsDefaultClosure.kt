/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, as a function
 * value.
 */
package com.caltatia.ui.appointments.slots

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SlotsActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
