/*
 * Gson body naming the person, possibly null, whose notification count is requested.
 */
package com.caltatia.network.requests.notificationrequests

import com.google.gson.annotations.SerializedName

data class GetNotificationCountRequest(
    @SerializedName("PersonId")
    val personId: String?
)
