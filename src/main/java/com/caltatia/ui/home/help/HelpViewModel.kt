/*
 * Holds the help screen's state. requestWhatsappStatusCheck maps each loading, success or error
 * emission from the remote WhatsApp check to a HelpViewState on viewState, which observers read
 * through the read-only getViewState. Both requests keep their subscriptions in
 * compositeDisposable.
 */
package com.caltatia.ui.home.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class HelpViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<HelpViewState>()
    val getViewState: LiveData<HelpViewState> = viewState

    fun requestWhatsappStatusCheck() {
        compositeDisposable.addAll(
            remoteDataSource.whatsappStatusCheck()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            // postValue is safe to call from a background thread and delivers the
                            // state on the main thread.
                            viewState.postValue(HelpViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // A success emission must carry data, since a null here throws.
                            it.data!!.let { response ->
                                viewState.postValue(HelpViewState.WhatsAppState(response.isWhatsAppActive))
                            }
                        }
                        Status.ERROR -> {
                            // An error emission must carry a message, since a null here throws.
                            viewState.postValue(HelpViewState.ErrorState(it.message!!))
                        }
                    }
                },
        )
    }

    /**
     * The empty subscriber discards every emission, so logging an event never changes viewState.
     */
    fun requestAddEventLog(type: String) {
        compositeDisposable.addAll(
            remoteDataSource.addEventLog(
                AddEventLogRequest(
                    userID = SessionManager.personId,
                    type = type,
                    platform = "android",
                    deviceId = SessionManager.deviceId,
                ),
            )
                .applyThreads()
                .subscribe {},
        )
    }
}
