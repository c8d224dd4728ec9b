/*
 * Holds person, appointment, medical service, facility and doctor identifiers plus a numeric
 * appointment type, which Gson writes as JSON under the capitalized keys from each
 * @SerializedName.
 */
package com.caltatia.network.requests.paymentrequests

import com.google.gson.annotations.SerializedName

/**
 * Only personId is nullable, and Gson by default omits null fields, so a null person id leaves out
 * the PersonId key.
 */
data class PayWithLifeClubRequest(

    @SerializedName(value = "PersonId")

    val personId: String?,

    @SerializedName(value = "AppointmentId")

    val appointmentId: String,

    @SerializedName(value = "AppointmentType")

    val appointmentType: Int,

    @SerializedName(value = "MedicalServiceId")

    val medicalServiceId: String,

    @SerializedName(value = "FacilityId")

    val facilityId: String,

    @SerializedName(value = "DoctorId")

    val doctorId: String

)
