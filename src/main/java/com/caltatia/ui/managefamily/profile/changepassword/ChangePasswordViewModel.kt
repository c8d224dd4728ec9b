/*
 * Runs a password-change screen. It picks one of two remote update calls, turns each emitted
 * Resource into a ChangePasswordViewState, and exposes that state as read-only LiveData. Call
 * updateIsFromSettings before updatePassword or isUpdatePasswordAvailable, because that flag
 * decides which request is sent and whether the current password is required. Each subscription is
 * added to the base class's compositeDisposable.
 */
package com.caltatia.ui.managefamily.profile.changepassword

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Resource
import com.caltatia.network.requests.membershiprequests.UpdatePasswordRequest
import com.caltatia.network.requests.membershiprequests.UpdateWithCurrentPasswordRequest
import com.caltatia.network.responses.membershipresponses.UpdatePasswordResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class ChangePasswordViewModel : BaseViewModel() {
    /**
     * Changes to this state are made with postValue, so they can come from any thread the
     * subscription callback runs on.
     */
    private val viewState = MutableLiveData<ChangePasswordViewState>()

    val getViewState: LiveData<ChangePasswordViewState>
        get() = viewState

    var isFromSettings: Boolean = false
        private set

    fun updateIsFromSettings(value: Boolean) {
        isFromSettings = value
    }

    fun updatePassword(currentPassword: String, newPassword: String) {
        if (isFromSettings) {
            requestWithUpdateCurrentPassword(currentPassword, newPassword)
        } else {
            requestUpdatePassword(newPassword)
        }
    }

    /**
     * Both request paths feed into this method. A SUCCESS whose response has no result becomes a
     * warning that carries messageDetail. Only a response with a result clears the session's
     * password-change-required flag and reports success.
     */
    private fun handleResource(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                viewState.postValue(ChangePasswordViewState.LoadingState)
            }
            Status.SUCCESS -> {
                val response = resource.data!! as UpdatePasswordResponse
                if (response.hasResult) {
                    SessionManager.updateMasterPersonIsPasswordChangeRequired(false)
                    viewState.postValue(ChangePasswordViewState.SuccessState)
                } else {
                    viewState.postValue(ChangePasswordViewState.WarningState(response.messageDetail))
                }
            }
            Status.ERROR -> {
                viewState.postValue(ChangePasswordViewState.ErrorState(resource.message!!))
            }
        }
    }

    /**
     * This request sends the current password along with the new one, and is used only when
     * isFromSettings is true.
     */
    private fun requestWithUpdateCurrentPassword(
        currentPassword: String,
        newPassword: String
    ) {
        compositeDisposable.addAll(
            remoteDataSource.updateWithCurrentPassword(
                UpdateWithCurrentPasswordRequest(
                    SessionManager.personId, currentPassword, newPassword
                )
            ).applyThreads().subscribe {
                handleResource(it)
            }
        )
    }

    /**
     * This request sends only the new password, together with the session's person id.
     */
    private fun requestUpdatePassword(newPassword: String) {
        compositeDisposable.addAll(
            remoteDataSource.updatePassword(
                UpdatePasswordRequest(
                    SessionManager.personId, newPassword
                )
            ).applyThreads().subscribe {
                handleResource(it)
            }
        )
    }

    /**
     * Returns true only when every required field is filled, ValidationHelper accepts the new
     * password, and both new entries match. For example, "abc1" and "abc2" fail at the match check
     * even if the first passes validation.
     */
    fun isUpdatePasswordAvailable(
        currentPassword: String,
        newPassword: String,
        newPasswordAgain: String
    ): Boolean {
        if (isFromSettings && TextUtils.isEmpty(currentPassword))
            return false
        if (TextUtils.isEmpty(newPassword))
            return false
        if (TextUtils.isEmpty(newPasswordAgain))
            return false
        if (ValidationHelper.isPasswordInvalid(newPassword))
            return false
        if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(newPasswordAgain)) {
            if (newPassword != newPasswordAgain)
                return false
        }
        return true
    }
}
