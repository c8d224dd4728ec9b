/*
 * One facility entry read from JSON through its SerializedName keys and made Parcelable by
 * @Parcelize so it can be put in an Intent or Bundle. Latitude and longitude may be null.
 */
package com.caltatia.network.responses.hospitalresponses

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class GetHospitalListResultObject(
        @SerializedName("FacilityId")
        val facilityId: String,
        @SerializedName("FacilityName")
        val facilityName: String,
        @SerializedName("Latitude")
        val latitude: Double? = null,
        @SerializedName("Longitude")
        val longitude: Double? = null
): Parcelable
