/*
 * Carries one ultrasound record of twelve nullable strings and four nullable ints, mapped from
 * upper-case JSON keys by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes the sixteen fields in declaration order, and the Parcel constructor reads
 * them back in that same order. Adding, removing or reordering a field therefore means changing
 * both together, or every later field is read from the wrong position. Each nullable int is
 * preceded by a presence flag, while the strings are written directly and may be null.
 */
package com.caltatia.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UltraSound(
    @SerializedName("ID")
    val id: Int?,
    @SerializedName("OBJECT_UID")
    val objectUID: String?,
    @SerializedName("ULTRASOUND_LINK")
    val ultraSoundLink: String?,
    @SerializedName("PATIENT_NUMBER")
    val patientNumber: String?,
    @SerializedName("PERSON_ID")
    val personId: String?,
    @SerializedName("REG_DATE")
    val regDate: String?,
    @SerializedName("SERIES_UID")
    val seriesUID: String?,
    @SerializedName("STUDY_UID")
    val studyUID: String?,
    @SerializedName("TYPE")
    val type: Int?,
    @SerializedName("ULTRASOUND")
    val ultraSound: String?,
    @SerializedName("FEMUR_UZUNLUGU")
    val femurLength: String?,
    @SerializedName("TAHMINI_FETUS_AGIRLIK")
    val estimatedFetusWeight: String?,
    @SerializedName("MOTHER_WEIGHT")
    val motherWeight: String?,
    @SerializedName("WEEK")
    val week: Int?,
    @SerializedName("CURRENT_WEEK")
    val currentWeek: Int?,
    @SerializedName("DOCTOR_NAME")
    val doctorName: String?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each flag is read before its value. For example,
     * the ints 1 then 12 give week 12, while a single 0 gives null and the next read starts the
     * following field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(objectUID)
        parcel.writeString(ultraSoundLink)
        parcel.writeString(patientNumber)
        parcel.writeString(personId)
        parcel.writeString(regDate)
        parcel.writeString(seriesUID)
        parcel.writeString(studyUID)
        // type comes after the seven strings that start with objectUID, matching its place in the
        // Parcel constructor.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(ultraSound)
        parcel.writeString(femurLength)
        parcel.writeString(estimatedFetusWeight)
        parcel.writeString(motherWeight)
        // week and currentWeek are written back to back, each with its own flag, and the reader
        // pairs the flags and values in the same order.
        if (week == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(week)
        }
        if (currentWeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentWeek)
        }
        parcel.writeString(doctorName)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UltraSound> {
        override fun createFromParcel(parcel: Parcel): UltraSound {
            return UltraSound(parcel)
        }

        override fun newArray(size: Int): Array<UltraSound?> {
            return arrayOfNulls(size)
        }
    }
}
