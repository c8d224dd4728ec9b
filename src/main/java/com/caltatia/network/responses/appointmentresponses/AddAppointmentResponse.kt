/*
 * Reply to adding an appointment: a result flag declared non-null, plus optional message and
 * detail text.
 */
package com.caltatia.network.responses.appointmentresponses

import com.google.gson.annotations.SerializedName

data class AddAppointmentResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
