/*
 * Gson request body naming a nullable person id and a non-null Int item number.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class RemoveMedicalResumeRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("ItemNumber")
    val itemNumber: Int,
)
