/*
 * Closed set of screen states the view model posts, so the screen can match them exhaustively.
 */
package com.caltatia.ui.settings.datamanagement

import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthUrlsResultObject

sealed class DataManagementViewState {
    data object LoadingState : DataManagementViewState()
    data object SuccessState : DataManagementViewState()
    data class ErrorState(val message: String) : DataManagementViewState()
    /**
     * isHealthStatus is true only for the after-login opinion 2 warning from the status request.
     */
    data class WarningState(val message: String?, val isHealthStatus: Boolean = false) : DataManagementViewState()
    data class GetHuaweiHealthUrlsState(val response: GetHuaweiHealthUrlsResultObject?) : DataManagementViewState()
}
