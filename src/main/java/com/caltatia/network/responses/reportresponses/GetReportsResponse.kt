/*
 * Gson maps a report list reply onto this class: a result flag, optional message texts, an integer
 * error type and a nullable list of Report entries.
 */
package com.caltatia.network.responses.reportresponses

import com.caltatia.data.models.Report
import com.google.gson.annotations.SerializedName

data class GetReportsResponse(@SerializedName("HasResult") val hasResult : Boolean,
                              @SerializedName("Message") val message : String?,
                              @SerializedName("MessageDetail") val messageDetail : String?,
                              @SerializedName("ErrorType") val errorType : Int,
                              @SerializedName("ResultObject") val resultObject : ArrayList<Report>?)
