/*
 * Gson request body that sends a nullable search keyword as "Keyword".
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetDrugsRequest(
    @SerializedName("Keyword")
    val keyword: String?
)
