/*
 * One entry in InsertPersonMeasurementDetailRequest's list, with the single insert's track fields
 * but no person id.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class Measurement(
    @SerializedName("TrackId")
    val trackId: Int?,
    @SerializedName("TrackDate")
    val trackDate: String,
    @SerializedName("TrackValue")
    val trackValue: String
)
