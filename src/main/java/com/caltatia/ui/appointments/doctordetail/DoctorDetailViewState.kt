/*
 * Models the doctor detail screen's three exclusive states: loading, an error carrying a message,
 * or success carrying the fetched detail list.
 */
package com.caltatia.ui.appointments.doctordetail

import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResultObject

sealed class DoctorDetailViewState {
    data object LoadingState : DoctorDetailViewState()
    data class ErrorState(val message: String) : DoctorDetailViewState()
    data class SuccessState(val doctorDetailList: List<GetDoctorDetailResultObject>) : DoctorDetailViewState()
}
