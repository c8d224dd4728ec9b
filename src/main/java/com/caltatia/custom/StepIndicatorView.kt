/*
 * Draws a horizontal step progress bar: a "current/total" label plus one equal-width segment per
 * step, where the first currentStep segments use the active drawable. Both values start from the
 * XML attributes read in init. Either setter can change them later, and every change rebuilds all
 * segments through updateUI.
 */
package com.caltatia.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.caltatia.R
import com.caltatia.databinding.LayoutStepIndicatorBinding
import com.caltatia.utils.toDp

class StepIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this view on first access, which happens in init.
     */
    private val binding: LayoutStepIndicatorBinding by lazy {
        LayoutStepIndicatorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private var currentStep = 1
    private var totalStepCount = 4

    fun setCurrentStep(currentStep: Int) {
        this.currentStep = currentStep
        this.updateUI()
    }

    fun setTotalStepCount(totalStepCount: Int) {
        this.totalStepCount = totalStepCount
        this.updateUI()
    }

    init {
        // Touching binding here forces the lazy inflation before attributes are read and the UI is
        // drawn.
        LayoutStepIndicatorBinding.bind(binding.root)
        orientation = HORIZONTAL
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.StepIndicatorView, 0, 0).apply {
                // Indices 0 and 1 follow the declaration order in the StepIndicatorView styleable.
                // The defaults 1 and 4 match the field initial values.
                currentStep = getInt(0, 1)
                totalStepCount = getInt(
                    1, 4
                )
                recycle()
            }
        }
        updateUI()
    }

    private fun updateUI() {
        binding.tvProgress.text = "$currentStep/$totalStepCount"
        binding.llSteps.removeAllViews()
        // With currentStep 2 and total 4, segments 0 and 1 are active and 2 and 3 inactive. A
        // currentStep of 0 marks none; one at or above total marks all.
        for (i in 0 until totalStepCount) {
            val stepView = LinearLayout(context)
            // Zero width with weight 1 splits the row evenly among segments, each 8dp tall with a
            // 4dp left gap.
            val params = LayoutParams(0, 8.toDp())
            params.weight = 1f
            params.setMargins(4.toDp(), 0, 0, 0)
            stepView.layoutParams = params
            stepView.background = ContextCompat.getDrawable(
                stepView.context,
                if (i < currentStep) R.drawable.bg_step_active else R.drawable.bg_step_inactive
            )
            binding.llSteps.addView(stepView)
        }
    }
}
