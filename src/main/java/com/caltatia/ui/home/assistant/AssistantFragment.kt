/*
 * A bottom sheet that shows a fixed assistant layout, closes itself from its close icon, and logs
 * a screen view each time it resumes.
 */
package com.caltatia.ui.home.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltatia.databinding.FragmentAssistantBinding
import com.caltatia.ui.base.BaseBottomSheetDialogFragment

class AssistantFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated once per fragment instance on first use; onCreateView returns this same root.
     */
    private val binding by lazy {
        FragmentAssistantBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): AssistantFragment {
            return AssistantFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the sheet records another view.
        mFirebaseUtils.logScreenViewEvent("Assistant View", AssistantFragment::class.java.name)
    }
}
