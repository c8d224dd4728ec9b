/*
 * Keeps a numeric field in the form prefix plus digit groups joined by a separator. Attributes set
 * the group size, group count, separator and prefix. A length filter caps the text at the full
 * formatted length, and a text watcher rewrites every edit into the grouped form.
 */
package com.caltatia.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.caltatia.R

/** A number typed in groups, e.g. a card number "1234 5678 9012 3456" (attributes as R.styleable.FormattedNumberEditText). */
class FormattedNumberEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    private val groupLength: Int
    private val numberOfGroups: Int
    private val groupSeparator: String
    private val prefix: String

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FormattedNumberEditText).apply {
            groupLength = getInt(R.styleable.FormattedNumberEditText_groupLength, 4)
            numberOfGroups = getInt(R.styleable.FormattedNumberEditText_numberOfGroups, 4)
            groupSeparator = getString(R.styleable.FormattedNumberEditText_groupSeparator) ?: " "
            prefix = getString(R.styleable.FormattedNumberEditText_prefix).orEmpty()
            recycle()
        }
        inputType = InputType.TYPE_CLASS_NUMBER
        // The limit is the prefix, all digits, and one separator between each pair of groups. No
        // prefix, 4 groups of 4 and a one-character separator give 0 + 16 + 3 = 19.
        filters = arrayOf(InputFilter.LengthFilter(prefix.length + groupLength * numberOfGroups + groupSeparator.length * (numberOfGroups - 1)))
        addTextChangedListener(object : TextWatcher {
            private var isFormatting = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The replace below fires this callback again; the flag makes that nested call
                // return at once.
                if (isFormatting) return
                isFormatting = true
                // Only the digits after the prefix are kept, capped at the full count so the
                // rebuilt text fits the length filter.
                val digits = s.toString().removePrefix(prefix).filter { it.isDigit() }.take(groupLength * numberOfGroups)
                // Digits 123456 with groups of 4 become "1234 56". An empty field becomes just the
                // prefix, because chunking no digits yields no groups.
                val formatted = prefix + digits.chunked(groupLength).joinToString(groupSeparator)
                if (formatted != s.toString()) s.replace(0, s.length, formatted)
                isFormatting = false
            }
        })
    }
}
