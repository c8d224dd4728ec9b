/*
 * Sends a single event log for the current session's user and device, with platform fixed to
 * "android", and ignores the response. Its view state is read only through getViewState.
 */
package com.caltatia.ui.lifeclub.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class LifeClubLetUsCallYouViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<LifeClubLetUsCallYouViewState>()

    val getViewState: LiveData<LifeClubLetUsCallYouViewState>
        get() = viewState

    fun requestAddEventLog(type: String) {
        // The subscription is held in the inherited compositeDisposable, so it lives with this
        // ViewModel.
        compositeDisposable.addAll(
            remoteDataSource.addEventLog(
                AddEventLogRequest(
                    userID = SessionManager.personId,
                    type = type,
                    platform = "android",
                    deviceId = SessionManager.deviceId
                )
            )
                .applyThreads()
                .subscribe { _ -> }
        )
    }
}
