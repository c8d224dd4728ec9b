package com.caltatia.ui.appointments.getappointment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class GetAppointmentActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // falls back to the activity's extras when no producer is given or it yields null
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
