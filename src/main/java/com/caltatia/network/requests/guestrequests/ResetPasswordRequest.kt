package com.caltatia.network.requests.guestrequests

/**
 * Password reset request body holding email, device details and an optional reCAPTCHA token.
 */
data class ResetPasswordRequest(
    val Email: String,
    val DeviceId: String,
    val DeviceOs: String?,
    val ReCaptchaToken: String?
)
