/*
 * Loads, updates and deletes a person's medication reminders, and loads prescription reports,
 * exposing every outcome as a MedicationsViewState through one LiveData. Each request method
 * subscribes to a remote stream, adds the subscription to compositeDisposable and maps each
 * emitted LOADING, SUCCESS or ERROR status to a state. Successful reminder and report loads first
 * replace the medications or prescriptions list and then post a state, so observers read the list
 * after the state arrives. The search keyword, list type and time range are mutable settings that
 * the next load reads: loadData picks the request, and requestGetPrescriptions builds its filter
 * from them.
 */
package com.caltatia.ui.healthcard.medications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.MedicationListType
import com.caltatia.data.enums.ReminderViewType
import com.caltatia.data.enums.ReportFilterTimeRangeType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.ReminderItem
import com.caltatia.data.models.Report
import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.requests.guestrequests.GetPersonForReportRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePatientDrugRequest
import com.caltatia.network.requests.healthinformationrequests.GetPatientDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.UpdatePatientDrugRequest
import com.caltatia.network.requests.reportrequests.GetReportsRequest
import com.caltatia.network.responses.callcenterresponses.CallCenterWorkRequestResponse
import com.caltatia.network.responses.guestresponses.GetPersonForReportResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePatientDrugResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject
import com.caltatia.network.responses.healthinformationresponses.UpdatePatientDrugResponse
import com.caltatia.network.responses.reportresponses.GetReportsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.minusMonth
import com.caltatia.utils.minusYear
import com.caltatia.utils.toDate
import com.caltatia.utils.toString

import java.util.Date

/**
 * Holds no cached copy of the last state beyond what LiveData keeps; screens recover the loaded
 * lists from medications and prescriptions.
 */
class MedicationsViewModel : BaseViewModel() {

    /**
     * Replaced only on a successful reminder load; a warning or error leaves the previous list in
     * place.
     */
    var medications = listOf<ReminderItem>()
        private set
    /**
     * Replaced only when the report request succeeds with a result; a null result list becomes
     * empty rather than null.
     */
    var prescriptions = listOf<Report>()
        private set
    /**
     * The JvmName annotation renames only the setter for Java callers, so Java code calls
     * updateSearchKeyword while Kotlin still assigns the property.
     */
    @set:JvmName("updateSearchKeyword")
    var searchKeyword: String? = null
    @set:JvmName("updateSelectedMedicationListType")
    var selectedMedicationListType = MedicationListType.REMINDERS

    @set:JvmName("updateTimeRange")
    var timeRange = 0

    /**
     * Updated with postValue from the subscribe callbacks; if several posts happen before the main
     * thread runs, LiveData delivers only the last one, so a quick LOADING then SUCCESS can reach
     * observers as SUCCESS alone.
     */
    private val _viewState = MutableLiveData<MedicationsViewState>()
    val getViewState: LiveData<MedicationsViewState> = _viewState

    /**
     * The when over the enum has no else, so adding a MedicationListType value makes this fail to
     * compile until it is handled.
     */
    fun loadData() {
        when (selectedMedicationListType) {
            MedicationListType.REMINDERS -> {
                requestGetMedications()
            }
            MedicationListType.PRESCRIPTIONS -> {
                requestGetPrescriptions()
            }
        }
    }

