/*
 * Models the four states of the vaccination screen. SuccessState's calendar and WarningState's
 * message may be null, but ErrorState's message is never null.
 */
package com.caltatia.ui.healthcard.vaccination

import com.caltatia.data.models.Vaccine

sealed class VaccinationViewState {
    data class ErrorState(val message: String) : VaccinationViewState()
    data object LoadingState : VaccinationViewState()
    data class SuccessState(val calendar: List<Vaccine>?) : VaccinationViewState()
    data class WarningState(val message: String?) : VaccinationViewState()
}
