/*
 * Response envelope with a HasResult flag, a message and its detail text, and a nullable
 * report-person payload, mapped by Gson from JSON.
 */
package com.caltatia.network.responses.guestresponses

import com.google.gson.annotations.SerializedName

data class GetPersonForReportResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: GetPersonForReportResultObject?,
)
