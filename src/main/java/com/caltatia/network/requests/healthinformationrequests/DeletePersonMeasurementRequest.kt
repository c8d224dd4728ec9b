/*
 * Gson-serialized request body that carries the track ids as one string, a delete-all flag, a
 * track type and a nullable person id.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class DeletePersonMeasurementRequest(
    @SerializedName("UserProductTrackIds")
    val userProductTrackIds: String,
    @SerializedName("DeleteAll")
    val deleteAll: Boolean,
    @SerializedName("TrackType")
    val trackType: String,
    @SerializedName("PersonId")
    val personId: String?
)
