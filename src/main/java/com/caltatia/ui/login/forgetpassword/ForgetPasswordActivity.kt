/*
 * Hosts the password reset screen. The email field is prefilled from the launching intent. The
 * save button first makes sure the view model holds a reCAPTCHA token, then asks it to send the
 * reset request. Results come back as ForgetPasswordViewState values observed in setupObservers,
 * where each non-loading state closes the progress dialog and shows an alert. Only the success
 * alert finishes the activity.
 */
package com.caltatia.ui.login.forgetpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.databinding.ActivityForgetPasswordBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme
import unnamed.SafetyHelper

class ForgetPasswordActivity : BaseActivity() {

    companion object {
        private const val EXTRAS_DATA_EMAIL = "EXTRAS_DATA_EMAIL"
        /**
         * Launch the screen through this so the email is stored under the same extra key that
         * onCreate reads back.
         */
        fun createIntent(context: Context, email: String) = Intent(context, ForgetPasswordActivity::class.java).apply {
            putExtra(EXTRAS_DATA_EMAIL, email)
        }
    }

    private val binding: ActivityForgetPasswordBinding by lazy { ActivityForgetPasswordBinding.inflate(layoutInflater) }
    private val viewModel: ForgetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupObservers()
        // A missing extra leaves the field empty instead of showing the text null.
        binding.edtEmail.setText(intent.getStringExtra(EXTRAS_DATA_EMAIL) ?: "")
        binding.btnSave.setOnClickListener { checkRecaptcha() }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Reset Password View", ForgetPasswordActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.forgot_password))
        binding.toolbar.onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when (it) {
                is ForgetPasswordViewState.LoadingState -> showProgressDialog()
                is ForgetPasswordViewState.SuccessState -> {
                    dismissProgressDialog()
                    // Only success closes the screen, and only after the user confirms the dialog.
                    showAlertDialogTheme(title = getString(R.string.info), message = it.message, onPositiveClick = { finish() })
                }

                is ForgetPasswordViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(title = getString(R.string.error), message = it.message)
                }

                is ForgetPasswordViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(title = getString(R.string.warning), message = it.message.or(getString(R.string.an_error_occurred_warning_text)))
                }

                is ForgetPasswordViewState.ValidationState -> {
                    dismissProgressDialog()
                    // Each entry is a string resource id, resolved here and stacked one per line.
                    showAlertDialogTheme(title = getString(R.string.warning), message = it.validationErrorList.joinToString(separator = "\n") { res -> getString(res) })
                }
            }
        }
    }

    private fun checkRecaptcha() {
        // If a token is already held, the tap goes straight to the request. Otherwise the
        // challenge runs, and its success callback stores the token and calls this method again,
        // which then takes the reset branch.
        if (viewModel.getRecaptchaToken() != null) resetPassword() else showRecaptcha()
    }

    private fun showRecaptcha() {
        // The second callback clears the stored token, so the next tap starts a fresh challenge.
        SafetyHelper(this@ForgetPasswordActivity, {
            viewModel.updateRecaptchaToken(it)
            checkRecaptcha()
        }, { viewModel.updateRecaptchaToken(null) }).showRecaptcha()
    }

    private fun resetPassword() {
        // The email is trimmed here; validation trims it again but checks the string it receives.
        viewModel.resetPassword(binding.edtEmail.text.toString().trim())
    }
}
