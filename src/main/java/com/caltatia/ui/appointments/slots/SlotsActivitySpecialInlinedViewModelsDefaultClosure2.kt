/*
 * Returns the activity's own ViewModelStore each time it is invoked, as a function value.
 */
package com.caltatia.ui.appointments.slots

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SlotsActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
