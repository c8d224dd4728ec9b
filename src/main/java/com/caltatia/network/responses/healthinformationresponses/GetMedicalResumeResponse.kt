/*
 * Models a response envelope that Gson fills: a HasResult flag, optional message texts, and a
 * possibly null list of result models.
 */
package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

data class GetMedicalResumeResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: ArrayList<GetMedicalResumeResultModel>?
)
