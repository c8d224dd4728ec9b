/*
 * Gson request body pairing a person ID with a captcha value; both are nullable strings.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

data class ResendOtpForActivateTempUserRequest(
    @SerializedName("PersonId")
    val personId:String?,
    @SerializedName("Captcha")
    val captcha:String?)
