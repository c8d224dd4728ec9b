/*
 * Holds one drug record taken from a JSON response and lets it pass between Android components
 * through a Parcel. Gson fills the fields from their serialized keys. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.caltatia.network.responses.healthinformationresponses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetPatientDrugsResultObject(
    @SerializedName("PersonDrugId")
    val personDrugId: Int,
    @SerializedName("DrugName")
    val drugName: String?,
    @SerializedName("CreateDate")
    val createDate: String?,
    @SerializedName("UpdateDate")
    val updateDate: String?,
    @SerializedName("UseMethod")
    val useMethod: String?,
    @SerializedName("TimesPerDay")
    val timesPerDay: String?,
    @SerializedName("TimesPerSession")
    val timesPerSession: String?,
    @SerializedName("Unit")
    val unit: String?,
    @SerializedName("IsActive")
    val isActive: Boolean,
    @SerializedName("IsFromENabiz")
    val isFromENabiz: Boolean,
    @SerializedName("IsExpired")
    val isExpired: Boolean,
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("EndDate")
    val endDate: String?,
    @SerializedName("ReminderHours")
    val reminderHours: ArrayList<String>?,
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("ReportNumber")
    val reportNumber: String?,
    @SerializedName("BarcodeNumber")
    val barcodeNumber: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering a field, or
     * adding one on only one side, would shift every later read onto the wrong value. Each boolean
     * comes back as true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(personDrugId)
        parcel.writeString(drugName)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeString(useMethod)
        parcel.writeString(timesPerDay)
        parcel.writeString(timesPerSession)
        parcel.writeString(unit)
        // Booleans are stored as ints, 1 for true and 0 for false. For example, isActive true,
        // isFromENabiz false and isExpired true write 1, 0, 1.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isFromENabiz) 1 else 0)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // A null reminderHours is written as a null-list marker, which createStringArrayList turns
        // back into null rather than an empty list.
        parcel.writeStringList(reminderHours)
        parcel.writeString(patientNumber)
        parcel.writeString(personId)
        parcel.writeString(reportNumber)
        parcel.writeString(barcodeNumber)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the CREATOR field by name to rebuild instances from a Parcel, and
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GetPatientDrugsResultObject> {
        override fun createFromParcel(parcel: Parcel): GetPatientDrugsResultObject {
            return GetPatientDrugsResultObject(parcel)
        }

        override fun newArray(size: Int): Array<GetPatientDrugsResultObject?> {
            return arrayOfNulls(size)
        }
    }

}
