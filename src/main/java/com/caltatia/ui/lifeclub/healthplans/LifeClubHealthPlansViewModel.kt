/*
 * Loads, caches and exposes the current person's health-plan reports and planned-care entries for
 * a screen, and lets the screen delete a planned entry or file a call-center work request. Each
 * request goes through remoteDataSource and is scheduled by applyThreads. Its subscription is
 * added to compositeDisposable, and its subscriber turns LOADING, SUCCESS and ERROR emissions into
 * LifeClubHealthPlansViewState values posted to viewState. A successful load first stores its list
 * in healthPlans or plannedCares and then posts a success state that carries no data, so observers
 * read the list through the getters once that state arrives. selectedListType decides which of the
 * two loads loadData starts.
 */
package com.caltatia.ui.lifeclub.healthplans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.LifeClubHealthPlanType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Plan
import com.caltatia.data.models.Report
import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.requests.plannedtrackingrequests.DeleteUserCalendarRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetPlansByGroupRequest
import com.caltatia.network.requests.reportrequests.GetReportsRequest
import com.caltatia.network.responses.callcenterresponses.CallCenterWorkRequestResponse
import com.caltatia.network.responses.plannedtrackingresponses.DeleteUserCalendarResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetPlansByGroupResponse
import com.caltatia.network.responses.reportresponses.GetReportsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.minusYear
import com.caltatia.utils.toString
import com.caltatia.utils.applyThreads

import java.util.Date

class LifeClubHealthPlansViewModel : BaseViewModel() {

    /**
     * Written only with postValue, which lets subscribers update it off the main thread; LiveData
     * hands the value to the main thread, and if several values are posted before that happens,
     * only the latest one is delivered.
     */
    private val viewState = MutableLiveData<LifeClubHealthPlansViewState>()
    val getViewState: LiveData<LifeClubHealthPlansViewState> get() = viewState

    /**
     * Starts at HEALTH_PLAN, so loadData fetches reports unless updateSelectedListType is called
     * first.
     */
    private var selectedListType: LifeClubHealthPlanType = LifeClubHealthPlanType.HEALTH_PLAN
    /**
     * Replaced as a whole on each successful report load; a null resultObject is stored as an
     * empty list.
     */
    private var healthPlans: List<Report> = listOf()
    /**
     * Filled the same way by requestGetPlannedCares, which runs directly and again after each
     * successful delete.
     */
    private var plannedCares: List<Plan> = listOf()

    fun getSelectedListType(): LifeClubHealthPlanType = selectedListType

    fun updateSelectedListType(value: LifeClubHealthPlanType) {
        selectedListType = value
    }

    fun getHealthPlans(): List<Report> = healthPlans

    private fun updateHealthPlans(list: List<Report>) {
        healthPlans = list
    }

    fun getPlannedCares(): List<Plan> = plannedCares

    private fun updatePlannedCares(list: List<Plan>) {
        plannedCares = list
    }

    /**
     * Reads selectedListType at call time, so the list type should be set before calling.
     */
    fun loadData() {
        when (selectedListType) {
            LifeClubHealthPlanType.HEALTH_PLAN -> {
                requestGetHealthPlans()
            }
            LifeClubHealthPlanType.PLANNED_CARE -> {
                requestGetPlannedCares()
            }
        }
    }

