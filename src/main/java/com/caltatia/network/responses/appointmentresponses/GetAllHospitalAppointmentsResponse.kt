/*
 * Models a Gson-parsed reply that carries a HasResult flag and two message texts next to a list of
 * Appointment items.
 */
package com.caltatia.network.responses.appointmentresponses

import com.caltatia.data.models.Appointment
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * resultObject is nullable, so callers must handle a missing list apart from an empty one.
 */
data class GetAllHospitalAppointmentsResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: ArrayList<Appointment>?
)
