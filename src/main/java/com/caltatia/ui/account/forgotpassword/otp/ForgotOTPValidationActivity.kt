/*
 * Runs the second of three steps in the forgot-password flow, where the user types a six-digit
 * code into six single-character fields and submits it. The code is sent to the view model, whose
 * view states either open the reset-password screen or reset the Turnstile check and show a
 * dialog. A countdown deadline kept in shared preferences drives the timer text. When the
 * countdown finishes, a Cloudflare availability check runs. Every Turnstile callback stores or
 * clears the token and then re-evaluates whether "send again" can be tapped.
 */
package com.caltatia.ui.account.forgotpassword.otp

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
import com.caltatia.custom.AOToolbar
import com.caltatia.custom.TurnstileView
import com.caltatia.databinding.ActivityForgotOtpValidationBinding
import com.caltatia.ui.account.forgotpassword.resetpassword.ResetPasswordActivity
import com.caltatia.ui.account.login.otp.OTPValidationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.callPhone
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.requestFakeFocus
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class ForgotOTPValidationActivity : BaseActivity(), TurnstileView.Listener {

    private val binding: ActivityForgotOtpValidationBinding by lazy {
        ActivityForgotOtpValidationBinding.inflate(layoutInflater)
    }

    private val viewModel: ForgotOTPValidationViewModel by viewModels()

    // Lets a pasted 6-digit code through; otherwise keeps an already filled field from growing
    val customOTPFilter = InputFilter { source, _, _, dest, _, _ ->
        if (source.length == 6 && source.all { it.isDigit() }) null
        else if (dest.isNotEmpty()) ""
        else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The confirmation token is read from the intent only when no non-configuration instance
        // was retained, so a recreation that keeps one leaves the view model's current token
        // alone.
        if (lastNonConfigurationInstance == null) {
            viewModel.updateConfirmationToken(intent.getDataExtra<String>(EXTRAS_DATA_CONFIRMATION_TOKEN))
        }
        viewModel.updateIdNumberOrEmail(intent.getDataExtra<String>(EXTRAS_IDENTITY_NUMBER_OR_EMAIL))
        viewModel.updateBirthDate(intent.getDataExtra<String>(EXTRAS_DATA_BIRTH_DATE))

        setStatusBarIconsLight(true)
        setupToolbar()
        setupObservers()
        // This writes a fresh deadline before onResume reads it, and the send-again link starts
        // disabled until the timer and resend rules allow it.
        setEndTime()
        setIsEnableSendAgain(false)
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Forgot Password OTP View",
            OTPValidationActivity::class.java.name
        )
        // Restarting from the stored deadline on every resume means time spent in the background
        // still counts down.
        startTimer()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
            setLogo()
            setSteps(
                currentStep = 2,
                totalStepCount = 3
            )
        }
    }

    private fun setupObservers() {
        // Each state dismisses the progress dialog it may have opened. The error and warning
        // states also clear the Cloudflare token and reset the widget before showing their dialog.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is ForgotOTPValidationViewState.LoadingState -> {
                    showProgressDialog()
                }

                is ForgotOTPValidationViewState.SuccessState -> {
                    dismissProgressDialog()
                    navigateToResetPassword(state.passwordResetToken)
                }

                is ForgotOTPValidationViewState.ErrorState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = state.message
                    )
                }

                is ForgotOTPValidationViewState.RefreshState -> {
                    dismissProgressDialog()
                    setEndTime()
                    startTimer()
                    setIsEnableSendAgain(false)
                    setupTurnstile()
                }

                is ForgotOTPValidationViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    setupTurnstile()
                }

                is ForgotOTPValidationViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message
                            .or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }

        // Each emission is a pair of display text and a finished flag. Only a finished timer
        // triggers the availability check, whose result comes back through the view-state
        // observer.
        viewModel.getCustomCountDownTimer.observe(this) { (timerText, isFinished) ->
            binding.tvTimer.text = timerText
            if (isFinished) {
                viewModel.requestCheckCloudFlareAvailable()
            }
        }
    }

    /**
     * When Cloudflare is available, the widget is shown, initialised and reports to this activity
     * as its listener. Otherwise it is hidden and reset with false.
     */
    private fun setupTurnstile(): TurnstileView {
        return binding.turnstileView.apply {
            if (viewModel.isCloudFlareAvailable) {
                setVisible()
                initTurnstile()
                setListener(this@ForgotOTPValidationActivity)
            } else {
                setGone()
                resetTurnstile(false)
            }
        }
    }

    /**
     * The deadline is absolute wall-clock time: 300000 ms after now, which is five minutes. It
     * survives process death because it is stored in shared preferences.
     */
    fun setEndTime() {
        mSharedComponent
            .sharedEditor
            .putLong(Constants.KEY_TIMER_END_TIME, System.currentTimeMillis() + 300000)
            .apply()
    }

    fun getEndTime(): Long {
        return mSharedComponent.sharedPreferences.getLong(Constants.KEY_TIMER_END_TIME, 0L)
    }

    private fun startTimer() {
        getEndTime().let {
            // A stored value of 0 (the default when nothing was saved) or less never starts a
            // timer.
            if (it > 0) {
                viewModel.startTimer(endTime = it)
            }
        }
    }

    private fun setupUI() {
        with(binding) {
            val etList = listOf(
                edtCodeChar1,
                edtCodeChar2,
                edtCodeChar3,
                edtCodeChar4,
                edtCodeChar5,
                edtCodeChar6
            )

            tvConfirmationCodeInfo.text =
                intent.getDataExtra<String>(EXTRAS_DATA_CONFIRMATION_CODE_INFO)
            tvSendAgain.setOnClickListener { refreshCode() }
            btnVerify.setOnClickListener { validateOTP() }
            etList.forEachIndexed { index, editText ->

                editText.filters = arrayOf(if (index == 0) customOTPFilter else InputFilter.LengthFilter(1))

                // Delete pressed in an empty field moves focus back and clears the previous field,
                // so one press erases one digit. Returning true consumes the event; verify is
                // disabled because a digit is now missing.
                editText.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        if (editText.text?.isEmpty() == true && index > 0) {
                            etList[index - 1].apply {
                                requestFocus()
                                text?.clear()
                            }
                            binding.btnVerify.isEnabled = false
                            return@setOnKeyListener true
                        }
                    }
                    false
                }

                editText.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        val et = v as AppCompatEditText
                        // Moving the cursor to the end is posted so it runs after the touch has
                        // placed the cursor itself. Returning false keeps normal touch handling.
                        et.post {
                            val length = et.text?.length ?: 0
                            et.setSelection(length)
                        }
                    }
                    false
                }

                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            updateVerifyButton(etList)
                            return
                        }

                        // A six-digit paste into the first field is spread out one digit per
                        // field. For example, "123456" puts "1" in field one and "6" in field six.
                        // Focus then ends on the last field with the cursor after its digit.
                        if (index == 0 && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                            etList.forEachIndexed { i, edit -> edit.setText(s[i].toString()) }
                            etList.last().apply {
                                requestFocus()
                                setSelection(1)
                            }
                            binding.btnVerify.isEnabled = true
                            return
                        }

                        // A single typed character advances focus to the next field with the
                        // cursor at its end. The last field has no next field, so it stays.
                        if (s.length == 1 && index < etList.lastIndex) {
                            etList[index + 1].apply {
                                requestFocus()
                                val length = text?.length ?: 0
                                setSelection(length)
                            }
                        }

                        // This re-checks all six fields after every change rather than trusting
                        // which field just changed.
                        updateVerifyButton(etList)
                    }
                })
            }
            requestFakeFocus(edtCodeChar1)
            tvPhoneEmailChangeInfo.setOnClickListener {
                callCaltatia()
            }
        }
    }

    /**
     * Verify is enabled only when every field holds exactly one character; any empty field keeps
     * it disabled.
     */
    private fun updateVerifyButton(editTexts: List<AppCompatEditText>) {
        binding.btnVerify.isEnabled = editTexts.all { it.text?.length == 1 }
    }

    private fun setIsEnableSendAgain(isEnabled: Boolean) {
        binding.tvSendAgain.isEnabled = isEnabled
    }

    private fun refreshCode() {
        viewModel.refreshCode()
    }

    private fun callCaltatia() {
        viewModel.requestAddEventLog(type = "callcenter")
        callPhone("5550100")
    }

    private fun validateOTP() {
        with(binding) {
            // The digits are joined in field order, first to sixth, into one string.
            viewModel.requestConfirmOTPForResetPassword(
                confirmationCode = listOf(
                    edtCodeChar1,
                    edtCodeChar2,
                    edtCodeChar3,
                    edtCodeChar4,
                    edtCodeChar5,
                    edtCodeChar6
                ).joinToString("") { it.text.toString() }
            )
        }
    }

    private fun navigateToResetPassword(passwordResetToken: String?) {
        startActivity(ResetPasswordActivity.createIntent(this, passwordResetToken))
        // Finishing here keeps this screen out of the back stack once a reset token has been
        // obtained.
        finish()
    }

    /**
     * A solved Turnstile challenge stores its token, which can also re-enable "send again".
     */
    override fun onSuccess(token: String) {
        setCloudFlareToken(token)
    }

    /**
     * An expired token is cleared and the widget reset. Errors and retries below only clear the
     * token.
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
     * Every token change passes through here, so the send-again state is re-evaluated each time.
     * It is enabled only when the timer reports finished and the view model says a resend is
     * available.
     */
    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(value = token)
        setIsEnableSendAgain(viewModel.getCustomCountDownTimer.value?.second == true && viewModel.isResendAvailable())
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }

    companion object {
        private const val EXTRAS_DATA_CONFIRMATION_TOKEN = "EXTRAS_DATA_CONFIRMATION_TOKEN"
        private const val EXTRAS_DATA_CONFIRMATION_CODE_INFO =
            "EXTRAS_DATA_CONFIRMATION_CODE_INFO"
        private const val EXTRAS_IDENTITY_NUMBER_OR_EMAIL = "EXTRAS_IDENTITY_NUMBER_OR_EMAIL"
        private const val EXTRAS_DATA_BIRTH_DATE =
            "EXTRAS_DATA_BIRTH_DATE"

        /**
         * Builds the intent that starts this screen with all four extras. Any of them may be null,
         * and onCreate and setupUI read them back under the same keys.
         */
        fun createIntent(
            context: Context,
            confirmationToken: String?,
            confirmationCodeInfo: String?,
            idNumberOrEmail: String?,
            birthDate: String?
        ): Intent =
            Intent(context, ForgotOTPValidationActivity::class.java).apply {
                putExtra(EXTRAS_DATA_CONFIRMATION_TOKEN, confirmationToken)
                putExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO, confirmationCodeInfo)
                putExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL, idNumberOrEmail)
                putExtra(EXTRAS_DATA_BIRTH_DATE, birthDate)
            }
    }
}
