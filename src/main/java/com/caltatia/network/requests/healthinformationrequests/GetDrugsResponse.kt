/*
 * Gson-mapped response carrying a HasResult flag, two message strings and a nullable ResultObject
 * list of drug entries.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetDrugsResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: List<GetDrugsResultObject>?
)
