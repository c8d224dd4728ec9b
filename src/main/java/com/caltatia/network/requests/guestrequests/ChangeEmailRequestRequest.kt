/*
 * Gson body for changing a person's email, keyed by the annotated names and carrying the current
 * password and a captcha value.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

/**
 * All five properties are nullable.
 */
data class ChangeEmailRequestRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("MasterPersonId")
    val masterPersonId: String?,
    @SerializedName("NewEmail")
    val newEmail: String?,
    @SerializedName("CurrentPassword")
    val currentPassword: String?,
    @SerializedName("Captcha")
    val captcha: String?
)
