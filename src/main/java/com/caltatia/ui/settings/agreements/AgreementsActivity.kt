/*
 * Lists the user agreement, privacy policy and explicit consent documents, and opens the chosen
 * one in WebViewActivity with its title and URL. Other screens reach this screen through
 * createIntent.
 */
package com.caltatia.ui.settings.agreements

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.caltatia.R
import com.caltatia.databinding.ActivityAgreementsBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.helper.AOUrlHelper

class AgreementsActivity : BaseActivity() {

    private val binding by lazy { ActivityAgreementsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(
            getString(R.string.agreements)
        )
        binding.toolbar.onBackClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupUI() {
        // Each row passes its own string resource as the page title and its AOUrlHelper URL, so
        // the web view needs no extra lookup.
        binding.llUserAgreement.setOnClickListener {
            navigateToWebView(
                title = getString(R.string.user_agreement),
                url = AOUrlHelper.userAgreementUrl
            )
        }

        // The clarification-text row opens the privacy policy title and URL, not a separate
        // document.
        binding.llClarificationText.setOnClickListener {
            navigateToWebView(
                title = getString(R.string.privacy_policy),
                url = AOUrlHelper.privacyPolicyUrl
            )
        }

        binding.llExplicitConsentText.setOnClickListener {
            navigateToWebView(
                title = getString(R.string.explicit_consent_text),
                url = AOUrlHelper.explicitConsentTextUrl
            )
        }
    }

    /**
     * This starts a new activity on top of this one, so going back from the web view returns here.
     */
    private fun navigateToWebView(title: String, url: String) {
        startActivity(
            WebViewActivity.createIntent(this, title, url)
        )
    }

    companion object {
        /**
         * This intent carries no extras because the screen needs no input.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AgreementsActivity::class.java)
        }
    }
}
