/*
 * Lists each state MedicationDetailViewModel posts: validation message ids, drug search results,
 * loading, a warning with an optional message, an error with a message, success, and a prompt to
 * confirm the entered information first.
 */
package com.caltatia.ui.healthcard.medications.detail

import com.caltatia.data.models.GenericSearchItem
import com.caltatia.network.requests.healthinformationrequests.GetDrugsResultObject

sealed class MedicationDetailViewState {
    data class ValidationState(val validationErrorList: List<Int>) : MedicationDetailViewState()
    data class SearchDrugsState(val drugs: List<GenericSearchItem<GetDrugsResultObject>>) : MedicationDetailViewState()
    object LoadingState : MedicationDetailViewState()
    data class WarningState(val message: String?) : MedicationDetailViewState()
    data class ErrorState(val message: String) : MedicationDetailViewState()
    object SuccessState : MedicationDetailViewState()
    object InfoConfirmRequiredState : MedicationDetailViewState()
}
