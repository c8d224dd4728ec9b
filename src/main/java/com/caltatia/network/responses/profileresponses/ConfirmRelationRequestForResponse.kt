/*
 * Gson fills this reply to confirming a relation request from the JSON keys HasResult, Message and
 * MessageDetail.
 */
package com.caltatia.network.responses.profileresponses

import com.google.gson.annotations.SerializedName

data class ConfirmRelationRequestForResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
