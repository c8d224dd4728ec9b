/*
 * Describes a package with images, feature and outcome lists and terms of use. Gson can fill it
 * from JSON, and it can be passed inside an Android Parcel. writeToParcel writes the scalar
 * fields, then each list as a count followed by its items. TermsOfUse is written last. The Parcel
 * constructor reads everything back in that exact order.
 */
package com.caltatia.network.responses.lifeclubresponses

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key "Id" to id.
 */
data class PackageSummary(
    @SerializedName("Id") val id: Int,
    val packageId: String,
    val name: String,
    val title: String?,
    val hexcode: String?,
    val packageImage: String?,
    val packageImageLarge: String?,
    val packageIconImage: String?,
    val features: List<PackageFeature>,
    val outcomes: List<PackageAchievement>,
    val termsOfUse: TermsOfUse
) : Parcelable {
    /**
     * packageId and name are asserted non-null, so a null string in the Parcel throws here. Each
     * list is rebuilt by reading its count and then that many items, using each element type's
     * creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        List(parcel.readInt()) { parcelableCreator<PackageFeature>().createFromParcel(parcel) },
        List(parcel.readInt()) { parcelableCreator<PackageAchievement>().createFromParcel(parcel) },
        parcelableCreator<TermsOfUse>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(packageId)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(hexcode)
        parcel.writeString(packageImage)
        parcel.writeString(packageImageLarge)
        parcel.writeString(packageIconImage)
        // Writing the count first lets the reader size the list. For example, 2 features writes 2
        // and then two feature records, which are read back as List(2).
        parcel.writeInt(features.size)
        for (feature in features) {
            feature.writeToParcel(parcel, flags)
        }
        parcel.writeInt(outcomes.size)
        for (achievement in outcomes) {
            achievement.writeToParcel(parcel, flags)
        }
        // TermsOfUse comes after both lists because the constructor reads it last.
        termsOfUse.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageSummary> {
        override fun createFromParcel(parcel: Parcel): PackageSummary {
            return PackageSummary(parcel)
        }

        override fun newArray(size: Int): Array<PackageSummary?> {
            return arrayOfNulls(size)
        }
    }

}
