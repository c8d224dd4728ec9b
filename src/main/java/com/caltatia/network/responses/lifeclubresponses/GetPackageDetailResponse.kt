/*
 * Holds the package-detail reply: Gson maps each capitalised JSON key to a property, and every
 * field but hasResult may be null, so callers must check resultObject before reading it.
 */
package com.caltatia.network.responses.lifeclubresponses

import com.caltatia.data.models.LifeClubPackageDetail
import com.google.gson.annotations.SerializedName

data class GetPackageDetailResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: LifeClubPackageDetail?,
)
