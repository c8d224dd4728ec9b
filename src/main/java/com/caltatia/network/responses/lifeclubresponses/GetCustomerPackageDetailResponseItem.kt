/*
 * Holds one package detail entry with its counts and products; only the id is renamed, from the
 * JSON key "ID".
 */
package com.caltatia.network.responses.lifeclubresponses

import com.google.gson.annotations.SerializedName

data class GetCustomerPackageDetailResponseItem(
    @SerializedName("ID")
    val id: String,
    val customerPackageID: String,
    val count: Int,
    val usedCount: Int,
    val remainingCount: Int,
    val order: Int,
    val productList: List<Product>
)
