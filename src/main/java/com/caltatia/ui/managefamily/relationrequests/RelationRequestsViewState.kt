/*
 * Lists the states the relation-requests screen can show. Only SuccessState carries data; the
 * other states carry a message or nothing.
 */
package com.caltatia.ui.managefamily.relationrequests

import com.caltatia.network.responses.profileresponses.GetRelationRequestForResultObject

sealed class RelationRequestsViewState {
    data object LoadingState : RelationRequestsViewState()
    data class SuccessState(val list: List<GetRelationRequestForResultObject>) :
        RelationRequestsViewState()

    data class ErrorState(val message: String) : RelationRequestsViewState()
    /**
     * The message is nullable because it comes from the server's messageDetail, unlike
     * ErrorState's required text.
     */
    data class WarningState(val message: String?) : RelationRequestsViewState()
    data class ConfirmSuccessState(val message: String?) : RelationRequestsViewState()
    data class DenySuccessState(val message: String?) : RelationRequestsViewState()
}
