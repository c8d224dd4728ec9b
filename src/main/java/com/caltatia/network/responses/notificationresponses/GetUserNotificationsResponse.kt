/*
 * Wraps the user-notifications reply with the server's status fields, filled by Gson from the
 * capitalized JSON keys.
 */
package com.caltatia.network.responses.notificationresponses

import com.google.gson.annotations.SerializedName

data class GetUserNotificationsResponse(
    @SerializedName("HasResult") val hasResult: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("MessageDetail") val messageDetail: String?,
    @SerializedName("ResultObject") val resultObject: GetUserNotificationsResultObject
)
