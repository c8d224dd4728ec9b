/*
 * Defines a closed set of package-detail screen states, so a `when` over them can be exhaustive;
 * only SuccessState carries the fetched GetPackageDetailResponse.
 */
package com.caltatia.ui.lifeclub.packagedetail

import com.caltatia.network.responses.lifeclubresponses.GetPackageDetailResponse

sealed class LifeClubPackageDetailViewState{
    data object LoadingState: LifeClubPackageDetailViewState()
    /**
     * The message may be null here and in CallCenterSuccessState, but ErrorState always requires
     * one.
     */
    data class WarningState(val message: String?): LifeClubPackageDetailViewState()
    data class ErrorState(val message: String): LifeClubPackageDetailViewState()
    data class CallCenterSuccessState(val message: String?): LifeClubPackageDetailViewState()
    data class SuccessState(val response: GetPackageDetailResponse): LifeClubPackageDetailViewState()
}
