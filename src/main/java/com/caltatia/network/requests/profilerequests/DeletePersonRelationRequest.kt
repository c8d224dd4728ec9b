/*
 * Gson request body with two nullable ids, sent under the MasterPersonId and PersonId keys.
 */
package com.caltatia.network.requests.profilerequests

import com.google.gson.annotations.SerializedName

data class DeletePersonRelationRequest(
    @SerializedName("MasterPersonId")
    val masterPersonId: String?,
    @SerializedName("PersonId")
    val personId: String?
)
