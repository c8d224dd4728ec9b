package com.caltatia.network.requests.pharmacyrequests

import com.google.gson.annotations.SerializedName

/**
 * Gson turns this into a JSON object whose only field is "PersonId".
 */
data class GetCitiesRequest (

    @SerializedName("PersonId")
    val personId : String
)
