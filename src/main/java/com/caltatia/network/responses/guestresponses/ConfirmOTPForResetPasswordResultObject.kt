/*
 * Gson maps the PasswordResetToken JSON field here, and it is null when absent.
 */
package com.caltatia.network.responses.guestresponses

import com.google.gson.annotations.SerializedName

data class ConfirmOTPForResetPasswordResultObject(@SerializedName("PasswordResetToken") val passwordResetToken: String?)
