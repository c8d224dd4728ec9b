/*
 * Gson request body holding a single nullable person id, sent under the key PersonId.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

data class GetPersonForReportRequest(
    @SerializedName("PersonId")
    val personId:String?
)
