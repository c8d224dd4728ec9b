/*
 * Gson body sending a non-null list of integer notification ids to be marked read for one person.
 */
package com.caltatia.network.requests.notificationrequests

import com.google.gson.annotations.SerializedName

data class UpdateUserNotificationReadRequest(
    @SerializedName("NotificationIdList")
    val notificationIdList: List<Int>,

    @SerializedName("PersonId")
    val personId: String?
)
