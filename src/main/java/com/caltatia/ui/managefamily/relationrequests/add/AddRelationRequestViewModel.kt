/*
 * Validates and submits a request to add a family relation for the session's person. On
 * construction, the view model loads relation types from the remote source into a list that the UI
 * reads for its selection dialog. The UI stores the chosen relation id and a nationality code
 * through the update methods before calling addRelationRequest. That call validates the stored
 * values and the identity number, then either posts the collected errors or sends the request, and
 * every outcome reaches the UI through the one view-state LiveData.
 */
package com.caltatia.ui.managefamily.relationrequests.add

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.profilerequests.AddRelationRequestRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class AddRelationRequestViewModel : BaseViewModel() {

    /**
     * Zero means no relation has been chosen, and validation rejects it.
     */
    private var selectedRelationId: Int = 0
    private val viewState = MutableLiveData<AddRelationRequestViewState>()
    val getViewState: LiveData<AddRelationRequestViewState> = viewState

    private val relationsList = arrayListOf<SelectionDialogItem>()
    /**
     * An empty value means no nationality is chosen; validation treats "1" and "0" as the two
     * identity formats it checks.
     */
    private var nationality = ""

    init {
        // Runs once per instance, so the relation list stays empty until the first successful
        // response arrives.
        requestGetRelationTypes()
    }

    /**
     * Hands out the backing list itself, so callers see it refill after a later success.
     */
    fun getRelationList(): List<SelectionDialogItem> = relationsList

    fun updateSelectedRelationId(relationId: Int) {
        selectedRelationId = relationId
    }

    fun updateNationality(value: String) {
        nationality = value
    }

    fun addRelationRequest(identityNumber: String) {
        addRelationRequestValidation(identityNumber)

        // errorList holds only this call's errors, because the validation step clears it before
        // adding any.
        if (errorList.isNotEmpty()) {
            viewState.postValue(AddRelationRequestViewState.ValidationState(errorList))
        } else {
            requestAddRelationRequest(identityNumber)
        }
    }


    private fun requestGetRelationTypes() {
        compositeDisposable.addAll(
            remoteDataSource
                .getRelationTypes()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        // Loading and error results leave the list unchanged, and no view state is
                        // posted for this load.
                        Status.LOADING,
                        Status.ERROR -> return@subscribe

                        Status.SUCCESS -> {
                            // Clearing first keeps a repeated success from duplicating entries.
                            relationsList.clear()
                            it.data!!.resultObject.forEach {
                                relationsList.add(
                                    SelectionDialogItem(
                                        name = it.relationTypeDesc,
                                        id = it.relationTypeId
                                    )
                                )
                            }
                        }
                    }
                }
        )
    }

    /**
     * The request combines the session person id, the typed identity number and the stored
     * relation id.
     */
    private fun requestAddRelationRequest(identityNumber: String) {
        compositeDisposable.addAll(
            remoteDataSource
                .addRelationRequest(
                    AddRelationRequestRequest(
                        personId = SessionManager.personId,
                        credential = identityNumber,
                        birthDate = null,
                        relationType = selectedRelationId
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(AddRelationRequestViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data!!
                            // A true hasResult posts a success state and false posts a warning,
                            // and both carry the server's messageDetail.
                            when (response.hasResult) {
                                true -> {
                                    viewState.postValue(
                                        AddRelationRequestViewState.SuccessState(
                                            response.messageDetail
                                        )
                                    )
                                }

                                false -> {
                                    viewState.postValue(
                                        AddRelationRequestViewState.WarningState(
                                            response.messageDetail
                                        )
                                    )
                                }
                            }
                        }

                        // The error state relies on the emitted result carrying a message.
                        Status.ERROR -> viewState.postValue(
                            AddRelationRequestViewState.ErrorState(
                                it.message!!
                            )
                        )
                    }
                }
        )
    }

    private fun addRelationRequestValidation(identityNumber: String) {
        clearErrorList()

        // A nationality other than "", "1" or "0" skips the identity checks, so only the relation
        // check applies.
        when (nationality) {
            "" -> {
                addError(R.string.please_select_nationality)
            }

            "1" -> {
                when {
                    TextUtils.isEmpty(identityNumber) -> addError(R.string.id_number_empty_warning)

                    else -> {
                        // The || short-circuits, so a 10-character number gets the invalid warning
                        // without isTCKNInvalid being called.
                        if (identityNumber.length != 11
                            || ValidationHelper.isTCKNInvalid(identityNumber)
                        ) {
                            addError(R.string.id_number_invalid_warning)
                        }
                    }
                }
            }

            "0" -> {
                // Nationality "0" only requires some identity or passport text, with no length or
                // format check.
                if (TextUtils.isEmpty(identityNumber)) {
                    addError(R.string.passport_number_or_id_number_empty_warning)
                }
            }
        }

        // This check runs for every nationality, so an empty nationality with no relation chosen
        // yields two errors.
        if (selectedRelationId == 0) {
            addError(R.string.please_enter_your_intimacy)
        }
    }

}
