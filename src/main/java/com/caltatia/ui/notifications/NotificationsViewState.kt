/*
 * Lists the states NotificationsViewModel posts to the notifications screen: two data-free objects
 * for loading and success, and classes carrying an error or warning message or the opened
 * notification.
 */
package com.caltatia.ui.notifications

import com.caltatia.network.responses.notificationresponses.GetUserNotificationsRecordObject

sealed class NotificationsViewState {
    data object LoadingState : NotificationsViewState() {
        override fun toString(): String = "LoadingState"
    }

    data object SuccessState : NotificationsViewState() {
        override fun toString(): String = "SuccessState"
    }

    data class ErrorState(val message: String) : NotificationsViewState()

    data class WarningState(val message: String?) : NotificationsViewState()

    data class GetPersonSuccessState(val notification: GetUserNotificationsRecordObject) : NotificationsViewState()

}
