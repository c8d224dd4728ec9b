/*
 * Models the onboarding screen's states as a closed set: loading, an error or optional warning
 * message, or success with the slides to show.
 */
package com.caltatia.ui.lifeclub.onboarding

import com.caltatia.network.responses.lifeclubresponses.GetOnBoardingSlideResponseItem

sealed class LifeClubOnBoardingViewState {
    data object LoadingState : LifeClubOnBoardingViewState()
    data class ErrorState(val message: String) : LifeClubOnBoardingViewState()
    data class WarningState(val message: String?) : LifeClubOnBoardingViewState()
    data class SuccessState(val list: List<GetOnBoardingSlideResponseItem>) : LifeClubOnBoardingViewState()
}
