/*
 * Holds a named HTML fragment plus an expandable flag; Gson fills name and html from the JSON
 * keys, and the object is passed between Android components as a Parcelable.
 */
package com.caltatia.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageContent(@SerializedName("name") val name: String?, @SerializedName("html") val html: String?, var isExpandable: Boolean) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(html)
        dest.writeInt(if (isExpandable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageContent> {
        override fun createFromParcel(parcel: Parcel) : PackageContent {
            // Must read in write order (name, html, flag); any nonzero int restores true.
            return PackageContent(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int) : Array<PackageContent?> {
            return arrayOfNulls<PackageContent>(size)
        }
    }
}
