/*
 * Sends a logout request for the person id held in SessionManager and turns each Resource the
 * observable emits into a SettingsViewState. The screen only reads these states through
 * getViewState.
 */
package com.caltatia.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Resource
import com.caltatia.network.requests.membershiprequests.LogoutRequest
import com.caltatia.network.responses.membershipresponses.LogoutResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class SettingsViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<SettingsViewState>()
    /**
     * This read-only view is handed out so only this view model can change the state.
     */
    val getViewState: LiveData<SettingsViewState> = viewState

    fun requestLogout() {
        val observable = remoteDataSource.logout(
            LogoutRequest(
                personId = SessionManager.personId
            )
        )

        val observer: (Resource<*>) -> Unit = { response ->

            when (response.status) {
                Status.LOADING -> {
                    // postValue can be called from any thread, so it does not matter which thread
                    // applyThreads delivers results on.
                    viewState.postValue(SettingsViewState.LoadingState)
                }

                Status.SUCCESS -> {
                    val data = response.data!! as LogoutResponse

                    data.apply {
                        // The server can answer successfully yet decline the logout; in that case
                        // its messageDetail, possibly null, is shown as a warning.
                        when (hasResult) {
                            true -> viewState.postValue(SettingsViewState.LogoutState)
                            false -> viewState.postValue(SettingsViewState.WarningState(messageDetail))
                        }
                    }
                }

                Status.ERROR -> {
                    viewState.postValue(SettingsViewState.ErrorState(response.message!!))
                }
            }
        }

        // Keeping the subscription in compositeDisposable lets it be disposed together with the
        // view model's other subscriptions.
        compositeDisposable.addAll(
            observable
                .applyThreads()
                .subscribe(observer)
        )
    }
}
