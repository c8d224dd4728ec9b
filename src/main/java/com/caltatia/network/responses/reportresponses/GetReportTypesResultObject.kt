/*
 * Holds one entry of the report type list; Gson maps each capitalized JSON key onto a string
 * property.
 */
package com.caltatia.network.responses.reportresponses

import com.google.gson.annotations.SerializedName

data class GetReportTypesResultObject (
    @SerializedName("Type") val type: String,
    @SerializedName("TypeDescription") val typeDescription: String,
    @SerializedName("TypeId") val typeId: String
)
