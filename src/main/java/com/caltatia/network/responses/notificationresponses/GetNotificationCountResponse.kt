/*
 * Holds the server's notification-count reply, which Gson fills from the capitalized JSON key
 * named beside each field.
 */
package com.caltatia.network.responses.notificationresponses

import com.google.gson.annotations.SerializedName

/**
 * resultObject may be null or empty.
 */
data class GetNotificationCountResponse(
    @SerializedName("HasResult") val hasResult: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("MessageDetail") val messageDetail: String?,
    @SerializedName("ResultObject") val resultObject: ArrayList<GetNotificationCountResultObject>?
)
