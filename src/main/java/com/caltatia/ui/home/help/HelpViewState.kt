/*
 * Sealed set of help-screen states; warnings may lack a message, errors must carry one, and
 * WhatsAppState carries an availability flag.
 */
package com.caltatia.ui.home.help

sealed class HelpViewState {
    object LoadingState : HelpViewState()
    object SuccessState : HelpViewState()
    data class WarningState(val message: String?) : HelpViewState()
    data class ErrorState(val message: String) : HelpViewState()
    data class WhatsAppState(val isAvailable: Boolean) : HelpViewState()
}
