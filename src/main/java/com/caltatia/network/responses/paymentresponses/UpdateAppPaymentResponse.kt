/*
 * Gson maps a payment-update reply onto this class: a HasResult flag and two nullable message
 * strings, with no result payload.
 */
package com.caltatia.network.responses.paymentresponses

import com.google.gson.annotations.SerializedName

data class UpdateAppPaymentResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
