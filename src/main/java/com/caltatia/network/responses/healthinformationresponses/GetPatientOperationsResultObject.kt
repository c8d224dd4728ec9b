/*
 * Holds one operation record that Gson maps from JSON keys to fields. Unlike the drug record, it
 * is not Parcelable, and only service is declared nullable.
 */
package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

data class GetPatientOperationsResultObject(
    @SerializedName("PersonOperationId")
    val personOperationId: Int,
    @SerializedName("OperationName")
    val operationName: String,
    @SerializedName("CreateDate")
    val createDate: String,
    @SerializedName("UpdateDate")
    val updateDate: String,
    @SerializedName("OperationDate")
    val operationDate: String,
    @SerializedName("Service")
    val service: String?,
    @SerializedName("IsFromENabiz")
    val isFromENabiz: Boolean
)
