/*
 * Holds payment request fields; Gson writes the annotated ones under capitalized names such as
 * PaidPrice, and the rest under their Kotlin names.
 */
package com.caltatia.network.requests.lifeclubrequests

import com.google.gson.annotations.SerializedName

/**
 * Only token is non-null, and Gson's default setup leaves null fields out of the JSON.
 */
data class CreatePaymentRequest(
    val token: String,
    @SerializedName("Price") val price: Double?,
    @SerializedName("PaidPrice") val paidPrice: Double?,
    @SerializedName("Installment") val installment: Int?,
    @SerializedName("ConversationId") val conversationId: String?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("Card") val card: CardInfo?,
    @SerializedName("Items") val items: List<PriceItem>?,
    val transactionId: String?,
    val lifeClubMemberId: String?,
    @SerializedName("PatientNumber") val patientNumber: String?,
    val personId: String?
)
