/*
 * Collects a new email and the current password, then sends a change-email request through
 * UpdateEmailViewModel. The update button's enabled state always comes from
 * viewModel.isUpdateEmailAvailable. It is recomputed on every edit and whenever the Turnstile
 * token changes through setCloudFlareToken. Each onResume asks the view model whether the
 * CloudFlare check is available; the resulting state shows the Turnstile widget or hides it. Other
 * view states drive the progress dialog and the error and warning alerts. The OTP state opens
 * UpdateEmailOTPValidationActivity with the returned token and message plus the typed credentials.
 */
package com.caltatia.ui.settings.updateemail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.TurnstileView
import com.caltatia.databinding.ActivityUpdateEmailBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.settings.updateemail.otp.UpdateEmailOTPValidationActivity
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class UpdateEmailActivity : BaseActivity(), TurnstileView.Listener {

    companion object {
        fun createIntent(context: Context) = Intent(context, UpdateEmailActivity::class.java)
    }

    private val binding by lazy { ActivityUpdateEmailBinding.inflate(layoutInflater) }
    private val viewModel: UpdateEmailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupObservers()

        // Sets the button state once before any typing, so an empty form starts with the
        // availability result for two empty strings.
        checkValidationForButton()

        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })

        binding.edtCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })

        binding.btnUpdate.setOnClickListener {
            update()
        }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        onBackClick { onBackPressedDispatcher.onBackPressed() }
        setLogo()
        setSteps(1, 2)
    }

    /**
     * This runs on every resume, including a return from the OTP screen. The availability request
     * therefore rebuilds the Turnstile widget each time.
     */
    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Update Email View", UpdateEmailActivity::class.java.name)
        viewModel.requestCheckCloudFlareAvailable()
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when (it) {
                is UpdateEmailViewState.LoadingState -> {
                    showProgressDialog()
                }

                is UpdateEmailViewState.OTPValidationState -> {
                    dismissProgressDialog()
                    navigateToUpdateEmailOTP(it.confirmationToken, it.message)
                }

                is UpdateEmailViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    setupTurnstile()
                }

                is UpdateEmailViewState.ErrorState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(getString(R.string.error), it.message)
                }

                is UpdateEmailViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    // The server message is shown with the generic warning string as the
                    // alternative passed to or.
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    /**
     * The outer with makes the bare setVisible, initTurnstile, setGone and resetTurnstile(false)
     * calls apply to turnstileView. The inner this is the Boolean from isCloudFlareAvailable.
     */
    private fun setupTurnstile() = with(binding.turnstileView) {

        with(viewModel.isCloudFlareAvailable()) {
            if (this) {
                setVisible()
                initTurnstile()
                setListener(this@UpdateEmailActivity)
            } else {
                setGone()
                resetTurnstile(false)
            }
        }
    }

    private fun checkValidationForButton() = with(binding) {
        // The view model decides from both fields and whatever token it currently holds; this
        // activity only reflects the result.
        binding.btnUpdate.isEnabled = viewModel.isUpdateEmailAvailable(
            email = edtEmail.text.toString(),
            currentPassword = edtCurrentPassword.text.toString()
        )
    }

    private fun update() = with(binding) {
        viewModel.requestChangeEmailRequest(
            email = edtEmail.text.toString(),
            currentPassword = edtCurrentPassword.text.toString()
        )
    }

    private fun navigateToUpdateEmailOTP(
        confirmationToken: String?,
        confirmationCodeInfo: String?
    ) {
        // This activity is not finished here, so backing out of the OTP screen returns to the
        // filled form.
        startActivity(
            UpdateEmailOTPValidationActivity.createIntent(
                context = this,
                confirmationToken = confirmationToken,
                confirmationCodeInfo = confirmationCodeInfo,
                email = binding.edtEmail.text.toString(),
                password = binding.edtCurrentPassword.text.toString()
            )
        )
    }

    /**
     * Turnstile callbacks route through setCloudFlareToken so that every token change also re-runs
     * the button check.
     */
    override fun onSuccess(token: String) {
        setCloudFlareToken(token)
    }

    /**
     * Only expiry resets the widget; error and retry just drop the token and leave the widget as
     * it is.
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

    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        checkValidationForButton()
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }
}
