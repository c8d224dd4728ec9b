/*
 * Defines a closed set of screen states: singleton objects mark plain outcomes, while data classes
 * carry a message, an error code or a nullable person result, and being sealed lets a when over
 * them be exhaustive.
 */
package com.caltatia.ui.healthcard.medications

import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject

sealed class MedicationsViewState {
    data object LoadingState : MedicationsViewState()
    data object RemindersLoadingState : MedicationsViewState()
    data object RemindersSuccessState : MedicationsViewState()
    data object ReportsSuccessState : MedicationsViewState()
    data object UpdateSuccessState : MedicationsViewState()
    data class ActivationGetPersonState(val person: GetPersonForReportResultObject?) :
        MedicationsViewState()

    data object ActivationState : MedicationsViewState()
    data class ErrorState(val message: String) : MedicationsViewState()
    /**
     * Unlike ErrorState, the message here may be null.
     */
    data class WarningState(val message: String?) : MedicationsViewState()
    data class CallCenterWorkSuccessState(val message: String?) : MedicationsViewState()
    data class CallCenterState(val errorType: Int, val message: String?) : MedicationsViewState()

}
