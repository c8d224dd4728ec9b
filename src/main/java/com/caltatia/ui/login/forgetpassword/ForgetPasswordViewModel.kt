/*
 * Checks the entered email, then sends it as a reset request with the device id, the device type
 * and the stored reCAPTCHA token. Each emitted resource status becomes a ForgetPasswordViewState
 * on the LiveData the activity observes. The token is kept only here and is set or cleared by the
 * activity.
 */
package com.caltatia.ui.login.forgetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.guestrequests.ResetPasswordRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class ForgetPasswordViewModel : BaseViewModel() {
    private var recaptchaToken: String? = null
    private val viewState = MutableLiveData<ForgetPasswordViewState>()

    val getViewState: LiveData<ForgetPasswordViewState> = viewState

    fun getRecaptchaToken(): String? = recaptchaToken
    fun updateRecaptchaToken(value: String?) {
        recaptchaToken = value
    }

    fun resetPassword(email: String) {
        // Validation fills the inherited errorList. Any entry blocks the network call and is
        // reported as a ValidationState.
        resetPasswordValidation(email)
        when {
            errorList.isNotEmpty() -> viewState.postValue(ForgetPasswordViewState.ValidationState(errorList))
            else -> requestResetPassword(email)
        }
    }

    private fun requestResetPassword(email: String) {
        // The token is read when the request is built, so a null token is sent as null. Each
        // LOADING, SUCCESS or ERROR emission maps to exactly one state.
        compositeDisposable.addAll(remoteDataSource.resetPassword(ResetPasswordRequest(email, SessionManager.deviceId, getDeviceType(), recaptchaToken))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(ForgetPasswordViewState.LoadingState)
                    Status.SUCCESS -> {
                        it.data!!.run {
                            // hasResult picks the state: true reports success with messageDetail,
                            // false reports a warning with the same field.
                            when (hasResult) {
                                true -> viewState.postValue(ForgetPasswordViewState.SuccessState(messageDetail))
                                false -> viewState.postValue(ForgetPasswordViewState.WarningState(messageDetail))
                            }
                        }
                    }

                    Status.ERROR -> viewState.postValue(ForgetPasswordViewState.ErrorState(it.message!!))
                }
            })
    }

    private fun resetPasswordValidation(email: String) {
        // Clearing first keeps errors from an earlier tap out of this result.
        clearErrorList()
        // The when stops at its first match, so at most one error is added. For example, "  "
        // trims to empty and gets only email_empty_warning.
        when {
            email.trim().isEmpty() -> addError(R.string.email_empty_warning)
            ValidationHelper.isEmailInvalid(email.trim()) -> addError(R.string.email_invalid_warning)
        }
    }

    private fun getDeviceType() = "Android"
}
