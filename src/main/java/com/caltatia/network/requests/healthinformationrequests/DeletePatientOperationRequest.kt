/*
 * Identifies a person-operation record by numeric id, serialized by Gson as PersonOperationId.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class DeletePatientOperationRequest (
    @SerializedName("PersonOperationId")
    val personOperationId:Int

    )
