/*
 * Sealed set of view states: loading, a warning whose message may be null, an error with a
 * required message, or success holding a person result.
 */
package com.caltatia.ui.managefamily.addnewprofile.checkuser

import com.caltatia.network.responses.membershipresponses.FindPersonResultObject

sealed class AddNewProfileCheckUserViewState {

    data object LoadingState : AddNewProfileCheckUserViewState()

    data class WarningState(val message: String?) : AddNewProfileCheckUserViewState()

    data class ErrorState(val message: String) : AddNewProfileCheckUserViewState()

    /**
     * A null person is still a success state, so consumers must handle success without a result.
     */
    data class SuccessState(
        val person: FindPersonResultObject?
    ) : AddNewProfileCheckUserViewState()
}
