/*
 * Gson maps a JSON reply onto a status flag, two nullable messages and the ResultObject list of
 * country entries.
 */
package com.caltatia.network.responses.commonresponses

import com.google.gson.annotations.SerializedName

data class GetCountriesResponse(
    @SerializedName("HasResult") val hasResult: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("MessageDetail") val messageDetail: String?,
    @SerializedName("ResultObject") val resultObject: List<GetCountriesResultObject>
)
