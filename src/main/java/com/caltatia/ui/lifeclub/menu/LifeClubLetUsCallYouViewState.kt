/*
 * Four states a view can observe: loading, success, an error with a required message, or a warning
 * whose message may be null.
 */
package com.caltatia.ui.lifeclub.menu

sealed class LifeClubLetUsCallYouViewState {
    object LoadingState : LifeClubLetUsCallYouViewState()
    object SuccessState : LifeClubLetUsCallYouViewState()
    data class ErrorState(
        val message: String
    ) : LifeClubLetUsCallYouViewState()

    data class WarningState(
        val message: String?
    ) : LifeClubLetUsCallYouViewState()
}
