/*
 * Vets each text-field edit by checking the text it would produce against a pattern that also
 * matches unfinished addresses.
 */
package com.caltatia.utils

import android.text.InputFilter
import android.text.Spanned

class EmailInputFilter : InputFilter {

    private val emailPattern = "^[a-zA-Z0-9._%+-çğıöşüÇĞİÖŞÜ]*(@[a-zA-Z0-9.-çğıöşüÇĞİÖŞÜ]*)?(\\.[a-zA-Z]{0,6})?$".toRegex()

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): String? {
        val beforeCursor = dest?.toString()?.substring(0, dstart)
        val afterCursor = dest?.toString()?.substring(dend)
        val newValue = beforeCursor + source + afterCursor

        // Returning null accepts the edit unchanged, while an empty string discards the inserted
        // text.
        return if (newValue.matches(emailPattern)) {
            null
        } else {
            ""
        }
    }
}
