/*
 * Pairs the returned notification records with totalCount, which Gson reads from its own JSON
 * field rather than the list's size.
 */
package com.caltatia.network.responses.notificationresponses

import com.google.gson.annotations.SerializedName

data class GetUserNotificationsResultObject(
    @SerializedName("Record") val record: ArrayList<GetUserNotificationsRecordObject>,
    @SerializedName("TotalCount") val totalCount: Int
)
