/*
 * Picks a placeholder drawable by gender code: 1 man, 2 woman, anything else or null neutral.
 */
package com.caltatia.utils.helper

import com.caltatia.R

class ProfilePhotoHelper {
    companion object {

        fun getErrorImage(gender: Int?): Int {
            return when (gender) {
                1 -> R.drawable.ic_man
                2 -> R.drawable.ic_woman
                else -> R.drawable.ic_no_gender
            }
        }
    }
}
