/*
 * Describes a purchasable package: its name, optional display strings and colours, images and a
 * list of features. Android passes it between components as a Parcelable. The features are written
 * as a count followed by each feature's fields in turn. The constructor reads that count back and
 * rebuilds that many features with LifeClubPackageFeature's creator.
 */
package com.caltatia.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LifeClubPackage(
    val id: String,
    val name: String,
    val order: String?,
    val title: String?,
    @SerializedName("hexcode")
    val hexCode: String?,
    @SerializedName("buttonTextHexcode")
    val buttonTextHexCode: String?,
    val packageImage: String?,
    val packageIconImage: String?,
    val features: List<LifeClubPackageFeature>
) : Parcelable {
    /**
     * Only id and name are forced non-null with !!, and every other string slot may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<LifeClubPackageFeature>().apply {
            // For two features the parcel holds 2, then feature A's fields, then feature B's, and
            // the loop runs for i = 0 and 1. An empty list writes 0, so no feature is read.
            val size = parcel.readInt()

            for (i in 0 until size) {
                add(parcelableCreator<LifeClubPackageFeature>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(order)
        parcel.writeString(title)
        parcel.writeString(hexCode)
        parcel.writeString(buttonTextHexCode)
        parcel.writeString(packageImage)
        parcel.writeString(packageIconImage)
        // The count must come first, because the constructor reads it before any feature.
        parcel.writeInt(features.size)

        // Each element is written with no presence flag, because the list's element type is
        // non-null.
        features.forEach { feature ->
            feature.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LifeClubPackage> {
        override fun createFromParcel(parcel: Parcel): LifeClubPackage {
            return LifeClubPackage(parcel)
        }

        override fun newArray(size: Int): Array<LifeClubPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifeClubPackage> = Creator()
    }
}
