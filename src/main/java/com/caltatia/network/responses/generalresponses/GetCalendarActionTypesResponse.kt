/*
 * Models a Gson-deserialized reply carrying a result flag, optional message and detail texts, and
 * a list of calendar action type entries.
 */
package com.caltatia.network.responses.generalresponses

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetCalendarActionTypesResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: ArrayList<GetCalendarActionTypesResultObject>
)
