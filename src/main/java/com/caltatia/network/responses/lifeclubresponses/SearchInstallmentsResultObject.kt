/*
 * Wraps the nullable CardDetail list that Gson reads from the Items key.
 */
package com.caltatia.network.responses.lifeclubresponses

import com.google.gson.annotations.SerializedName

data class SearchInstallmentsResultObject(
    @SerializedName("Items")
    val items: List<CardDetail>?
)
