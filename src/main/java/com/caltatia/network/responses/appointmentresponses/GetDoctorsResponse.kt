/*
 * Wraps the doctor list reply that Gson parses: a HasResult flag, optional message texts, and the
 * ResultObject list of doctors.
 */
package com.caltatia.network.responses.appointmentresponses

import com.google.gson.annotations.SerializedName

data class GetDoctorsResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: List<GetDoctorsResultObject>
)
