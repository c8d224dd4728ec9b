/*
 * Sealed set of states for the save request; validation errors are string resource ids, and
 * warning or error states carry message text.
 */
package com.caltatia.ui.home.chooselanguage

sealed class ChooseAppointmentLanguageViewState {
    data class ValidationState(val validationErrorList: List<Int>) : ChooseAppointmentLanguageViewState()
    /**
     * The objects override toString so that logs print a readable state name.
     */
    object LoadingState : ChooseAppointmentLanguageViewState() {
        override fun toString(): String {
            return "LoadingState"
        }
    }
    data class WarningState(val message: String?) : ChooseAppointmentLanguageViewState()
    object SuccessState : ChooseAppointmentLanguageViewState() {
        override fun toString(): String {
            return "SuccessState"
        }
    }
    data class ErrorState(val message: String) : ChooseAppointmentLanguageViewState()
}
