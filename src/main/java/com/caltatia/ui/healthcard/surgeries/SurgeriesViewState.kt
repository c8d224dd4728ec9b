/*
 * Defines the states a surgeries screen can be put in: loading, success markers for surgeries and
 * reports, warning and error text, and call-center results.
 */
package com.caltatia.ui.healthcard.surgeries

import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject

sealed class SurgeriesViewState {
    /**
     * The person may be null, so a receiver must handle activation without a loaded record.
     */
    data class ActivationGetPersonState(
        val person: GetPersonForReportResultObject?
    ) : SurgeriesViewState()
    data object ActivationState : SurgeriesViewState()
    data object LoadingState : SurgeriesViewState()
    data object SurgeriesSuccessState : SurgeriesViewState()
    data object ReportsSuccessState : SurgeriesViewState()
    data class WarningState(val message: String?) : SurgeriesViewState()
    data class ErrorState(val errorMessage: String) : SurgeriesViewState()
    data class CallCenterState(val errorType: Int, val message: String?) : SurgeriesViewState()
    data class CallCenterWorkSuccessState(val message: String?) : SurgeriesViewState()}
