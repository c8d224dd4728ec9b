/*
 * Holds person details from a report lookup, mapped from JSON keys by Gson and Parcelable. Every
 * text field may be null, while notFoundSwc is a plain Boolean.
 */
package com.caltatia.network.responses.guestresponses

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GetPersonForReportResultObject(
    @SerializedName("PatientNumber") val patientNumber: String?,
    @SerializedName("PatientName") val patientName: String?,
    @SerializedName("PatientSurname") val patientSurname: String?,
    @SerializedName("PatientPhone") val patientPhone: String?,
    @SerializedName("PatientMail") val patientMail: String?,
    @SerializedName("NotFoundSwc") val notFoundSwc: Boolean
) : Parcelable
