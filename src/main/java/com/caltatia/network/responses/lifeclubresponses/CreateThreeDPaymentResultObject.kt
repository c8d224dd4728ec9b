/*
 * Gson fills these fields from a JSON object, matching each PascalCase key given in SerializedName
 * to its property.
 */
package com.caltatia.network.responses.lifeclubresponses

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class CreateThreeDPaymentResultObject (
    @SerializedName("HtmlContent")
    val htmlContent: String?,
    @SerializedName("PaymentId")
    val paymentId: Int?,
    @SerializedName("PaymentStatus")
    val paymentStatus: Int?,
    @SerializedName("AdditionalAction")
    val additionalAction: Int?,
    @SerializedName("SuccessUrl")
    val successUrl: String?,
    @SerializedName("FailUrl")
    val failUrl: String?
)
