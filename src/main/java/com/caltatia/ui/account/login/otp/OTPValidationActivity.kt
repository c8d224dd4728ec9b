/*
 * Runs the one-time-code step of login: the user types or pastes a six-digit code, can ask for a
 * new one after a countdown, and may have to pass a Cloudflare Turnstile challenge first. The
 * confirmation token from the launching intent goes to the view model, and every later result
 * comes back through the view model's view-state LiveData, which drives the progress dialog,
 * alerts, Turnstile setup and navigation. The countdown's end time is kept in shared preferences
 * and handed to the view model's timer. When the timer reports it has finished, that triggers the
 * Cloudflare availability check. Turnstile callbacks push the challenge token into the view model,
 * and each push recomputes whether "send again" is enabled.
 */
package com.caltatia.ui.account.login.otp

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
import com.caltatia.databinding.ActivityOtpValidationBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.utils.callPhone
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.requestFakeFocus
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class OTPValidationActivity : BaseActivity(), TurnstileView.Listener {
    private val binding by lazy { ActivityOtpValidationBinding.inflate(layoutInflater) }
    private val viewModel: OTPValidationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // lastNonConfigurationInstance is null only on a fresh start, so a configuration change
        // does not overwrite the token the retained view model already holds.
        if (lastNonConfigurationInstance == null) {
            viewModel.updateConfirmationToken(intent.getDataExtra<String>(EXTRAS_DATA_CONFIRMATION_TOKEN))
        }

        setStatusBarIconsLight(true)
        setupToolbar()
        setupObservers()

        // Send-again starts disabled and is only re-enabled through setCloudFlareToken once the
        // timer has finished.
        setEndTime()
        setIsEnableSendAgain(false)
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("OTP View", OTPValidationActivity::class.java.name)
        // Restarts the view-model timer from the stored end time on every resume, so time spent in
        // the background still counts down.
        startTimer()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when (it) {
                is OTPValidationViewState.LoadingState -> showProgressDialog()
                is OTPValidationViewState.SuccessState -> {
                    dismissProgressDialog()
                    navigateToMain()
                }
                is OTPValidationViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // Clearing the token also recomputes send-again, which by now can be enabled
                    // because the timer has finished.
                    setCloudFlareToken(null)
                    setupTurnstile()
                }
                is OTPValidationViewState.RefreshState -> {
                    dismissProgressDialog()
                    // A new code was sent, so a fresh five-minute window starts and send-again is
                    // locked again.
                    setEndTime()
                    startTimer()
                    setIsEnableSendAgain(false)
                    setupTurnstile()
                }
                is OTPValidationViewState.ErrorState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    // The widget is reset so a new challenge must be solved before the next
                    // request.
                    resetTurnstile()
                    showAlertDialogTheme(title = getString(R.string.error), message = it.message)
                }
                is OTPValidationViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(title = getString(R.string.warning), message = it.message.or(getString(R.string.an_error_occurred_warning_text)))
                }
            }
        }
        // The emitted pair holds the display text first and the finished flag second.
        viewModel.getCustomCountDownTimer.observe(this) {
            val finished = it.second
            binding.tvTimer.text = it.first
            // The answer comes back as CheckCloudFlareSuccessState, which shows or hides the
            // Turnstile widget.
            if (finished) viewModel.requestCheckCloudFlareAvailable()
        }
    }

    fun setEndTime() {
        // Fixes the deadline 300,000 ms (five minutes) ahead; for example, a current time of
        // 1,000,000 gives 1,300,000.
        val endTime = System.currentTimeMillis() + 300_000
        mSharedComponent.sharedEditor.putLong(Constants.KEY_TIMER_END_TIME, endTime).apply()
    }

    fun getEndTime(): Long {
        // Returns 0 when nothing has been stored yet.
        return mSharedComponent.sharedPreferences.getLong(Constants.KEY_TIMER_END_TIME, 0L)
    }

    private fun startTimer() {
        val endTime = getEndTime()
        // With no stored deadline the timer is not started at all.
        if (endTime > 0) {
            viewModel.startTimer(endTime)
        }
    }


    private fun setupUI() {
        with(binding) {
            val otpFields = listOf(edtCodeChar1, edtCodeChar2, edtCodeChar3, edtCodeChar4, edtCodeChar5, edtCodeChar6)
            tvConfirmationCodeInfo.text = intent.getDataExtra<String>(EXTRAS_DATA_CONFIRMATION_CODE_INFO)

            tvSendAgain.setOnClickListener { refreshCode() }
            btnVerify.setOnClickListener { validateOTP() }

            // Only the first field takes the paste-aware filter, so a six-digit paste can land
            // there; every other field holds at most one character.
            otpFields.forEachIndexed { index, field ->
                field.filters =
                    arrayOf(if (index == 0) customOTPFilter else InputFilter.LengthFilter(1))

                // Backspace on an empty field moves back one field and clears it, and returning
                // true consumes the key. On the first field it falls through to normal handling.
                field.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        if (field.text?.isEmpty() == true && index > 0) {
                            otpFields[index - 1].apply {
                                requestFocus()
                                text?.clear()
                            }
                            btnVerify.isEnabled = false
                            return@setOnKeyListener true
                        }
                    }
                    false
                }

                // The post runs after the EditText's own touch handling, so the cursor ends up
                // after the digit instead of where the user tapped. Returning false keeps the
                // normal touch behaviour.
                field.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        (view as AppCompatEditText).post {
                            view.setSelection(view.text?.length ?: 0)
                        }
                    }
                    false
                }

                field.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // A deletion leaves the field empty, so only the button state is
                        // refreshed.
                        if (s.isNullOrEmpty()) {
                            updateVerifyButton(otpFields)
                            return
                        }

                        // A paste of "123456" puts '1' to '6' into the six fields in order. Each
                        // setText fires its field's own watcher and moves focus forward, and the
                        // final requestFocus leaves focus on the last field.
                        if (index == 0 && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                            otpFields.forEachIndexed { i, field ->
                                field.setText(s[i].toString())
                            }
                            otpFields.last().apply {
                                requestFocus()
                                setSelection(1)
                            }
                            btnVerify.isEnabled = true
                            return
                        }

                        // A single typed digit moves focus on to the next field. The last field
                        // keeps focus.
                        if (s.length == 1 && index < otpFields.lastIndex) {
                            otpFields[index + 1].apply {
                                requestFocus()
                                setSelection(text?.length ?: 0)
                            }
                        }

                        updateVerifyButton(otpFields)
                    }
                })
            }

            requestFakeFocus(edtCodeChar1)
            tvPhoneEmailChangeInfo.setOnClickListener { callCaltatia() }

        }
    }

    private fun setupTurnstile(): TurnstileView {
        return binding.turnstileView.apply {
            // When Cloudflare is not available the widget is hidden and reset, and no listener is
            // attached.
            if (viewModel.isCloudFlareAvailable) {
                setVisible()
                initTurnstile()
                setListener(this@OTPValidationActivity)
            } else {
                setGone()
                resetTurnstile(false)
            }
        }
    }

    private fun updateVerifyButton(otpFields: List<AppCompatEditText>) {
        // Enabled only when every field holds exactly one character, so partly filled codes cannot
        // be sent.
        binding.btnVerify.isEnabled = otpFields.all { it.text?.length == 1 }
    }

    private fun setIsEnableSendAgain(enableSendAgain: Boolean) {
        binding.tvSendAgain.isEnabled = enableSendAgain
    }

    // Lets a full 6-digit paste through; otherwise a non-empty field rejects further input
    val customOTPFilter = InputFilter { source, _, _, dest, _, _ ->
        if (source.length == 6 && source.all { Character.isDigit(it) }) {
            // Returning null accepts the paste unchanged, so afterTextChanged can spread it when
            // the field's text is exactly six digits.
            return@InputFilter null
        }
        // An empty string drops the inserted text; null keeps it as typed.
        if (dest.isNotEmpty()) "" else null
    }

    private fun refreshCode() {
        viewModel.refreshCode()
    }

    private fun callCaltatia() {
        // The event is logged before the dialer is opened.
        viewModel.requestAddEventLog("callcenter")
        callPhone(phoneNumber = "5550100")
    }

    private fun validateOTP() {
        with(binding){
            // The code is the six fields joined in order; fields holding 4, 0, 9, 1, 7, 3 give
            // "409173".
            viewModel.requestValidateTwoFactor(
                confirmationCode = listOf(
                    edtCodeChar1,
                    edtCodeChar2,
                    edtCodeChar3,
                    edtCodeChar4,
                    edtCodeChar5,
                    edtCodeChar6
                ).joinToString("") { it.text.toString() })
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // Clearing the task means Back from the main screen cannot return to this screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    override fun onSuccess(token: String) {
        // A solved challenge stores its token for the next request made through the view model.
        setCloudFlareToken(token)
    }

    override fun onExpired() {
        // An expired token is dropped and the widget is reset so the user must solve a new
        // challenge.
        setCloudFlareToken(null)
        resetTurnstile()
    }

    override fun onError() {
        // Only the token is cleared here; the widget is left as it is.
        setCloudFlareToken(null)
    }

    override fun onRetry() {
        setCloudFlareToken(null)
    }

    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        // Send-again is enabled only when the timer has emitted finished and the view model allows
        // a resend. If the timer has emitted nothing yet, the value is null and the result is
        // false.
        setIsEnableSendAgain(viewModel.getCustomCountDownTimer.value?.second == true && viewModel.isResendAvailable)
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }

    companion object {
        private const val EXTRAS_DATA_CONFIRMATION_TOKEN = "EXTRAS_DATA_CONFIRMATION_TOKEN"
        private const val EXTRAS_DATA_CONFIRMATION_CODE_INFO = "EXTRAS_DATA_CONFIRMATION_CODE_INFO"

        /**
         * Both extras may be null; onCreate reads the token and setupUI reads the info text shown
         * above the fields.
         */
        fun createIntent(context: Context, confirmationToken: String?, confirmationCodeInfo: String?) =
            Intent(context, OTPValidationActivity::class.java).apply {
                putExtra(EXTRAS_DATA_CONFIRMATION_TOKEN, confirmationToken)
                putExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO, confirmationCodeInfo)
            }
    }
}
