/*
 * Holds one nullable person ID, which Gson maps to the key PersonId.
 */
package com.caltatia.network.requests.lifeclubrequests

import com.google.gson.annotations.SerializedName

data class GetOnBoardingSlideRequest(
    @SerializedName("PersonId")
    val personId: String?
)
