/*
 * Callback contract for relation request items to report confirm or deny taps, each passing along
 * the tapped request.
 */
package com.caltatia.utils.listener

import com.caltatia.network.responses.profileresponses.GetRelationRequestForResultObject

interface RelationRequestItemListener {
    fun onConfirmClicked(relationRequest: GetRelationRequestForResultObject)
    fun onDenyClicked(relationRequest: GetRelationRequestForResultObject)
}
