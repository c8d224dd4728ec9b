/*
 * Maps a JSON reply with capitalised keys onto Kotlin fields, using the names given in Gson's
 * SerializedName annotations.
 */
package com.caltatia.network.responses.lifeclubresponses

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can be put into a Bundle or Intent.
 */
@Parcelize
data class GetContractConfirmationsResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: ResultObject?
) : Parcelable
