/*
 * Holds the chosen day count, checks it together with the start date, and then sends a plan insert
 * request for the blood glucose plan type. updateSelectedDay must be called before
 * insertGroupPlanByPatient, or the validation step reports the day as missing. Status values from
 * the remote data source are turned into view states and posted to a LiveData that the activity
 * observes.
 */
package com.caltatia.ui.plannedcare.plans.add.bloodglucose

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.PlanType
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.plannedtrackingrequests.InsertGroupPlanByPatientRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class AddBloodGlucoseMeasurementPlanViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<AddBloodGlucoseMeasurementPlanViewState>()
    val getViewState: LiveData<AddBloodGlucoseMeasurementPlanViewState> = viewState

    /**
     * This stays null until the day picker confirms a choice, and a null value fails validation.
     */
    private var selectedDay: Int? = null

    fun updateSelectedDay(value: Int?) {
        this.selectedDay = value
    }

    fun insertGroupPlanByPatient(startDate: String) {
        // Validation runs first, so errorList is checked only after this attempt's clearErrorList
        // and addError calls.
        insertGroupPlanByPatientValidation(startDate)

        when {
            // When any check fails, the error ids are posted and no request is sent.
            errorList.isNotEmpty() -> viewState.postValue(AddBloodGlucoseMeasurementPlanViewState.ValidationState(errorList))

            else -> requestInsertGroupPlanByPatient(startDate)
        }
    }

    private fun requestInsertGroupPlanByPatient(startDate: String) {
        // personId is read with a safe call, so it is null when there is no current person.
        // identityNumber is always sent as null.
        val request = InsertGroupPlanByPatientRequest(
            planGroupTypeId = PlanType.BLOOD_GLUCOSE.value,
            periodDurationDay = selectedDay,
            startDate = startDate,
            personId = SessionManager.currentPerson?.personId,
            identityNumber = null)

        // The subscription is added to compositeDisposable together with the view model's other
        // subscriptions.
        compositeDisposable.addAll(
            remoteDataSource.insertGroupPlanByPatient(request)
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(AddBloodGlucoseMeasurementPlanViewState.LoadingState)

                        Status.SUCCESS -> {
                            // A hasResult of true means success. False or null posts a warning
                            // that carries the server's messageDetail.
                            it.data!!.let { result ->
                                when {
                                    result.hasResult == true -> viewState.postValue(AddBloodGlucoseMeasurementPlanViewState.SuccessState)

                                    else -> viewState.postValue(AddBloodGlucoseMeasurementPlanViewState.WarningState(result.messageDetail))
                                }
                            }
                        }

                        Status.ERROR -> viewState.postValue(AddBloodGlucoseMeasurementPlanViewState.ErrorState(it.message!!))
                    }
                })
    }

    private fun insertGroupPlanByPatientValidation(startDate: String) {
        clearErrorList()

        // An empty date string adds the start date warning.
        if (TextUtils.isEmpty(startDate)) addError(R.string.start_date_empty_warning)

        if (selectedDay == null) addError(R.string.how_many_days_empty_warning)
    }

}
