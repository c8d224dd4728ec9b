/*
 * Lists the states the home screen can be in as a sealed hierarchy, so a when over a HomeViewState
 * can cover every case without an else branch.
 */
package com.caltatia.ui.home

import com.caltatia.network.responses.videocallresponses.GetDoctorWaitRoomsGeneralResultObject

sealed class HomeViewState {
    data object SuccessState: HomeViewState()

    data object LoadingState : HomeViewState()

    data object NewAgreementsState : HomeViewState()

    data object ContactOptionsState : HomeViewState()

    data object RemoveSubPersonState : HomeViewState()

    data object ChangePasswordState : HomeViewState()

    /**
     * The message may be null, unlike ErrorState's message, which is required.
     */
    data class WarningState(val message: String?) : HomeViewState()

    data class ErrorState(val message: String): HomeViewState()

    data object SignOutState: HomeViewState()

    data class DoctorWaitingState(val resultObject: GetDoctorWaitRoomsGeneralResultObject) : HomeViewState()
}
