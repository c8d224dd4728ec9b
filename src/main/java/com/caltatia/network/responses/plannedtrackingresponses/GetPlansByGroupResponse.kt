/*
 * Same status shape as the other replies, with ResultObject decoded by Gson into a nullable list
 * of Plan objects.
 */
package com.caltatia.network.responses.plannedtrackingresponses

import com.caltatia.data.models.Plan
import com.google.gson.annotations.SerializedName

data class GetPlansByGroupResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: List<Plan>?
)
