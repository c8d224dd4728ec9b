/*
 * Holds one customer's package: its dates, status, name, branding colour, assigned doctors and
 * member representative. Gson fills it from JSON, and Android passes it between components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Each nullable nested object is preceded by an int flag: 1 when the object is present, 0
 * when it is absent.
 */
package com.caltatia.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LifeClubCustomerPackage(
    val id: String,
    val endDate: String,
    val startDate: String,
    val status: Int,
    val name: String,
    val logo: String?,
    @SerializedName("hexcode")
    val hexCode: String?,
    val consultantDoctor: Doctor?,
    val memberRepresentative: MemberRepresentative?,
    val dieticianDoctor: Doctor?,
    val psychologistDoctor: Doctor?
) : Parcelable {
    /**
     * The !! reads assume id, both dates and name were written non-null. A parcel holding null in
     * any of those slots throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)
            parcelableCreator<Doctor>().createFromParcel(parcel)
        else null,
        if (parcel.readInt() != 0)
            parcelableCreator<MemberRepresentative>().createFromParcel(parcel)
        else null,
        if (parcel.readInt() != 0)
            parcelableCreator<Doctor>().createFromParcel(parcel)
        else null,
        if (parcel.readInt() != 0)
            parcelableCreator<Doctor>().createFromParcel(parcel)
        else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(endDate)
        parcel.writeString(startDate)
        parcel.writeInt(status)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(hexCode)

        // Writes flag 1 followed by the doctor's own fields, or a lone 0. For example, a null
        // consultant writes just 0, so the constructor's next read is the representative's flag.
        consultantDoctor?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        memberRepresentative?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        dieticianDoctor?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        psychologistDoctor?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray returns an all-null array
     * for Android to fill.
     */
    class Creator : Parcelable.Creator<LifeClubCustomerPackage> {
        override fun createFromParcel(parcel: Parcel): LifeClubCustomerPackage {
            return LifeClubCustomerPackage(parcel)
        }

        override fun newArray(size: Int): Array<LifeClubCustomerPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifeClubCustomerPackage> = Creator()
    }
}
