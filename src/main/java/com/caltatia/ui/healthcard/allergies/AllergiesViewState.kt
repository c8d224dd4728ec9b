/*
 * Lists the five states an allergies view can report; because the class is sealed, an exhaustive
 * when must handle each of them.
 */
package com.caltatia.ui.healthcard.allergies

sealed class AllergiesViewState {
    data object LoadingState : AllergiesViewState()
    data class ErrorState(val message: String) : AllergiesViewState()
    data class WarningState(val message: String?) : AllergiesViewState()
    data class SuccessState(val description: String?) : AllergiesViewState()
    data object DeleteSuccessState : AllergiesViewState()
}
