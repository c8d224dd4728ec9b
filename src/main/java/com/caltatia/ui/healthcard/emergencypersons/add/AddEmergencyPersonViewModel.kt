/*
 * Backs the add-emergency-person screen. On creation it loads relation types into relationList for
 * a selection dialog. On demand it fetches the max form item number, then validates and submits
 * the phone value. Results reach the screen only through viewState, which is exposed read-only as
 * getViewState. Validation fills the inherited errorList before any submit request, so
 * updateSelectedRelation must be called beforehand or the relation check fails.
 */
package com.caltatia.ui.healthcard.emergencypersons.add

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.healthinformationrequests.GetMaxFormItemRequest
import com.caltatia.network.requests.healthinformationrequests.SetMedicalResumeRequest
import com.caltatia.network.responses.healthinformationresponses.GetMaxFormItemResponse
import com.caltatia.network.responses.healthinformationresponses.SetMedicalResumeResponse
import com.caltatia.network.responses.profileresponses.GetRelationTypesResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

/**
 * Health card add emergency person view model
 */
class AddEmergencyPersonViewModel: BaseViewModel() {
    private val viewState = MutableLiveData<AddEmergencyPersonViewState>()
    val getViewState: LiveData<AddEmergencyPersonViewState> = viewState
    /**
     * Filled only by a successful relation-types response. It is cleared first, so a repeated
     * success replaces the entries rather than appending to them.
     */
    val relationList: MutableList<SelectionDialogItem> = mutableListOf()
    /**
     * An empty string means no relation has been chosen, and the validation checks for exactly
     * that value.
     */
    var selectedRelation = ""
        private set

    init {
        requestGetRelationTypes()
    }

    fun updateSelectedRelation(value: String) {
        this.selectedRelation = value
    }

    private fun requestGetRelationTypes() {
        compositeDisposable.addAll(
                remoteDataSource.getRelationTypes()
                        .applyThreads()
                        .subscribe {
                            // Error and loading results are ignored here, so relationList stays
                            // empty and no state is posted if the request fails.
                            when (it.status) {
                                Status.SUCCESS -> {
                                    relationList.clear()
                                    // Assumes the success payload is a GetRelationTypesResponse;
                                    // any other type would throw ClassCastException at this cast.
                                    val response = it.data as GetRelationTypesResponse
                                    response.resultObject.forEach { responseRelation ->
                                        relationList.add(SelectionDialogItem(responseRelation.relationTypeDesc, responseRelation.relationTypeId))
                                    }
                                }

                                Status.ERROR -> { }

                                Status.LOADING -> { }
                            }
                        }
        )
    }

    fun getMaxFormItem() {
        compositeDisposable.addAll(
                remoteDataSource.getMaxFormItem(GetMaxFormItemRequest(SessionManager.currentPerson?.personId))
                        .applyThreads()
                        .subscribe {
                            when (it.status) {
                                Status.LOADING -> { viewState.postValue(AddEmergencyPersonViewState.LoadingState) }
                                Status.SUCCESS -> {
                                    val response = it.data as GetMaxFormItemResponse

                                    // A false hasResult means the call succeeded but the server
                                    // declined, so its messageDetail is shown as a warning rather
                                    // than an error.
                                    when (response.hasResult) {
                                        true -> {
                                            viewState.postValue(AddEmergencyPersonViewState.MaxFormItemState(
                                                response.resultObject.returnValue.toInt())
                                            )
                                        }

                                        false -> { viewState.postValue(AddEmergencyPersonViewState.WarningState(response.messageDetail)) }
                                    }
                                }
                                Status.ERROR -> { viewState.postValue(AddEmergencyPersonViewState.ErrorState(it.message!!)) }
                            }
                        }
        )
    }

    /**
     * Parameters are renamed on the way through: keyNumber becomes the form id, itemNumber the max
     * form item and value the phone number. For example, an empty fullName with a valid phone and
     * a chosen relation yields a ValidationState holding only the name error.
     */
    fun setMedicalResume(fullName: String, isPhoneValid: Boolean, keyNumber: Int, itemNumber: Int, value: String?, isWillFinish: Boolean) {
        // Must run before the branch below, because it rebuilds the errorList that the branch
        // reads.
        setMedicalResumeValidation(fullName, isPhoneValid)
        when (errorList.isEmpty()) {
            true -> { requestSetMedicalResume(keyNumber, itemNumber, value, isWillFinish) }
            false -> {
                viewState.postValue(
                    AddEmergencyPersonViewState.ValidationState(errorList)
                )
            }
        }
    }

    /**
     * Unlike the other requests, this one assigns viewState.value directly. LiveData requires that
     * on the main thread, so it relies on applyThreads delivering results there.
     */
    private fun requestSetMedicalResume(diseasesFormId: Int, maxFormItem: Int, phoneNumber: String?, isWillFinish: Boolean) {
        compositeDisposable.addAll(
                remoteDataSource.setMedicalResume(SetMedicalResumeRequest(diseasesFormId.toString(), maxFormItem.toString(), phoneNumber!!, "", SessionManager.currentPerson?.personId))
                        .applyThreads()
                        .subscribe {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    val response = it.data as SetMedicalResumeResponse

                                    when (response.hasResult) {
                                        // isWillFinish is echoed back unchanged inside the success
                                        // state.
                                        true -> { viewState.value = AddEmergencyPersonViewState.SuccessState(isWillFinish) }
                                        false -> { viewState.value = AddEmergencyPersonViewState.WarningState(response.messageDetail) }
                                    }
                                }
                                Status.LOADING -> { }
                                Status.ERROR -> { viewState.value = AddEmergencyPersonViewState.ErrorState(it.message!!) }
                            }
                        }
        )
    }

    /**
     * Clears earlier errors first, so messages from a previous attempt do not linger. Each failed
     * check adds one string resource id, so up to three errors can be reported together.
     */
    private fun setMedicalResumeValidation(name: String, isPhoneNumberValid: Boolean) {
        clearErrorList()

        // TextUtils.isEmpty is true only for null or zero length, so a name made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(name)) {
            addError(R.string.please_enter_name_of_person)
        }

        if (!isPhoneNumberValid) {
            addError(R.string.phone_number_invalid_warning)
        }

        if (selectedRelation == "") {
            addError(R.string.please_enter_your_intimacy)
        }
    }
}
