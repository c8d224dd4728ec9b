/*
 * Wraps a doctor-schedule reply: envelope status fields such as hasResult and errorType sit beside
 * the schedule data in resultObject.
 */
package com.caltatia.network.responses.appointmentresponses

import com.google.gson.annotations.SerializedName

/**
 * Parsing matches the SerializedName keys, not the Kotlin property names.
 */
data class GetDoctorScheduleResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ErrorType")
    val errorType: Int,
    @SerializedName("ResultObject")
    val resultObject: GetDoctorScheduleResultObject
)
