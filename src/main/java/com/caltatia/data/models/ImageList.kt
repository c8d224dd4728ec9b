/*
 * Describes one image with nullable width, height, URL, type and order. Gson fills it from the
 * keys named in @SerializedName, and it passes between Android components as a Parcelable. The
 * Parcel constructor must read values in the same order writeToParcel writes them.
 */
package com.caltatia.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImageList(
    @SerializedName("imageWidth") val imageWidth: Int?,
    @SerializedName("imageHeight") val imageHeight: Int?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("imageType") val imageType: Int?,
    @SerializedName("imageOrder") val imageOrder: Int?
) : Parcelable {
    /**
     * Each nullable Int is stored as a flag int, followed by the value only when the flag is 1.
     * For example, a null width and a height of 300 give the ints 0, 1, 300, so the reader yields
     * null, then 300.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)null else parcel.readInt(),
        if (parcel.readInt() == 0)null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0)null else parcel.readInt(),
        if (parcel.readInt() == 0)null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (imageWidth == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(imageWidth)
        }

        if (imageHeight == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(imageHeight)
        }
        // The URL string needs no flag, because writeString carries a null value itself and
        // readString returns it as null.
        parcel.writeString(imageUrl)

        if (imageType == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(imageType)
        }

        if (imageOrder == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(imageOrder)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageList> {
        override fun createFromParcel(parcel: Parcel): ImageList {
            return ImageList(parcel)
        }

        override fun newArray(size: Int): Array<ImageList?> {
            return arrayOfNulls(size)
        }
    }
}
