/*
 * Gson request body for a single reading: TrackValue and TrackDate are non-null strings, while the
 * person id and the Int track id may be null.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class InsertOnePersonMeasurementDetailRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("TrackId")
    val trackId: Int?,
    @SerializedName("TrackValue")
    val trackValue: String,
    @SerializedName("TrackDate")
    val trackDate: String,
)
