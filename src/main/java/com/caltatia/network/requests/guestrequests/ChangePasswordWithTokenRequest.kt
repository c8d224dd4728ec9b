/*
 * Gson body that sets a new password using a reset token, keyed by the annotated names.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

/**
 * Only the token may be null; both password fields are required.
 */
data class ChangePasswordWithTokenRequest(
    @SerializedName("PasswordResetToken")
    val passwordResetToken: String?,
    @SerializedName("Password")
    val password: String,
    @SerializedName("ConfirmPassword")
    val confirmPassword: String
)
