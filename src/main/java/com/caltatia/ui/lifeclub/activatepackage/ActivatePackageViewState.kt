/*
 * SuccessState only ends the progress indicator, while UpdateConfirmationState closes the screen
 * with RESULT_OK; ValidationState holds string resource ids shown one per line.
 */
package com.caltatia.ui.lifeclub.activatepackage

sealed class ActivatePackageViewState {
    data object LoadingState : ActivatePackageViewState()
    data object SuccessState : ActivatePackageViewState()
    data object UpdateConfirmationState : ActivatePackageViewState()
    data class ErrorState(val message: String) : ActivatePackageViewState()
    data class WarningState(val message: String?) : ActivatePackageViewState()
    data class ValidationState(val validationErrorList: List<Int>) : ActivatePackageViewState()
}
