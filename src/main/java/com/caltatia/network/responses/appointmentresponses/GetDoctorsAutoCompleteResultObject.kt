/*
 * Models one doctor autocomplete suggestion that Gson reads from capitalized JSON keys; it is
 * Parcelable so it can pass between Android components.
 */
package com.caltatia.network.responses.appointmentresponses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only speciality is nullable; the other four strings are declared non-null.
 */
@Parcelize
data class GetDoctorsAutoCompleteResultObject(
    @SerializedName("ItemType")
    val itemType: String,
    @SerializedName("DoctorName")
    val doctorName: String,
    @SerializedName("DoctorCode")
    val doctorCode: String,
    @SerializedName("MedicalServiceCode")
    val medicalServiceCode: String,
    @SerializedName("Speciality")
    val speciality: String?
) : Parcelable
