/*
 * Gson maps each relation entry's PersonId, PersonIdRel, PersonName and PersonRelation JSON keys
 * onto nullable strings, so a missing key leaves that property null.
 */
package com.caltatia.network.responses.profileresponses

import com.google.gson.annotations.SerializedName

data class GetMasterRelationsResultObject(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("PersonIdRel")
    val personIdRel: String?,
    @SerializedName("PersonName")
    val personName: String?,
    @SerializedName("PersonRelation")
    val personRelation: String?
)
