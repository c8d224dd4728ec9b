/*
 * Gson model for the nested 3D payment result, holding a success flag, a 3D URL, HTML content with
 * an IsHtml flag, bank error details, return and fail URLs, and an internal message.
 */
package com.caltatia.network.responses.paymentresponses

import com.google.gson.annotations.SerializedName

data class Send3dPaymentResultObject(
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,
    @SerializedName("ThreeDUrl")
    val threeDUrl: String?,
    @SerializedName("HtmlContent")
    val htmlContent: String?,
    @SerializedName("IsHtml")
    val isHtml: Boolean,
    @SerializedName("BankErrorCode")
    val bankErrorCode: String?,
    @SerializedName("BankMessage")
    val bankMessage: String?,
    @SerializedName("BankResult")
    val bankResult: String?,
    @SerializedName("ReturnUrl")
    val returnUrl: String,
    @SerializedName("FailUrl")
    val failUrl: String,
    @SerializedName("InternalMessage")
    val internalMessage: String?
)
