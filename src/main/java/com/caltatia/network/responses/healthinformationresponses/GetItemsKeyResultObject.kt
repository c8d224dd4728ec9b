/*
 * Maps one JSON object with capitalized keys onto Kotlin properties through Gson's SerializedName,
 * and every field, IsRemovable included, is typed as String.
 */
package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

data class GetItemsKeyResultObject(
    @SerializedName("Type") val type: String,
    @SerializedName("TypeDefinition") val typeDefinition: String,
    @SerializedName("FieldType") val fieldType: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: String,
    @SerializedName("IsRemovable") val isRemovable: String
)
