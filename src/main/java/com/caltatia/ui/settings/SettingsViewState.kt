/*
 * These are the states the settings screen renders while logging out: loading, logged out, a
 * server warning or an error.
 */
package com.caltatia.ui.settings

sealed class SettingsViewState {
    data object LoadingState : SettingsViewState()
    data object LogoutState : SettingsViewState()
    data class WarningState(val message: String?) : SettingsViewState()
    data class ErrorState(val message: String) : SettingsViewState()
}
