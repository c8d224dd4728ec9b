/*
 * Holds one nullable package ID, which Gson maps to the key PackageId.
 */
package com.caltatia.network.requests.lifeclubrequests

import com.google.gson.annotations.SerializedName

data class GetPackageSummaryRequest(
    @SerializedName("PackageId")
    val packageId: String?
)
