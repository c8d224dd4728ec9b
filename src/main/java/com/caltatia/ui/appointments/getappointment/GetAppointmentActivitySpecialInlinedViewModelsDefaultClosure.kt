/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so the factory
 * is read only when a ViewModel is needed.
 */
package com.caltatia.ui.appointments.getappointment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GetAppointmentActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
