/*
 * States the check-user screen can observe. A SuccessState holding a null person means the lookup
 * found no match.
 */
package com.caltatia.ui.account.register.checkuser

import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResultObject

sealed class RegisterCheckUserViewState {
    data object LoadingState : RegisterCheckUserViewState()
    data class SuccessState(val person: GetPersonForRegisterResultObject?) :
        RegisterCheckUserViewState()

    data class WarningState(val message: String?) : RegisterCheckUserViewState()
    data class ErrorState(val message: String) : RegisterCheckUserViewState()
}