    /**
     * The flag only picks which loading state is posted: true gives RemindersLoadingState, false
     * gives the generic LoadingState. This is the value requestDeleteMedication passes when it
     * reloads.
     */
    fun requestGetMedications(isLoadingWillShow: Boolean = true) {
        compositeDisposable.addAll(
            remoteDataSource
                .getMedications(
                    GetPatientDrugsRequest(
                        SessionManager.currentPerson?.patientNumber,
                        SessionManager.currentPerson?.personId
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow)
                                _viewState.postValue(MedicationsViewState.RemindersLoadingState)
                            else _viewState.postValue(MedicationsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // When there is no result, the list is left unchanged and only the
                            // server's message is surfaced.
                            if (it.data!!.hasResult) {
                                // grouped by active flag; each group ordered by end date, then by the secondary descending key
                                val reminderMap: Map<Boolean?, List<GetPatientDrugsResultObject>> =
                                    it.data.resultObject.groupBy { item -> item.isActive }
                                        .mapValues { entry ->
                                            entry.value.sortedWith(
                                                ThenActiveDrugsFirstComparator(
                                                    compareBy<GetPatientDrugsResultObject> { item ->
                                                        item.endDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                                                    }
                                                )
                                            )
                                        }
                                // generateList keeps groupBy's key order, which is the order in
                                // which each isActive value first appears in the response.
                                medications = generateList(reminderMap)
                                _viewState.postValue(MedicationsViewState.RemindersSuccessState)
                            } else {
                                _viewState.postValue(MedicationsViewState.WarningState(it.data.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            _viewState.postValue(MedicationsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * On success this does not change medications directly; it reloads the whole list, so the
     * screen sees LoadingState and then RemindersSuccessState or an error.
     */
    fun requestDeleteMedication(personDrugId: Int) {
        compositeDisposable.addAll(
            remoteDataSource
                .deleteMedication(DeletePatientDrugRequest(personDrugId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            _viewState.postValue(MedicationsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            if (it.data!!.hasResult)
                                // Passing false posts LoadingState rather than
                                // RemindersLoadingState during the reload.
                                requestGetMedications(false)
                            else _viewState.postValue(MedicationsViewState.WarningState(it.data.messageDetail))
                        }
                        Status.ERROR -> {
                            _viewState.postValue(MedicationsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Identifies the patient through SessionManager.drugPatientNumber and drugPersonId, not
     * currentPerson as the load does, so those session fields must be set before calling.
     */
    fun requestUpdateMedication(
        personDrugId: Int,
        drugName: String,
        explanation: String,
        timesPerDay: String,
        timesPerSession: String,
        unit: String,
        active: Boolean,
        startDate: String,
        endDate: String,
        hourList: ArrayList<String>,
        barcodeNumber: String?
    ) {
        compositeDisposable.addAll(
            remoteDataSource
                .updateMedication(
                    UpdatePatientDrugRequest(
                        personDrugId,
                        SessionManager.drugPatientNumber,
                        SessionManager.drugPersonId,
                        drugName,
                        explanation,
                        timesPerDay,
                        timesPerSession,
                        unit,
                        active,
                        startDate,
                        endDate,
                        hourList,
                        barcodeNumber
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            _viewState.postValue(MedicationsViewState.RemindersLoadingState)
                        }
                        Status.SUCCESS -> {
                            if (it.data!!.hasResult)
                                // The medications list is not refreshed here; the observer has to
                                // trigger a reload after UpdateSuccessState if it wants current
                                // data.
                                _viewState.postValue(MedicationsViewState.UpdateSuccessState)
                            else _viewState.postValue(MedicationsViewState.WarningState(it.data.messageDetail))
                        }
                        Status.ERROR -> {
                            _viewState.postValue(MedicationsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Returns today shifted back by the selected range and formatted with the dot date pattern.
     * For example, LAST_SIX_MONTH gives the date six months before now, and ALL or an unknown id
     * reaches back 100 years.
     */
    private fun getStartDate(): String {
        return when (timeRange) {
            ReportFilterTimeRangeType.ALL.id -> {
                Date().minusYear(100).toString(DateFormatType.DATE_WITH_DOT)
            }
            ReportFilterTimeRangeType.LAST_ONE_MONTH.id -> {
                Date().minusMonth(1).toString(DateFormatType.DATE_WITH_DOT)
            }
            ReportFilterTimeRangeType.LAST_SIX_MONTH.id -> {
                Date().minusMonth(6).toString(DateFormatType.DATE_WITH_DOT)
            }
            ReportFilterTimeRangeType.LAST_ONE_YEAR.id -> {
                Date().minusYear(1).toString(DateFormatType.DATE_WITH_DOT)
            }
            ReportFilterTimeRangeType.LAST_TWO_YEAR.id -> {
                Date().minusYear(2).toString(DateFormatType.DATE_WITH_DOT)
            }
            else -> Date().minusYear(100).toString(DateFormatType.DATE_WITH_DOT)
        }
    }

    /**
     * Filters reports from getStartDate() up to today, using the current searchKeyword, which may
     * be null; both are read when the request is built, not when the response arrives.
     */
    fun requestGetPrescriptions() {
        compositeDisposable.addAll(
            remoteDataSource
                .getReports(
                    GetReportsRequest(
                        "0",
                        searchKeyword,
                        getStartDate(),
                        Date().toString(DateFormatType.DATE_WITH_DOT),
                        SessionManager.currentPerson?.personId,
                        SessionManager.personId,
                        "",
                        ""
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            _viewState.postValue(MedicationsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            if (it.data!!.hasResult) {
                                prescriptions = it.data.resultObject.orEmpty()
                                _viewState.postValue(MedicationsViewState.ReportsSuccessState)
                            } else {
                                // A failed result is routed by errorType: 0 posts a warning with
                                // the message, 6 posts ActivationState, and any other value posts
                                // CallCenterState carrying that same errorType and message.
                                when (it.data.errorType) {
                                    0 -> {
                                        _viewState.postValue(MedicationsViewState.WarningState(it.data.messageDetail))
                                    }
                                    6 -> {
                                        _viewState.postValue(MedicationsViewState.ActivationState)
                                    }
                                    else -> {
                                        _viewState.postValue(
                                            MedicationsViewState.CallCenterState(
                                                it.data.errorType,
                                                it.data.messageDetail
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            _viewState.postValue(MedicationsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * The request's errorType field is fixed at 2 regardless of the argument passed in.
     */
    fun requestCallCenterWorkRequest(errorType: Int) {
        compositeDisposable.addAll(
            remoteDataSource
                .callCenterWorkRequest(
                    CallCenterWorkRequestRequest(
                        appointmentId = null,
                        personId = SessionManager.personId,
                        facilityName = null,
                        medicalServiceName = null,
                        doctorName = null,
                        errorType = 2
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            _viewState.postValue(MedicationsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // Posts the server message on every SUCCESS without checking
                            // hasResult.
                            _viewState.postValue(MedicationsViewState.CallCenterWorkSuccessState(it.data!!.messageDetail))
                        }
                        Status.ERROR -> {
                            _viewState.postValue(MedicationsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * A result with hasResult is handed to the view inside ActivationGetPersonState; otherwise
     * only the message is shown.
     */
    fun requestGetPersonForReport() {
        compositeDisposable.addAll(
            remoteDataSource
                .getPersonForReport(GetPersonForReportRequest(SessionManager.currentPerson?.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            _viewState.postValue(MedicationsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            if (it.data!!.hasResult)
                                _viewState.postValue(MedicationsViewState.ActivationGetPersonState(it.data.resultObject))
                            else {
                                _viewState.postValue(MedicationsViewState.WarningState(it.data.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            _viewState.postValue(MedicationsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Counts each active filter once. For example, keyword "aspirin" with LAST_ONE_MONTH gives 2,
     * while a blank keyword with ALL gives 0.
     */
    fun calculateFilterCount(): Int {
        var count = 0
        // Null and empty strings both count as no keyword.
        if (!searchKeyword.isNullOrEmpty())
            count++
        if (timeRange != ReportFilterTimeRangeType.ALL.id)
            count++
        return count
    }

    /**
     * Flattens the grouped map into adapter rows: one HEADER per isActive key, followed by that
     * group's DETAIL rows. For example, responses flagged [true, false, true] give header(true,
     * "2"), two details, header(false, "1"), one detail.
     */
    private fun generateList(reminderMap: Map<Boolean?, List<GetPatientDrugsResultObject>>): MutableList<ReminderItem> {
        val itemList = mutableListOf<ReminderItem>()

        // The `!!` on isActive means a null isActive key in the map throws here.
        for (isActive in reminderMap.keys) {
            itemList.add(
                ReminderItem(
                    viewType = ReminderViewType.HEADER,
                    isActive = isActive!!,
                    count = reminderMap[isActive]?.size.toString()
                )
            )
            reminderMap[isActive].orEmpty().forEach {
                itemList.add(
                    ReminderItem(
                        viewType = ReminderViewType.DETAIL,
                        content = it
                    )
                )
            }
        }
        return itemList
    }
}
