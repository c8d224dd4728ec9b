/*
 * Validates the three add-surgery form fields and, when all are filled, sends an add-operation
 * request for the current session person. Each status the request reports becomes a view state
 * that the screen reads from getViewState. Validation must run first, because the request is sent
 * only if the shared errorList is empty afterward. Otherwise a ValidationState carrying that list
 * is posted instead. The subscription is kept in compositeDisposable.
 */
package com.caltatia.ui.healthcard.surgeries.addsurgery

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.healthinformationrequests.AddPatientOperationRequest
import com.caltatia.network.responses.healthinformationresponses.AddPatientOperationResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class AddSurgeryViewModel : BaseViewModel() {

    /**
     * The screen observes only the read-only getViewState. Every update uses postValue, so a state
     * can be posted from any thread and reaches observers on the main thread.
     */
    private val viewState = MutableLiveData<AddSurgeryViewState>()
    val getViewState: LiveData<AddSurgeryViewState> = viewState

    fun addSurgery(
        surgeryName: String,
        surgeryDate: String,
        surgeryDescription: String,
    ) {
        // This refills errorList for the current inputs, so the check below reflects this attempt
        // only and not errors left from an earlier call.
        addSurgeryValidation(surgeryName, surgeryDate, surgeryDescription)
        when (errorList.isEmpty()) {
            true -> requestAddSurgery(surgeryName, surgeryDate, surgeryDescription)
            false -> viewState.postValue(AddSurgeryViewState.ValidationState(errorList))
        }
    }

    private fun requestAddSurgery(
        surgeryName: String,
        surgeryDate: String,
        surgeryDescription: String,
    ) {
        compositeDisposable.add(
            remoteDataSource.addSurgery(
                AddPatientOperationRequest(
                    personId = SessionManager.currentPerson?.personId,
                    operationName = surgeryName,
                    date = surgeryDate,
                    service = surgeryDescription,
                    fromENabiz = 0,
                )
            ).applyThreads()
                .subscribe { responseResource ->
                    when (responseResource.status) {
                        Status.LOADING -> viewState.postValue(AddSurgeryViewState.LoadingState)
                        Status.SUCCESS -> {
                            // The SUCCESS payload is cast to AddPatientOperationResponse. Its
                            // hasResult flag then picks SuccessState, or WarningState carrying
                            // messageDetail, which WarningState accepts as null.
                            val response = responseResource.data as AddPatientOperationResponse
                            when (response.hasResult) {
                                true -> viewState.postValue(AddSurgeryViewState.SuccessState)
                                false -> viewState.postValue(
                                    AddSurgeryViewState.WarningState(
                                        response.messageDetail
                                    )
                                )
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            AddSurgeryViewState.ErrorState(
                                responseResource.message!!
                            )
                        )
                    }
                }
        )
    }

    private fun addSurgeryValidation(
        surgeryName: String,
        surgeryDate: String,
        surgeryDescription: String,
    ) {
        // Each empty field adds one string resource id, in field order. For example, a blank name
        // and date give two ids: the surgery prompt, then the date prompt. TextUtils.isEmpty
        // treats only null or "" as empty, so input made only of spaces passes.
        clearErrorList()
        if (TextUtils.isEmpty(surgeryName)) addError(R.string.please_enter_your_surgery)
        if (TextUtils.isEmpty(surgeryDate)) addError(R.string.please_select_date)
        if (TextUtils.isEmpty(surgeryDescription)) addError(R.string.enter_a_description)
    }
}
