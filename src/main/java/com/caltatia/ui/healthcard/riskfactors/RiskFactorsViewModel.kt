/*
 * Drives a risk-factors screen by asking a remote data source for a person's medical resume
 * entries and item keys, and turning each result into a RiskFactorsViewState posted to one
 * LiveData. Every request reads the person id from SessionManager, runs through applyThreads, and
 * registers its subscription in compositeDisposable from BaseViewModel. Each stream reports a
 * status of LOADING, SUCCESS or ERROR, which maps to a loading state, a success or warning state,
 * or an error state. On a first load, requestGetMedicalResume fills the shared list on
 * RiskFactorsActivity and then chains into requestGetItemsKey, so the screen receives
 * GetItemsKeyState instead of SuccessState.
 */
package com.caltatia.ui.healthcard.riskfactors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.DiseasesModel
import com.caltatia.data.models.MedicalResumeModel
import com.caltatia.network.requests.healthinformationrequests.GetItemsKeyRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.RemoveMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.SetMedicalResumeRequest
import com.caltatia.network.responses.healthinformationresponses.GetItemsKeyResponse
import com.caltatia.network.responses.healthinformationresponses.GetItemsKeyResultObject
import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.RemoveMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.SetMedicalResumeResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class RiskFactorsViewModel : BaseViewModel() {
    /**
     * Written only with postValue, so updates may come from any thread; the UI observes the
     * read-only getViewState.
     */
    private val mViewState = MutableLiveData<RiskFactorsViewState>()
    val getViewState: LiveData<RiskFactorsViewState>
        get() = mViewState

    /**
     * Removes the entry itemNumber for the current person; position is not sent to the server but
     * is echoed back in DeleteSuccessState so the caller can tell which row to drop.
     */
    fun requestDelete(itemNumber: Int, position: Int) {
        compositeDisposable.addAll(
            remoteDataSource.removeMedicalResume(
                RemoveMedicalResumeRequest(
                    SessionManager.currentPerson?.personId,
                    itemNumber
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> mViewState.postValue(RiskFactorsViewState.LoadingState)
                        Status.SUCCESS -> {
                            val parsedData = it.data as RemoveMedicalResumeResponse
                            // A SUCCESS status only means the call completed; hasResult decides
                            // between a confirmed deletion and a warning carrying the server's
                            // messageDetail.
                            when (parsedData.hasResult) {
                                true -> mViewState.postValue(
                                    RiskFactorsViewState.DeleteSuccessState(
                                        position
                                    )
                                )
                                false -> mViewState.postValue(
                                    RiskFactorsViewState.WarningState(
                                        parsedData.messageDetail
                                    )
                                )
                            }
                        }
                        Status.ERROR -> mViewState.postValue(
                            RiskFactorsViewState.ErrorState(
                                it.message!!
                            )
                        )
                    }
                }
        )
    }

    /**
     * Loads the current person's medical resume and keeps only the entries whose keyNumber is one
     * of six listed keys. With isFirstAttempt true, it follows with requestGetItemsKey and lets
     * that call post the final state; otherwise it posts SuccessState.
     */
    fun requestGetMedicalResume(isFirstAttempt: Boolean = false) {
        compositeDisposable.addAll(
            remoteDataSource.getMedicalResume(
                GetMedicalResumeRequest(
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> mViewState.postValue(RiskFactorsViewState.LoadingState)
                        Status.SUCCESS -> {
                            val parseData = it.data as GetMedicalResumeResponse
                            // A null resultObject skips the loop, so the flow still reaches the
                            // isFirstAttempt branch with nothing added.
                            parseData.resultObject?.forEach { model ->
                                // Only the risk factor keys are kept
                                when (model.keyNumber) {
                                    "361", "7110", "449",
                                    "363", "448", "6497" -> {
                                        // Adds to the list held on RiskFactorsActivity, which must
                                        // already be non-null; this method adds to it but never
                                        // clears it. Keys are compared as strings, so "449"
                                        // matches but "0449" does not.
                                        RiskFactorsActivity.medicalResumeModels!!.add(
                                            MedicalResumeModel(
                                                model.keyNumber, model.typeId, model.itemId,
                                                model.typeName, model.keyValue, model.description
                                            )
                                        )
                                    }
                                }
                            }

                            // Example: on a first load with isFirstAttempt true, the screen sees
                            // LoadingState, then no state for the items call's loading, then
                            // GetItemsKeyState or ErrorState.
                            when (isFirstAttempt) {
                                true -> requestGetItemsKey()
                                false -> mViewState.postValue(RiskFactorsViewState.SuccessState)
                            }
                        }
                        Status.ERROR -> mViewState.postValue(
                            RiskFactorsViewState.ErrorState(
                                it.message!!
                            )
                        )
                    }
                }
        )
    }

    /**
     * Builds the list of DiseasesModel rows the screen shows, picking a row type for each key.
     */
    private fun requestGetItemsKey() {
        compositeDisposable.addAll(
            remoteDataSource.getItemsKey(
                GetItemsKeyRequest(SessionManager.currentPerson?.personId)
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        // Posts nothing here, so the LoadingState already posted by
                        // requestGetMedicalResume stays in place until this call's result arrives.
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val parseData = it.data as GetItemsKeyResponse
                            val detayModel =
                                arrayListOf<DiseasesModel>()
                            parseData.resultObject.forEach { item: GetItemsKeyResultObject ->
                                when (item.value.toInt()) {
                                    // Keys 448, 449 and 361 become TEXT_TYPE rows, 363 becomes a
                                    // CHECK_TYPE row, and 6497 and 7110 become TYPE rows; name,
                                    // type and the parsed value are copied the same way in each
                                    // case.
                                    448, 449, 361 -> {
                                        detayModel.add(
                                            DiseasesModel(
                                                DiseasesModel.TEXT_TYPE, item.name,
                                                item.type,
                                                item.value.toInt()
                                            )
                                        )
                                    }
                                    363 -> {
                                        detayModel.add(
                                            DiseasesModel(
                                                DiseasesModel.CHECK_TYPE, item.name,
                                                item.type,
                                                item.value.toInt()
                                            )
                                        )
                                    }

                                    6497, 7110 -> {
                                        detayModel.add(
                                            DiseasesModel(
                                                DiseasesModel.TYPE, item.name,
                                                item.type,
                                                item.value.toInt()
                                            )
                                        )
                                    }
                                }
                            }
                            // Posted once with the whole list, which is empty if no key matched.
                            mViewState.postValue(RiskFactorsViewState.GetItemsKeyState(detayModel))
                        }
                        Status.ERROR -> mViewState.postValue(
                            RiskFactorsViewState.ErrorState(
                                it.message!!
                            )
                        )
                    }
                }
        )
    }

    /**
     * Saves value and comment under keyNumber and itemNumber for the current person; both numbers
     * are sent as strings, and value and comment must be non-null or the call throws before any
     * request is made.
     */
    fun requestSetMedicalResume(keyNumber: Int, itemNumber: Int, value: String?, comment: String?) {
        compositeDisposable.addAll(
            remoteDataSource.setMedicalResume(
                SetMedicalResumeRequest(
                    keyNumber.toString(),
                    itemNumber.toString(), value!!, comment!!, SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> mViewState.postValue(RiskFactorsViewState.LoadingState)
                        Status.SUCCESS -> {
                            val parsedData = it.data as SetMedicalResumeResponse
                            // As in requestDelete, hasResult true posts SuccessState and false
                            // posts a WarningState with messageDetail.
                            when (parsedData.hasResult) {
                                true -> mViewState.postValue(RiskFactorsViewState.SuccessState)
                                false -> mViewState.postValue(
                                    RiskFactorsViewState.WarningState(
                                        parsedData.messageDetail
                                    )
                                )
                            }
                        }
                        // The message of an ERROR status is asserted non-null, since it becomes
                        // the ErrorState text; the same holds for the other three requests.
                        Status.ERROR -> mViewState.postValue(
                            RiskFactorsViewState.ErrorState(
                                it.message!!
                            )
                        )
                    }
                }
        )
    }
}
