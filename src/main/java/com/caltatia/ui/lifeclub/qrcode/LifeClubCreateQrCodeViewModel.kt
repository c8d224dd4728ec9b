/*
 * Sends one QR code request built from session data and turns the reply into view states posted to
 * LiveData for the fragment. A reply with a result becomes success, one without becomes a warning
 * with the server's detail message, and a failed call becomes an error.
 */
package com.caltatia.ui.lifeclub.qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.lifeclubrequests.GenerateQRCodeRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class LifeClubCreateQrCodeViewModel : BaseViewModel() {
    private val viewState = MutableLiveData<LifeClubCreateQRCodeViewState>()
    /**
     * Read-only view, so only this class posts states.
     */
    val getViewState: LiveData<LifeClubCreateQRCodeViewState>
        get() = viewState

    fun requestGenerateQRCode(customerPackageID: String?) {
        compositeDisposable.addAll(
            remoteDataSource.generateQRCode(
                GenerateQRCodeRequest(
                    token = SessionManager.lifeClubToken,
                    customerPackageID = customerPackageID,
                    lifeClubMemberID = SessionManager.currentPerson?.lifeClubMemberId
                )
            )
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val response = resource.data!!
                            when (response.hasResult) {
                                true -> {
                                    val responseText =
                                        response.resultObject.qrCode.orEmpty()
                                    viewState.postValue(
                                        LifeClubCreateQRCodeViewState.SuccessState(responseText)
                                    )
                                }
                                false -> {
                                    // Passed on even when null; the fragment pairs it with a
                                    // fallback string.
                                    val messageText = response.messageDetail
                                    // postValue can be called from any thread and delivers the
                                    // value to observers on the main thread.
                                    viewState.postValue(
                                        LifeClubCreateQRCodeViewState.WarningState(messageText)
                                    )
                                }
                            }
                        }
                        Status.ERROR -> {
                            val message = resource.message!!
                            viewState.postValue(LifeClubCreateQRCodeViewState.ErrorState(message))
                        }
                        // Loading resources post nothing, so the fragment's inline bar is the only
                        // sign of waiting.
                        Status.LOADING -> Unit
                    }
                }
        )
    }
}
