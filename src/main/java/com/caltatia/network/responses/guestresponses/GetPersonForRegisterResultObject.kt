/*
 * Holds a patient record looked up for registration. Gson reads it from JSON, and it travels
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same six fields in the same order, or values land in the wrong properties.
 */
package com.caltatia.network.responses.guestresponses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetPersonForRegisterResultObject(
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("PatientName")
    val patientName: String?,
    @SerializedName("PatientSurname")
    val patientSurname: String?,
    @SerializedName("PatientPhone")
    val patientPhone: String?,
    @SerializedName("PatientMail")
    val patientMail: String?,
    @SerializedName("NotFoundSwc")
    val notFoundSwc: Boolean,
) : Parcelable {
    /**
     * Reads the fields back in the exact order writeToParcel wrote them; the flag arrives as an
     * Int, so 1 becomes true and 0 false.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patientNumber)
        parcel.writeString(patientName)
        parcel.writeString(patientSurname)
        parcel.writeString(patientPhone)
        parcel.writeString(patientMail)
        // The flag is stored as an Int, 1 for true and 0 for false, to match the readInt check in
        // the constructor.
        parcel.writeInt(if (notFoundSwc) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android's Parcelable machinery looks up a static field with that name
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GetPersonForRegisterResultObject> {
        override fun createFromParcel(parcel: Parcel): GetPersonForRegisterResultObject {
            return GetPersonForRegisterResultObject(parcel)
        }

        override fun newArray(size: Int): Array<GetPersonForRegisterResultObject?> {
            return arrayOfNulls(size)
        }
    }
}
