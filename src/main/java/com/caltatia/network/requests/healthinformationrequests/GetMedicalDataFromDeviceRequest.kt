/*
 * Gson request body with nullable PersonId and TrackId but a BrandCode that Kotlin requires to be
 * non-null.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetMedicalDataFromDeviceRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("BrandCode")
    val brandCode: String,
    @SerializedName("TrackId")
    val trackId: Int?
)
