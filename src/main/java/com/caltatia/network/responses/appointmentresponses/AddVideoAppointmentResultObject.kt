/*
 * Result of adding a video appointment, mapped by Gson: ids, the amount, whether a next step
 * follows, and LifeClub credit and connection flags.
 */
package com.caltatia.network.responses.appointmentresponses

import com.google.gson.annotations.SerializedName

data class AddVideoAppointmentResultObject(
    @SerializedName("AppointmentId")
    val appointmentId: String?,
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("NextStep")
    val nextStep: Boolean,
    @SerializedName("NextStepResult")
    val nextStepResult: Any?,
    @SerializedName("TransactionId")
    val transactionId: String?,
    @SerializedName("LifeClubCreditId")
    val lifeClubCreditId: String?,
    @SerializedName("HasLifeClubCredit")
    val hasLifeClubCredit: Boolean,
    @SerializedName("IsLifeClubConnection")
    val isLifeClubConnection: Boolean
)
