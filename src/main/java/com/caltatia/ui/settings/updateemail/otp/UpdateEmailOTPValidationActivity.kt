/*
 * Runs the code-entry step of changing the account email: the user enters a six-digit code across
 * six one-character fields and submits it, while a countdown and a Turnstile check control when a
 * new code can be requested. Intent extras seed the view model, and the activity then reacts to
 * view states with progress dialogs, navigation, alerts and Turnstile resets. The countdown
 * deadline lives in shared preferences, so resuming restarts the countdown from the stored moment.
 * When the countdown reports finished, the view model is asked about Cloudflare availability, and
 * the CheckCloudFlareSuccessState handler then sets up the widget.
 */
package com.caltatia.ui.settings.updateemail.otp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import com.caltatia.R
import com.caltatia.application.Constants
import com.caltatia.custom.TurnstileView
import com.caltatia.databinding.ActivityUpdateEmailOtpValidationBinding
import com.caltatia.ui.account.login.otp.OTPValidationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.settings.updateemail.success.UpdateEmailSuccessActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.requestFakeFocus
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

/**
 * Implements TurnstileView.Listener so the Turnstile widget can push token, expiry, error and
 * retry events straight into setCloudFlareToken.
 */
class UpdateEmailOTPValidationActivity : BaseActivity(), TurnstileView.Listener {
    /**
     * Lazy because layoutInflater needs an attached activity; the first access is setContentView
     * in onCreate.
     */
    private val binding: ActivityUpdateEmailOtpValidationBinding by lazy {
        ActivityUpdateEmailOtpValidationBinding.inflate(layoutInflater)
    }
    private val viewModel: UpdateEmailOTPValidationViewModel by viewModels()

