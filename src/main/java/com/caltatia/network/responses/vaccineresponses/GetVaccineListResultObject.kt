/*
 * Holds the inner result that Gson reads from ResultObject, carrying the schedule under Sonuc.
 */
package com.caltatia.network.responses.vaccineresponses

import com.google.gson.annotations.SerializedName

/**
 * durum is typed Any?, so its JSON shape stays open.
 */
data class GetVaccineListResultObject(

    @SerializedName("Durum") val durum: Any?,

    @SerializedName("Mesaj") val mesaj: String?,

    @SerializedName("Sonuc") val sonuc: GetVaccineListResultObjectResult
)
