/*
 * Person details from a lookup reply, filled by Gson from capitalized JSON keys and Parcelable so
 * they can be passed between Android components.
 */
package com.caltatia.network.responses.membershipresponses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FindPersonResultObject(
    @SerializedName("PatientName")
    val patientName: String?,
    @SerializedName("PatientSurname")
    val patientSurname: String?,
    @SerializedName("PatientPhone")
    val patientPhone: String?,
    @SerializedName("PatientMail")
    val patientMail: String?,
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("Status")
    val status: String?
) : Parcelable{

    /**
     * True only when status is exactly "T"; any other value, a different case, or a null status
     * gives false.
     */
    val isActivePerson: Boolean
        get() = status == "T"
}
