/*
 * Returns the activity's ViewModelStore each time it is invoked, so the store is read only when a
 * ViewModel lookup needs it.
 */
package com.caltatia.ui.appointments.getappointment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GetAppointmentActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
