/*
 * Gson request body carrying a single nullable person id under the PersonId key.
 */
package com.caltatia.network.requests.profilerequests

import com.google.gson.annotations.SerializedName

data class Check18YearsOldRemoveRequest(
    @SerializedName("PersonId")
    val personId: String?
)
