/*
 * Gson request body that sends a nullable identity number and a nullable person id.
 */
package com.caltatia.network.requests.vaccinerequests

import com.google.gson.annotations.SerializedName

data class GetVaccineListRequest(
    @SerializedName("IdentityNumber")
    val identityNumber: String?,
    @SerializedName("PersonId")
    val personId: String?
)
