/*
 * Lists the states of the contact-options screen. Only WarningState may carry no message, and the
 * activity runs that message through or with a generic text.
 */
package com.caltatia.ui.settings.communicationoptions

sealed class CommunicationOptionsViewState {
    data object LoadingState : CommunicationOptionsViewState()
    data object SuccessState : CommunicationOptionsViewState()
    data class WarningState(val message: String?) : CommunicationOptionsViewState()
    data class ErrorState(val message: String) : CommunicationOptionsViewState()
}
