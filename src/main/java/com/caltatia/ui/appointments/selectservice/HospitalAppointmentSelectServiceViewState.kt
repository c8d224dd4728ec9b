/*
 * Lists the states a medical service selection screen can be in: loading, failed with a message,
 * or loaded with searchable service rows.
 */
package com.caltatia.ui.appointments.selectservice

import com.caltatia.data.models.GenericSearchItem
import com.caltatia.network.responses.appointmentresponses.GetMedicalServicesResultObject

sealed class HospitalAppointmentSelectServiceViewState {
    data object LoadingState : HospitalAppointmentSelectServiceViewState()
    /**
     * Carries the text to show on failure.
     */
    data class ErrorState(val message: String) : HospitalAppointmentSelectServiceViewState()
    data class SuccessState(val services: List<GenericSearchItem<GetMedicalServicesResultObject>>) :
        HospitalAppointmentSelectServiceViewState()
}
