/*
 * Wraps the vaccine list read from the AsiTakvimi key.
 */
package com.caltatia.network.responses.vaccineresponses

import com.caltatia.data.models.Vaccine
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a missing key as null, not an empty list.
 */
data class GetVaccineListResultObjectResult(

    @SerializedName("AsiTakvimi") val asiTakvimi: List<Vaccine>?
)
