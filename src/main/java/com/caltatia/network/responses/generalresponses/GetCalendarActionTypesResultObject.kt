/*
 * Maps one JSON calendar action type entry, whose name and id may each be null.
 */
package com.caltatia.network.responses.generalresponses

import com.google.gson.annotations.SerializedName

data class GetCalendarActionTypesResultObject (
    @SerializedName("ActionType")
    val actionType: String?,
    @SerializedName("Id")
    val id: Int?
)
