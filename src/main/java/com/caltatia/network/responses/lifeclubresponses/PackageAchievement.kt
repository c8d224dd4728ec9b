/*
 * Carries one achievement's id, name, description and borderHexcode, and lets it be passed between
 * Android components inside a Parcel. writeToParcel writes the four fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.caltatia.network.responses.lifeclubresponses

import android.os.Parcel
import android.os.Parcelable

data class PackageAchievement(
    val id: Int,
    val name: String?,
    val description: String?,
    val borderHexcode: String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly (one int, then three strings), or values land in the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(borderHexcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PackageAchievement> {
        override fun createFromParcel(parcel: Parcel): PackageAchievement {
            return PackageAchievement(parcel)
        }

        override fun newArray(size: Int): Array<PackageAchievement?> {
            return arrayOfNulls(size)
        }
    }

}
