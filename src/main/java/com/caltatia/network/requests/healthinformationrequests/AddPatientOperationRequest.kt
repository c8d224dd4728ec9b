/*
 * Describes one person's operation for Gson serialization; the date is unchecked free text and
 * fromENabiz is sent as a number.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class AddPatientOperationRequest (
    @SerializedName("PersonId")
    val personId:String?,
    @SerializedName("OperationName")
    val operationName:String,
    @SerializedName("Date")
    val date:String,
    @SerializedName("Service")
    val service:String,
    @SerializedName("FromENabiz")
    val fromENabiz:Int

    )
