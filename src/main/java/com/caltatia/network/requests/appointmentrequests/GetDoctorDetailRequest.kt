/*
 * Bundles four nullable identifiers for a doctor detail lookup; each may be null.
 */
package com.caltatia.network.requests.appointmentrequests

data class GetDoctorDetailRequest(
    val doctorCode: String?,
    val patientNumber: String?,
    val personId: String?,
    val medicalServiceId: String?,
)
