/*
 * Holds one medical-resume entry that Gson fills from the JSON key named in each @SerializedName;
 * only keyValue and description may be null.
 */
package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the removable flag and the ids, is a String, so callers must convert
 * them.
 */
data class GetMedicalResumeResultModel(
    @SerializedName("KeyNumber")
    val keyNumber:String,


    @SerializedName("TypeId")
    val typeId:String,

    @SerializedName("ItemId")
    val itemId:String,

    @SerializedName("TypeName")
    val typeName:String,

    @SerializedName("KeyDefinition")
    val keyDefinition:String,

    @SerializedName("KeyValue")
    val keyValue:String?,

    @SerializedName("IsRemovable")
    val isRemovable:String,

    @SerializedName("Description")
    val description:String?,
)
