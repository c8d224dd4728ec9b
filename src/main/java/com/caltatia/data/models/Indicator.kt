/*
 * Holds one indicator record tied to a baby and an episode. Gson fills it from the capitalized
 * JSON keys named in @SerializedName, and it passes between Android components as a Parcelable.
 * The eight strings go into the parcel in declaration order, followed by isCerebral, and the
 * Parcel constructor reads them back in that same order.
 */
package com.caltatia.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Indicator(
    @SerializedName("BabyHeader") val babyHeader: String?,
    @SerializedName("BabyId") val babyId: String?,
    @SerializedName("EpisodeId") val episodeId: String?,
    @SerializedName("KpiId") val kpiId: String?,
    @SerializedName("KpiName") val kpiName: String?,
    @SerializedName("PlanGroupTypeId") val planGroupTypeId: String?,
    @SerializedName("PlanGroupTypeName") val planGroupTypeName: String?,
    @SerializedName("TrackType") val trackType: String?,
    @SerializedName("IsCerebral") val isCerebral: Boolean
) : Parcelable {
    /**
     * True only when kpiId is exactly this string; a null kpiId gives false.
     */
    fun isTension(): Boolean = kpiId == "173354"

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(babyHeader)
        parcel.writeString(babyId)
        parcel.writeString(episodeId)
        parcel.writeString(kpiId)
        parcel.writeString(kpiName)
        parcel.writeString(planGroupTypeId)
        parcel.writeString(planGroupTypeName)
        parcel.writeString(trackType)
        // The boolean travels as an int, 1 for true and 0 for false, and the constructor treats
        // any nonzero value as true.
        parcel.writeInt(if (isCerebral) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Indicator> {
        override fun createFromParcel(parcel: Parcel): Indicator {
            return Indicator(parcel)
        }

        override fun newArray(size: Int): Array<Indicator?> {
            return arrayOfNulls(size)
        }
    }
}
