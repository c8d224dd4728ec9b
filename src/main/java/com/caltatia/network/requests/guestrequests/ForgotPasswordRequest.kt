/*
 * Request body for a forgotten password, with a credential, birth date and captcha, all nullable
 * strings under capitalized JSON keys.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("Credential")
    val credential: String?,

    @SerializedName("BirthDate")
    val birthDate: String?,

    @SerializedName("Captcha")
    val captcha: String?


)
