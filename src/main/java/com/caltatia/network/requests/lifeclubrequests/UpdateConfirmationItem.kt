/*
 * Pairs an integer confirmation type with an approve-or-decline flag.
 */
package com.caltatia.network.requests.lifeclubrequests

data class UpdateConfirmationItem(
    val type:Int,
    val approve:Boolean
)
