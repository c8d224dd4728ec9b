/*
 * Carries a patient drug record as a Gson-serializable body, with @SerializedName mapping each
 * property to a PascalCase JSON key.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

/**
 * PersonDrugId and IsActive are non-null, so they are always written; under Gson's default
 * settings, null String or list fields are left out of the JSON.
 */
data class UpdatePatientDrugRequest (
    @SerializedName("PersonDrugId")
    val personDrugId: Int,
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("DrugName")
    val drugName: String?,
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
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("EndDate")
    val endDate: String?,
    @SerializedName("ReminderHours")
    val reminderHours: ArrayList<String>?,
    @SerializedName("BarcodeNumber")
    val barcodeNumber: String?
)
