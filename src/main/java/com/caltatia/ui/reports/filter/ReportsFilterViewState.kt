/*
 * Defines the states the reports filter screen can be in: loading, success, or error with a
 * message.
 */
package com.caltatia.ui.reports.filter

sealed class ReportsFilterViewState {
	data object LoadingState : ReportsFilterViewState()
	data object SuccessState : ReportsFilterViewState()
	data class ErrorState(val message: String) : ReportsFilterViewState()
}
