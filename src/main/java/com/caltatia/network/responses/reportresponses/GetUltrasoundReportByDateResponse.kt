/*
 * Gson maps a reply carrying UltraSound records onto this class; unlike the report types reply,
 * its result list is declared nullable, so callers must handle a missing list.
 */
package com.caltatia.network.responses.reportresponses

import com.caltatia.data.models.UltraSound
import com.google.gson.annotations.SerializedName

data class GetUltrasoundReportByDateResponse(@SerializedName("HasResult") val hasResult : Boolean,
                                             @SerializedName("Message") val message : String?,
                                             @SerializedName("MessageDetail") val messageDetail : String?,
                                             @SerializedName("ResultObject") val resultObject : ArrayList<UltraSound>?)
