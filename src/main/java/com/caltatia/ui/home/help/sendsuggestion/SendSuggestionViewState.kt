/*
 * States of the send-suggestion screen: loading, success or warning with an optional message,
 * error with a required message, and validation carrying a list of ints.
 */
package com.caltatia.ui.home.help.sendsuggestion

sealed class SendSuggestionViewState {

    data object LoadingState : SendSuggestionViewState()

    data class SuccessState(val message: String?) : SendSuggestionViewState()

    data class ErrorState(val message: String) : SendSuggestionViewState()

    data class ValidationState(val validationErrorList: MutableList<Int>) : SendSuggestionViewState()

    data class WarningState(val message: String?) : SendSuggestionViewState()

}
