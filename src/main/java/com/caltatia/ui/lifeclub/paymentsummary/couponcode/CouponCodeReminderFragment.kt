/*
 * Shows a bottom sheet with two buttons, each of which dismisses the sheet and then runs a
 * callback from the caller. `newInstance` stores the callbacks in plain fields rather than
 * arguments, so a system-recreated instance has none, and `onViewCreated` dismisses it at once.
 */
package com.caltatia.ui.lifeclub.paymentsummary.couponcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltatia.databinding.FragmentCouponCodeReminderBinding
import com.caltatia.ui.base.BaseBottomSheetDialogFragment

class CouponCodeReminderFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated once, on first access in `onCreateView`, from the fragment's own `layoutInflater`.
     */
    private val binding: FragmentCouponCodeReminderBinding by lazy {
        FragmentCouponCodeReminderBinding.inflate(layoutInflater)
    }

    private var onApplyCouponCodeClick: (() -> Unit)? = null
    private var onContinueWithUsingCouponCodeClick: (() -> Unit)? = null

    companion object {
        fun newInstance(
            onContinueWithUsingCouponCodeClick: () -> Unit,
            onApplyCouponCodeClick: () -> Unit
        ): CouponCodeReminderFragment {
            // Set on this object only, not in a `Bundle`.
            return CouponCodeReminderFragment().apply {
                this.onContinueWithUsingCouponCodeClick = onContinueWithUsingCouponCodeClick
                this.onApplyCouponCodeClick = onApplyCouponCodeClick
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onApplyCouponCodeClick == null) return dismiss() // recreated without its callbacks
        with(binding) {
            btnContinueWithoutUseCode.setOnClickListener {
                // Dismissing first means the callback runs while the sheet is closing; a null
                // callback leaves just the dismissal.
                dismiss()
                this@CouponCodeReminderFragment.onContinueWithUsingCouponCodeClick?.invoke()
            }
            btnApplyCouponCode.setOnClickListener {
                dismiss()
                this@CouponCodeReminderFragment.onApplyCouponCodeClick?.invoke()
            }
        }
    }
}
