/*
 * Holds one plan as read by Gson from JSON with the keys named in each SerializedName annotation.
 * It also derives read-only views from those raw fields: the plan type, whether it is a
 * measurement, its status, the status text and whether it may be deleted. These values are
 * recomputed on every access and not stored.
 */
package com.caltatia.data.models

import com.caltatia.data.enums.PlanMeasureStatusType
import com.caltatia.data.enums.PlanStatusType
import com.caltatia.data.enums.PlanType
import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("PlanId")
    val planId: String?,
    @SerializedName("PlanTypeId")
    val planTypeId: String?,
    @SerializedName("PlanTypeName")
    val planTypeName: String?,
    @SerializedName("PlanDate")
    val planDate: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Appointment")
    val appointment: Appointment?,
    @SerializedName("FacilityId")
    val facilityId: String?,
    @SerializedName("FacilityName")
    val facilityName: String?,
    @SerializedName("MedicalServiceId")
    val medicalServiceId: String?,
    @SerializedName("MedicalServiceName")
    val medicalServiceName: String?,
    @SerializedName("DoctorCode")
    val doctorCode: String?,
    @SerializedName("DoctorName")
    val doctorName: String?,
    @SerializedName("IsCerebral")
    val isCerebral: Boolean,
    @SerializedName("PlanGroupTypeId")
    val planGroupTypeId: String?,
    @SerializedName("PlanGroupTypeName")
    val planGroupTypeName: String?,
    @SerializedName("StatusId")
    val statusId: Int?,
    @SerializedName("MeasurementStatusId")
    val measurementStatusId: Int?
) {
    /**
     * The value is whatever PlanType.fromString returns for planTypeId, null input included.
     */
    val planType: PlanType? get() {
        return PlanType.fromString(planTypeId)
    }

    /**
     * Only blood glucose and tension plans are measurements, and this decides which status the
     * properties below use.
     */
    val isMeasure: Boolean get() {
        val planType = this.planType
        return planType == PlanType.BLOOD_GLUCOSE || planType == PlanType.TENSION
    }

    val isCerebralExamination: Boolean get() {
        return isCerebral && planType == PlanType.EXAMINATION
    }

    /**
     * A null measurementStatusId falls back to WAITING's value before lookup, so a plan with no
     * status reads as waiting; planStatusType does the same with statusId.
     */
    val planMeasureStatusType: PlanMeasureStatusType get() {
        return PlanMeasureStatusType.fromInt(measurementStatusId ?: PlanMeasureStatusType.WAITING.value)
    }

    val planStatusType: PlanStatusType get() {
        return PlanStatusType.fromInt(statusId ?: PlanStatusType.WAITING.value)
    }

    /**
     * For example, a TENSION plan shows its measurement status text even when statusId is also
     * set.
     */
    val statusNameResId: Int get() {
        return if (isMeasure) {
            planMeasureStatusType.textRes
        } else {
            planStatusType.textRes
        }
    }

    /**
     * For measurement plans the appointment is not checked: they stay deletable unless completed
     * or cerebral.
     */
    val isDeletable: Boolean get() {
        return if (isMeasure) {
            planMeasureStatusType != PlanMeasureStatusType.COMPLETED && !isCerebral
        } else {
            // item is not deletable when it is cerebral or it has an appointment
            !isCerebral && appointment == null
        }
    }
}
