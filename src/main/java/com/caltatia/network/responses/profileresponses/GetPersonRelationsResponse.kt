/*
 * Gson maps the reply's capitalised JSON keys onto these fields, with ResultObject read as a
 * mutable list of PersonRelation entries and both message texts allowed to be null.
 */
package com.caltatia.network.responses.profileresponses

import com.caltatia.data.models.PersonRelation
import com.google.gson.annotations.SerializedName

data class GetPersonRelationsResponse (

        @SerializedName("HasResult")
        val hasResult: Boolean,
        @SerializedName("Message")
        val message: String?,
        @SerializedName("MessageDetail")
        val messageDetail: String?,
        @SerializedName("ResultObject")
        val resultObject: ArrayList<PersonRelation>

)
