/*
 * Collects an identity number or email and a birth date, asks the view model to start a password
 * reset, and on success opens the OTP validation screen with the returned confirmation token. The
 * view model drives the screen through one LiveData of view states. Each state shows or dismisses
 * the progress dialog, and error or warning states also clear the stored Turnstile token and reset
 * the widget. The Turnstile widget is set up only after the view model answers the Cloudflare
 * availability check, which is requested on every resume. The continue button's enabled state is
 * recomputed whenever either field or the token changes.
 */
package com.caltatia.ui.account.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import com.caltatia.R
import com.caltatia.custom.TurnstileView
import com.caltatia.databinding.ActivityForgotPasswordBinding
import com.caltatia.ui.account.forgotpassword.otp.ForgotOTPValidationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class ForgotPasswordActivity : BaseActivity(), TurnstileView.Listener {

    companion object {
        private const val IDENTITY_NUMBER_OR_EMAIL = "IDENTITY_NUMBER_OR_EMAIL"
        /**
         * The extra is read once in onCreate to prefill the email or identity number field.
         */
        fun createIntent(context: Context, identityNumberOrEmail: String): Intent {
            return Intent(context, ForgotPasswordActivity::class.java).apply {
                putExtra(IDENTITY_NUMBER_OR_EMAIL, identityNumberOrEmail)
            }
        }
    }

    private val binding by lazy {
        ActivityForgotPasswordBinding.inflate(layoutInflater)
    }
    private val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(true)
        setupToolbar()
        setupBirthDatePicker()
        setupObservers()
        // Runs before the listeners are attached so the button starts in the right state; the
        // setText call below then fires the listener again with the prefilled value.
        checkValidationForButton()
        binding.edtEmailOrIdentityNumber.addTextChangedListener {
            checkValidationForButton()
        }
        // A missing extra becomes an empty string, so the field starts blank.
        binding.edtEmailOrIdentityNumber.setText(
            intent.getStringExtra(IDENTITY_NUMBER_OR_EMAIL) ?: ""
        )
        binding.edtBirthDate.addTextChangedListener {
            checkValidationForButton()
        }
        binding.btnContinue.setOnClickListener { forgotPassword() }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Forgot Password View",
            screenClass = ForgotPasswordActivity::class.java.name
        )
        // Runs on every resume, so each return to the screen leads to CheckCloudFlareSuccessState
        // and the Turnstile widget being set up again.
        viewModel.requestCheckCloudFlareAvailable()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            setSteps(1, 3)
        }
    }

    private fun setupBirthDatePicker() {
        val edtBirthDate = binding.edtBirthDate
        edtBirthDate.setOnClickListener {
            hideKeyboard(it)
            GenericDatePickerDialog(
                editText = edtBirthDate,
                isMaxDateToday = true,
                isMinDateToday = false
            ).show(this@ForgotPasswordActivity)
        }
    }

    private fun setupObservers() {
        // LiveData redelivers its latest value to a new observer, so this keeps the state already
        // held before observing starts, for example after the activity is recreated.
        val restoredState = viewModel.getViewState.value
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is ForgotPasswordViewState.LoadingState -> showProgressDialog()
                is ForgotPasswordViewState.SuccessState -> {
                    dismissProgressDialog()
                    // The identity check skips navigation only for that redelivered success, so
                    // the OTP screen is not opened a second time; a new SuccessState object still
                    // navigates.
                    if (viewState === restoredState) return@observe
                    navigateToForgotOTP(
                        confirmationToken = viewState.confirmationToken,
                        confirmationCodeInfo = viewState.message
                    )
                }
                is ForgotPasswordViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // Drops any earlier token before the widget is set up again; this also re-runs
                    // the button validation.
                    setCloudFlareToken(null)
                    setupTurnstile()
                }
                is ForgotPasswordViewState.ErrorState -> {
                    dismissProgressDialog()
                    // After a failed request the old token is cleared and the widget reset, so a
                    // new challenge must be solved before the next attempt.
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message
                    )
                }
                is ForgotPasswordViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setupTurnstile() = binding.turnstileView.apply {
        // When Cloudflare is unavailable the widget is hidden and reset with false instead of
        // being initialised, and no listener is set.
        when (viewModel.isCloudFlareAvailable) {
            true -> {
                setVisible()
                initTurnstile()
                setListener(this@ForgotPasswordActivity)
            }
            false -> {
                setGone()
                resetTurnstile(false)
            }
        }
    }

    private fun checkValidationForButton() = binding.apply {
        btnContinue.isEnabled = viewModel.isForgotPasswordAvailable(
            emailOrIdentityNumber = edtEmailOrIdentityNumber.text.toString(),
            birthDate = edtBirthDate.text.toString()
        )
    }

    private fun forgotPassword() {
        with(binding) {
            // Only the field text is passed here; any Turnstile token reaches the view model
            // earlier through updateCloudFlareToken.
            viewModel.requestForgotPassword(
                emailOrIdentityNumber = edtEmailOrIdentityNumber.text.toString(),
                birthdate = edtBirthDate.text.toString()
            )
        }
    }

    private fun navigateToForgotOTP(confirmationToken: String?, confirmationCodeInfo: String?) {
        with(binding) {
            // Both fields are read at navigation time, so their current text is what the OTP
            // screen receives.
            startActivity(
                ForgotOTPValidationActivity.createIntent(
                    context = this@ForgotPasswordActivity,
                    confirmationToken = confirmationToken,
                    confirmationCodeInfo = confirmationCodeInfo,
                    idNumberOrEmail = edtEmailOrIdentityNumber.text.toString(),
                    birthDate = edtBirthDate.text.toString()
                )
            )
        }
    }

    override fun onSuccess(token: String) {
        setCloudFlareToken(token)
    }

    /**
     * An expired token is cleared and a new challenge started; onError and onRetry below clear the
     * token without resetting the widget.
     */
    override fun onExpired() {
        setCloudFlareToken(null)
        resetTurnstile()
    }

    override fun onError() {
        setCloudFlareToken(null)
    }

    override fun onRetry() {
        setCloudFlareToken(null)
    }

    /**
     * Every token change goes through here so the view model's token and the button state stay in
     * step.
     */
    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        checkValidationForButton()
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }
}
