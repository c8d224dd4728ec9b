/*
 * Gson body pairing a confirmation token with a captcha; neither field has a default.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

data class RefreshTwoFactorRequest(
    @SerializedName("ConfirmationToken")
    val confirmationToken:String?,
    @SerializedName("Captcha")
    val captcha:String?)
