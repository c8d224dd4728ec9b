/*
 * One count entry, which Gson reads as a nullable string rather than a number.
 */
package com.caltatia.network.responses.notificationresponses

import com.google.gson.annotations.SerializedName

data class GetNotificationCountResultObject(
    @SerializedName("NotificationCount") val notificationCount: String?
)
