/*
 * A bottom sheet that asks the user to accept updated agreements, showing only the sections the
 * view model flags and keeping the save button enabled only while every shown switch is on. Saving
 * sends the choice to the view model, whose observed view state drives the progress dialog, the
 * alerts and, on success, the closing. "Remind me later" records that choice in SessionManager and
 * closes at once. Every close goes through returnResult, which dismisses first and then notifies
 * the listener given to newInstance.
 */
package com.caltatia.ui.home.agreements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.FragmentAgreementsPopupBinding
import com.caltatia.ui.base.BaseBottomSheetDialogFragment
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.helper.AOUrlHelper
import com.caltatia.utils.listener.DialogCloseListener

/**
 * The AgreementsPopupFragment class represents a popup fragment for displaying agreements.
**/
class AgreementsPopupFragment : BaseBottomSheetDialogFragment() {

    private var closeListener: DialogCloseListener? = null
    /**
     * Inflated on first access, which is in onCreateView, and reused for the lifetime of the
     * fragment instance.
     */
    private val binding by lazy { FragmentAgreementsPopupBinding.inflate(layoutInflater) }
    /**
     * Scoped to this fragment, so it lives as long as the fragment does.
     */
    private val viewModel by viewModels<AgreementsViewModel>()

    companion object {
        /**
         * Creates a new instance of the fragment.
         *
         * @param isCancelable Specifies whether the dialog fragment is cancelable.
         * @param closeListener The listener to be notified when the dialog fragment is closed.
         *
        **/
        fun newInstance(isCancelable: Boolean,
                        closeListener: DialogCloseListener
        ) : AgreementsPopupFragment =
            AgreementsPopupFragment().apply {
                // DialogFragment property that controls whether back presses and outside taps can
                // close the sheet.
                this.isCancelable = isCancelable
                this.closeListener = closeListener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is ignored and the binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupUI()

        // Enable the save button only when every shown agreement is accepted
        checkAgreementsStatus()
        // Both listeners ignore their arguments because checkAgreementsStatus reads both switches
        // itself.
        binding.switchUserAgreement.setOnCheckedChangeListener { _, _ -> checkAgreementsStatus() }
        binding.switchExplicitConsentText.setOnCheckedChangeListener { _, _ -> checkAgreementsStatus() }
        binding.btnRemindMeLater.setOnClickListener {
            // Resets the count to 0 and raises the remind-later flag, then closes without any view
            // model call.
            SessionManager.updateRemindLaterCount(value = 0)
            SessionManager.updateAgreementPopupRemindLater(value = true)
            returnResult()
        }
        binding.btnSave.setOnClickListener {
            // The flag is cleared before the request, and the sheet stays open until a
            // SuccessState arrives.
            SessionManager.updateAgreementPopupRemindLater(value = false)
            confirmAgreements()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged again each time the sheet resumes, not only when it is first shown.
        mFirebaseUtils.logScreenViewEvent("Explicit Content View",AgreementsPopupFragment::class.java.name)
    }

    /**
     * Sets up the observers for the view model's view state.
     */
    private fun setupObservers() {
        // Observed with the fragment as lifecycle owner, so states are delivered only while the
        // fragment is at least started.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is AgreementsViewState.LoadingState -> showProgressDialog()
                is AgreementsViewState.SuccessState -> {
                    dismissProgressDialog()
                    // A successful confirmation is the only view state that closes the sheet.
                    returnResult()
                }
                is AgreementsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
                is AgreementsViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.warning), viewState.message.or(getString(R.string.an_error_occurred_warning_text)))
                }
                is AgreementsViewState.ValidationState -> {
                    dismissProgressDialog()
                    // Each entry is used as a string resource id, and the resolved messages are
                    // shown one per line in a single alert.
                    val warning = viewState.validationErrorList.joinToString(separator = "\n") {
                        getString(it)
                    }
                    showAlertDialogTheme(getString(R.string.warning), warning)
                }
            }
        }
    }

    /**
     * Sets up the UI elements of the fragment.
     */
    private fun setupUI() {
        with(binding) {
            // Set agreement status
            val agreementTitles = mutableListOf<String>()

            // Titles are collected in a fixed order (user agreement, privacy policy, explicit
            // consent text), and that order decides which title is last in the toolbar text.
            if (viewModel.isShowUserAgreement) {
                agreementTitles.add(getString(R.string.user_agreement))
            }
            if (viewModel.isShowPrivacyPolicy) {
                agreementTitles.add(getString(R.string.privacy_policy))
            }
            if (viewModel.isShowExplicitConsentText) {
                agreementTitles.add(getString(R.string.explicit_consent_text))
            }

            // Example: if all three are shown, "User Agreement, Privacy Policy" is prepended to
            // the all-items string formatted with the consent title; if only one is shown, that
            // title fills the single-item string; if none is shown, the title is left empty.
            tvToolbarTitle.text = when {
                agreementTitles.isEmpty() -> ""
                agreementTitles.size == 1 -> tvToolbarTitle.context
                    .getString(R.string.agreements_item_updated, agreementTitles[0])
                agreementTitles.size == 2 -> tvToolbarTitle.context
                    .getString(R.string.agreements_two_item_updated, agreementTitles[0], agreementTitles[1])
                else -> agreementTitles.dropLast(1).joinToString(", ") + tvToolbarTitle.context
                    .getString(R.string.agreements_all_items_updated, agreementTitles.last())
            }

            // USER AGREEMENT
            if (viewModel.isShowUserAgreement) {
                llUserAgreement.setVisible()
            } else {
                llUserAgreement.setGone()
            }

            // PRIVACY POLICY
            if (viewModel.isShowPrivacyPolicy) {
                // The privacy policy has no switch here, so showing or hiding it never affects
                // whether saving is enabled.
                tvPrivacyPolicy.setVisible()
            } else {
                tvPrivacyPolicy.setGone()
            }

            // EXPLICIT CONSENT TEXT
            if (viewModel.isShowExplicitConsentText) {
                llExplicitConsentText.setVisible()
            } else {
                llExplicitConsentText.setGone()
            }

            // Open user agreement
            tvUserAgreement.setOnClickListener {
                // Each link opens WebViewActivity using the same title resource as the toolbar
                // text and the matching URL from AOUrlHelper.
                navigateToWebView(
                    getString(R.string.user_agreement), AOUrlHelper.userAgreementUrl
                )
            }

            // Open privacy policy
            tvPrivacyPolicy.setOnClickListener {
                navigateToWebView(
                    getString(R.string.privacy_policy), AOUrlHelper.privacyPolicyUrl
                )
            }

            // Open explicit consent text
            tvExplicitConsentText.setOnClickListener {
                navigateToWebView(
                    getString(R.string.explicit_consent_text), AOUrlHelper.explicitConsentTextUrl
                )
            }
        }
    }

    /**
     * Enables the save button only when every shown agreement is accepted.
     */
    private fun checkAgreementsStatus() {
        // A hidden agreement counts as accepted. For example, with the user agreement hidden and
        // the consent text shown but unchecked, the result is true && false, so the button is
        // disabled.
        val userAgreement = !viewModel.isShowUserAgreement || binding.switchUserAgreement.isChecked
        val explicitConsentText = !viewModel.isShowExplicitConsentText || binding.switchExplicitConsentText.isChecked
        val isButtonVisible = userAgreement && explicitConsentText
        binding.btnSave.isEnabled = isButtonVisible
    }

    /**
     * Confirms the agreements.
     */
    private fun confirmAgreements() {
        // The first argument is always true, because saving is only possible once the required
        // switches are on. The second argument is the consent switch state, which stays unchecked
        // when that section is hidden.
        viewModel.confirmAgreements(true, binding.switchExplicitConsentText.isChecked)
    }

    /**
     * Navigates to a WebView activity with the given page title and URL.
     *
     * @param pageTitle The title to be displayed in the WebView.
     * @param url The URL to be loaded in the WebView.
     */
    private fun navigateToWebView(pageTitle: String, url: String) {
        startActivity(
            WebViewActivity.createIntent(
                context = requireContext(),
                title = pageTitle,
                url = url,
            )
        )
    }

    /**
     * Close dialog and hit callback.
     */
    private fun returnResult() {
        // The sheet is dismissed before the listener is called, and the listener receives this
        // fragment instance.
        dismiss()
        closeListener?.dialogClosed(this)
    }
}
