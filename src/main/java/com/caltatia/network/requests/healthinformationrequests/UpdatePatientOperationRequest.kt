package com.caltatia.network.requests.healthinformationrequests

/**
 * Update body for one recorded operation, identified by PersonOperationId and owned by PersonId.
 */
data class UpdatePatientOperationRequest(
    val PersonOperationId: Int,
    val PersonId: String,
    val OperationName: String,
    val ShortName: String,
    val Date: String,
    val Service: String
)
