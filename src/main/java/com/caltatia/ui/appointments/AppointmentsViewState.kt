/*
 * States for the appointments screen: success carries the patient's doctors, and only the error
 * message is non-null.
 */
package com.caltatia.ui.appointments

import com.caltatia.network.responses.appointmentresponses.GetPatientDoctorsResultObject

sealed class AppointmentsViewState {
    data object LoadingState : AppointmentsViewState()
    data class SuccessState(val doctors: List<GetPatientDoctorsResultObject>) : AppointmentsViewState()
    data class ErrorState(val message: String) : AppointmentsViewState()
    data class WarningState(val message: String?) : AppointmentsViewState()
}
