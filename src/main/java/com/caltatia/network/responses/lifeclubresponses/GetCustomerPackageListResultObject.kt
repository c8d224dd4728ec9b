/*
 * Pairs a nullable LifeClubCustomerPackage list with terms-of-use text, and either may be null.
 */
package com.caltatia.network.responses.lifeclubresponses

import com.caltatia.data.models.LifeClubCustomerPackage

data class GetCustomerPackageListResultObject(
    val customerPackageList: List<LifeClubCustomerPackage>?,
    val termsOfUse: String?
)
