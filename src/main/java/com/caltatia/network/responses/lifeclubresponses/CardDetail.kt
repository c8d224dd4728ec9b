/*
 * Holds card details parsed from JSON by Gson, which matches each field to the capitalized key in
 * its @SerializedName annotation rather than to the Kotlin property name.
 */
package com.caltatia.network.responses.lifeclubresponses

import com.google.gson.annotations.SerializedName

/**
 * Every field is a constructor val, so none can be reassigned once Gson builds the instance;
 * installment options arrive as a list of PaymentOption.
 */
data class CardDetail (
        @SerializedName("BinNumber"         ) val binNumber:String,
        @SerializedName("Price"             ) val price:Double,
        @SerializedName("CardType"          ) val cardType:String,
        @SerializedName("CardAssociation"   ) val cardAssociation:String,
        @SerializedName("CardBrand"         ) val cardBrand:String,
        @SerializedName("BankName"          ) val bankName:String,
        @SerializedName("BankCode"          ) val bankCode:Int,
        @SerializedName("Force3ds"          ) val force3ds:Boolean,
        @SerializedName("CvcRequired"       ) val cvcRequired:Boolean,
        @SerializedName("Commercial"        ) val commercial:Boolean,
        @SerializedName("InstallmentPrices" ) val installmentPrices: List<PaymentOption>
)
