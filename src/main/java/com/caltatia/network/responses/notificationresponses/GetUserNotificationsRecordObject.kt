/*
 * Holds one notification record as Gson reads it from JSON. Only id and isRead have non-null
 * types, and isRead is a var, so it can change after parsing.
 */
package com.caltatia.network.responses.notificationresponses

import com.google.gson.annotations.SerializedName

data class GetUserNotificationsRecordObject(
    @SerializedName("Id") val id: Int,
    @SerializedName("IsRead") var isRead: Boolean,
    @SerializedName("NotificationDate") val notificationDate: String?,
    @SerializedName("NotificationDateString") val notificationDateString: String?,
    @SerializedName("NotificationType") val notificationType: String?,
    @SerializedName("NotificationTypeId") val notificationTypeId: Int?,
    @SerializedName("PersonId") val personId: String?,
    @SerializedName("Template") val template: String?,
    @SerializedName("TemplateLink") val templateLink: String?
)
