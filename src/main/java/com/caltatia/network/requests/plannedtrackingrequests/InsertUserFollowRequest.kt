/*
 * Holds the body for inserting a follow record, each property serialized by Gson under the
 * PascalCase key from its SerializedName annotation.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

/**
 * Both Boolean flags are non-nullable, so callers must always supply them.
 */
data class InsertUserFollowRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("ActionTypeId")
    val actionTypeId: Int?,
    @SerializedName("ActionDate")
    val actionDate: String?,
    @SerializedName("IsPeriodical")
    val isPeriodical: Boolean,
    @SerializedName("Detail")
    val detail: String?,
    @SerializedName("CallCenterState")
    val callCenterState: Boolean,
)
