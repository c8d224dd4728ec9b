/*
 * Sealed set of splash outcomes; only Error and Warning carry a message.
 */
package com.caltatia.ui.splash

sealed class SplashViewState {
    data class ErrorState(val message: String) : SplashViewState()
    data object SuccessState : SplashViewState()
    data object UpdateState : SplashViewState()
    data class WarningState(val message: String?) : SplashViewState()
}
