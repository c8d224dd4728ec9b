/*
 * Gson request body for adding a relation; each nullable property is written under the PascalCase
 * key from its SerializedName.
 */
package com.caltatia.network.requests.profilerequests

import com.google.gson.annotations.SerializedName

data class AddRelationRequestRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("Credential")
    val credential: String?,
    @SerializedName("BirthDate")
    val birthDate: String?,
    @SerializedName("RelationType")
    val relationType: Int?
)
