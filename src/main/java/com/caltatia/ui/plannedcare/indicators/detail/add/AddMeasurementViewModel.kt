/*
 * Holds the indicator id, name and tension flag set by the activity, checks a new measurement, and
 * sends it to the remote data source. insertPersonMeasurementDetail first runs the validation,
 * which clears and refills the errorList shared with BaseViewModel, and makes the request only
 * when that list stays empty. Each status the request emits is turned into an
 * AddMeasurementViewState and posted to viewState, which the activity observes through
 * getViewState.
 */
package com.caltatia.ui.plannedcare.indicators.detail.add

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.healthinformationrequests.InsertOnePersonMeasurementDetailRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper.Companion.isIndicatorValueInvalid

class AddMeasurementViewModel : BaseViewModel() {

    private var kpiId: String? = null
    var kpiName: String? = null
        private set
    var isTension: Boolean = false
        private set

    private val viewState: MutableLiveData<AddMeasurementViewState> = MutableLiveData()
    /**
     * Exposed read-only so that only this class posts states.
     */
    val getViewState: LiveData<AddMeasurementViewState> = viewState

    fun updateKpiId(id: String?) {
        kpiId = id
    }

    fun updateKpiName(name: String?) {
        kpiName = name
    }

    fun updateIsTension(isTension: Boolean) {
        this.isTension = isTension
    }

    /**
     * Validation must run first. The errorList check right after it depends on clearErrorList
     * having dropped the errors from any earlier tap.
     */
    fun insertPersonMeasurementDetail(trackValue: String, lowBloodPressure: String, highBloodPressure: String, trackDate: String) {
        insertPersonMeasurementDetailValidation(trackValue, lowBloodPressure, highBloodPressure, trackDate)
        if (errorList.isNotEmpty()) {
            // With postValue, states posted close together may reach the observer as only the
            // latest one.
            viewState.postValue(AddMeasurementViewState.ValidationState(errorList))
            return
        }
        requestInsertPersonMeasurementDetail(trackValue, lowBloodPressure, highBloodPressure, trackDate)
    }

    private fun requestInsertPersonMeasurementDetail(
        trackValue: String, lowBloodPressure: String, highBloodPressure: String, trackDate: String
    ) {
        // Adding the subscription to compositeDisposable ties it to the disposable set held by
        // BaseViewModel.
        compositeDisposable.addAll(
            remoteDataSource.insertOnePersonMeasurementDetail(
                InsertOnePersonMeasurementDetailRequest(
                    SessionManager.currentPerson?.personId,
                    kpiId?.toInt(),
                    if (isTension) "$highBloodPressure-$lowBloodPressure" else trackValue,
                    trackDate
                )
            ).applyThreads().subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(AddMeasurementViewState.LoadingState)
                    Status.SUCCESS -> {
                        // A SUCCESS status is assumed to carry data. hasResult false still counts
                        // as a reply, shown as a warning with the server's messageDetail.
                        val insertPersonMeasurementDetailResponse = it.data!!
                        if (insertPersonMeasurementDetailResponse.hasResult) viewState.postValue(AddMeasurementViewState.SuccessState) else viewState.postValue(
                            AddMeasurementViewState.WarningState(insertPersonMeasurementDetailResponse.messageDetail)
                        )
                    }
                    Status.ERROR -> viewState.postValue(AddMeasurementViewState.ErrorState(it.message!!))
                }
            }
        )
    }

    private fun insertPersonMeasurementDetailValidation(
        trackValue: String,
        lowBloodPressure: String,
        highBloodPressure: String,
        trackDate: String
    ) {
        clearErrorList()
        // The high and low pressures are checked on their own, so both can add an error in one
        // pass. The empty check comes first, so isIndicatorValueInvalid never sees an empty
        // string.
        if (isTension) {
            if (TextUtils.isEmpty(highBloodPressure)) {
                addError(R.string.high_blood_pressure_empty_warning)
            } else if (isIndicatorValueInvalid(highBloodPressure)) {
                addError(R.string.high_blood_pressure_invalid_warning)
            }
            if (TextUtils.isEmpty(lowBloodPressure)) {
                addError(R.string.low_blood_pressure_empty_warning)
            } else if (isIndicatorValueInvalid(lowBloodPressure)) {
                addError(R.string.low_blood_pressure_invalid_warning)
            }
        } else {
            if (!TextUtils.isEmpty(trackValue)) {
                // The value is checked only once a non-letter character is found
                for (i in 0 until trackValue.length) {
                    // Example: "abc" has no non-letter, so it passes with no error. "12a" stops at
                    // index 0, and the whole string goes to isIndicatorValueInvalid once.
                    if (!trackValue[i].isLetter()) {
                        if (isIndicatorValueInvalid(trackValue)) {
                            addError(R.string.value_invalid_warning)
                        }
                        break
                    }
                }
            } else {
                addError(R.string.value_empty_warning)
            }
        }
        // The date is checked in both modes, after the value checks, so its message is always last
        // in the list.
        if (TextUtils.isEmpty(trackDate)) addError(R.string.date_empty_warning)
    }

}
