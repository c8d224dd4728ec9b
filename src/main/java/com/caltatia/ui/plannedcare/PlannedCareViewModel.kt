/*
 * Holds the state of a planned-care screen that shows either a calendar list of plans or a list of
 * indicators, each loaded from the remote data source for the current session person. loadData
 * picks the request from selectedPlanListType. Each request posts a loading state, then a success,
 * warning or error state to viewState, which callers observe through getViewState. A successful
 * plan load replaces plans and rebuilds the plan-type, status and group-type option lists from
 * them; a successful indicator load does the same for indicators and their group-type options.
 * Delete requests reload the matching list quietly, and the filter selections are stored here but
 * not sent with any request in this class.
 */
package com.caltatia.ui.plannedcare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.PlanListType
import com.caltatia.data.enums.PlanMeasureStatusType
import com.caltatia.data.enums.PlanStatusType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Indicator
import com.caltatia.data.models.Plan
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.healthinformationrequests.DeleteKPIFromGroupPlanRequest
import com.caltatia.network.requests.plannedtrackingrequests.DeleteUserCalendarRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetKpiListByGroupPlanRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetPlansByGroupRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class PlannedCareViewModel : BaseViewModel() {

    /**
     * Kept private so only this class changes the state; postValue is used throughout, so updates
     * may be posted from any thread and observers receive them on the main thread.
     */
    private val viewState = MutableLiveData<PlannedCareViewState>()
    val getViewState: LiveData<PlannedCareViewState> = viewState

    /**
     * Defaults to CALENDAR, so loadData fetches plans until updateSelectedPlanListType switches it
     * to INDICATORS.
     */
    var selectedPlanListType: PlanListType = PlanListType.CALENDAR
        private set
    /**
     * The four selections hold the value of a chosen SelectionDialogItem, and null means nothing
     * is chosen, which is how calculateFilterCount reads them.
     */
    private var selectedPlanType: String? = null
    private var selectedPlanStatus: String? = null
    private var selectedGroupPlanTypeForPlans: String? = null
    private var selectedGroupPlanTypeForIndicators: String? = null

    var plans: List<Plan> = listOf()
        private set
    /**
     * Set only by callers through updateFilteredPlans; a plan reload replaces plans but leaves
     * this list untouched, so a caller must refilter after CalendarSuccessState.
     */
    var filteredPlans: List<Plan> = listOf()
        private set
    var indicators: List<Indicator> = listOf()
        private set

    /**
     * The option lists are exposed as mutable lists and rebuilt in place on each successful load,
     * so anyone holding a reference sees the new contents rather than a copy.
     */
    val planTypeList : MutableList<SelectionDialogItem> = mutableListOf()
    val planStatusList : MutableList<SelectionDialogItem> = mutableListOf()
    val groupPlanTypeListForPlans : MutableList<SelectionDialogItem> = mutableListOf()
    val groupPlanTypeListForIndicators : MutableList<SelectionDialogItem> = mutableListOf()

    /**
     * Seeds both group lists with the all-plans entry, so a selection dialog has one option before
     * any load finishes.
     */
    init {
        getGroupPlanTypesForPlans()
        getGroupPlanTypesForIndicators()
    }

    fun updateSelectedPlanListType(value: PlanListType) {
        selectedPlanListType = value
    }

    private fun updatePlans(list: List<Plan>) {
        plans = list
    }

    fun updateFilteredPlans(list: List<Plan>) {
        filteredPlans = list
    }

    private fun updateIndicators(list: List<Indicator>) {
        indicators = list
    }

    fun loadData() {
        // Covers both PlanListType values used here; each branch fetches one list and leaves the
        // other list untouched.
        when (selectedPlanListType){
            PlanListType.CALENDAR -> requestGetPlansByGroup()
            PlanListType.INDICATORS -> requestGetKpiListByGroupPlan()
        }
    }

    fun getSelectedPlanType(): String? = selectedPlanType

    fun updateSelectedPlanType(id: String?) {
        selectedPlanType = id
    }

    fun getSelectedPlanStatus(): String? = selectedPlanStatus

    fun updateSelectedPlanStatus(value: String?) {
        selectedPlanStatus = value
    }

    fun getSelectedGroupPlanTypeForPlans(): String? = selectedGroupPlanTypeForPlans

    fun updateSelectedGroupPlanTypeForPlans(id: String?) {
        selectedGroupPlanTypeForPlans = id
    }

    /**
     * Resolves the stored id against the current options; it returns null when the id is no longer
     * among the group types of the latest load.
     */
    fun getSelectedGroupPlanTypeNameForPlans(): String? {
        return groupPlanTypeListForPlans.find { it.value == selectedGroupPlanTypeForPlans }?.name
    }

    fun getSelectedGroupPlanTypeForIndicators(): String? = selectedGroupPlanTypeForIndicators

    fun updateSelectedGroupPlanTypeForIndicators(id: String?) {
        selectedGroupPlanTypeForIndicators = id
    }

    fun getSelectedGroupPlanTypeNameForIndicators(): String? {
        return groupPlanTypeListForIndicators.find { it.value == selectedGroupPlanTypeForIndicators }?.name
    }

    /**
     * Resets the list to the single all-plans entry; it runs from init and before each successful
     * plan load, so group types from an earlier response do not pile up.
     */
    private fun getGroupPlanTypesForPlans() {
        groupPlanTypeListForPlans.clear()
        groupPlanTypeListForPlans.add(SelectionDialogItem("", 0, resId = R.string.my_all_plans))
    }

    private fun getGroupPlanTypesForIndicators() {
        groupPlanTypeListForIndicators.clear()
        groupPlanTypeListForIndicators.add(SelectionDialogItem("", 0, resId = R.string.my_all_plans))
    }

    /**
     * isLoadingWillShow is false when a delete triggers the reload, so no second loading state is
     * posted.
     */
    fun requestGetPlansByGroup(isLoadingWillShow : Boolean = true) {
        compositeDisposable.addAll(
            remoteDataSource.getPlansByGroup(
                GetPlansByGroupRequest(
                    personId = SessionManager.currentPerson?.personId,
                    patientNumber = SessionManager.currentPerson?.patientNumber
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow)
                                viewState.postValue(PlannedCareViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // Assumes a SUCCESS result always carries data; a null here throws
                            // inside the subscriber.
                            val response = it.data!!

                            if (response.hasResult) {
                                getGroupPlanTypesForPlans()
                                planTypeList.clear()
                                planStatusList.clear()

                                // A null resultObject becomes an empty list, which leaves every
                                // option list holding only its seed entry, if any.
                                updatePlans(response.resultObject ?: listOf())

                                // distinctBy keeps the first plan for each type name; for names A,
                                // A, B and null it yields three plans, the null one is skipped,
                                // and two options are added. map is used only for its side effect.
                                plans.distinctBy { it.planTypeName }
                                    .map {
                                        if (!it.planTypeName.isNullOrEmpty()) {
                                            planTypeList += SelectionDialogItem(
                                                name = it.planTypeName,
                                                value = it.planTypeId
                                            )
                                        }
                                    }

                                plans.distinctBy { it.planGroupTypeName }
                                    .map {
                                        if (!it.planGroupTypeName.isNullOrEmpty()) {
                                            groupPlanTypeListForPlans += SelectionDialogItem(
                                                name = it.planGroupTypeName,
                                                value = it.planGroupTypeId
                                            )
                                        }
                                    }

                                // Non-measure plans supply status options; a missing statusId is
                                // treated as 1 for both the label lookup and the stored value.
                                plans.distinctBy { it.statusId }
                                    .map {
                                        if (!it.isMeasure) {
                                            planStatusList += SelectionDialogItem(
                                                name = "",
                                                resId = PlanStatusType.fromInt(
                                                    it.statusId ?: 1
                                                ).textRes,
                                                value = (it.statusId ?: 1).toString()
                                            )
                                        }
                                    }

                                // Measure plans add their measurement status to the same
                                // planStatusList, after the plain statuses, with 2 used when
                                // measurementStatusId is missing.
                                plans.distinctBy { it.measurementStatusId }
                                    .map {
                                        if (it.isMeasure) {
                                            planStatusList += SelectionDialogItem(
                                                name = "",
                                                resId = PlanMeasureStatusType.fromInt(
                                                    it.measurementStatusId ?: 2
                                                ).textRes,
                                                value = (it.measurementStatusId ?: 2).toString()
                                            )
                                        }
                                    }

                                // Posted only after every option list has been rebuilt, so an
                                // observer reading them on this state sees complete data.
                                viewState.postValue(PlannedCareViewState.CalendarSuccessState)
                            } else {
                                // When hasResult is false, plans and the option lists keep their
                                // earlier contents and only the warning is shown.
                                viewState.postValue(PlannedCareViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            // Assumes an ERROR result always carries a message; a null here
                            // throws.
                            viewState.postValue(PlannedCareViewState.ErrorState(it.message!!))
                        }
                    }
                })
    }

    fun requestGetKpiListByGroupPlan(isLoadingWillShow : Boolean = true) {
        compositeDisposable.addAll(
            remoteDataSource.getKpiListByGroupPlan(
                GetKpiListByGroupPlanRequest(
                    patientNumber = SessionManager.currentPerson?.patientNumber,
                    personId = SessionManager.currentPerson?.personId,
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow)
                                viewState.postValue(PlannedCareViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data!!
                            if (response.hasResult) {
                                // Only the group-type options are rebuilt for indicators;
                                // planTypeList and planStatusList belong to the plan load and stay
                                // as they are.
                                getGroupPlanTypesForIndicators()
                                updateIndicators(response.resultObject ?: listOf())

                                indicators.distinctBy { it.planGroupTypeName }
                                    .map {
                                        if (!it.planGroupTypeName.isNullOrEmpty()) {
                                            groupPlanTypeListForIndicators += SelectionDialogItem(
                                                name = it.planGroupTypeName,
                                                value = it.planGroupTypeId
                                            )
                                        }
                                    }

                                viewState.postValue(PlannedCareViewState.IndicatorsSuccessState)
                            } else {
                                viewState.postValue(PlannedCareViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(PlannedCareViewState.ErrorState(it.message!!))
                        }
                    }
                })
    }

    /**
     * The request passes the indicator's planGroupTypeId as planId.
     */
    fun requestDeleteKPIFromGroupPlan(indicator: Indicator) {
        compositeDisposable.addAll(
            remoteDataSource.deleteKpiFromGroupPlan(
                DeleteKPIFromGroupPlanRequest(
                    personId = SessionManager.currentPerson?.personId,
                    kpiId = indicator.kpiId,
                    planId = indicator.planGroupTypeId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            // Unlike the list loads, deletes always post the loading state. The
                            // quiet reload that follows posts no loading state of its own, so the
                            // one posted here stays until the reload posts its result.
                            viewState.postValue(PlannedCareViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data!!
                            if (response.hasResult) {
                                // Reloading refreshes indicators and their group-type options
                                // after the removal.
                                requestGetKpiListByGroupPlan(isLoadingWillShow = false)
                            } else {
                                viewState.postValue(PlannedCareViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(PlannedCareViewState.ErrorState(it.message!!))
                        }
                    }
                })
    }

    /**
     * The request sends the plan's planId as calendarId.
     */
    fun requestDeleteUserCalendar(plan: Plan) {
        compositeDisposable.addAll(
            remoteDataSource.deleteUserCalendar(
                DeleteUserCalendarRequest(
                    personId = SessionManager.currentPerson?.personId,
                    calendarId = plan.planId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(PlannedCareViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data!!
                            if (response.hasResult) {
                                // Reloads plans so the deleted entry and any option lists built
                                // from it go away.
                                requestGetPlansByGroup(isLoadingWillShow = false)
                            } else {
                                viewState.postValue(PlannedCareViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(PlannedCareViewState.ErrorState(it.message!!))
                        }
                    }
                })
    }

    /**
     * Sends a usage event and ignores the result, so nothing is posted to viewState. The user id
     * comes from SessionManager.personId rather than currentPerson, unlike the other requests.
     */
    fun requestAddEventLog(type: String) {
        compositeDisposable.addAll(
            remoteDataSource.addEventLog(
                AddEventLogRequest(
                    userID = SessionManager.personId,
                    type = type,
                    platform = "android",
                    deviceId = SessionManager.deviceId
                )
            )
                .applyThreads()
                .subscribe {
                    // the result is not used
                }
        )
    }

    /**
     * Counts only the plan-type and status selections; group-type selections do not add to the
     * count. A chosen type with no status gives 1.
     */
    fun calculateFilterCount(): Int {
        var count = 0
        if (selectedPlanType != null) count++
        if (selectedPlanStatus != null) count++
        return count
    }
}
