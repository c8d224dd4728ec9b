/*
 * A sealed hierarchy of five states, so a when over them can be exhaustive; four carry data, while
 * LoadingState is a single object with none.
 */
package com.caltatia.ui.managefamily.relationrequests.add

sealed class AddRelationRequestViewState {
    data class ErrorState(val message: String) : AddRelationRequestViewState()
    /**
     * Unlike ErrorState, the message here may be null, and SuccessState allows the same.
     */
    data class WarningState(val message: String?) : AddRelationRequestViewState()
    data class ValidationState(val validationErrorList: List<Int>) : AddRelationRequestViewState()
    data class SuccessState(val message: String?) : AddRelationRequestViewState()
    data object LoadingState : AddRelationRequestViewState()
}
