/*
 * Gson body carrying birth date, id number, email and captcha, all nullable strings with
 * PascalCase JSON keys.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

data class SendOtpToUserRequest(
    @SerializedName("BirthDate")
    val birthDate:String?,
    @SerializedName("IdNumber")
    val idNumber:String?,
    @SerializedName("Email")
    val email:String?,
    @SerializedName("Captcha")
    val captcha:String?)
