/*
 * Drives the one-time-code step of password recovery. The screen hands in the confirmation token,
 * identity fields and CloudFlare values through the update methods, and these must be set before
 * the requests that send them. Each remoteDataSource call is added to compositeDisposable, and its
 * status is turned into a ForgotOTPValidationViewState posted on getViewState. Confirming a code
 * sends the stored confirmation token. Resending sends the stored identity and CloudFlare token,
 * and on success it replaces the confirmation token and clears the CloudFlare state.
 */
package com.caltatia.ui.account.forgotpassword.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.guestrequests.ConfirmOTPForResetPasswordRequest
import com.caltatia.network.requests.guestrequests.ForgotPasswordRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.applyThreads

class ForgotOTPValidationViewModel : BaseViewModel() {
    /**
     * Sent with every code confirmation; a successful resend overwrites it, so later confirmations
     * use the newest token.
     */
    private var confirmationToken: String? = null
    private var idNumberOrEmail: String? = null
    private var birthDate: String? = null
    /**
     * Readable by the screen but changed only through updateCloudFlareAvailable: it is set from
     * the availability check and reset to false after a successful resend.
     */
    var isCloudFlareAvailable: Boolean = false
        private set
    /**
     * Sent with the resend request and cleared once that request succeeds.
     */
    private var cloudFlareToken: String? = null

    private val viewState = MutableLiveData<ForgotOTPValidationViewState>()

    val getViewState: LiveData<ForgotOTPValidationViewState>
        get() = viewState

    private val customCountDownTimer = CustomCountDownTimer(MutableLiveData())

    /**
     * Read-only view of the timer's state, which changes once startTimer is called.
     */
    val getCustomCountDownTimer: LiveData<Pair<String, Boolean>> = customCountDownTimer.timerState

    fun updateConfirmationToken(value: String?) {
        this.confirmationToken = value
    }

    fun updateIdNumberOrEmail(value: String?) {
        this.idNumberOrEmail = value
    }

    fun updateBirthDate(value: String?) {
        this.birthDate = value
    }

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        // This request posts no loading state, unlike the confirm and resend
                        // requests.
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            it.data!!.let { response ->
                                when (response.hasResult) {
                                    true -> {
                                        // The result object itself is the availability flag.
                                        updateCloudFlareAvailable(response.resultObject)
                                        this.viewState.postValue(ForgotOTPValidationViewState.CheckCloudFlareSuccessState)
                                    }
                                    // When hasResult is false, the server's messageDetail is shown
                                    // as a warning instead of a result.
                                    false -> {
                                        this.viewState.postValue(ForgotOTPValidationViewState.WarningState(response.messageDetail))
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            // ErrorState requires a non-null message, so the error's message is
                            // forced non-null here.
                            this.viewState.postValue(ForgotOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                },
        )
    }

    /**
     * Pairs the user-entered code with the stored confirmationToken, which stays null if
     * updateConfirmationToken was never called.
     */
    fun requestConfirmOTPForResetPassword(confirmationCode: String) {
        compositeDisposable.addAll(
            remoteDataSource.confirmOTPForResetPassword(
                ConfirmOTPForResetPasswordRequest(
                    confirmationToken,
                    confirmationCode
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            this.viewState.postValue(ForgotOTPValidationViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            it.data!!.let { response ->
                                when (response.hasResult) {
                                    true -> {
                                        // The reset token is null when the response carries no
                                        // result object.
                                        this.viewState.postValue(
                                            ForgotOTPValidationViewState.SuccessState(
                                                response.resultObject?.passwordResetToken
                                            )
                                        )
                                    }
                                    false -> {
                                        this.viewState.postValue(
                                            ForgotOTPValidationViewState.WarningState(
                                                response.messageDetail
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            this.viewState.postValue(ForgotOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                },
        )
    }

    /**
     * The result is not used and no view state is posted; the person and device ids are read from
     * SessionManager at call time.
     */
    fun requestAddEventLog(type: String) {
        compositeDisposable.addAll(
            remoteDataSource.addEventLog(
                AddEventLogRequest(
                    SessionManager.personId,
                    type,
                    "android",
                    SessionManager.deviceId
                )
            ).applyThreads().subscribe {
            },
        )
    }

    // Resending needs a CloudFlare token whenever CloudFlare is enabled
    fun isResendAvailable(): Boolean {
        // For example, with CloudFlare enabled and no token this gives false. With CloudFlare
        // disabled it gives true whatever the token is.
        return !isCloudFlareAvailable || cloudFlareToken != null
    }

    fun refreshCode() {
        requestForgotPassword()
    }

    /**
     * Reached only through refreshCode; it resends with whatever identity and token are stored at
     * that moment.
     */
    private fun requestForgotPassword() {
        compositeDisposable.addAll(
            remoteDataSource.forgotPassword(
                ForgotPasswordRequest(
                    idNumberOrEmail,
                    birthDate,
                    cloudFlareToken
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            this.viewState.postValue(ForgotOTPValidationViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            it.data!!.let { response ->
                                when (response.hasResult) {
                                    true -> {
                                        updateConfirmationToken(response.resultObject?.confirmationToken)
                                        // Resetting the flag and clearing the token means
                                        // isResendAvailable returns true until a new check turns
                                        // CloudFlare back on.
                                        updateCloudFlareAvailable(false)
                                        updateCloudFlareToken(null)
                                        this.viewState.postValue(ForgotOTPValidationViewState.RefreshState)
                                    }
                                    false -> {
                                        this.viewState.postValue(ForgotOTPValidationViewState.WarningState(response.messageDetail))
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            this.viewState.postValue(ForgotOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                },
        )
    }

    /**
     * The meaning of endTime is decided by CustomCountDownTimer.startWithEndTime.
     */
    fun startTimer(endTime: Long) {
        customCountDownTimer.startWithEndTime(endTime)
    }
}
