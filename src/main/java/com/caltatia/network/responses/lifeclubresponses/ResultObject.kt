/*
 * Holds an optional list of Confirmation objects and makes it Parcelable by hand. writeToParcel
 * sets the byte layout, and the Parcel constructor, reached through CREATOR, must read it back in
 * the same order.
 */
package com.caltatia.network.responses.lifeclubresponses

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ResultObject(
    val confirmations: List<Confirmation>?
):Parcelable{
    // Layout: presence flag, then size and each confirmation
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { parcelableCreator<Confirmation>().createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val confirmations = this.confirmations
        // A null list writes only the 0 flag, which reads back as null. An empty list writes 1 and
        // then size 0, so null and empty stay distinct.
        if (confirmations == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(confirmations.size)
        for (confirmation in confirmations) {
            // Each element writes itself, and reading depends on the Confirmation creator
            // consuming exactly those bytes.
            confirmation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<ResultObject> {
        override fun createFromParcel(parcel: Parcel): ResultObject {
            return ResultObject(parcel)
        }

        override fun newArray(size: Int): Array<ResultObject?> {
            return arrayOfNulls(size)
        }
    }
}
