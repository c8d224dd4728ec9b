/*
 * Drives the update-phone screen and reports every outcome as an UpdatePhoneViewState on one
 * LiveData. It first asks the server whether a CloudFlare check applies and keeps the token the
 * screen hands in. It then sends the change-phone request, which either moves on to OTP validation
 * or surfaces a warning or error. The availability check should finish before
 * isUpdatePhoneAvailable gates the submit, because that flag decides whether a token is required.
 * Subscriptions go into compositeDisposable.
 */
package com.caltatia.ui.settings.updatephone

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.guestrequests.ChangePhoneRequestRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class UpdatePhoneViewModel: BaseViewModel() {

    /**
     * Stays false until the availability check succeeds, and while false no token is demanded.
     */
    var isCloudFlareAvailable = false
        private set
    /**
     * Null until the screen supplies one, and sent in the request as it stands, null included.
     */
    private var cloudFlareToken: String? = null

    private val viewState = MutableLiveData<UpdatePhoneViewState>()
    val getViewState: LiveData<UpdatePhoneViewState> = viewState

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    fun requestCheckCloudFlareAvailable() {
        val observable = remoteDataSource.checkCloudFlareAvailable().applyThreads()
        compositeDisposable.addAll(observable.subscribe { result ->
            when (result.status) {
                // No loading state is posted for this check, so the screen shows no progress for
                // it.
                Status.LOADING -> { }
                Status.SUCCESS -> {
                    // Assumes every SUCCESS result carries data, and a null here throws inside the
                    // subscriber.
                    val response = result.data!!
                    if (response.hasResult) {
                        updateCloudFlareAvailable(response.resultObject)
                        viewState.postValue(UpdatePhoneViewState.CheckCloudFlareSuccessState)
                    } else {
                        // When hasResult is false, the server message becomes a warning and
                        // isCloudFlareAvailable keeps its previous value.
                        viewState.postValue(UpdatePhoneViewState.WarningState(response.messageDetail))
                    }
                }
                Status.ERROR -> viewState.postValue(UpdatePhoneViewState.ErrorState(result.message!!))
            }
        })
    }

    fun requestChangePhoneRequest(phone: String, currentPassword: String) {
        val observable = remoteDataSource.changePhoneRequest(
            ChangePhoneRequestRequest(
                SessionManager.currentPerson?.personId,
                SessionManager.personId,
                phone,
                currentPassword,
                cloudFlareToken
            )
        ).applyThreads()
        compositeDisposable.addAll(observable.subscribe { result ->
            when (result.status) {
                Status.LOADING -> viewState.postValue(UpdatePhoneViewState.LoadingState)
                Status.SUCCESS -> {
                    val response = result.data!!
                    if (response.hasResult) {
                        // The confirmation token is null whenever resultObject is null, and it is
                        // passed on to the OTP state that way.
                        viewState.postValue(UpdatePhoneViewState.OTPValidationState(response.messageDetail, response.resultObject?.confirmationToken))
                    } else {
                        viewState.postValue(UpdatePhoneViewState.WarningState(response.messageDetail))
                    }
                }
                Status.ERROR -> viewState.postValue(UpdatePhoneViewState.ErrorState(result.message!!))
            }
        })
    }

    fun isUpdatePhoneAvailable(isPhoneValid: Boolean, currentPassword: String): Boolean {
        // For example, with the flag true and no token yet, this returns false even for a valid
        // phone and a typed password.
        if (isCloudFlareAvailable && cloudFlareToken == null) return false
        if (!isPhoneValid) return false
        // TextUtils.isEmpty only rejects null or an empty string, so a password made of spaces
        // passes this check.
        if (TextUtils.isEmpty(currentPassword)) return false
        return true
    }
}
