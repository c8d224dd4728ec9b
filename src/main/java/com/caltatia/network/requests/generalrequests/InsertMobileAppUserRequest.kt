/*
 * Describes a mobile app user and their device as a Gson body, with each property written under
 * its annotated capitalized key.
 */
package com.caltatia.network.requests.generalrequests

import com.google.gson.annotations.SerializedName

/**
 * All eleven properties are non-null Strings, so Kotlin callers must pass every value, including
 * notificationType and appId, when building the request.
 */
data class InsertMobileAppUserRequest(
    @SerializedName("PersonId")
    val personId: String,
    @SerializedName("AppLanguage")
    val appLanguage: String,
    @SerializedName("AppVersion")
    val appVersion: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("DeviceLanguage")
    val deviceLanguage: String,
    @SerializedName("DeviceModel")
    val deviceModel: String,
    @SerializedName("DeviceOs")
    val deviceOs: String,
    @SerializedName("DeviceOsVersion")
    val deviceOsVersion: String,
    @SerializedName("DeviceToken")
    val deviceToken: String,
    @SerializedName("NotificationType")
    val notificationType: String,
    @SerializedName("AppId")
    val appId: String
)
