/*
 * Carries one feature's description, iconPath, id and name, and lets it be passed inside an
 * Android Parcel. writeToParcel and the Parcel constructor share one field order, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.caltatia.network.responses.lifeclubresponses

import android.os.Parcel
import android.os.Parcelable

data class PackageFeature(
    val description: String?,
    val iconPath: String?,
    val id: Int,
    val name: String?
) : Parcelable {
    /**
     * The int is read third, not first, because writeToParcel writes two strings before it; both
     * sides must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(iconPath)
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageFeature> {
        override fun createFromParcel(parcel: Parcel): PackageFeature {
            return PackageFeature(parcel)
        }

        override fun newArray(size: Int): Array<PackageFeature?> {
            return arrayOfNulls(size)
        }
    }

}
