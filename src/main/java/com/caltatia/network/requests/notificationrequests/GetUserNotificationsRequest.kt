/*
 * Gson body requesting one page of a person's notifications by page number and page size.
 */
package com.caltatia.network.requests.notificationrequests

import com.google.gson.annotations.SerializedName

data class GetUserNotificationsRequest(
    @SerializedName("PersonId")
    val personId: String?,

    @SerializedName("PageNumber")
    val pageNumber: Int,

    @SerializedName("PageSize")
    val pageSize: Int
)
