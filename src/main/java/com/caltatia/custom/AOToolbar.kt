/*
 * Drives a toolbar built from an inflated layout: a title or a logo, a back icon, right-side text
 * and image, a filter icon with a count badge, and a step bar. Each setter writes only its own
 * child view. Most click setters hide their view when given a null callback or empty text, and
 * otherwise show it and attach the callback. Several methods share a view: setTitle and setLogo,
 * onBackClick and onBackClickDown, changeRightImageView and setRightImageView. For those pairs the
 * later call's image and listener stay in place. Visibility and rotation set by one method are not
 * undone by the other.
 */
package com.caltatia.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltatia.R
import com.caltatia.databinding.LayoutToolbarBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setTextColorWithRes
import com.caltatia.utils.setVisible

class AOToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated into this LinearLayout, and the init block touches it so the children
     * exist once construction ends.
     */
    private val binding: LayoutToolbarBinding by lazy {
        LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        LayoutToolbarBinding.bind(binding.root)
        requestLayout()
    }

    /**
     * Does not show tvTitle again, so after setLogo has hidden it the new text stays out of sight.
     */
    fun setTitle(title: String = "", textColorResId: Int = R.color.chinese_black) {
        binding.tvTitle.apply {
            setText(title)
            setTextColorWithRes(textColorResId)
        }
    }

    fun setLogo(resId: Int = R.drawable.ic_caltatia_letter) {
        binding.tvTitle.setGone()
        binding.ivAO.setVisible()
        binding.ivAO.setImageResource(resId)
    }

    fun setToolbarBg(resId: Int = R.color.darkBlue) {
        binding.llToolbar.setBackgroundResource(resId)
    }

    /**
     * Shows sivBars and then passes both numbers through to it without checking them.
     */
    fun setSteps(currentStep: Int, totalStepCount: Int) {
        binding.sivBars.apply {
            setVisible()
            setCurrentStep(currentStep)
            setTotalStepCount(totalStepCount)
        }
    }

    /**
     * Leaves rotation untouched, so after onBackClickDown the icon keeps its 270° turn.
     */
    fun onBackClick(resId: Int = R.drawable.ic_back_main, onClick: (() -> Unit)? = null) {
        binding.ivBack.apply {
            if (onClick == null) setGone()
            else {
                setVisible()
                setImageResource(resId)

                setOnClickListener {
                    onClick.invoke()
                }
            }
        }
    }

    /**
     * Same as onBackClick, but the icon is rotated 270°. A null onClick hides ivBack but keeps any
     * rotation already set.
     */
    fun onBackClickDown(resId: Int = R.drawable.ic_back_arrow, onClick: (() -> Unit)? = null) {
        binding.ivBack.apply {
            if (onClick == null) setGone()
            else {
                setVisible()
                rotation = 270f
                setImageResource(resId)

                setOnClickListener {
                    onClick.invoke()
                }
            }
        }
    }

    /**
     * With empty text the view is hidden and onClick is never attached, so any earlier listener
     * stays on tvRight.
     */
    fun setRightTextView(text: String = "", onClick: () -> Unit) {
        binding.tvRight.apply {
            if (text.isEmpty()) setGone()
            else {
                setVisible()
                setText(text)

                setOnClickListener {
                    onClick.invoke()
                }
            }
        }
    }

    /**
     * Swaps only the image. It does not change visibility or the listener set by
     * setRightImageView.
     */
    fun changeRightImageView(resId: Int) {
        binding.ivRight.setImageResource(resId)
    }

    /**
     * A null resId keeps whatever image ivRight already shows. A null onClick hides the view even
     * when a resId is given.
     */
    fun setRightImageView(resId: Int? = null, onClick: (() -> Unit)? = null) {
        binding.ivRight.apply {
            if (onClick == null) setGone()
            else {
                setVisible()
                resId?.let { setImageResource(it) }

                setOnClickListener {
                    onClick.invoke()
                }
            }
        }
    }

    fun setFilterIcon(resId: Int = R.drawable.ic_filter, onClick: (() -> Unit)? = null) {
        binding.ivFilter.apply {
            if (onClick == null) setGone()
            else {
                setVisible()
                setImageResource(resId)

                setOnClickListener {
                    onClick.invoke()
                }
            }
        }
    }

    /**
     * Only 0 hides the badge. Any other value, negatives included, is shown as text: 5 shows "5"
     * and -1 shows "-1".
     */
    fun setFilterBadge(count: Int = 0) {
        binding.tvFilterBadge.apply {
            if (count == 0) setGone()
            else {
                setVisible()
                setText(count.toString())
            }
        }
    }
}
