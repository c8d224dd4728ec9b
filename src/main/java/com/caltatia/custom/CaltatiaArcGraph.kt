/*
 * Wraps an inflated arc-graph layout and forwards a remaining-day label, a date label and a
 * progress value to its child views. Each setter writes to one child and keeps no state here.
 */
package com.caltatia.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltatia.databinding.LayoutCaltatiaArcGraphBinding

class CaltatiaArcGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutCaltatiaArcGraphBinding by lazy {
        LayoutCaltatiaArcGraphBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Touching the binding inflates the layout right away
        binding.root
    }

    fun setRemainingDay(text: String) {
        binding.tvRemainingDay.setText(text)
    }

    fun setDate(text: String) {
        binding.tvLastDate.setText(text)
    }

    /**
     * The int goes to monitorArchProgress unchanged, with no clamping or scaling in this class.
     */
    fun setPercentage(progress: Int) {
        binding.monitorArchProgress.setProgress(progress)
    }
}
