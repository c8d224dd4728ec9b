/*
 * Sends a new password together with a reset token and reports the outcome as view states. The
 * token is stored first through updatePasswordResetToken. requestChangePasswordWithToken then
 * builds the request from it and posts Loading, Success, Warning or Error.
 * isResetPasswordAvailable is a local check the screen can run before sending.
 */
package com.caltatia.ui.account.forgotpassword.resetpassword

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.guestrequests.ChangePasswordWithTokenRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class ResetPasswordViewModel : BaseViewModel() {
    private val viewState = MutableLiveData<ResetPasswordViewState>()
    val getViewState: LiveData<ResetPasswordViewState> get() = viewState

    /**
     * Stays null until updatePasswordResetToken is called, and a null token is still put into the
     * request.
     */
    private var passwordResetToken: String? = null

    fun updatePasswordResetToken(value: String?) {
        passwordResetToken = value
    }

    fun requestChangePasswordWithToken(password: String, confirmPassword: String) {
        compositeDisposable.addAll(
            remoteDataSource.changePasswordWithToken(
                ChangePasswordWithTokenRequest(passwordResetToken, password, confirmPassword)
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> viewState.postValue(ResetPasswordViewState.LoadingState)
                    // A successful call with hasResult false becomes a warning carrying the
                    // server's messageDetail, not an error.
                    Status.SUCCESS -> {
                        resource.data!!.run {
                            if (hasResult) viewState.postValue(ResetPasswordViewState.SuccessState)
                            else viewState.postValue(ResetPasswordViewState.WarningState(messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(ResetPasswordViewState.ErrorState(resource.message!!))
                }
            })
    }

    /**
     * Both fields must be filled, the first must pass ValidationHelper, and the two must match
     * exactly. For example, a valid password with a different second entry returns false.
     */
    fun isResetPasswordAvailable(newPassword: String, newPasswordAgain: String): Boolean {
        if (TextUtils.isEmpty(newPassword)) return false
        if (TextUtils.isEmpty(newPasswordAgain)) return false
        if (ValidationHelper.isPasswordInvalid(newPassword)) return false
        return newPassword == newPasswordAgain
    }
}
