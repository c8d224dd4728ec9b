/*
 * Backs the two-factor settings screen: each request method builds a network call keyed by
 * SessionManager.personId, runs it through applyThreads, and turns every emitted Status into a
 * TwoFactorAuthenticationViewState. Both methods post to the one shared viewState, so the view
 * sees whichever result arrived last. Each subscription is registered in compositeDisposable so it
 * is tied to the view model's lifetime.
 */
package com.caltatia.ui.settings.twofactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.guestrequests.ResendTwoFactorRequest
import com.caltatia.network.requests.membershiprequests.UpdateTwoFactorRequest
import com.caltatia.network.responses.guestresponses.ResendTwoFactorResponse
import com.caltatia.network.responses.membershipresponses.UpdateTwoFactorResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class TwoFactorAuthenticationViewModel : BaseViewModel() {

    /**
     * Kept private so only this class posts states, while the view reads them through the
     * read-only getViewState.
     */
    private val viewState = MutableLiveData<TwoFactorAuthenticationViewState>()
    val getViewState: LiveData<TwoFactorAuthenticationViewState>
        get() = viewState

    /**
     * The stored setting changes only when the server reports hasResult, so a rejected or failed
     * update leaves SessionManager as it was.
     */
    fun requestUpdateTwoFactor(isTwoFactor: Boolean) {
        val call = remoteDataSource.updateTwoFactor(UpdateTwoFactorRequest(SessionManager.personId, isTwoFactor))
            .applyThreads()
            .subscribe {
                // The non-null assertion throws if a response arrives with no status.
                when (it.status!!) {
                    Status.SUCCESS -> {
                        val resultData = it.data as UpdateTwoFactorResponse
                        when {
                            resultData.hasResult -> {
                                // Keep the locally stored setting in sync with the server
                                SessionManager.updateMasterPersonIsTwoFactor(isTwoFactor)
                                // postValue hands the value to the main thread, and states posted
                                // in quick succession may collapse so that observers get only the
                                // latest.
                                viewState.postValue(TwoFactorAuthenticationViewState.RefreshState)
                            }
                            else -> {
                                // The server refused the change, and messageDetail may be null,
                                // which WarningState allows.
                                viewState.postValue(TwoFactorAuthenticationViewState.WarningState(resultData.messageDetail))
                            }
                        }
                    }
                    Status.ERROR -> {
                        // ErrorState needs a non-null message, so an error without one throws
                        // here.
                        viewState.postValue(TwoFactorAuthenticationViewState.ErrorState(it.message!!))
                    }
                    Status.LOADING -> {
                        viewState.postValue(TwoFactorAuthenticationViewState.LoadingState)
                    }
                }
            }
        // Registering the subscription lets it be disposed when compositeDisposable is cleared.
        compositeDisposable.addAll(call)
    }

    fun requestResendTwoFactor() {
        val call = remoteDataSource.resendTwoFactor(ResendTwoFactorRequest(SessionManager.personId))
            .applyThreads()
            .subscribe {
                when (it.status!!) {
                    Status.ERROR -> {
                        viewState.postValue(TwoFactorAuthenticationViewState.ErrorState(it.message!!))
                    }
                    Status.LOADING -> {
                        viewState.postValue(TwoFactorAuthenticationViewState.LoadingState)
                    }
                    Status.SUCCESS -> {
                        val resultData = it.data as ResendTwoFactorResponse
                        when {
                            resultData.hasResult -> {
                                // confirmationToken is null whenever resultObject is missing, and
                                // the view receives it for the code-entry step.
                                viewState.postValue(TwoFactorAuthenticationViewState.OTPValidationState(resultData.messageDetail, resultData.resultObject?.confirmationToken))
                            }
                            else -> {
                                viewState.postValue(TwoFactorAuthenticationViewState.WarningState(resultData.messageDetail))
                            }
                        }
                    }
                }
            }
        compositeDisposable.addAll(call)
    }

    /**
     * Object states carry no data, while the data classes carry the server's message text.
     */
    sealed class TwoFactorAuthenticationViewState {
        object LoadingState : TwoFactorAuthenticationViewState()
        object SuccessState : TwoFactorAuthenticationViewState()
        object RefreshState : TwoFactorAuthenticationViewState()
        data class WarningState(val message: String?) : TwoFactorAuthenticationViewState()
        data class ErrorState(val message: String) : TwoFactorAuthenticationViewState()
        data class OTPValidationState(val message: String?,val confirmationToken: String?) : TwoFactorAuthenticationViewState()
    }
}
