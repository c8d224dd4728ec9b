/*
 * The states HospitalsFragment reacts to; only WarningState may carry a null message, for which
 * the fragment shows a generic warning.
 */
package com.caltatia.ui.hospitals

import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject

sealed class HospitalsViewState {
    data object LoadingState : HospitalsViewState()
    data class SuccessState(val hospitals: List<GetHospitalListResultObject>) : HospitalsViewState()
    data class WarningState(val message: String?) : HospitalsViewState()
    data class ErrorState(val message: String) : HospitalsViewState()
}
