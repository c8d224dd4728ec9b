/*
 * Holds card number, holder name, expiry month and year, CVC, installment count and contact and
 * appointment identifiers, which Gson writes as JSON under the capitalized keys from each
 * @SerializedName.
 */
package com.caltatia.network.requests.paymentrequests

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only when Kotlin callers omit those arguments: virtualPosId and vendorId become 0
 * and installmentCount becomes 1, so a call that passes only the required fields sends
 * VirtualPosId 0, VendorId 0 and InstallmentCount 1.
 */
data class Send3dPaymentRequest(

    @SerializedName(value = "ExpMonth")

    val expMonth: Int,

    @SerializedName(value = "CvcNumber")

    val cvcNumber: String,

    @SerializedName(value = "VirtualPosId")

    val virtualPosId: Int = 0,

    @SerializedName(value = "FacilityId")

    val facilityId: String?,

    @SerializedName(value = "ClientReferenceCode")

    val clientReferenceCode: String?,

    @SerializedName(value = "VendorId")

    val vendorId: Int = 0,

    @SerializedName(value = "Email")

    val email: String?,

    @SerializedName(value = "AppointmentId")

    val appointmentId: String?,

    @SerializedName(value = "CardNumber")

    val cardNumber: String,

    @SerializedName(value = "InstallmentCount")

    val installmentCount: Int = 1,

    @SerializedName(value = "Phone")

    val phone: String?,

    @SerializedName(value = "CardHolderName")

    val cardHolderName: String,

    @SerializedName(value = "ExpYear")

    val expYear: Int,

    @SerializedName(value = "PersonId")

    val personId: String?
)
