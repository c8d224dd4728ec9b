/*
 * Gson-serialized body with credentials, device details and an optional captcha.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

/**
 * Captcha defaults to null; every other field must be passed explicitly, though any may be null.
 */
data class LoginRequest(
    @SerializedName("UserName")
    val userName:String?,
    @SerializedName("Password")
    val password:String?,
    @SerializedName("Device")
    val device:String?,
    @SerializedName("DeviceInfo")
    val deviceInfo:String?,
    @SerializedName("Captcha")
    val captcha:String? = null)
