/*
 * Describes one error-log entry as a JSON body: the app's id, name and versions, the user and
 * device, and the failed call's endpoint, header, body, response status and payload. Gson writes
 * each property under the PascalCase key given by its @SerializedName.
 */
package com.caltatia.network.requests.commonrequests

import com.google.gson.annotations.SerializedName

/**
 * Only user, endpoint, header, body, payload and device id and name are nullable; responseStatus
 * is a non-null Int.
 */
data class InsertErrorLogRequest(
    @SerializedName("AppId")
    val appId: Int,
    @SerializedName("AppName")
    val appName: String,
    @SerializedName("ErrorType")
    val errorType: String,
    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("Endpoint")
    val endpoint: String?,
    @SerializedName("Header")
    val header: String?,
    @SerializedName("Body")
    val body: String?,
    @SerializedName("ResponseStatus")
    val responseStatus: Int,
    @SerializedName("ResponsePayload")
    val responsePayload: String?,
    @SerializedName("DeviceId")
    val deviceId: String?,
    @SerializedName("DeviceName")
    val deviceName: String?,
    @SerializedName("DeviceOsVersion")
    val deviceOsVersion: String,
    @SerializedName("DeviceLanguage")
    val deviceLanguage: String,
    @SerializedName("AppVersion")
    val appVersion: String,
    @SerializedName("AppBundleVersion")
    val appBundleVersion: String,
    @SerializedName("AppLanguage")
    val appLanguage: String
)
