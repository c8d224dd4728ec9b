/*
 * Closed set of states the health card screen observes: loading, an error message, or a possibly
 * null list of resumes.
 */
package com.caltatia.ui.healthcard

import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResultModel

sealed class HealthCardViewState {
    data class SuccessState(val resumes: List<GetMedicalResumeResultModel>?) : HealthCardViewState()
    data class ErrorState(val message: String) : HealthCardViewState()
    data object LoadingState: HealthCardViewState()
}
