/*
 * Sealed set of screen states for adding indicators: loading, two kinds of success, an error with
 * a message, and a warning whose message may be null.
 */
package com.caltatia.ui.plannedcare.indicators.add

sealed class AddIndicatorViewState {
    data object LoadingState: AddIndicatorViewState()
    data object AddKPISuccessState: AddIndicatorViewState()
    data object GetKPISuccessState: AddIndicatorViewState()
    data class ErrorState(val message: String): AddIndicatorViewState()
    data class WarningState(val message: String?): AddIndicatorViewState()
}
