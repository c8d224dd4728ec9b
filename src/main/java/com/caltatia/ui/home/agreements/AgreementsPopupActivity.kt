/*
 * Shows a popup where the user can read agreement documents and accept them with switches, then
 * reports success to the screen that launched it. AgreementsViewModel flags decide which agreement
 * rows appear, and tapping a row opens its URL in WebViewActivity. Pressing OK sends the switch
 * states to the view model, and its observed view state drives a progress dialog, alert dialogs,
 * or finishing with RESULT_OK. The back press closes the screen only when the launching intent
 * marked it as cancelable.
 */
package com.caltatia.ui.home.agreements

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.databinding.ActivityAgreementsPopupBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.home.HomeFragment
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.helper.AOUrlHelper

class AgreementsPopupActivity : BaseActivity() {

    companion object {
        private const val EXTRAS_IS_CANCELABLE = "EXTRAS_IS_CANCELABLE"

        /**
         * isCancelable defaults to false, so a caller that omits it gets a popup that ignores the
         * back press.
         */
        fun createIntent(context: Context, isCancelable: Boolean = false): Intent {
            val intent = Intent(context, AgreementsPopupActivity::class.java)
            intent.putExtra(EXTRAS_IS_CANCELABLE, isCancelable)
            return intent
        }
    }

    private val binding by lazy { ActivityAgreementsPopupBinding.inflate(layoutInflater) }
    private val viewModel: AgreementsViewModel by viewModels()
    /**
     * Holds false until onCreate reads it from the launching intent, which happens before any back
     * press can reach goBack.
     */
    private var isCancelable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        addOnBackPressedListener { goBack() }
        // Only on API 26 (VERSION_CODES.O) is the orientation left unspecified; every other
        // version is locked to portrait.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        isCancelable = intent.getDataExtra(EXTRAS_IS_CANCELABLE)
        setupAgreements()
        setupObservers()
        binding.btnOk.setOnClickListener { confirmAgreements() }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the WebViewActivity logs the screen view again.
        mFirebaseUtils.logScreenViewEvent("Explicit Content View", this.javaClass.name)
    }

    private fun setupAgreements() {
        binding.apply {
            // Each of the three rows is shown or hidden from its own flag, so any combination can
            // appear, including none.
            if (viewModel.isShowUserAgreement) {
                llUserAgreement.setVisible()
            } else {
                llUserAgreement.setGone()
            }

            if (viewModel.isShowPrivacyPolicy) {
                llPrivacyPolicy.setVisible()
            } else {
                llPrivacyPolicy.setGone()
            }

            if (viewModel.isShowExplicitConsentText) {
                llExplicitConsentText.setVisible()
            } else {
                llExplicitConsentText.setGone()
            }
        }

        binding.tvUserAgreement.setOnClickListener {
            navigateToWebView(getString(R.string.user_agreement), AOUrlHelper.userAgreementUrl)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            navigateToWebView(getString(R.string.privacy_policy), AOUrlHelper.privacyPolicyUrl)
        }
        binding.tvExplicitConsentText.setOnClickListener {
            navigateToWebView(getString(R.string.explicit_consent_text), AOUrlHelper.explicitConsentTextUrl)
        }
    }

    private fun setupObservers() {
        // The observer is tied to this activity's lifecycle. Every state except LoadingState
        // dismisses the progress dialog before acting.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is AgreementsViewState.LoadingState -> showProgressDialog()

                is AgreementsViewState.SuccessState -> {
                    dismissProgressDialog()
                    // Only a SuccessState closes the popup. Error, warning and validation states
                    // leave it open so the user can retry.
                    returnResult()
                }

                is AgreementsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(title = getString(R.string.error), message = viewState.message)
                }

                is AgreementsViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(title = getString(R.string.warning),
                        message = viewState.message.or(getString(R.string.an_error_occurred_warning_text)))
                }

                is AgreementsViewState.ValidationState -> {
                    dismissProgressDialog()
                    // Each validation error is a string resource id. Each id is resolved and
                    // placed on its own line, so two ids give a two-line message.
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState.validationErrorList.joinToString("\n") { getString(it) }
                    )
                }
            }
        }
    }

    private fun confirmAgreements() {
        // Reads the two switches at the moment OK is tapped. No switch state is sent for the
        // privacy policy.
        viewModel.confirmAgreements(binding.switchUserAgreement.isChecked, binding.switchExplicitConsentText.isChecked)
    }

    private fun navigateToWebView(title: String, url: String) {
        startActivity(WebViewActivity.createIntent(this, title, url))
    }

    private fun returnResult() {
        // The caller receives RESULT_OK before finish closes the popup.
        setResult(RESULT_OK, Intent(this, HomeFragment::class.java))
        finish()
    }

    private fun goBack() {
        // When the popup is not cancelable, the back press does nothing. The user can then leave
        // only through a successful confirmation.
        if (isCancelable) {
            finish()
        }
    }

}
