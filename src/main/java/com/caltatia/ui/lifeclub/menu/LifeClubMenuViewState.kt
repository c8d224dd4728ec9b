/*
 * Defines each state the Life Club menu screen can show: loading, the menu list, call-center or
 * warning messages, errors, a checkup token, or contract confirmations.
 */
package com.caltatia.ui.lifeclub.menu

import com.caltatia.data.models.LifeClubMenuItem
import com.caltatia.network.responses.lifeclubresponses.Confirmation

sealed class LifeClubMenuViewState {
    data object LoadingState : LifeClubMenuViewState()
    data class SuccessState(val response: List<LifeClubMenuItem>) : LifeClubMenuViewState()
    /**
     * Unlike ErrorState, the call-center and warning messages may be null.
     */
    data class CallCenterSuccessState(val message: String?) : LifeClubMenuViewState()
    data class ErrorState(val message: String) : LifeClubMenuViewState()
    data class WarningState(val message: String?) : LifeClubMenuViewState()
    data class CheckupTokenSuccessState(val token: String) : LifeClubMenuViewState()
    data class ContractConfirmationsState(val confirmations: List<Confirmation>) : LifeClubMenuViewState()
}
