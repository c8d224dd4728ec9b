/*
 * Holds the body that updates an appointment's payment state, which Gson serializes under the
 * PascalCase keys named by each @SerializedName.
 */
package com.caltatia.network.requests.paymentrequests

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit paid (default "T") and serviceError, but must pass the other four, and only
 * callType cannot be null.
 */
data class UpdateAppPaymentRequest(

    @SerializedName(value = "AppointmentId")

    val appointmentId: String?,

    @SerializedName(value = "Paid")

    val paid: String = "T",

    @SerializedName(value = "ServiceError")

    val serviceError: String = "",

    @SerializedName(value = "CallType")

    val callType: String,

    @SerializedName(value = "PersonId")

    val personId: String?,

    @SerializedName(value = "FacilityId")

    val facilityId: String?
)
