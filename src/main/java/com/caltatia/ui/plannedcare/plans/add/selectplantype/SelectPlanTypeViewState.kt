/*
 * Four states: loading and success carry no data, an error's message is required, and a warning's
 * message may be null.
 */
package com.caltatia.ui.plannedcare.plans.add.selectplantype

sealed class SelectPlanTypeViewState {
    data object LoadingState : SelectPlanTypeViewState()
    data object SuccessState : SelectPlanTypeViewState()
    data class ErrorState(val message: String) : SelectPlanTypeViewState()
    data class WarningState(val message: String?) : SelectPlanTypeViewState()
}
