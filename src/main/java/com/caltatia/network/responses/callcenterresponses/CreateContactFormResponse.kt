/*
 * Gson fills this status reply from the JSON keys HasResult, Message and MessageDetail; both
 * message texts are nullable.
 */
package com.caltatia.network.responses.callcenterresponses

import com.google.gson.annotations.SerializedName

data class CreateContactFormResponse(
    @SerializedName("HasResult") val hasResult: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("MessageDetail") val messageDetail: String?
)
