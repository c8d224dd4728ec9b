/*
 * Maps one relation type from JSON: a numeric id with its description text.
 */
package com.caltatia.network.responses.profileresponses

import com.google.gson.annotations.SerializedName

data class GetRelationTypesResultObject(

    @SerializedName("RelationTypeId")
    val relationTypeId: Int,
    @SerializedName("RelationTypeDesc")
    val relationTypeDesc: String
)
