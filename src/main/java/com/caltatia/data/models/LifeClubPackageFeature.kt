/*
 * Carries an integer id and an optional name between Android components as a Parcelable. The id is
 * written as an int, then the name as a string, and the Parcel constructor reads them back in that
 * same order.
 */
package com.caltatia.data.models

import android.os.Parcel
import android.os.Parcelable

data class LifeClubPackageFeature(
    val id: Int,
    val name: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LifeClubPackageFeature> {
        override fun createFromParcel(parcel: Parcel): LifeClubPackageFeature {
            return LifeClubPackageFeature(parcel)
        }

        override fun newArray(size: Int): Array<LifeClubPackageFeature?> {
            return arrayOfNulls(size)
        }
    }

}
