/*
 * Holds the body of a payment request as nullable Strings, which Gson writes under the PascalCase
 * JSON keys given by each @SerializedName annotation rather than the Kotlin property names.
 */
package com.caltatia.network.requests.paymentrequests

import com.google.gson.annotations.SerializedName

data class SendIyziPayRequest(
    @SerializedName(value = "FacilityId")
    val facilityId: String?,
    @SerializedName(value = "ClientReferenceCode")
    val clientReferenceCode: String?,
    @SerializedName(value = "Email")
    val email: String?,
    @SerializedName(value = "AppointmentId")
    val appointmentId: String?,
    @SerializedName(value = "Phone")
    val phone: String?,
    @SerializedName(value = "PersonId")
    val personId: String?
)
