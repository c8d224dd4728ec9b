/*
 * Closed set of outcomes: loading, success with list position, warning with optional message,
 * error with required message.
 */
package com.caltatia.ui.healthcard.emergencypersons

sealed class EmergencyPersonsViewState {
    data object LoadingState : EmergencyPersonsViewState()
    data class SuccessState(val position: Int) : EmergencyPersonsViewState()
    data class WarningState(val message: String?) : EmergencyPersonsViewState()
    data class ErrorState(val message: String) : EmergencyPersonsViewState()
}
