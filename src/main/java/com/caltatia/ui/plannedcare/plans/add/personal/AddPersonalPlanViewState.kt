/*
 * Sealed set of screen states, so a when over AddPersonalPlanViewState can cover every case
 * without an else branch.
 */
package com.caltatia.ui.plannedcare.plans.add.personal

sealed class AddPersonalPlanViewState {
    data object LoadingState : AddPersonalPlanViewState()
    data object SuccessState : AddPersonalPlanViewState()
    data object GetPlanTypesSuccessState : AddPersonalPlanViewState()
    /**
     * Unlike ErrorState, the message here may be null.
     */
    data class WarningState(val message: String?) : AddPersonalPlanViewState()
    data class ValidationState(val validationErrorList: MutableList<Int>) : AddPersonalPlanViewState()
    data class ErrorState(val message: String) : AddPersonalPlanViewState()
}
