/*
 * Lists every state the health-plans view model posts: loading, two success signals without data,
 * warnings, errors and call-center outcomes, with their messages or error type carried as fields.
 */
package com.caltatia.ui.lifeclub.healthplans

sealed class LifeClubHealthPlansViewState {
    data class WarningState(val message: String?) : LifeClubHealthPlansViewState()
    data class ErrorState(val message: String) : LifeClubHealthPlansViewState()
    data object LoadingState : LifeClubHealthPlansViewState()
    data class CallCenterState(val errorType: Int, val message: String?) : LifeClubHealthPlansViewState()
    data class CallCenterWorkSuccessState(val message: String?) : LifeClubHealthPlansViewState()

    data object HealthPlansSuccessState : LifeClubHealthPlansViewState()
    data object PlannedCaresSuccessState : LifeClubHealthPlansViewState()
}
