/*
 * Lists the states the view model posts: loading; success with the whole response; error with a
 * required message; and warning, whose message may be null.
 */
package com.caltatia.ui.lifeclub.lifeclubpackage

import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageDetailResponse

sealed class LifeClubPackageViewState {
    object LoadingState : LifeClubPackageViewState()
    data class SuccessState(
        val response: GetCustomerPackageDetailResponse
    ) : LifeClubPackageViewState()
    data class ErrorState(
        val message: String
    ) : LifeClubPackageViewState()
    data class WarningState(
        val message: String?
    ) : LifeClubPackageViewState()
}
