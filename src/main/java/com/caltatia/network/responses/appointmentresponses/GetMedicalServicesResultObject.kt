/*
 * Carries a medical service's id and name from JSON into a Parcelable value.
 */
package com.caltatia.network.responses.appointmentresponses

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading for both constructor properties.
 */
@Parcelize
class GetMedicalServicesResultObject(
        @SerializedName("MedicalServiceId")
        val medicalServiceId: String,
        @SerializedName("MedicalServiceName")
        val medicalServiceName: String
): Parcelable
