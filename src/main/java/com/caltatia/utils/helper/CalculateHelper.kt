/*
 * Works out what percent real is of total, returning zero when either value is zero.
 */
package com.caltatia.utils.helper

import kotlin.math.roundToInt

class CalculateHelper {
    companion object {

        fun getIntPercentage(
            real: Float,
            total: Float,
            round: Boolean = true
        ): Int {
            return when {
                // Either value being zero returns 0, so a zero total never divides.
                real == 0.00f || total == 0.00f -> 0
                else -> {
                    val result = (real / total) * 100
                    // For 2 of 3, result is 66.67, giving 67 when rounded and 66 when truncated.
                    if (round) result.roundToInt() else result.toInt()
                }
            }
        }

        fun getPercentage(
            real: Float,
            total: Float
        ): Float {
            return when {
                real == 0.00f || total == 0.00f -> 0f
                else -> (real / total) * 100
            }
        }
    }
}
