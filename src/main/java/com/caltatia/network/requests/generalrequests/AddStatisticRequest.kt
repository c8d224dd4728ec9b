/*
 * Holds one statistic entry that Gson writes as JSON under the capitalized keys named in the
 * annotations.
 */
package com.caltatia.network.requests.generalrequests

import com.google.gson.annotations.SerializedName

/**
 * Only userId may be null, so a statistic can be built without a user.
 */
data class AddStatisticRequest(
    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("DeviceOsType")
    val deviceOsType: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("Feature")
    val feature: String
)
