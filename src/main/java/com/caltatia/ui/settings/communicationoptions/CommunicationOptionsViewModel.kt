/*
 * Sends which contact channels the person allows to the server and reports the outcome to the view
 * as states on a LiveData. The request runs on the io scheduler and answers on the main thread
 * through applyThreads. Each Resource it emits becomes Loading, Success, Warning or Error. Only a
 * success whose response has a result also rewrites the cached master person's flags in
 * SessionManager and turns its comm-options popup flag off.
 */
package com.caltatia.ui.settings.communicationoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.membershiprequests.UpdatePersonCommRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class CommunicationOptionsViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<CommunicationOptionsViewState>()
    val getViewState: LiveData<CommunicationOptionsViewState> = viewState

    /** Saves the channels the person allows; the server keeps the ones not allowed ("NoComm" = 1). */
    fun requestUpdatePersonComm(isEmailAllowed: Boolean, isPhoneAllowed: Boolean, isSmsAllowed: Boolean) {
        compositeDisposable.add(
            remoteDataSource.updatePersonComm(
                UpdatePersonCommRequest(
                    SessionManager.personId,
                    if (isEmailAllowed) 0 else 1,
                    if (isPhoneAllowed) 0 else 1,
                    if (isSmsAllowed) 0 else 1
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(CommunicationOptionsViewState.LoadingState)
                        Status.SUCCESS -> {
                            val apiResponse = it.data!!
                            // When hasResult is false, the server answered but did not apply the
                            // change. Its messageDetail goes to a WarningState, which accepts
                            // null, and the cached person is left as it was.
                            if (apiResponse.hasResult) {
                                SessionManager.masterPerson?.apply {
                                    // Each flag is the inverse of its argument, matching the 0/1
                                    // sent above. Allowing email sends 0 and sets emailNoComm to
                                    // false.
                                    emailNoComm = !isEmailAllowed
                                    callNoComm = !isPhoneAllowed
                                    smsNoComm = !isSmsAllowed
                                }
                                // This runs only after a successful save, so a failed or refused
                                // save leaves the popup flag unchanged.
                                SessionManager.updateMasterPersonShowCommOptionsPopup(false)
                                viewState.postValue(CommunicationOptionsViewState.SuccessState)
                            } else {
                                viewState.postValue(CommunicationOptionsViewState.WarningState(apiResponse.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(CommunicationOptionsViewState.ErrorState(it.message!!))
                    }
                }
        )
    }
}
