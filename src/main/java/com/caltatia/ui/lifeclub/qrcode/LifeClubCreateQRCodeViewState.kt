/*
 * Screen states for creating a QR code: loading, error, warning or success with a response string.
 */
package com.caltatia.ui.lifeclub.qrcode

sealed class LifeClubCreateQRCodeViewState {

    data object LoadingState : LifeClubCreateQRCodeViewState()

    data class ErrorState(val message: String) : LifeClubCreateQRCodeViewState()

    /**
     * Unlike ErrorState, the message here may be null.
     */
    data class WarningState(val message: String?) : LifeClubCreateQRCodeViewState()

    data class SuccessState(val response: String) : LifeClubCreateQRCodeViewState()
}
