package com.caltatia.network.responses.huaweiresponses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The Huawei ID sign-in page and the addresses it returns to on success or failure. */
@Parcelize
data class GetHuaweiHealthUrlsResultObject(
        @SerializedName("LoginUrl")
        val loginUrl: String,
        @SerializedName("SuccessUrl")
        val successUrl: String,
        @SerializedName("FailUrl")
        val failUrl: String
) : Parcelable
