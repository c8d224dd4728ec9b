/*
 * Holds one installment option read by Gson from a response, with each JSON key named by its
 * SerializedName annotation. Merchant commission rate and installment label are nullable, so
 * either may be missing.
 */
package com.caltatia.network.responses.lifeclubresponses

import com.google.gson.annotations.SerializedName

/**
 * The selected property is a mutable var that defaults to false, so a list holder can mark the
 * chosen option in place; it is the only property without a SerializedName key.
 */
data class PaymentOption(
    @SerializedName("PosAlias")
    val posAlias: String,
    
    @SerializedName("InstallmentNumber")
    val installmentNumber: Int,
    
    @SerializedName("InstallmentPrice")
    val installmentPrice: Double,
    
    @SerializedName("BankCommissionRate")
    val bankCommissionRate: Double,
    
    @SerializedName("MerchantCommissionRate")
    val merchantCommissionRate: Double?,
    
    @SerializedName("TotalPrice")
    val totalPrice: Double,
    
    @SerializedName("InstallmentLabel")
    val installmentLabel: String?,
    
    @SerializedName("LoyaltySupported")
    val loyaltySupported: Boolean,
    
    var selected: Boolean = false
)
