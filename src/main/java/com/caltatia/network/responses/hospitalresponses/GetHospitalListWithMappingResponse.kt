/*
 * Response envelope for the facility list: HasResult, Message and MessageDetail report the
 * outcome, and ResultObject holds the facilities as GetHospitalListResultObject items.
 */
package com.caltatia.network.responses.hospitalresponses

import com.google.gson.annotations.SerializedName

data class GetHospitalListWithMappingResponse(
        @SerializedName("HasResult")
        val hasResult: Boolean,
        @SerializedName("Message")
        val message: String?,
        @SerializedName("MessageDetail")
        val messageDetail: String?,
        @SerializedName("ResultObject")
        val resultObject: List<GetHospitalListResultObject>
)
