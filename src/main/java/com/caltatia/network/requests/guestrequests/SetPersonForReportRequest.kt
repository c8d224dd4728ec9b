/*
 * Holds a person id with confirmation token and code; Gson writes each under its PascalCase key.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

data class SetPersonForReportRequest(
    @SerializedName("PersonId")
    val personId:String?,
    @SerializedName("ConfirmationToken")
    val confirmationToken:String?,
    @SerializedName("ConfirmationCode")
    val confirmationCode:String?
)
