/*
 * Request body that pairs a nullable confirmation token with a required confirmation code,
 * serialized under capitalized JSON keys.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

data class ConfirmOTPForResetPasswordRequest(
    @SerializedName("ConfirmationToken")
    val confirmationToken : String?,

    @SerializedName("ConfirmationCode")
    val confirmationCode : String
)
