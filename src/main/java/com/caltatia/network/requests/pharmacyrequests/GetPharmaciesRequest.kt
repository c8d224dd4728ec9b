/*
 * Narrows a request by city and district for one person, and all three fields are non-null
 * Strings.
 */
package com.caltatia.network.requests.pharmacyrequests

import com.google.gson.annotations.SerializedName

data class GetPharmaciesRequest (

    @SerializedName("PersonId")
    val personId: String,

    @SerializedName("City")
    val city: String,

    @SerializedName("District")
    val district: String
)
