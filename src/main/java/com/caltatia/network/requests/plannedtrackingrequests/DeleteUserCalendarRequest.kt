/*
 * Identifies one calendar entry of one person, and both ids are nullable, so either may be absent.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

data class DeleteUserCalendarRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("CalendarId")
    val calendarId: String?
)
