/*
 * Models the states of the screen for adding a blood glucose measurement plan: loading, success,
 * validation with a list of Int errors, an optional warning message, or an error message.
 */
package com.caltatia.ui.plannedcare.plans.add.bloodglucose

sealed class AddBloodGlucoseMeasurementPlanViewState {
    data object LoadingState : AddBloodGlucoseMeasurementPlanViewState()

    data object SuccessState : AddBloodGlucoseMeasurementPlanViewState()

    data class ValidationState(val validationErrorList: List<Int>) :
        AddBloodGlucoseMeasurementPlanViewState()

    data class WarningState(val message: String?) : AddBloodGlucoseMeasurementPlanViewState()

    data class ErrorState(val message: String) : AddBloodGlucoseMeasurementPlanViewState()
}
