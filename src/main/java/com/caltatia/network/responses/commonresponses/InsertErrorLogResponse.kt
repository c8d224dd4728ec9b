/*
 * Gson fills this status reply from HasResult, Message and MessageDetail; it carries no result
 * object.
 */
package com.caltatia.network.responses.commonresponses

import com.google.gson.annotations.SerializedName

data class InsertErrorLogResponse(
    @SerializedName("HasResult") val hasResult: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("MessageDetail") val messageDetail: String?
)
