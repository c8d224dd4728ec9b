/*
 * Gson reads a forgot-password result into a confirmation token and a phone number, both nullable
 * strings.
 */
package com.caltatia.network.responses.guestresponses

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResultObject(
    @SerializedName("ConfirmationToken")
    val confirmationToken: String?,
    @SerializedName("PhoneNumber")
    val phoneNumber: String?
)
