/*
 * Carries five nullable identifiers (person, patient number, baby, track and episode), which Gson
 * serializes under the capitalised key given in each annotation.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

data class GetBabyKpiValuesByKpiIdRequest (

    @SerializedName("PersonId")
    val personId: String?,

    @SerializedName("PatientNumber")
    val patientNumber: String?,

    @SerializedName("BabyId")
    val babyId: String?,

    @SerializedName("TrackId")
    val trackId: String?,

    @SerializedName("EpisodeId")
    val episodeId: String?
)
