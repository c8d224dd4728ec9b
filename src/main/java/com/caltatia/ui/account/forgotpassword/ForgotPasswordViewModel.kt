/*
 * Drives the forgot-password screen by checking with the backend whether a Cloudflare challenge is
 * in use, storing the token the screen passes in, validating the typed identifier and birth date,
 * and sending the reset request. Each request's Status stream is mapped to a
 * ForgotPasswordViewState and posted to viewState, which the screen observes through getViewState.
 * isForgotPasswordAvailable rejects input while the challenge is on and no token has been set, so
 * the availability check and token update come before submitting. Subscriptions are collected in
 * compositeDisposable from BaseViewModel.
 */
package com.caltatia.ui.account.forgotpassword

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.guestrequests.ForgotPasswordRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class ForgotPasswordViewModel : BaseViewModel() {

    /**
     * Results are posted with postValue, so they may arrive from whatever thread applyThreads
     * delivers on; the screen only sees the read-only getViewState.
     */
    private val viewState = MutableLiveData<ForgotPasswordViewState>()
    val getViewState = viewState as LiveData<ForgotPasswordViewState>
    var isCloudFlareAvailable = false
        private set
    /**
     * Sent with every forgotPassword request; it stays null until the screen reports a token, and
     * can be set back to null.
     */
    private var cloudFlareToken: String? = null

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        this.cloudFlareToken = value
    }

    /**
     * Unlike requestForgotPassword, LOADING posts nothing here, and a successful result both
     * stores the flag and posts CheckCloudFlareSuccessState.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val response = it.data!!
                            if (response.hasResult) {
                                updateCloudFlareAvailable(response.resultObject)
                                viewState.postValue(ForgotPasswordViewState.CheckCloudFlareSuccessState)
                            } else
                                viewState.postValue(ForgotPasswordViewState.WarningState(response.messageDetail))
                        }
                        Status.ERROR -> viewState.postValue(ForgotPasswordViewState.ErrorState(it.message!!))
                    }
                })
    }

    /**
     * The request carries whatever token was last given to updateCloudFlareToken, possibly null.
     */
    fun requestForgotPassword(emailOrIdentityNumber: String, birthdate: String) {
        compositeDisposable.addAll(
            remoteDataSource.forgotPassword(
                ForgotPasswordRequest(emailOrIdentityNumber, birthdate, cloudFlareToken)
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(ForgotPasswordViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data!!
                            // A result with a null resultObject still counts as success, with a
                            // null confirmationToken.
                            if (response.hasResult) viewState.postValue(
                                ForgotPasswordViewState.SuccessState(
                                    response.messageDetail,
                                    response.resultObject?.confirmationToken
                                )
                            )
                            else viewState.postValue(ForgotPasswordViewState.WarningState(response.messageDetail))
                        }
                        Status.ERROR -> viewState.postValue(ForgotPasswordViewState.ErrorState(it.message!!))
                    }
                })
    }

    fun isForgotPasswordAvailable(emailOrIdentityNumber: String, birthDate: String): Boolean {
        // While the challenge is required, the form stays invalid until a token arrives.
        if (isCloudFlareAvailable && cloudFlareToken == null) return false
        if (TextUtils.isEmpty(emailOrIdentityNumber.trim())) return false

        // All-digit input is an 11-digit identity number, anything else must be a valid e-mail
        if (emailOrIdentityNumber.all { Character.isDigit(it) } && emailOrIdentityNumber.length != 11) return false
        // Example: "12345678901" is all digits and 11 long, so it reaches the TCKN check, while
        // "1234" was already rejected by the length check above.
        if (emailOrIdentityNumber.all { Character.isDigit(it) } && emailOrIdentityNumber.length == 11
            && ValidationHelper.isTCKNInvalid(emailOrIdentityNumber.trim())
        ) return false
        if (emailOrIdentityNumber.any { !Character.isDigit(it) }
            && ValidationHelper.isEmailInvalid(emailOrIdentityNumber.trim())
        ) return false

        // The birth date is checked only for emptiness, not for format.
        return !TextUtils.isEmpty(birthDate)
    }
}
