/*
 * Collects an account activation for a person passed in the launching intent and shows their name,
 * surname, email and phone as read-only fields. When the view model reports Cloudflare Turnstile
 * as available, the Continue button waits for a solved challenge. Continue asks the view model to
 * send an OTP, and its OTPValidationState opens the OTP validation screen with the returned token
 * and message. The view model holds the person, the Turnstile token and the availability flag.
 * Every token change goes through setCloudFlareToken, which also recomputes whether Continue is
 * enabled.
 */
package com.caltatia.ui.account.activation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.TurnstileView
import com.caltatia.databinding.ActivityActivationBinding
import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject
import com.caltatia.ui.account.activation.otp.ActivationOTPValidationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.callPhone
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class ActivationActivity : BaseActivity(), TurnstileView.Listener {
    private val binding by lazy { ActivityActivationBinding.inflate(layoutInflater) }
    private val viewModel: ActivationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The person must be stored before checkUserIsExist and checkValidationForButton read it
        // from the view model.
        viewModel.updatePerson(intent.getDataExtra(EXTRAS_PERSON))
        setStatusBarIconsLight(true)

        setupToolbar()
        checkUserIsExist()
        setupObservers()
        // Sets the button state once before any Turnstile callback arrives; later changes come
        // through setCloudFlareToken.
        checkValidationForButton()

        binding.btnContinue.setOnClickListener { sendOtpToUser() }
    }

    override fun onResume() {
        super.onResume()

        mFirebaseUtils.logScreenViewEvent("Activation View", javaClass.name)
        // This runs on every resume, including a return from the OTP screen. Its success state
        // clears the token and rebuilds the widget, so each visit needs a fresh challenge.
        viewModel.requestCheckCloudFlareAvailable()
    }

    private fun setupToolbar() = binding.toolbar.run {
        onBackClick { onBackPressedDispatcher.onBackPressed() }
        setLogo()
        setSteps(1, 2)
    }

    private fun checkUserIsExist() = binding.run {
        // With no person present this block is skipped, so the fields stay empty and editable and
        // the change-info text stays hidden.
        viewModel.person?.also { person ->
            edtName.run {
                setText(person.patientName)
                isEnabled = false
            }

            edtSurname.run {
                setText(person.patientSurname)
                isEnabled = false
            }

            // Email
            llEmail.setVisible()
            edtEmail.run {
                setText(person.patientMail)
                isEnabled = false
            }

            // Phone
            edtPhone.run {
                setVisible()
                isEnabled = false
                hideCountryCodeAndFlag()
                // A missing phone number falls back to an empty string instead of passing null to
                // the phone field.
                setPhoneNumberWithDialCode(person.patientPhone ?: "")
            }

            tvPhoneEmailChangeInfo.run {
                setVisible()
                // The user cannot edit the contact fields here, so tapping this text logs a
                // "callcenter" event and starts a phone call.
                setOnClickListener { callCaltatia() }
            }
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is ActivationViewState.LoadingState -> {
                    showProgressDialog()
                }
                is ActivationViewState.OTPValidationState -> {
                    dismissProgressDialog()
                    navigateToActivationOTP(viewState.confirmationToken, viewState.message)
                }
                is ActivationViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()

                    // Dropping the old token before rebuilding the widget keeps a stale token from
                    // leaving Continue enabled.
                    setCloudFlareToken(null)
                    setupTurnstile()
                }
                is ActivationViewState.ErrorState -> {
                    dismissProgressDialog()

                    // Errors and warnings both drop the token and reset the widget, so a retry
                    // needs a newly solved challenge.
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
                is ActivationViewState.WarningState -> {
                    dismissProgressDialog()

                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setupTurnstile() = binding.turnstileView.apply {
        // When available, the widget is shown, initialised and given this activity as its
        // listener. Otherwise it is hidden and reset with false.
        when (viewModel.isCloudFlareAvailable) {
            true -> {
                setVisible()

                initTurnstile()
                setListener(this@ActivationActivity)
            }
            false -> {
                setGone()
                resetTurnstile(false)
            }
        }
    }

    private fun checkValidationForButton() = binding.apply {
        // The view model decides availability from its own state, including the current Turnstile
        // token.
        btnContinue.isEnabled = viewModel.isActivationAvailable()
    }

    private fun callCaltatia() {
        viewModel.requestAddEventLog("callcenter")
        callPhone("5550100")
    }

    private fun sendOtpToUser() {
        viewModel.requestSendOtpToUser()
    }

    private fun navigateToActivationOTP(confirmationToken: String?, confirmationCodeInfo: String?) {
        ActivationOTPValidationActivity.createIntent(this, confirmationToken, confirmationCodeInfo).also { intent ->
            startActivity(intent)
        }
    }

    override fun onSuccess(token: String) {
        setCloudFlareToken(token)
    }

    /**
     * Only expiry resets the widget. onError and onRetry just clear the token and leave the widget
     * as it is.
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
     * The single place where the token changes, so the button state can never lag behind the
     * stored token.
     */
    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        checkValidationForButton()
    }

    private fun resetTurnstile() = binding.turnstileView.resetTurnstile()

    companion object {
        private const val EXTRAS_PERSON = "EXTRAS_PERSON"

        fun createIntent(context: Context, person: GetPersonForReportResultObject): Intent {
            val intent = Intent(context, ActivationActivity::class.java)
            intent.putExtra(EXTRAS_PERSON, person)
            return intent
        }
    }
}
