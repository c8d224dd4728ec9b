/*
 * Identifies a person-drug record by its numeric id under key PersonDrugId.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class DeletePatientDrugRequest(
    @SerializedName("PersonDrugId")
    val personDrugId:Int
    )
