/*
 * Holds installment search inputs; only currency is non-nullable.
 */
package com.caltatia.network.requests.lifeclubrequests

data class SearchInstallmentsRequest(
    val binNumber:String?,
    val price:Double?,
    val currency:String,
    val personId:String?
)
