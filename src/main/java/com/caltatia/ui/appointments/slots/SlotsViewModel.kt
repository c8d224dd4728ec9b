/*
 * Holds the doctor, facility and service choices for booking an appointment, along with a date
 * window that moves forward. It asks remoteDataSource for doctor details, the doctor's schedule,
 * or a call-center work request, and posts each outcome to one LiveData as a SlotsViewState. A
 * schedule fetch first checks the current person's birth date and gender. On success, the online
 * and hospital slot lists are padded so there is one entry per day of the window. The update
 * methods must set the choices before any request, because each request reads these fields when it
 * is built.
 */
package com.caltatia.ui.appointments.slots

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.AppointmentListType
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.appointmentrequests.GetDoctorDetailRequest
import com.caltatia.network.requests.appointmentrequests.GetDoctorScheduleRequest
import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResultObject
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResultSlot
import com.caltatia.network.responses.callcenterresponses.CallCenterWorkRequestResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.addDay
import com.caltatia.utils.applyThreads
import com.caltatia.utils.toString

import java.util.Date

class SlotsViewModel : BaseViewModel() {
    var selectedCalendarId: String? = null
        private set
    /**
     * Only this class writes the state, always through postValue, so updates can come from any
     * thread. Observers see it through the read-only getViewState.
     */
    private val viewState: MutableLiveData<SlotsViewState> = MutableLiveData()
    val getViewState: LiveData<SlotsViewState> = viewState

    /**
     * startDate and endDate mark the window sent to the schedule request, with endDate set fifteen
     * days after startDate through addDay.
     */
    private var startDate = Date()
    private var endDate = Date().addDay(15)

    var selectedAppointmentListType: AppointmentListType = AppointmentListType.HOSPITAL
        private set
    var selectedDoctorCode: String? = ""
        private set
    var selectedDoctorFullName: String? = ""
        private set
    var selectedFacilityId: String? = ""
        private set
    var selectedFacilityName: String? = ""
        private set
    var selectedMedicalServiceId: String? = ""
        private set
    var selectedMedicalServiceName: String? = ""
        private set
    private var selectedAppointmentId: String? = null
    var isFromLifeClub = false
        private set
    var isMultiService = false

    fun getIsFromLifeClub() = isFromLifeClub

    fun updateSelectedAppointmentListType(value: AppointmentListType) {
        selectedAppointmentListType = value
    }

    fun updateSelectedDoctorCode(value: String?) {
        selectedDoctorCode = value
    }

    fun updateSelectedDoctorFullName(value: String?) {
        selectedDoctorFullName = value
    }

    fun updateSelectedFacilityId(value: String?) {
        selectedFacilityId = value
    }

    fun updateSelectedFacilityName(value: String?) {
        selectedFacilityName = value
    }

    fun updateSelectedMedicalServiceId(value: String?) {
        selectedMedicalServiceId = value
    }

    fun updateSelectedMedicalServiceName(value: String?) {
        selectedMedicalServiceName = value
    }

    fun updateSelectedAppointmentId(value: String?) {
        selectedAppointmentId = value
    }

    fun updateSelectedCalendarId(value: String?) {
        selectedCalendarId = value
    }

    fun updateIsFromLifeClub(value: Boolean) {
        isFromLifeClub = value
    }

    /**
     * Moves the window to the next page: the new start is the day after the old end. For example,
     * a window from the 1st to the 16th becomes the 17th to the 1st plus 31. The window is kept at
     * the same fifteen-day span.
     */
    fun increaseDates() {
        startDate = endDate.addDay(1)
        endDate = startDate.addDay(15)
    }

    /**
     * A refresh resets the window to start today. Otherwise the current window is used, which
     * increaseDates may have moved forward. If validation adds any errors, those errors are posted
     * as ValidationState and no network call is made.
     */
    fun getDoctorSchedule(isRefresh: Boolean = false) {
        if (isRefresh) {
            startDate = Date()
            endDate = startDate.addDay(15)
        }
        getDoctorScheduleValidation()
        if (errorList.isEmpty()) {
            requestGetDoctorSchedule(isRefresh)
        } else viewState.postValue(SlotsViewState.ValidationState(errorList))
    }

