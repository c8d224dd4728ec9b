/*
 * A bottom sheet form that sends a subject and message to the contact form endpoint through
 * SendSuggestionViewModel and reacts to the states it posts. Tapping send passes trimmed text to
 * the view model, which either posts a validation state or starts the request; the observer then
 * toggles the progress dialog and shows the matching alert. A successful send closes the sheet
 * once the user confirms the alert; every other outcome leaves the form open for another try.
 */
package com.caltatia.ui.home.help.sendsuggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.caltatia.R
import com.caltatia.databinding.ActivitySendSuggestionBinding
import com.caltatia.ui.base.BaseBottomSheetDialogFragment
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

class SendSuggestionFragment : BaseBottomSheetDialogFragment() {

    private val binding by lazy {
        ActivitySendSuggestionBinding.inflate(layoutInflater)
    }

    private val viewModel: SendSuggestionViewModel by viewModels()

    companion object {
        fun newInstance(): SendSuggestionFragment {
            return SendSuggestionFragment()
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
        // Observers are attached before the send button can be tapped.
        setupObservers()

        binding.apply {
            toolbar.apply {
                setTitle(getString(R.string.send_request_and_suggestion))
                onBackClickDown { dismiss() }
            }
            btnSendSuggestion.setOnClickListener {
                // Trimming turns a blank or whitespace-only field into an empty string, which the
                // view model rejects.
                viewModel.requestCreateContactForm(
                    edtSubject.text.toString().trim(),
                    edtMessage.text.toString().trim()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Suggestion Box View", SendSuggestionFragment::class.java.name)
    }

    private fun setupObservers() {
        // Observes with the fragment itself as owner, not the view lifecycle, and is called once
        // per onViewCreated.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is SendSuggestionViewState.LoadingState -> showProgressDialog()
                is SendSuggestionViewState.SuccessState -> {
                    dismissProgressDialog()
                    // The sheet closes only after the user taps the alert's positive button; the
                    // generic success text is passed to or as the fallback message.
                    showAlertDialogTheme(
                        title = getString(R.string.success),
                        message = viewState.message.or(getString(R.string.success)),
                        onPositiveButtonClick = { dismiss() }
                    )
                }
                is SendSuggestionViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
                is SendSuggestionViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is SendSuggestionViewState.ValidationState -> {
                    dismissProgressDialog()
                    // Each entry is a string resource id; all missing fields are listed one per
                    // line, for example both subject and message when both are blank.
                    val warning = viewState.validationErrorList.joinToString(separator = "\n") {
                        getString(it)
                    }
                    showAlertDialogTheme(getString(R.string.warning), warning)
                }
            }
        }
    }
}
