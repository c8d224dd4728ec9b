/*
 * Holds a person id plus a coordinate pair, which Gson writes as PersonId, Latitude and Longitude.
 */
package com.caltatia.network.requests.pharmacyrequests

import com.google.gson.annotations.SerializedName

data class GetPharmaciesByLocationRequest(

    @SerializedName("PersonId")
    val personId: String,

    @SerializedName("Latitude")
    val latitude : Double,

    @SerializedName("Longitude")
    val longitude : Double
)