    /**
     * Sends selectedDoctorCode with the current person's patient number and person id. Loading,
     * success, warning and error each map to their own view state.
     */
    fun requestDoctorDetail() {
        compositeDisposable.addAll(remoteDataSource.getDoctorDetail(
            GetDoctorDetailRequest(selectedDoctorCode, SessionManager.currentPerson?.patientNumber, SessionManager.currentPerson?.personId, "")
        ).applyThreads()
            .subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        viewState.postValue(SlotsViewState.LoadingState)
                    }
                    Status.SUCCESS -> {
                        val response: GetDoctorDetailResponse = resource.data!!
                        // A response with no result is shown as a warning with the server's
                        // messageDetail.
                        if (response.hasResult) {
                            viewState.postValue(SlotsViewState.DoctorDetailSuccessState(response.resultObject))
                        } else {
                            viewState.postValue(SlotsViewState.WarningState(response.messageDetail))
                        }
                    }
                    Status.ERROR -> {
                        viewState.postValue(SlotsViewState.ErrorState(resource.message!!))
                    }
                }
            })
    }

    /**
     * isRefresh is carried into SuccessState, so the posted state records whether the window was
     * reset.
     */
    @Suppress("SameParameterValue")
    private fun requestGetDoctorSchedule(isRefresh: Boolean = false) {
        // Both dates are formatted with DATE_WITH_DOT. fillDatesWithEmptyHours later matches slot
        // dates against this same format.
        compositeDisposable.addAll(remoteDataSource.getDoctorSchedule(
            GetDoctorScheduleRequest(
                selectedFacilityId, selectedMedicalServiceId, SessionManager.currentPerson?.age.toString(),
                startDate.toString(DateFormatType.DATE_WITH_DOT), getGender(SessionManager.currentPerson?.gender),
                selectedDoctorCode, SessionManager.currentPerson?.patientNumber, endDate.toString(DateFormatType.DATE_WITH_DOT)
            )
        ).applyThreads()
            .subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        viewState.postValue(SlotsViewState.LoadingState)
                    }
                    Status.SUCCESS -> {
                        val response = resource.data!!
                        // With no result, errorType decides the outcome: 0 posts a plain warning,
                        // and any other value posts CallCenterState carrying that errorType.
                        if (response.hasResult) {
                            val generatedResponse = getGeneratedResponse(response)
                            viewState.postValue(SlotsViewState.SuccessState(isRefresh, generatedResponse))
                        } else if (response.errorType == 0) viewState.postValue(
                            SlotsViewState.WarningState(response.messageDetail)
                        )
                        else viewState.postValue(
                            SlotsViewState.CallCenterState(
                                response.errorType, response.messageDetail
                            )
                        )
                    }
                    Status.ERROR -> {
                        viewState.postValue(SlotsViewState.ErrorState(resource.message!!))
                    }
                }
            })
    }

    /**
     * errorType is the value from CallCenterState. It is sent with the selected appointment id and
     * the facility, service and doctor names, so those must already be set. On success, the
     * server's messageDetail is posted.
     */
    fun requestCallCenterWorkRequest(errorType: Int) {
        compositeDisposable.addAll(
            remoteDataSource.callCenterWorkRequest(
                CallCenterWorkRequestRequest(
                    selectedAppointmentId,
                    SessionManager.personId, selectedFacilityName, selectedMedicalServiceName, selectedDoctorFullName, errorType
                )
            )
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            viewState.postValue(SlotsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response: CallCenterWorkRequestResponse = resource.data!!
                            viewState.postValue(SlotsViewState.CallCenterWorkSuccessState(response.messageDetail))
                        }
                        Status.ERROR -> {
                            viewState.postValue(SlotsViewState.ErrorState(resource.message!!))
                        }
                    }
                }
        )
    }

    /**
     * The error list is cleared first, so errors from an earlier check do not carry over. Both
     * errors can be added together.
     */
    private fun getDoctorScheduleValidation() {
        clearErrorList()
        if (SessionManager.currentPerson?.birthDate.isNullOrEmpty())
            addError(R.string.please_enter_birthdate)
        if (SessionManager.currentPerson?.gender == null)
            addError(R.string.please_enter_gender)
    }

    /**
     * Builds one entry for each day from startDate, taking the matching server slot for that day
     * or else a placeholder with 0, "F" and an empty list. For example, if the server returns only
     * the day two after startDate, index 2 holds that slot and the other fifteen entries are
     * placeholders. Server slots dated outside the window are dropped.
     */
    private fun fillDatesWithEmptyHours(
        startDate: Date,
        response: GetDoctorScheduleResponse,
        isOnline: Boolean
    ): ArrayList<GetDoctorScheduleResultSlot> {
        val responseItem = arrayListOf<GetDoctorScheduleResultSlot>()
        var date = startDate
        // The range 0..15 includes both ends, giving 16 days. This covers startDate through
        // endDate, which lies fifteen days later.
        for (i in 0..15) {
            val dateString = date.toString(DateFormatType.DATE_WITH_DOT)
            if (isOnline) {
                // Dates are matched by formatted string. When the server sends several slots for
                // one date, find keeps the first.
                val getItem = response.resultObject.onlineSlots.find { slot -> slot.date == dateString }
                val generatedItem =
                    if (getItem != null) getItem else GetDoctorScheduleResultSlot(0, null, "F", dateString, null, emptyList())
                responseItem.add(generatedItem)
            } else {
                val getItem = response.resultObject.hospitalSlots.find { slot -> slot.date == dateString }
                val generatedItem =
                    if (getItem != null) getItem else GetDoctorScheduleResultSlot(0, null, "F", dateString, null, emptyList())
                responseItem.add(generatedItem)
            }
            date = date.addDay(1)
        }
        return responseItem
    }

    /**
     * Copies hasResult, the messages, errorType and both service flags unchanged, and replaces
     * only the two slot lists with their padded versions. The padding starts from the startDate
     * field as it stands when the response arrives.
     */
    private fun getGeneratedResponse(response: GetDoctorScheduleResponse): GetDoctorScheduleResponse {
        return GetDoctorScheduleResponse(
            response.hasResult,
            response.message,
            response.messageDetail,
            response.errorType,
            GetDoctorScheduleResultObject(
                response.resultObject.hasOnlineService,
                response.resultObject.hasHospitalService,
                fillDatesWithEmptyHours(startDate, response, true),
                fillDatesWithEmptyHours(startDate, response, false)
            )
        )
    }

    /**
     * Turns the person's numeric gender into the code sent in the schedule request. Null or any
     * other number becomes an empty string.
     */
    private fun getGender(gender: Int?) = when (gender) {
        1 -> "E" // Male
        2 -> "K" // Female
        else -> ""
    }
}
