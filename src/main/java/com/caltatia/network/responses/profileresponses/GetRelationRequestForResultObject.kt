/*
 * Maps one relation entry from JSON through Gson, reading each property from the capitalised key
 * in its SerializedName annotation.
 */
package com.caltatia.network.responses.profileresponses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key simply leaves null.
 */
data class GetRelationRequestForResultObject(

    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("PersonIdRel")
    val personIdRel: String?,
    @SerializedName("PersonName")
    val personName: String?,
    @SerializedName("RelationType")
    val relationType: String?,
    @SerializedName("IdentityNumber")
    val identityNumber: String?
)
