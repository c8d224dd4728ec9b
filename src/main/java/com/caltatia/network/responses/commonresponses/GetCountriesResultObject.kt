/*
 * Gson fills one ResultObject entry from the JSON keys CountryId and NationalityName.
 */
package com.caltatia.network.responses.commonresponses

import com.google.gson.annotations.SerializedName

data class GetCountriesResultObject(
    @SerializedName("CountryId") val countryId: Int,
    @SerializedName("NationalityName") val nationalityName: String
)
