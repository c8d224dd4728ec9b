/*
 * Gson fills this reply from the JSON keys HasResult, Message and MessageDetail; both message
 * texts may be null.
 */
package com.caltatia.network.responses.plannedtrackingresponses

import com.google.gson.annotations.SerializedName

data class DeleteUserCalendarResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
