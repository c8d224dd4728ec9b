/*
 * Lets the user set a new password, in one of two modes chosen by an intent extra. In the settings
 * mode the screen shows a current-password field, a "change password" title, and allows leaving by
 * back or the toolbar. Otherwise the screen shows a "set new password" title and hides the
 * current-password field, and back presses are ignored. Every edit to the three fields asks
 * ChangePasswordViewModel whether the update button may be enabled, and the button sends the
 * current and new passwords to it. The view model's state LiveData drives the progress dialog, the
 * error and warning dialogs, and, on success, a toast plus RESULT_OK before finishing.
 */
package com.caltatia.ui.managefamily.profile.changepassword

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.databinding.ActivityChangePasswordBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class ChangePasswordActivity : BaseActivity() {
    private val binding: ActivityChangePasswordBinding by lazy {
        ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    private val viewModel: ChangePasswordViewModel by viewModels()

    companion object {
        private const val EXTRAS_DATA_IS_FROM_SETTINGS = "EXTRAS_DATA_IS_FROM_SETTINGS"

        // isFromSettings defaults to false, so callers that omit it get the "set new password"
        // mode.
        fun createIntent(context: Context, isFromSettings: Boolean = false): Intent {
            return Intent(context, ChangePasswordActivity::class.java).apply {
                putExtra(EXTRAS_DATA_IS_FROM_SETTINGS, isFromSettings)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Get data from intent using extension
        viewModel.updateIsFromSettings(intent.getDataExtra<Boolean>(EXTRAS_DATA_IS_FROM_SETTINGS))

        // Finishes only in the settings mode; in the other mode this handler does nothing, so back
        // presses are swallowed.
        addOnBackPressedListener {
            if (viewModel.isFromSettings) finish()
        }

        setupToolbar()
        setupObservers()
        binding.setupListeners()
        setupInitialUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Change Pass View", this::class.java.name)
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            // The toolbar back action is wired only in the settings mode, and it goes through the
            // dispatcher so the handler above decides the outcome.
            if (viewModel.isFromSettings) onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
            setLogo()
        }
    }

    private fun setupInitialUI() {
        // Set title based on whether it's from settings
        binding.tvChangePasswordTitle.text = getString(
            if (viewModel.isFromSettings) R.string.change_password else R.string.set_new_password
        )

        // Show/hide current password based on context
        binding.llCurrentPassword.apply {
            // Gone rather than invisible, so the hidden field takes no layout space.
            if (viewModel.isFromSettings) setVisible()
            else setGone()
        }

        // Initial button state
        checkValidationForButton()
    }

    private fun setupObservers() {
        // Each state dismisses the progress dialog shown by LoadingState before reporting, so the
        // dialog does not stay up after a result.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is ChangePasswordViewState.LoadingState -> showProgressDialog()
                is ChangePasswordViewState.SuccessState -> {
                    dismissProgressDialog()
                    Toast.makeText(
                        this,
                        getString(R.string.your_password_changed_successfully),
                        Toast.LENGTH_LONG
                    ).show()
                    // Runs after the toast is shown, so the toast stays visible even though the
                    // activity finishes.
                    returnResult()
                }
                is ChangePasswordViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message
                    )
                }
                is ChangePasswordViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState.message.or(
                            getString(R.string.an_error_occurred_warning_text)
                        )
                    )
                }
            }
        }
    }

    private fun ActivityChangePasswordBinding.setupListeners() {
        // All three watchers react only in afterTextChanged, re-checking the button after each
        // edit to any field.
        edtCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = checkValidationForButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        edtNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = checkValidationForButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        edtNewPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = checkValidationForButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        btnUpdate.setOnClickListener {
            update()
        }
    }

    private fun checkValidationForButton() {
        // The hidden current-password field is still passed in the non-settings mode, and its text
        // stays empty there because the user cannot type into it. The view model decides whether
        // that counts as valid.
        binding.btnUpdate.isEnabled = viewModel.isUpdatePasswordAvailable(
            binding.edtCurrentPassword.text.toString(),
            binding.edtNewPassword.text.toString(),
            binding.edtNewPasswordAgain.text.toString()
        )
    }

    private fun update() {
        // The repeated password is not sent; it only gates the button through
        // checkValidationForButton.
        viewModel.updatePassword(binding.edtCurrentPassword.text.toString(), binding.edtNewPassword.text.toString())
    }

    private fun returnResult() {
        // Tells the calling activity that the password was changed before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
