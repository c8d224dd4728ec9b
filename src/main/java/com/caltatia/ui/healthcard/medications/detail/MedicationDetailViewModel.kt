/*
 * Backs a medication add and edit screen: it validates the form's string fields, gates submission
 * on a confirmation flag, sends add or update requests and a drug-name search, and reports
 * outcomes as MedicationDetailViewState values posted to one LiveData. addMedication and
 * updateMedication share one path: medicationValidation fills the inherited errorList, a non-empty
 * list is posted as ValidationState, and otherwise isInfoConfirmed decides between sending the
 * request and posting InfoConfirmRequiredState. The screen must call updateIsInfoConfirmed(true)
 * before a valid form is actually submitted. Network results arrive as Status values and are
 * mapped to loading, success, warning or error states.
 */
package com.caltatia.ui.healthcard.medications.detail

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.GenericSearchItem
import com.caltatia.network.requests.healthinformationrequests.AddPatientDrugRequest
import com.caltatia.network.requests.healthinformationrequests.GetDrugsRequest
import com.caltatia.network.requests.healthinformationrequests.GetDrugsResultObject
import com.caltatia.network.requests.healthinformationrequests.UpdatePatientDrugRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.toDate
import com.caltatia.utils.toString
import java.util.Date
import java.util.concurrent.TimeUnit

class MedicationDetailViewModel : BaseViewModel() {

    /**
     * Written with postValue from subscription callbacks, and LiveData delivers only the latest
     * posted value, so a LoadingState followed quickly by a result may never reach the observer.
     */
    private val viewState = MutableLiveData<MedicationDetailViewState>()
    val getViewState: LiveData<MedicationDetailViewState> get() = viewState
    /**
     * Starts false, so the first valid submit posts InfoConfirmRequiredState until
     * updateIsInfoConfirmed(true) is called; nothing here resets it after a request.
     */
    private var isInfoConfirmed = false
    /**
     * Holds the latest search results and is rebuilt on every drug search response.
     */
    private var drugsList = mutableListOf<GenericSearchItem<GetDrugsResultObject>>()

    fun updateIsInfoConfirmed(value: Boolean) {
        isInfoConfirmed = value
    }

    fun addMedication(
        drugName: String,
        explanation: String,
        timesPerDay: String,
        timesPerSession: String,
        unit: String,
        startDate: String,
        endDate: String,
        hourList: ArrayList<String>
    ) {
        // The check below reads errorList as this validation pass leaves it.
        medicationValidation(
            drugName,
            explanation,
            timesPerDay,
            timesPerSession,
            startDate,
            endDate,
            hourList
        )

        // Any error blocks the request, and the whole list is posted so every problem can be shown
        // at once.
        if (errorList.isNotEmpty()) {
            viewState.postValue(
                MedicationDetailViewState.ValidationState(
                    errorList
                )
            )
        } else {
            if (isInfoConfirmed) {
                requestAddMedication(
                    drugName,
                    explanation,
                    timesPerDay,
                    timesPerSession,
                    unit,
                    startDate,
                    endDate,
                    hourList
                )
            } else {
                viewState.postValue(MedicationDetailViewState.InfoConfirmRequiredState)
            }
        }
    }

    /**
     * Same flow as addMedication, but it also carries the record id, the active flag and a barcode
     * number through to the update request.
     */
    fun updateMedication(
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
        barcodeNumber: String
    ) {
        medicationValidation(
            drugName,
            explanation,
            timesPerDay,
            timesPerSession,
            startDate,
            endDate,
            hourList
        )

        if (errorList.isNotEmpty()) {
            viewState.postValue(
                MedicationDetailViewState.ValidationState(
                    errorList
                )
            )
        } else {
            if (isInfoConfirmed) {
                requestUpdateMedication(
                    personDrugId,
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
            } else {
                viewState.postValue(MedicationDetailViewState.InfoConfirmRequiredState)
            }
        }
    }

    private fun medicationValidation(
        drugName: String,
        explanation: String,
        timesPerDay: String,
        timesPerSession: String,
        startDate: String,
        endDate: String,
        hourList: ArrayList<String>
    ) {
        clearErrorList()

        // The checks do not short-circuit, so an empty form yields one message id per empty field
        // plus the hours error.
        if (TextUtils.isEmpty(drugName)) {
            addError(R.string.please_enter_drug_name)
        }

        if (TextUtils.isEmpty(explanation)) {
            addError(R.string.please_enter_explanation)
        }

        if (TextUtils.isEmpty(timesPerDay)) {
            addError(R.string.please_enter_times_per_day)
        }

        if (TextUtils.isEmpty(timesPerSession)) {
            addError(R.string.please_enter_times_per_session)
        }

        if (TextUtils.isEmpty(startDate)) {
            addError(R.string.please_enter_start_date)
        }

        if (TextUtils.isEmpty(endDate)) {
            addError(R.string.please_enter_end_date)
        }

        // Called before the ordering check so that its error, if any, is already in errorList when
        // that check looks for it.
        controlDate(
            endDate
        )

        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            // startDate is parsed with a time part while endDate has only a day, so " 23:59" is
            // appended to make the end inclusive: a start at 09:00 on the end date's own day is
            // accepted.
            val dateStartDate = startDate.toDate(dateFormatType = DateFormatType.DATE_TIME_WITH_DOT)!!
            val dateEndDate = "$endDate 23:59".toDate(dateFormatType = DateFormatType.DATE_TIME_WITH_DOT)!!
            // The ordering error is skipped when controlDate has already flagged the end date, so
            // a past end date reports one date problem, not two.
            if (dateStartDate > dateEndDate && !errorList.contains(R.string.please_check_reminder_dates)) {
                addError(R.string.start_date_not_later_than_end_date)
            }
        }

        // At least one reminder hour is required.
        if (hourList.isEmpty()) {
            addError(R.string.please_check_hours)
        }
    }

