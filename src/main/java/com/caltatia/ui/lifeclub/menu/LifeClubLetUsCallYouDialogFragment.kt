/*
 * Asks the user to confirm a call-back request in a bottom sheet built on the generic info layout,
 * titled with packageName or the default let-us-call-you text. Yes closes the sheet and then runs
 * the caller's onConfirm; No only closes it. Both fields are set only by newInstance, so a sheet
 * recreated by the system has no callback and dismisses itself.
 */
package com.caltatia.ui.lifeclub.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltatia.R
import com.caltatia.databinding.DialogInfoBinding
import com.caltatia.ui.base.BaseBottomSheetDialogFragment
import com.caltatia.utils.or

/** Asks before the Life Club team is asked to call the user back about [packageName] (or the check-up). */
class LifeClubLetUsCallYouDialogFragment : BaseBottomSheetDialogFragment() {

    private val binding by lazy { DialogInfoBinding.inflate(layoutInflater) }

    private var packageName: String? = null
    /**
     * The sheet sends no request of its own; whatever Yes does lives in this callback.
     */
    private var onConfirm: (() -> Unit)? = null

    companion object {
        fun newInstance(packageName: String?, onConfirm: () -> Unit): LifeClubLetUsCallYouDialogFragment {
            return LifeClubLetUsCallYouDialogFragment().apply {
                this.packageName = packageName
                this.onConfirm = onConfirm
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onConfirm == null) return dismiss() // recreated without its callback
        binding.apply {
            tvTitle.text = packageName.or(getString(R.string.let_us_call_you))
            tvDesc.text = getString(R.string.call_center_confirm_text)
            btnPositive.text = getString(R.string.yes)
            btnNegative.text = getString(R.string.no)
            btnPositive.setOnClickListener {
                dismiss()
                onConfirm?.invoke()
            }
            btnNegative.setOnClickListener { dismiss() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the sheet from elsewhere logs another view.
        mFirebaseUtils.logScreenViewEvent(
            "LifeClub Let Us Call You View",
            LifeClubLetUsCallYouDialogFragment::class.java.name
        )
    }
}
