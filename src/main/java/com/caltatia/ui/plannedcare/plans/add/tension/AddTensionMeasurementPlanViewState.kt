/*
 * Closed set of states for the add-tension-measurement-plan screen: loading, success, a warning
 * with an optional message, an error with a required message, and validation with a list of Int
 * codes.
 */
package com.caltatia.ui.plannedcare.plans.add.tension

sealed class AddTensionMeasurementPlanViewState {
    data object LoadingState : AddTensionMeasurementPlanViewState()

    data object SuccessState : AddTensionMeasurementPlanViewState()

    data class WarningState(val message: String?) : AddTensionMeasurementPlanViewState()

    data class ErrorState(val message: String) : AddTensionMeasurementPlanViewState()

    data class ValidationState(val validationErrorList: List<Int>) : AddTensionMeasurementPlanViewState()
}
