/*
 * Single-field model for a product name, which Kotlin declares non-null.
 */
package com.caltatia.network.responses.lifeclubresponses

data class Product(
    val name: String
)
