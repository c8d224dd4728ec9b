/*
 * Holds the data for a phone-number change request, sent as JSON with the person's identifiers,
 * the new number, the current password and a captcha.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName sets the exact JSON key, so renaming a Kotlin property does not change what
 * is sent.
 */
data class ChangePhoneRequestRequest(
    @SerializedName("PersonId")
    val personId: String?,

    @SerializedName("MasterPersonId")
    val masterPersonId: String?,

    @SerializedName("NewPhoneNumber")
    val newPhoneNumber: String?,

    @SerializedName("CurrentPassword")
    val currentPassword: String?,

    @SerializedName("Captcha")
    val captcha: String?
)
