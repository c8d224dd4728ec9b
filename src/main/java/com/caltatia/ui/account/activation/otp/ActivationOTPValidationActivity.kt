/*
 * Shows a six-field entry screen for a one-time activation code, submits the joined code through
 * the view model, and controls when a new code may be requested. onCreate passes the confirmation
 * token from the intent to the view model and stores a five-minute deadline in shared preferences.
 * The view model's countdown drives the timer text, and when it finishes the Cloudflare
 * availability check runs, whose success state shows or hides the Turnstile view. Turnstile
 * callbacks and view states pass a token or null to the view model, and each such update decides
 * whether "send again" is enabled. A success state opens the activation success screen.
 */
package com.caltatia.ui.account.activation.otp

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
import com.caltatia.databinding.ActivityActivationOtpValidationBinding
import com.caltatia.ui.account.activation.success.ActivationSuccessActivity
import com.caltatia.ui.account.login.otp.OTPValidationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.requestFakeFocus
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class ActivationOTPValidationActivity : BaseActivity(),
    TurnstileView.Listener {

    private val binding: ActivityActivationOtpValidationBinding by lazy {
        ActivityActivationOtpValidationBinding.inflate(layoutInflater)
    }

    private val viewModel: ActivationOTPValidationViewModel by viewModels()

    // Accepts a pasted 6-digit code; otherwise allows only a single character in an empty field
    val customOTPFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source.length == 6 && source.all { it.isDigit() }) {
            // Returning null keeps the input unchanged, so six pasted digits reach the first field
            // even though the other fields are limited to one character.
            null
        } else if (dest.isNotEmpty()) {
            ""
        } else {
            // When the field is not empty, the branch above replaces the input with "", so typing
            // "7" into a field holding "4" is dropped. An empty field accepts the input as given.
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The token comes from the launching intent and is handed to the view model before any
        // request can be triggered.
        viewModel.updateConfirmationToken(value = intent?.getDataExtra(EXTRAS_DATA_CONFIRMATION_TOKEN))
        setStatusBarIconsLight(true)
        setupToolbar()
        setupObservers()
        setEndTime()
        // "Send again" starts disabled and is only enabled again through setCloudFlareToken.
        setIsEnableSendAgain(false)
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Activation OTP View", OTPValidationActivity::class.java.name)
        // Runs on every resume using the stored deadline, so the countdown continues toward the
        // saved end time instead of restarting at five minutes.
        startTimer()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
            setLogo()
            setSteps(2,2)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is ActivationOTPValidationViewState.LoadingState -> showProgressDialog()

                is ActivationOTPValidationViewState.RefreshState -> {
                    // A new code was issued, so the deadline moves five minutes ahead, the timer
                    // restarts, resend is disabled and the Turnstile view is set up again.
                    dismissProgressDialog()
                    setEndTime()
                    startTimer()
                    setIsEnableSendAgain(false)
                    setupTurnstile()
                }

                is ActivationOTPValidationViewState.SuccessState -> {
                    dismissProgressDialog()
                    navigateToActivationSuccess()
                }

                is ActivationOTPValidationViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // Clearing the token also re-evaluates the resend button. setupTurnstile then
                    // shows or hides the widget based on availability.
                    setCloudFlareToken(null)
                    setupTurnstile()
                }

                is ActivationOTPValidationViewState.ErrorState -> {
                    dismissProgressDialog()
                    // The token is cleared and the widget reset so that a fresh challenge is
                    // needed before the next attempt.
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(title = getString(R.string.error),message = viewState.message)
                }

                is ActivationOTPValidationViewState.WarningState -> {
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

        // The pair holds the display text and a finished flag. setCloudFlareToken reads the same
        // flag to decide whether resend is enabled.
        viewModel.getCustomCountDownTimer.observe(this) { (countDownTime, isFinished) ->
            binding.tvTimer.text = countDownTime
            if (isFinished) {
                viewModel.requestCheckCloudFlareAvailable()
            }
        }
    }

    fun setEndTime() {
        // 1000 * 60 * 5 = 300000 ms, which is five minutes from now. Keeping it in preferences
        // lets a recreated activity resume the same countdown.
        val endTime: Long = System.currentTimeMillis() + 1000L * 60 * 5
        mSharedComponent.sharedEditor.putLong(Constants.KEY_TIMER_END_TIME, endTime).apply()
    }

    val endTime: Long get() {
        // Yields 0 when no deadline was saved, and startTimer skips starting the timer in that
        // case.
        return mSharedComponent.sharedPreferences.getLong(Constants.KEY_TIMER_END_TIME, 0L)
    }

    private fun startTimer() {
        if (endTime > 0L) {
            viewModel.startTimer(endTime)
        }
    }

    private fun setupUI() {
        val edtCodes = listOf(
            binding.edtCodeChar1,
            binding.edtCodeChar2,
            binding.edtCodeChar3,
            binding.edtCodeChar4,
            binding.edtCodeChar5,
            binding.edtCodeChar6
        )

        binding.apply {
            tvConfirmationCodeInfo.text = intent?.getDataExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO)
            tvSendAgain.setOnClickListener { refreshCode() }
            btnVerify.setOnClickListener { validateOTP() }

            edtCodes.forEachIndexed { index, edt ->
                // Set filters: Apply custom filter only for the first editText
                edt.filters = if (index == 0) arrayOf(customOTPFilter) else arrayOf(InputFilter.LengthFilter(1))

                // Handle backspace key press
                edt.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        // Backspace in an empty field moves back and clears the previous one. For
                        // example, with fields one to three filled and focus on empty field four,
                        // field three is cleared and focused. Returning true consumes the key, and
                        // Verify is disabled because a field is now empty.
                        if (edt.text?.length == 0 && index > 0) {
                            edtCodes[index - 1].apply {
                                requestFocus()
                                text?.clear()
                            }
                            binding.btnVerify.isEnabled = false
                            return@setOnKeyListener true
                        }
                    }
                    false
                }

                // Handle touch events to adjust selection to the end
                edt.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        val editText = v as AppCompatEditText
                        // Posting defers the cursor move until after the touch has been handled
                        // normally (the listener returns false), so the cursor ends after any
                        // existing character.
                        editText.post {
                            editText.setSelection(editText.text?.length ?: 0)
                        }
                    }
                    false
                }

                // Text watcher for input change and paste handling
                edt.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            updateVerifyButton(edtCodes)
                            return
                        }

                        // Handle paste operation: when 6 digits are pasted at once
                        if (index == 0 && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                            // Each digit goes to its own field. Setting field 0 to one digit
                            // re-enters this watcher with length 1, which moves focus to field 1
                            // before the remaining fields are filled.
                            s.forEachIndexed { i, char -> edtCodes[i].setText(char.toString()) }
                            edtCodes.last().apply {
                                requestFocus()
                                // The last field now holds one digit, so position 1 puts the
                                // cursor after it.
                                setSelection(1)
                            }
                            binding.btnVerify.isEnabled = true
                            return
                        }

                        // Handle regular input: move focus to the next field
                        if (s.length == 1 && index < edtCodes.lastIndex) {
                            edtCodes[index + 1].apply {
                                requestFocus()
                                setSelection(this.text?.length ?: 0)
                            }
                        }

                        // Also runs after focus moves, so Verify reflects the state of all six
                        // fields.
                        updateVerifyButton(edtCodes)
                    }
                })
            }
            this@ActivationOTPValidationActivity.requestFakeFocus(edtCodeChar1)
        }
    }

    private fun setupTurnstile(): TurnstileView {
        return binding.turnstileView.apply {
            // When Cloudflare is unavailable, the widget is hidden and reset without reloading.
            val isAvailable = viewModel.isCloudFlareAvailable()
            if (isAvailable) {
                setVisible()
                initTurnstile()
                setListener(listener = this@ActivationOTPValidationActivity)
            } else {
                setGone()
                resetTurnstile(reload = false)
            }
        }
    }

    private fun updateVerifyButton(edtCodes: List<AppCompatEditText>) {
        // A field counts as filled only when it has exactly one character. Null or empty text
        // leaves Verify disabled.
        binding.btnVerify.isEnabled = edtCodes.all { it.text?.length == 1 }
    }

    private fun setIsEnableSendAgain(value: Boolean) {
        binding.tvSendAgain.isEnabled = value
    }

    // Actions
    private fun refreshCode() {
        viewModel.refreshCode()
    }

    // Actions
    private fun validateOTP() {
        viewModel.requestSetPersonForReport(
            confirmationCode = binding.run { listOf(edtCodeChar1,edtCodeChar2,edtCodeChar3,edtCodeChar4,edtCodeChar5,edtCodeChar6) }.joinToString("") { it.text.toString() }
        )
    }

    private fun navigateToActivationSuccess() {
        startActivity(ActivationSuccessActivity.createIntent(context = this))
    }

    override fun onSuccess(token: String) {
        // Stores the solved token and re-evaluates whether resend is enabled.
        setCloudFlareToken(token = token)
    }
    override fun onExpired() {
        // An expired token is dropped and the widget reset so a new challenge runs.
        setCloudFlareToken(token = null)
        resetTurnstile()
    }
    override fun onError() {
        // Clears the token but leaves the widget as it is, unlike onExpired.
        setCloudFlareToken(token = null)
    }
    override fun onRetry() {
        setCloudFlareToken(token = null)
    }

    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        // Resend is enabled only when the timer has reported finished and isResendAvailable is
        // true. A timer with no value yet counts as not finished, so while the countdown runs the
        // button stays disabled whatever the token is.
        setIsEnableSendAgain(viewModel.getCustomCountDownTimer.value?.second == true && viewModel.isResendAvailable())
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }

    companion object {
        private const val EXTRAS_DATA_CONFIRMATION_TOKEN = "EXTRAS_DATA_CONFIRMATION_TOKEN"
        private const val EXTRAS_DATA_CONFIRMATION_CODE_INFO = "EXTRAS_DATA_CONFIRMATION_CODE_INFO"
        /**
         * Either extra may be null; both are read back in onCreate and setupUI.
         */
        fun createIntent(context: Context, confirmationToken: String?, confirmationCodeInfo: String?): Intent {
            return Intent(context, ActivationOTPValidationActivity::class.java).apply {
                putExtra(EXTRAS_DATA_CONFIRMATION_TOKEN, confirmationToken)
                putExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO, confirmationCodeInfo)
            }
        }
    }

}
