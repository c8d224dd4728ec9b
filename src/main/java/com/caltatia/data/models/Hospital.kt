/*
 * Holds one hospital record and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the twelve fields in declaration order. The Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order, so the two lists must
 * change together.
 */
package com.caltatia.data.models

import android.os.Parcel
import android.os.Parcelable

data class Hospital (
    val hospitalId: String,
    val hospitalName: String,
    val hospitalLocationUrl: String?,
    val latitude: String?,
    val longitude: String?,
    val phone: String?,
    val mail: String?,
    val address: String?,
    val imgUrl: String?,
    var distance: Double? = 0.0,
    val type: String?,
    val selected: String?
):Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them. The first two reads use !!, so a
     * null id or name in the parcel throws NullPointerException here.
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
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    ){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hospitalId)
        parcel.writeString(hospitalName)
        parcel.writeString(hospitalLocationUrl)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(phone)
        parcel.writeString(mail)
        parcel.writeString(address)
        parcel.writeString(imgUrl)
        // The nullable distance is written as a 0/1 presence flag, with the double following only
        // when present. For example, a null distance writes just 0, the constructor returns null
        // for it, and its next read is type.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance!!)
        }
        parcel.writeString(type)
        parcel.writeString(selected)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Hospital> {
        override fun createFromParcel(parcel: Parcel): Hospital {
            return Hospital(parcel)
        }
        override fun newArray(size: Int): Array<Hospital?> {
            return arrayOfNulls(size)
        }
    }

}
