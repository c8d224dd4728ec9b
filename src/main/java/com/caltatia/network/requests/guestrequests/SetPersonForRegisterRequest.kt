/*
 * Gson body combining a confirmation token and code with birth date, id number, email and device
 * details.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

/**
 * NoComm is the only non-nullable field, so it always holds true or false, while every string may
 * be null.
 */
data class SetPersonForRegisterRequest(
    @SerializedName("ConfirmationToken")
    val confirmationToken:String?,
    @SerializedName("ConfirmationCode")
    val confirmationCode:String?,
    @SerializedName("BirthDate")
    val birthDate:String?,
    @SerializedName("IdNumber")
    val idNumber:String?,
    @SerializedName("Email")
    val email:String?,
    @SerializedName("Device")
    val device:String?,
    @SerializedName("DeviceInfo")
    val deviceInfo:String?,
    @SerializedName("NoComm")
    val noComm: Boolean)
