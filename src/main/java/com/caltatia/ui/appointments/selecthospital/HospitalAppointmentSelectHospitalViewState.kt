/*
 * Models view states as one sealed hierarchy, so a `when` over them can be exhaustive: loading,
 * success and error states for a hospital list, plus a separate search pair whose results wrap
 * doctor autocomplete objects.
 */
package com.caltatia.ui.appointments.selecthospital

import com.caltatia.data.models.GenericSearchItem
import com.caltatia.network.responses.appointmentresponses.GetDoctorsAutoCompleteResultObject
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject

sealed class HospitalAppointmentSelectHospitalViewState {
    data object LoadingState : HospitalAppointmentSelectHospitalViewState()
    data class SuccessState(val hospitals: List<GenericSearchItem<GetHospitalListResultObject>>) :
        HospitalAppointmentSelectHospitalViewState()

    data class ErrorState(val message: String) : HospitalAppointmentSelectHospitalViewState()
    /**
     * Distinct from LoadingState, so a renderer can tell a pending search from a pending list
     * load.
     */
    data object SearchLoadingState : HospitalAppointmentSelectHospitalViewState()
    data class UpdateSearchState(val results: List<GenericSearchItem<GetDoctorsAutoCompleteResultObject>>) :
        HospitalAppointmentSelectHospitalViewState()

}
