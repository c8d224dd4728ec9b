/*
 * Models the doctor screen's three states: loading, an error with its message, or success with the
 * doctors already sorted and filtered.
 */
package com.caltatia.ui.appointments.selectdoctor

import com.caltatia.data.models.GenericSearchItem
import com.caltatia.network.responses.appointmentresponses.GetDoctorsResultObject

sealed class SelectDoctorViewState {
    data object LoadingState : SelectDoctorViewState()
    data class ErrorState(val message: String) : SelectDoctorViewState()
    data class SuccessState(val doctors: List<GenericSearchItem<GetDoctorsResultObject>>) : SelectDoctorViewState()
}
