/*
 * Holds one lifeClubMemberID string; without @SerializedName, any JSON mapping uses the property
 * name.
 */
package com.caltatia.network.responses.lifeclubresponses

data class CreateCustomerResultObject(
        val lifeClubMemberID: String
)
