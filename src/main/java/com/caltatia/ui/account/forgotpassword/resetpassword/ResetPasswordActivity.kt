/*
 * Final step of a password reset. The token from the starting Intent goes to
 * ResetPasswordViewModel, and the update button stays enabled only while the view model accepts
 * the two password fields. Pressing the button sends both values. The view model's state drives
 * the progress dialog and then either an alert or a switch to a success layout inside this same
 * activity. From the success layout, sign-in clears the task and opens MainActivity.
 */
package com.caltatia.ui.account.forgotpassword.resetpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import com.caltatia.R
import com.caltatia.databinding.ActivityResetPasswordBinding
import com.caltatia.databinding.ActivityResetPasswordSuccessBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

class ResetPasswordActivity : BaseActivity() {

    companion object {
        private const val PASSWORD_RESET_TOKEN = "PASSWORD_RESET_TOKEN"
        fun createIntent(context: Context, passwordResetToken: String?): Intent {
            return Intent(context, ResetPasswordActivity::class.java).apply {
                putExtra(PASSWORD_RESET_TOKEN, passwordResetToken)
            }
        }
    }

    private val binding by lazy {
        ActivityResetPasswordBinding.inflate(layoutInflater)
    }
    /**
     * Inflated lazily, so the success layout is created only when showSuccess first runs.
     */
    private val successBinding by lazy {
        ActivityResetPasswordSuccessBinding.inflate(layoutInflater)
    }
    private val viewModel: ResetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(true)
        // getStringExtra yields null when the extra is missing, and that null is passed to the
        // view model as it is.
        viewModel.updatePasswordResetToken(intent.getStringExtra(PASSWORD_RESET_TOKEN))
        setupToolbar()
        setupObservers()
        // Runs once before any typing, so the button starts in the state the view model gives for
        // the current text rather than the layout's default.
        checkValidationForButton()
        binding.edtNewPassword.addTextChangedListener { checkValidationForButton() }
        binding.edtNewPasswordAgain.addTextChangedListener { checkValidationForButton() }
        binding.btnUpdate.setOnClickListener { resetPassword() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from elsewhere logs it again.
        mFirebaseUtils.logScreenViewEvent("Reset Password View", ResetPasswordActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            setSteps(3, 3)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is ResetPasswordViewState.LoadingState -> showProgressDialog()
                is ResetPasswordViewState.SuccessState -> {
                    dismissProgressDialog()
                    showSuccess()
                }
                is ResetPasswordViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
                is ResetPasswordViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun checkValidationForButton() = binding.apply {
        // This is recomputed on each text change of either field, so editing one field after the
        // pair was accepted checks the pair again.
        btnUpdate.isEnabled = viewModel.isResetPasswordAvailable(
            edtNewPassword.text.toString(),
            edtNewPasswordAgain.text.toString()
        )
    }

    private fun resetPassword() = binding.apply {
        // Sends the raw text of both fields; it relies on the token having reached the view model
        // earlier in onCreate.
        viewModel.requestChangePasswordWithToken(
            edtNewPassword.text.toString(),
            edtNewPasswordAgain.text.toString()
        )
    }

    private fun showSuccess() {
        // Swaps the whole content view in place, so no new activity starts and the form leaves the
        // screen.
        setContentView(successBinding.root)
        successBinding.btnSignIn.setOnClickListener { navigateToMain() }
    }

    private fun navigateToMain() {
        startActivity(MainActivity.createIntent(this).apply {
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task before
            // MainActivity starts, so back cannot return to the reset flow.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }
}
