/*
 * Models each state a risk-factors view can be in: loading, success, a warning, an error, a loaded
 * disease list, or the position of a deleted item.
 */
package com.caltatia.ui.healthcard.riskfactors

import com.caltatia.data.models.DiseasesModel

import java.util.ArrayList

sealed class RiskFactorsViewState {
    data object LoadingState : RiskFactorsViewState()
    data object SuccessState : RiskFactorsViewState()
    /**
     * Unlike ErrorState, the warning message may be null.
     */
    data class WarningState(val message: String?) : RiskFactorsViewState()
    data class ErrorState(val message: String) : RiskFactorsViewState()
    data class GetItemsKeyState(val list: ArrayList<DiseasesModel>) : RiskFactorsViewState()
    data class DeleteSuccessState(val position: Int) : RiskFactorsViewState()
}
