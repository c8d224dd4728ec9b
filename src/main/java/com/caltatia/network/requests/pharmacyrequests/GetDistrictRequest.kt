/*
 * Carries a person id and a city, which Gson writes as PersonId and City.
 */
package com.caltatia.network.requests.pharmacyrequests

import com.google.gson.annotations.SerializedName

data class GetDistrictRequest(

    @SerializedName("PersonId")
    val personId : String,

    @SerializedName("City")
    val city : String
)
