/*
 * The states a package summary screen can be in: loading, a loaded summary, a blocking error with
 * text, or a warning whose text may be missing.
 */
package com.caltatia.ui.lifeclub.packagesummary

import com.caltatia.network.responses.lifeclubresponses.PackageSummary

sealed class LifeClubPackageSummaryViewState {
    data object LoadingState : LifeClubPackageSummaryViewState()
    /**
     * The summary itself may be null even in a success state.
     */
    data class SuccessState(val response: PackageSummary?) : LifeClubPackageSummaryViewState()
    data class ErrorState(val message: String) : LifeClubPackageSummaryViewState()
    data class WarningState(val message: String?) : LifeClubPackageSummaryViewState()
}
