/*
 * Collects a new phone number and the current password, then asks the view model to start a phone
 * change. The update button is enabled or disabled by the view model's verdict, re-evaluated after
 * every edit and every Turnstile token change. Each resume asks the view model whether the
 * Cloudflare Turnstile challenge is available, and the resulting state shows or hides the widget.
 * Every Turnstile callback stores its token, or null, in the view model. A successful request
 * opens the OTP screen. Errors and warnings clear the token, reset the widget and show a dialog.
 */
package com.caltatia.ui.settings.updatephone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.TurnstileView
import com.caltatia.databinding.ActivityUpdatePhoneBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.settings.updatephone.otp.UpdatePhoneOTPValidationActivity
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class UpdatePhoneActivity : BaseActivity(), TurnstileView.Listener {

    private val binding by lazy { ActivityUpdatePhoneBinding.inflate(layoutInflater) }
    private val viewModel: UpdatePhoneViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupObservers()
        // Evaluated once before any input, so the button starts in the state the view model gives
        // for an invalid number and an empty password.
        checkValidationForButton()

        binding.edtPhone.setPhoneNumberText(getString(R.string.new_phone_number))
        // Both fields feed the same check after each edit, so the button tracks the latest text of
        // either one.
        binding.edtPhone.getPhoneNumberEditText().addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtCurrentPassword.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkValidationForButton()
            }
        })
        binding.btnUpdate.setOnClickListener { update() }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            setSteps(1, 2)
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Update Phone View", UpdatePhoneActivity::class.java.name)
        // Runs on every resume, including a return from the OTP screen. A success state then
        // clears the stored token and rebuilds the widget, so an earlier token is not reused.
        viewModel.requestCheckCloudFlareAvailable()
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is UpdatePhoneViewState.LoadingState -> {
                    showProgressDialog()
                }
                is UpdatePhoneViewState.OTPValidationState -> {
                    dismissProgressDialog()
                    navigateToUpdatePhoneOTP(state.confirmationToken, state.message)
                }
                is UpdatePhoneViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // The token is dropped before the widget is set up again, so the button cannot
                    // stay enabled on a token from a previous challenge.
                    setCloudFlareToken(null)
                    setupTurnstile()
                }
                is UpdatePhoneViewState.ErrorState -> {
                    dismissProgressDialog()
                    // After a failed request, the token is cleared and the challenge reset, so the
                    // next attempt needs a new Turnstile pass.
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                }
                is UpdatePhoneViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(getString(R.string.warning), state.message.or(getString(R.string.an_error_occurred_warning_text)))
                }
            }
        }
    }

    /**
     * If the view model reports Cloudflare as unavailable, the widget is hidden and reset, and no
     * listener is attached.
     */
    private fun setupTurnstile() = binding.turnstileView.apply {
        if (viewModel.isCloudFlareAvailable) {
            setVisible()
            initTurnstile()
            setListener(this@UpdatePhoneActivity)
        } else {
            setGone()
            resetTurnstile(false)
        }
    }

    private fun checkValidationForButton() = binding.apply {
        btnUpdate.isEnabled = viewModel.isUpdatePhoneAvailable(edtPhone.isValid(), edtCurrentPassword.text.toString())
    }

    private fun update() {
        viewModel.requestChangePhoneRequest(binding.edtPhone.getCurrentPhoneNumberWithCountryCode(), binding.edtCurrentPassword.text.toString())
    }

    private fun navigateToUpdatePhoneOTP(confirmationToken: String?, confirmationCodeInfo: String?) {
        // Passes the number and password as they read in the fields at navigation time, together
        // with the token and message from the state.
        startActivity(UpdatePhoneOTPValidationActivity.createIntent(this, confirmationToken, confirmationCodeInfo, binding.edtPhone.getCurrentPhoneNumberWithCountryCode(), binding.edtCurrentPassword.text.toString()))
    }

    override fun onSuccess(token: String) = setCloudFlareToken(token)

    /**
     * An expired token is cleared and the widget reset so a new challenge can run. onError and
     * onRetry only clear the token.
     */
    override fun onExpired() {
        setCloudFlareToken(null)
        resetTurnstile()
    }

    override fun onError() = setCloudFlareToken(null)

    override fun onRetry() = setCloudFlareToken(null)

    /**
     * Every token change goes through here, so the button is always re-evaluated right after the
     * view model's token is updated.
     */
    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        checkValidationForButton()
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, UpdatePhoneActivity::class.java)
    }
}
