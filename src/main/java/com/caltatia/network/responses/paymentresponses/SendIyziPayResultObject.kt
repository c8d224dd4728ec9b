/*
 * Gson model for the nested SendIyziPay result, holding a success flag, an optional page URL,
 * non-null return and fail URLs, and an internal message.
 */
package com.caltatia.network.responses.paymentresponses

import com.google.gson.annotations.SerializedName

data class SendIyziPayResultObject(
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,
    @SerializedName("PageUrl")
    val pageUrl: String?,
    @SerializedName("ReturnUrl")
    val returnUrl: String,
    @SerializedName("FailUrl")
    val failUrl: String,
    @SerializedName("InternalMessage")
    val internalMessage: String?
)
