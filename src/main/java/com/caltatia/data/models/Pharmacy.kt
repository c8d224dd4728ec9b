/*
 * Describes one pharmacy decoded by Gson; latitude and longitude arrive as strings.
 */
package com.caltatia.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pharmacy(
    @SerializedName("Id") val id: Int,
    @SerializedName("PharmacyName") val pharmacyName: String?,
    @SerializedName("Address") val address: String,
    @SerializedName("Phone") val phone: String?,
    @SerializedName("Latitude") val latitude: String?,
    @SerializedName("Longitude") val longitude: String?,
    @SerializedName("City") val city: String,
    @SerializedName("District") val district: String,
    var distance: Double? = 0.0
) : Parcelable
