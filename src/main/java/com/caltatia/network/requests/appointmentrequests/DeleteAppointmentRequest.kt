/*
 * Holds the appointment, service and person identifiers that Gson writes under the PascalCase keys
 * given by each SerializedName annotation.
 */
package com.caltatia.network.requests.appointmentrequests

import com.google.gson.annotations.SerializedName

/**
 * Only personId and patientNumber may be null; the other three must be supplied.
 */
data class DeleteAppointmentRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("AppointmentId")
    val appointmentId: String,
    @SerializedName("ServiceId")
    val serviceId: String,
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("SmsSwc")
    val smsSwc: String
)
