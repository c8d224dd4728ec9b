/*
 * Gson maps the JSON key TempPersonId into this nullable temporary-person id holder.
 */
package com.caltatia.network.responses.guestresponses

import com.google.gson.annotations.SerializedName

data class CreateTempUserResultObject(
    @SerializedName("TempPersonId")
    val tempPersonId: String?
)
