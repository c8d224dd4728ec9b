package com.caltatia.ui.appointments.getappointment

import com.caltatia.network.responses.paymentresponses.PayWithLifeClubResponse

/**
 * view states for [GetAppointmentViewModel]
 *
 * @property LoadingState a state used while loading page info
 * @property SuccessState a state used after transaction successfully done
 * @property PayWithLifeClubState a state used after paying with life club succeeded
 * @property ErrorState a state used when occurred an error during transaction
 * @property WarningState a state used when occurred a warning during transaction
 */
sealed class GetAppointmentViewState {
    data object LoadingState : GetAppointmentViewState()
    data object SuccessState : GetAppointmentViewState()
    data class PayWithLifeClubState(val response: PayWithLifeClubResponse) :
        GetAppointmentViewState()
    data class ErrorState(val message: String) : GetAppointmentViewState()
    data class WarningState(val message: String?) : GetAppointmentViewState()
}
