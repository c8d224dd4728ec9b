/*
 * Lists every state the slots screen can be in: loading, doctor details, a loaded schedule with an
 * isRefresh flag, an error message, validation errors as Int ids, two call center states and a
 * warning. Being sealed, a when over it can cover all eight cases without else.
 */
package com.caltatia.ui.appointments.slots

import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResultObject
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResponse

sealed class SlotsViewState {
    data class DoctorDetailSuccessState(val doctorDetailList: List<GetDoctorDetailResultObject>) : SlotsViewState()
    data object LoadingState : SlotsViewState()
    data class SuccessState(val isRefresh: Boolean, val response: GetDoctorScheduleResponse) : SlotsViewState()
    data class ErrorState(val message: String) : SlotsViewState()
    data class ValidationState(val validationErrorList: List<Int>) : SlotsViewState()
    data class CallCenterState(val errorType: Int, val message: String?) : SlotsViewState()
    data class CallCenterWorkSuccessState(val message: String?) : SlotsViewState()
    data class WarningState(val message: String?) : SlotsViewState()
}
