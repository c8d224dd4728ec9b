/*
 * Lists the planned care screen's states: calendar or indicator success, loading, a warning whose
 * message may be null, and an error.
 */
package com.caltatia.ui.plannedcare

sealed class PlannedCareViewState {
    data object CalendarSuccessState : PlannedCareViewState()
    data object IndicatorsSuccessState : PlannedCareViewState()
    data class WarningState(val message: String?) : PlannedCareViewState()
    data class ErrorState(val message: String) : PlannedCareViewState()
    data object LoadingState : PlannedCareViewState()
}
