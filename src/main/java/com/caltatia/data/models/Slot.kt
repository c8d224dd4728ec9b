/*
 * Holds one hour with its list of minute strings, mapped from JSON keys by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: the id flag and value, then hour, then minutes.
 */
package com.caltatia.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Slot(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Hour")
    val hour: String,
    @SerializedName("Minutes")
    val minutes: List<String>
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them, so a leading 0 means the id was
     * null and no value follows. The !! calls throw if hour or minutes read back as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable int is written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(hour)
        parcel.writeStringList(minutes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Slot> {
        override fun createFromParcel(parcel: Parcel): Slot {
            return Slot(parcel)
        }

        override fun newArray(size: Int): Array<Slot?> {
            return arrayOfNulls(size)
        }
    }
}
