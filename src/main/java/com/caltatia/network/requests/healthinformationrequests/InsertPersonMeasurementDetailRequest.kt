/*
 * Batch form of the single insert: a nullable list of Measurement entries sent under one required
 * PersonId.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class InsertPersonMeasurementDetailRequest(
    @SerializedName("MeasurmentList")
    val measurementList: List<Measurement>?,
    @SerializedName("PersonId")
    val personId: String
)