    companion object {
        private const val EXTRAS_DATA_CONFIRMATION_TOKEN = "EXTRAS_DATA_CONFIRMATION_TOKEN"
        private const val EXTRAS_DATA_CONFIRMATION_CODE_INFO = "EXTRAS_DATA_CONFIRMATION_CODE_INFO"
        private const val EXTRAS_EMAIL = "EXTRAS_EMAIL"
        private const val EXTRAS_PASSWORD = "EXTRAS_PASSWORD"
        // Every value is nullable and stored under a private key; the code info is only shown in
        // setupUI, while the other three go to the view model in onCreate.
        fun createIntent(
            context: Context,
            confirmationToken: String?,
            confirmationCodeInfo: String?,
            email: String?,
            password: String?,
        ): Intent =
            Intent(
                context,
                UpdateEmailOTPValidationActivity::class.java,
            ).apply {
                putExtra(EXTRAS_DATA_CONFIRMATION_TOKEN, confirmationToken)
                putExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO, confirmationCodeInfo)
                putExtra(EXTRAS_EMAIL, email)
                putExtra(EXTRAS_PASSWORD, password)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        intent.apply {
            // The view model receives the token, email and password before any observer is
            // attached, so the first emitted state already sees them.
            viewModel.updateConfirmationToken(getDataExtra(EXTRAS_DATA_CONFIRMATION_TOKEN))
            viewModel.updateEmail(getDataExtra(EXTRAS_EMAIL))
            viewModel.updatePassword(getDataExtra(EXTRAS_PASSWORD))
        }
        setStatusBarIconsLight(true)
        setupToolbar()
        setupObservers()
        // Writes a fresh deadline before onResume reads it in startTimer, and send-again starts
        // disabled until the countdown and the Turnstile flow enable it.
        setEndTime()
        setIsEnableSendAgain(isEnable = false)
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Update Email OTP View",
            screenClass = OTPValidationActivity::class.java.name,
        )
        // Restarting here from the stored end time lets the countdown reflect the time that passed
        // while the screen was paused.
        startTimer()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            setSteps(currentStep = 2, totalStepCount = 2)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is UpdateEmailOTPValidationViewState.LoadingState -> showProgressDialog()
                is UpdateEmailOTPValidationViewState.SuccessState -> {
                    dismissProgressDialog()
                    navigateToUpdateEmailSuccess()
                }
                is UpdateEmailOTPValidationViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // Clearing the token also re-evaluates the send-again button before the widget
                    // is shown or hidden.
                    setCloudFlareToken(token = null)
                    setupTurnstile()
                }

                is UpdateEmailOTPValidationViewState.RefreshState -> {
                    // A new code was sent: set a new five-minute deadline, restart the countdown,
                    // block send-again and prepare Turnstile again.
                    dismissProgressDialog()
                    setEndTime()
                    startTimer()
                    setIsEnableSendAgain(isEnable = false)
                    setupTurnstile()
                }

                is UpdateEmailOTPValidationViewState.ErrorState -> {
                    dismissProgressDialog()
                    // Dropping the token and resetting the widget means the next request needs a
                    // fresh challenge.
                    setCloudFlareToken(token = null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        getString(R.string.error),
                        state.message,
                    )
                }

                is UpdateEmailOTPValidationViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(token = null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        state.message.or(getString(R.string.an_error_occurred_warning_text)),
                    )
                }
            }
        }

        viewModel.getCustomCountDownTimer.observe(this) { newState ->
            val (time, isFinished) = newState
            binding.tvTimer.text = time
            if (isFinished) {
                // Only a finished countdown triggers the availability check that leads to
                // Turnstile setup.
                viewModel.requestCheckCloudFlareAvailable()
            }
        }
    }

    fun setEndTime() {
        // The deadline is absolute wall-clock time: created at T ms, it stores T + 300000 ms.
        mSharedComponent.sharedEditor
            .putLong(Constants.KEY_TIMER_END_TIME, System.currentTimeMillis() + 5 * 60 * 1000)
            .apply()
    }

    /**
     * Returns 0 when nothing was stored, which startTimer treats as no deadline.
     */
    fun getEndTime(): Long = mSharedComponent.sharedPreferences.getLong(Constants.KEY_TIMER_END_TIME, 0)

    private fun startTimer() {
        val endTime = getEndTime()
        // With no stored deadline the countdown is never started.
        if (endTime > 0) {
            viewModel.startTimer(endTime)
        }
    }

    private fun setupUI() =
        with(binding) {
            val editTexts =
                listOf(
                    edtCodeChar1,
                    edtCodeChar2,
                    edtCodeChar3,
                    edtCodeChar4,
                    edtCodeChar5,
                    edtCodeChar6,
                )

            tvConfirmationCodeInfo.text = intent.getDataExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO)
            tvSendAgain.setOnClickListener { refreshCode() }
            btnVerify.setOnClickListener { validateOTP() }
            editTexts.forEachIndexed { index, editText ->
                if (index == 0) {
                    // Only the first field gets the paste-aware filter; the other five take at
                    // most one character.
                    editText.filters = arrayOf(customOTPFilter)
                } else {
                    editText.filters = arrayOf(InputFilter.LengthFilter(1))
                }
                // Backspace in an empty field moves back one field and clears it; returning true
                // consumes the key so the empty field is not edited, and verify is disabled
                // because a digit is now missing.
                editText.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        if (editText.text?.isEmpty() == true && index > 0) {
                            val previousEditText = editTexts[index - 1]
                            previousEditText.requestFocus()
                            previousEditText.text?.clear()
                            btnVerify.isEnabled = false
                            return@setOnKeyListener true
                        }
                    }
                    false
                }

                editText.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        val editText = v as AppCompatEditText
                        // Posted so the cursor move runs after the field's own touch handling has
                        // placed the selection.
                        editText.post {
                            editText.setSelection(editText.text?.length ?: 0)
                        }
                    }
                    false
                }

                editText.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {}

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {}

                        override fun afterTextChanged(s: Editable?) {
                            // Clearing a field only re-checks the verify button and never moves
                            // focus.
                            if (s.isNullOrEmpty()) {
                                updateVerifyButton(editTexts)
                                return
                            }
                            // A six-digit paste into the first field is spread out: for "123456",
                            // field i receives s[i], so the fifth field gets "5", then focus goes
                            // to the last field with the cursor after its digit.
                            if (index == 0 && s.length == 6 && TextUtils.isDigitsOnly(s.toString())) {
                                editTexts.forEachIndexed { i, et ->
                                    et.setText(s[i].toString())
                                }
                                editTexts.last().requestFocus()
                                editTexts.last().setSelection(1)
                                btnVerify.isEnabled = true
                            } else {
                                // One typed character advances focus to the next field; the last
                                // field has no next field, so focus stays.
                                if (s.length == 1 && index < editTexts.lastIndex) {
                                    editTexts[index + 1].requestFocus()
                                    editTexts[index + 1].setSelection(editTexts[index + 1].text?.length ?: 0)
                                }
                                updateVerifyButton(editTexts)
                            }
                        }
                    },
                )
            }
            requestFakeFocus(edtCodeChar1)
        }

    /**
     * Shows and starts the widget only when the view model reports Cloudflare available; otherwise
     * it is hidden and reset without reloading.
     */
    private fun setupTurnstile(): TurnstileView =
        binding.turnstileView.apply {
            val isCloudFlareAvailable = viewModel.isCloudFlareAvailable()
            if (isCloudFlareAvailable) {
                setVisible()
                initTurnstile()
                setListener(this@UpdateEmailOTPValidationActivity)
            } else {
                setGone()
                resetTurnstile(reload = false)
            }
        }

    private fun updateVerifyButton(editTexts: List<AppCompatEditText>) {
        // A field counts as filled only with exactly one character, so null or empty text keeps
        // verify disabled.
        val allFilled = editTexts.all { it.text?.length == 1 }
        binding.btnVerify.isEnabled = allFilled
    }

    private fun setIsEnableSendAgain(isEnable: Boolean) {
        binding.tvSendAgain.apply {
            isEnabled = isEnable
        }
    }

    private fun refreshCode() {
        viewModel.refreshCode()
    }

    private fun validateOTP() {
        with(binding) {
            // The six fields are joined in order, so "4", "0", "7", "1", "9", "2" sends "407192".
            viewModel.requestChangeEmailConfirm(
                listOf(
                    edtCodeChar1,
                    edtCodeChar2,
                    edtCodeChar3,
                    edtCodeChar4,
                    edtCodeChar5,
                    edtCodeChar6,
                ).joinToString(separator = "") { it.text.toString() },
            )
        }
    }

    private fun navigateToUpdateEmailSuccess() {
        startActivity(UpdateEmailSuccessActivity.createIntent(this))
    }

    // Lets a pasted 6-digit code through; otherwise blocks input once the field holds a character.
    val customOTPFilter: InputFilter =
        InputFilter { source, _, _, dest, _, _ ->
            if (source.length == 6 && source.all { it.isDigit() }) {
                // Returning null keeps the six-digit source unchanged.
                return@InputFilter null
            }
            if (dest.isNotEmpty()) {
                // An empty replacement drops the typed text, so a field already holding "7"
                // ignores a typed "8".
                return@InputFilter ""
            }
            null
        }

    override fun onSuccess(token: String) {
        // A solved challenge stores the token and re-evaluates send-again.
        setCloudFlareToken(token)
    }

    override fun onExpired() {
        // An expired token is unusable, so it is cleared and the widget is reset for a new
        // challenge.
        setCloudFlareToken(token = null)
        resetTurnstile()
    }

    override fun onError() {
        // Errors and retries only clear the token and leave the widget as it is.
        setCloudFlareToken(token = null)
    }

    override fun onRetry() {
        setCloudFlareToken(token = null)
    }

    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        // Send-again is enabled only when the countdown flag is true and the view model allows a
        // resend; before the first timer value the flag is null, which counts as false.
        setIsEnableSendAgain(isEnable = viewModel.getCustomCountDownTimer.value?.second == true && viewModel.isResendAvailable())
    }

    private fun resetTurnstile() {
        // Called with the widget's default reset arguments, unlike the reload = false call in
        // setupTurnstile.
        binding.turnstileView.resetTurnstile()
    }
}
