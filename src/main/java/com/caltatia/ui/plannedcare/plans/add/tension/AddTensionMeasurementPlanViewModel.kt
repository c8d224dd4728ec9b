/*
 * Validates the tension measurement plan inputs, sends the insert request and publishes the
 * outcome as AddTensionMeasurementPlanViewState through LiveData for the activity to render. The
 * start date comes in with the save call, while the day count must be stored earlier through
 * updateSelectedDay. Validation fills the inherited error list first, and the request goes out
 * only when that list is empty. The response stream is then mapped, status by status, onto
 * loading, error, success or warning states.
 */
package com.caltatia.ui.plannedcare.plans.add.tension

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.PlanType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Resource
import com.caltatia.network.requests.plannedtrackingrequests.InsertGroupPlanByPatientRequest
import com.caltatia.network.responses.plannedtrackingresponses.InsertGroupPlanByPatientResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class AddTensionMeasurementPlanViewModel : BaseViewModel() {

    /**
     * postValue is used throughout, so states can be published from any thread the subscription
     * callback runs on.
     */
    private val viewState = MutableLiveData<AddTensionMeasurementPlanViewState>()
    val getViewState: LiveData<AddTensionMeasurementPlanViewState> = viewState

    /**
     * Null until the user confirms the day picker, and a null value fails validation instead of
     * being sent.
     */
    private var selectedDay: Int? = null

    fun updateSelectedDay(value: Int?) {
        selectedDay = value
    }

    fun insertGroupPlanByPatient(startDate: String) {
        insertGroupPlanByPatientValidation(startDate)

        // With an empty start date and no day chosen, both error ids are posted together in one
        // ValidationState.
        if (errorList.isNotEmpty()) {
            viewState.postValue(
                AddTensionMeasurementPlanViewState.ValidationState(
                    errorList
                )
            )
        } else {
            requestInsertGroupPlanByPatient(startDate)
        }
    }

    private fun requestInsertGroupPlanByPatient(startDate: String) {
        compositeDisposable.addAll(
                remoteDataSource.insertGroupPlanByPatient(
                    InsertGroupPlanByPatientRequest(
                        planGroupTypeId = PlanType.TENSION.value,
                        periodDurationDay = selectedDay,
                        startDate = startDate,
                        personId = SessionManager.currentPerson?.personId,
                        identityNumber = null
                    )
                )
                .applyThreads().subscribe { resource: Resource<InsertGroupPlanByPatientResponse> ->
                when (resource.status) {
                    Status.LOADING -> {
                        viewState.postValue(AddTensionMeasurementPlanViewState.LoadingState)
                    }
                    Status.ERROR -> {
                        viewState.postValue(
                            AddTensionMeasurementPlanViewState.ErrorState(
                                resource.message!!
                            )
                        )
                    }
                    Status.SUCCESS -> {
                        // A successful call can still be refused by the server: when hasResult is
                        // false, a WarningState carrying messageDetail is posted, so the activity
                        // stays open instead of finishing.
                        if (resource.data!!.hasResult) {
                            viewState.postValue(AddTensionMeasurementPlanViewState.SuccessState)
                        } else {
                            viewState.postValue(
                                AddTensionMeasurementPlanViewState.WarningState(
                                    resource.data!!.messageDetail
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    private fun insertGroupPlanByPatientValidation(startDate: String) {
        // Clearing first stops errors from an earlier tap from being reported again after the user
        // has fixed them.
        clearErrorList()

        if (TextUtils.isEmpty(startDate)) {
            addError(R.string.start_date_empty_warning)
        }
        // selectedDay is checked rather than the edtDay text, so only a day confirmed with the
        // picker's OK button counts.
        if (selectedDay == null) {
            addError(R.string.how_many_days_empty_warning)
        }
    }
}
