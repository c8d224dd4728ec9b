/*
 * Hosts an inflated empty-state layout inside a LinearLayout and lets callers set its description,
 * icon and a second "add" row. setAddDescription and hideArrow both act on llAddTab, so whichever
 * runs last decides that row's visibility.
 */
package com.caltatia.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltatia.R
import com.caltatia.databinding.LayoutEmptyViewBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class AOEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToParent true adds the layout's views as children of this LinearLayout,
     * so every setter below writes into views this view holds.
     */
    private val binding: LayoutEmptyViewBinding by lazy {
        LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reading binding.root here forces the lazy inflation during construction, before any setter
     * can run.
     */
    init {
        LayoutEmptyViewBinding.bind(binding.root)
        requestLayout()
    }

    fun setDescription(description: String = "") {
        binding.tvDescription.setText(description)
    }

    /**
     * Calls setVisible on llAddTab, so calling it after hideArrow brings the row back.
     */
    fun setAddDescription(description: String = "") {
        binding.tvAddDescription.setText(description)
        binding.llAddTab.setVisible()
    }

    fun setIcon(resId: Int = R.drawable.ic_empty_error) {
        binding.ivIcon.setImageResource(resId)
    }

    fun hideArrow() {
        binding.llAddTab.setGone()
    }
}
