/*
 * Closed set of screen states, some carrying a message, a nullable person or an Int error type;
 * being sealed, an exhaustive when over it needs no else branch.
 */
package com.caltatia.ui.healthcard.medications.selectprescription

import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject

sealed class SelectPrescriptionViewState {
    data object LoadingState : SelectPrescriptionViewState()

    data object SuccessState : SelectPrescriptionViewState()

    data object ActivationState : SelectPrescriptionViewState()

    /**
     * The person may be null, so this state can arrive without a result.
     */
    data class ActivationGetPersonState(val person: GetPersonForReportResultObject?) : SelectPrescriptionViewState()

    /**
     * Unlike the other message-bearing states, this message is non-null.
     */
    data class ErrorState(val message: String) : SelectPrescriptionViewState()

    data class WarningState(val message: String?) : SelectPrescriptionViewState()

    data class CallCenterState(val errorType: Int, val message: String?) : SelectPrescriptionViewState()

    data class CallCenterWorkSuccessState(val message: String?) : SelectPrescriptionViewState()
}
