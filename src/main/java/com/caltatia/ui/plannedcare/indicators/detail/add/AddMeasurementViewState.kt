/*
 * Models each state of adding a measurement: loading, success, an error or optional warning
 * message, or a list of integer validation errors.
 */
package com.caltatia.ui.plannedcare.indicators.detail.add

sealed class AddMeasurementViewState {
    data object LoadingState : AddMeasurementViewState()
    data object SuccessState : AddMeasurementViewState()
    data class ErrorState(val message: String) : AddMeasurementViewState()
    data class WarningState(val message: String?) : AddMeasurementViewState()
    data class ValidationState(val validationErrorList: MutableList<Int>) : AddMeasurementViewState()
}
