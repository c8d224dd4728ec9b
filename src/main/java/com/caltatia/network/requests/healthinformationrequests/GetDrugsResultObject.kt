/*
 * One entry of the drug response list, mapped from the JSON "DRUG" field.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetDrugsResultObject(
    @SerializedName("DRUG")
    val drug: String?
)