    /**
     * Compares the end date with today at whole-day precision, since the day-only format turns
     * both sides into midnight values.
     */
    private fun controlDate(reminderEndDate: String?) {
        // Formatting now and parsing it back drops the current time of day, leaving today's
        // midnight.
        val today = Date().toString(DateFormatType.DATE_WITH_DOT)
        val dateToday = today.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)!!
        val dateReminderEndDate = reminderEndDate.orEmpty().toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
        // An unparsable end date counts as no difference
        val diff = dateReminderEndDate?.let { it.time - dateToday.time } ?: 0L
        // Example: an end date of yesterday gives a diff of -86,400,000 ms, which converts to -1
        // and adds the error; an end date of today gives 0 and passes.
        val dayDifference = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
        if (dayDifference < 0) {
            addError(R.string.please_check_reminder_dates)
        }
    }

    /**
     * Posts results only on SUCCESS; loading and error responses post nothing, so a failed search
     * produces no state change.
     */
    fun requestGetDrugsAutoComplete(query: String) {
        compositeDisposable.addAll(
            remoteDataSource.getDrugs(GetDrugsRequest(query))
                .applyThreads()
                .map {
                    // The shared list is cleared and refilled for each response, so results from
                    // an earlier query are replaced rather than appended to.
                    drugsList.clear()
                    // Each result is wrapped with its drug string (empty when null) and the result
                    // object attached as data; a null data or resultObject leaves the list empty.
                    it.data?.resultObject?.forEach { value ->
                        drugsList.add(GenericSearchItem("", 0, 0, value.drug.orEmpty(), 0, data = value))
                    }
                    // The response travels with the list so subscribe can branch on its status.
                    Pair(it, drugsList)
                }
                .subscribe {
                    when (it.first.status) {
                        Status.LOADING -> {
                            // No action needed
                        }
                        Status.SUCCESS -> {
                            drugsList = it.second
                            viewState.postValue(
                                MedicationDetailViewState.SearchDrugsState(
                                    drugsList
                                )
                            )
                        }
                        Status.ERROR -> {
                            // No action needed
                        }
                    }
                }
        )
    }

    /**
     * Builds the add request from SessionManager.currentPerson, whose patient number and id become
     * null when there is no current person, and passes true in the position where the update
     * request carries the caller's active flag.
     */
    private fun requestAddMedication(
        drugName: String,
        explanation: String,
        timesPerDay: String,
        timesPerSession: String,
        unit: String,
        startDate: String,
        endDate: String,
        hourList: ArrayList<String>
    ) {
        // Registers the subscription in the compositeDisposable shared with the other requests.
        compositeDisposable.addAll(
            remoteDataSource
                .addMedication(
                    AddPatientDrugRequest(
                        SessionManager.currentPerson?.patientNumber,
                        SessionManager.currentPerson?.personId,
                        drugName,
                        explanation,
                        timesPerDay,
                        timesPerSession,
                        unit,
                        true,
                        startDate,
                        endDate,
                        hourList
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(MedicationDetailViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // A successful call with hasResult false is reported as a warning
                            // carrying the response's messageDetail rather than as an error.
                            if (it.data!!.hasResult) {
                                viewState.postValue(MedicationDetailViewState.SuccessState)
                            } else {
                                viewState.postValue(
                                    MedicationDetailViewState.WarningState(
                                        it.data.messageDetail
                                    )
                                )
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(MedicationDetailViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Unlike requestAddMedication, the person identifiers come from
     * SessionManager.drugPatientNumber and drugPersonId rather than currentPerson.
     */
    private fun requestUpdateMedication(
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
        barcodeNumber: String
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
                    // Same loading, success, warning and error mapping as requestAddMedication.
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(MedicationDetailViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            if (it.data!!.hasResult) {
                                viewState.postValue(MedicationDetailViewState.SuccessState)
                            } else {
                                viewState.postValue(
                                    MedicationDetailViewState.WarningState(
                                        it.data.messageDetail
                                    )
                                )
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(MedicationDetailViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }
}
