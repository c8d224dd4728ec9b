package com.caltatia.ui.lifeclub.menu

sealed class LifeClubLetUssCallYouViewState {
    object LoadingState : LifeClubLetUssCallYouViewState()
    object SuccessState : LifeClubLetUssCallYouViewState()
    data class ErrorState(
        val message: String
    ) : LifeClubLetUssCallYouViewState()

    data class WarningState(
        val message: String?
    ) : LifeClubLetUssCallYouViewState()
}