    /**
     * Requests reports for a window from 100 years before the current date up to the current date,
     * with both ends formatted with DATE_WITH_DOT.
     */
    fun requestGetHealthPlans() {
        compositeDisposable.addAll(
            remoteDataSource.getReports(
                GetReportsRequest(
                    "SK",
                    "",
                    Date().minusYear(100).toString(DateFormatType.DATE_WITH_DOT),
                    Date().toString(DateFormatType.DATE_WITH_DOT),
                    SessionManager.currentPerson?.personId,
                    SessionManager.personId,
                    "",
                    ""
                )
            ).applyThreads()
                .subscribe {
                    // LOADING switches the screen to a loading state, SUCCESS branches on
                    // hasResult and then errorType, and ERROR forwards the emission's message,
                    // which this code expects to be non-null.
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LifeClubHealthPlansViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetReportsResponse
                            if (response.hasResult) {
                                updateHealthPlans(response.resultObject ?: listOf())
                                // The state only signals readiness; the observer calls
                                // getHealthPlans to get the list that was just stored.
                                viewState.postValue(LifeClubHealthPlansViewState.HealthPlansSuccessState)
                            } else if (response.errorType == 0) {
                                // A zero error type is shown as a plain warning, others lead to the call center
                                viewState.postValue(
                                    LifeClubHealthPlansViewState.WarningState(response.messageDetail)
                                )
                            } else {
                                // A nonzero errorType travels with the message in CallCenterState;
                                // requestCallCenterWorkRequest takes an errorType of the same type
                                // for its request.
                                viewState.postValue(
                                    LifeClubHealthPlansViewState.CallCenterState(
                                        response.errorType,
                                        response.messageDetail
                                    )
                                )
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(LifeClubHealthPlansViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * With isLoadingWillShow false, the LOADING emission posts nothing. requestDeleteUserCalendar
     * uses this for its follow-up refresh, while a direct call shows loading by default.
     */
    fun requestGetPlannedCares(isLoadingWillShow: Boolean = true) {
        compositeDisposable.addAll(
            remoteDataSource.getPlansByGroup(
                GetPlansByGroupRequest(
                    SessionManager.currentPerson?.personId,
                    SessionManager.currentPerson?.patientNumber
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow) {
                                viewState.postValue(LifeClubHealthPlansViewState.LoadingState)
                            }
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetPlansByGroupResponse
                            if (response.hasResult) {
                                updatePlannedCares(response.resultObject ?: listOf())
                                viewState.postValue(LifeClubHealthPlansViewState.PlannedCaresSuccessState)
                            } else {
                                // Every response without a result becomes a warning here;
                                // errorType is not checked, unlike in the report load.
                                viewState.postValue(
                                    LifeClubHealthPlansViewState.WarningState(
                                        response.messageDetail
                                    )
                                )
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(LifeClubHealthPlansViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Deletes one planned-care entry of the current person by planId. It then reloads the list
     * from the server rather than removing the entry from plannedCares locally.
     */
    fun requestDeleteUserCalendar(plan: Plan) {
        compositeDisposable.addAll(
            remoteDataSource.deleteUserCalendar(
                DeleteUserCalendarRequest(
                    SessionManager.currentPerson?.personId,
                    plan.planId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LifeClubHealthPlansViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data as DeleteUserCalendarResponse
                            if (response.hasResult) {
                                // Reload without a second LoadingState, since this request's own
                                // LOADING emission already posted one; the new list arrives with
                                // PlannedCaresSuccessState.
                                requestGetPlannedCares(false)
                            } else {
                                viewState.postValue(
                                    LifeClubHealthPlansViewState.WarningState(response.messageDetail)
                                )
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(LifeClubHealthPlansViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Sends a work request for the signed-in person with only the person id and errorType filled
     * in; the other four fields are sent as null.
     */
    fun requestCallCenterWorkRequest(errorType: Int) {
        compositeDisposable.addAll(
            remoteDataSource.callCenterWorkRequest(
                CallCenterWorkRequestRequest(
                    null,
                    SessionManager.personId,
                    null,
                    null,
                    null,
                    errorType
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LifeClubHealthPlansViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // hasResult is not checked, so any SUCCESS emission posts
                            // CallCenterWorkSuccessState with the response's messageDetail.
                            val response = it.data as CallCenterWorkRequestResponse
                            viewState.postValue(
                                LifeClubHealthPlansViewState.CallCenterWorkSuccessState(
                                    response.messageDetail
                                )
                            )
                        }
                        Status.ERROR -> {
                            viewState.postValue(LifeClubHealthPlansViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }
}
