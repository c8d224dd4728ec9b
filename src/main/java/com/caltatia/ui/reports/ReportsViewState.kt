/*
 * Defines the closed set of states a reports screen can be given: loading, several success
 * markers, and error, warning and call-center results that carry a nullable message. Because the
 * class is sealed, a when over it can cover every case without an else branch.
 */
package com.caltatia.ui.reports

import com.caltatia.data.models.UltraSound
import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject

sealed class ReportsViewState {
    data class ErrorState(val message: String?) : ReportsViewState()
    data object LoadingState : ReportsViewState()

    data class CallCenterState(
        val errorType: Int,
        val message: String?
    ) : ReportsViewState()

    /**
     * The person may be null, so receivers must handle a missing result.
     */
    data class ActivationGetPersonState(val person: GetPersonForReportResultObject?) :
        ReportsViewState()

    data object ActivationState : ReportsViewState()

    data object ReportsSuccessState : ReportsViewState()
    data object IndicatorsSuccessState : ReportsViewState()

    data class UltraSoundSuccessState(val list: ArrayList<UltraSound>) : ReportsViewState()
    data class CallCenterWorkSuccessState(val message: String?) : ReportsViewState()
    data class WarningState(val message: String?) : ReportsViewState()
}
