/*
 * Holds an update outcome: a required Boolean result flag plus two message strings that may be
 * null.
 */
package com.caltatia.network.responses.healthinformationresponses

data class UpdatePatientOperationResponse(val HasResult: Boolean, val Message: String?, val MessageDetail: String?)
