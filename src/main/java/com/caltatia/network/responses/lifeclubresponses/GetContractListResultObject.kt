/*
 * Holds a nullable Contract list, so callers must handle null separately from empty.
 */
package com.caltatia.network.responses.lifeclubresponses

import com.caltatia.data.models.Contract

data class GetContractListResultObject (
    val contracts: List<Contract>?
)
