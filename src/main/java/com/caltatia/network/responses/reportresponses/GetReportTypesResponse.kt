/*
 * Gson reads a JSON reply into this class, mapping each capitalized key named in SerializedName
 * onto a Kotlin property, the type list included.
 */
package com.caltatia.network.responses.reportresponses

import com.google.gson.annotations.SerializedName

data class GetReportTypesResponse (
    @SerializedName("HasResult") val hasResult: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("MessageDetail") val messageDetail: String?,
    @SerializedName("ResultObject") val resultObject: List<GetReportTypesResultObject>
)
