/*
 * Runs the screen where the user enters a six-digit code to confirm a phone number change. The
 * confirmation token, phone and password arrive as intent extras and are handed to the view model
 * before anything else is set up. Six one-character fields feed the verify button, which joins
 * them and sends the code through the view model. View states from the view model drive the
 * progress dialog, navigation, the Turnstile widget and alert dialogs. A countdown deadline kept
 * in shared preferences feeds the view model timer, whose flag triggers a Cloudflare availability
 * check and gates the resend link together with the Turnstile token.
 */
package com.caltatia.ui.settings.updatephone.otp

import android.annotation.SuppressLint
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
import com.caltatia.custom.AOToolbar
import com.caltatia.custom.TurnstileView
import com.caltatia.databinding.ActivityUpdatePhoneOtpValidationBinding
import com.caltatia.ui.account.login.otp.OTPValidationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.settings.updatephone.success.UpdatePhoneSuccessActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.requestFakeFocus
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

/**
 * Implements TurnstileView.Listener so that the widget's callbacks store or clear the Cloudflare
 * token in the view model.
 */
class UpdatePhoneOTPValidationActivity : BaseActivity(), TurnstileView.Listener {

    private val binding by lazy { ActivityUpdatePhoneOtpValidationBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<UpdatePhoneOTPValidationViewModel>()

    // Lets a pasted 6-digit code into the first field; otherwise keeps a field to a single character
    val customOTPFilter = InputFilter { source, _, _, dest, _, _ ->
        if (source.length == 6 && source.all { it.isDigit() }) {
            // Returning null accepts the source unchanged, so a pasted "123456" reaches the first
            // field whole and afterTextChanged can spread it across all six fields.
            null
        } else if (dest.isNotEmpty()) {
            ""
        } else {
            // When the field is empty, the input is accepted as typed.
            null
        }
    }

    /**
     * Extras are copied into the view model before the observers and the timer start, so the first
     * request already has the token, phone and password.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        intent.apply {
            viewModel.apply {
                // Each extra may be null, and it is passed on as is.
                getDataExtra<String?>(EXTRAS_DATA_CONFIRMATION_TOKEN).let(::updateConfirmationToken)
                getDataExtra<String?>(EXTRAS_PHONE).let(::updatePhone)
                getDataExtra<String?>(EXTRAS_PASSWORD).let(::updatePassword)
            }
        }

        setStatusBarIconsLight(true)
        setupToolbar()
        setupObservers()
        // Writes a fresh deadline each time the activity is created, before onResume reads it in
        // startTimer.
        setEndTime()
        setIsEnableSendAgain(false)
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(SCREEN_NAME, OTPValidationActivity::class.java.name)
        // Restarts the countdown from the stored absolute deadline on every resume, so time spent
        // away still counts down.
        startTimer()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
            setLogo()
            setSteps(2, 2)
        }
    }

    private fun setupObservers() {
        viewModel.apply {
            getViewState.observe(this@UpdatePhoneOTPValidationActivity) { viewState ->
                when (viewState) {
                    is UpdatePhoneOTPValidationViewState.LoadingState -> {
                        showProgressDialog()
                    }

                    is UpdatePhoneOTPValidationViewState.SuccessState -> {
                        dismissProgressDialog()
                        navigateToUpdatePhoneSuccess()
                    }

                    is UpdatePhoneOTPValidationViewState.CheckCloudFlareSuccessState -> {
                        dismissProgressDialog()
                        // Clearing the old token also recomputes the resend link before the widget
                        // is set up for a new challenge.
                        setCloudFlareToken(null)
                        setupTurnstile()
                    }

                    is UpdatePhoneOTPValidationViewState.RefreshState -> {
                        dismissProgressDialog()
                        // A code was resent, so a new five-minute deadline is saved, the countdown
                        // restarts and resend stays disabled until the flag and the token enable
                        // it again.
                        setEndTime()
                        startTimer()
                        setIsEnableSendAgain(false)
                        setupTurnstile()
                    }

                    is UpdatePhoneOTPValidationViewState.ErrorState -> {
                        dismissProgressDialog()
                        // Drops the used token and resets the widget, so a new challenge must pass
                        // before the next request.
                        setCloudFlareToken(null)
                        resetTurnstile()
                        showAlertDialogTheme(
                            getString(R.string.error),
                            viewState.message
                        )
                    }

                    is UpdatePhoneOTPValidationViewState.WarningState -> {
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

            // The first value of the pair is the text shown, and the second is a flag. When the
            // flag is true, a Cloudflare availability check starts, and setCloudFlareToken reads
            // the same flag to decide whether resend is allowed.
            getCustomCountDownTimer.observe(this@UpdatePhoneOTPValidationActivity) {
                val isNeedToRefresh = it.second
                binding.tvTimer.text = it.first
                if (isNeedToRefresh) {
                    viewModel.requestCheckCloudFlareAvailable()
                }
            }
        }
    }

    fun setEndTime() {
        // 300000 ms is five minutes. It is stored as an absolute time so that a recreated or
        // resumed screen counts down to the same moment.
        mSharedComponent.sharedEditor.putLong(KEY_TIMER_END_TIME, System.currentTimeMillis() + 300000).apply()
    }

    fun getEndTime(): Long {
        // Returns 0 when no deadline was ever saved, and startTimer then skips starting the
        // countdown.
        return mSharedComponent.sharedPreferences.getLong(KEY_TIMER_END_TIME, 0)
    }

    private fun startTimer() {
        val endTime = getEndTime()
        if (endTime > 0) {
            viewModel.startTimer(endTime)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupUI() {
        with(binding) {
            val inputs = listOf(
                edtCodeChar1,
                edtCodeChar2,
                edtCodeChar3,
                edtCodeChar4,
                edtCodeChar5,
                edtCodeChar6
            )

            tvConfirmationCodeInfo.text =
                intent.getDataExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO)

            // Resend Button set OnClickListener
            tvSendAgain.setOnClickListener {
                refreshCode()
            }

            // Verify Button set OnClickListener
            btnVerify.setOnClickListener {
                validateOTP()
            }

            // Only the first field uses the custom filter that lets a six-digit paste through. The
            // other fields are hard-limited to one character.
            inputs.forEachIndexed { index, editText ->
                editText.filters = arrayOf(if (index == 0) customOTPFilter else InputFilter.LengthFilter(1))

                // A delete press on an empty field (not the first) moves back and clears the
                // previous field. It returns true to consume the key. On a non-empty field it
                // returns false, so the normal deletion runs and afterTextChanged updates the
                // button.
                editText.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        if (editText.text?.isEmpty() == true && index > 0) {
                            val previousEditText = inputs[index - 1]
                            previousEditText.requestFocus()
                            previousEditText.text?.clear()
                            btnVerify.isEnabled = false
                            return@setOnKeyListener true
                        }
                    }
                    false
                }

                // After a tap is released, the cursor is moved to the end once the EditText has
                // handled the touch. Returning false keeps the default focus and keyboard
                // handling.
                editText.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        (v as AppCompatEditText).post {
                            v.setSelection(v.text?.length ?: 0)
                        }
                    }

                    false
                }

                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // No action needed here.
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // No action needed here.
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // A field that has just been cleared only needs the verify button
                        // re-evaluated.
                        if (s.isNullOrEmpty()) {
                            updateVerifyButton(inputs)
                            return
                        }

                        // A six-digit paste into the first field puts one digit into each field.
                        // Focus then goes to the last field with the cursor after its digit, and
                        // verify is enabled.
                        if (index == 0 && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                            inputs.forEachIndexed { i, input ->
                                input.setText(s[i].toString())
                            }
                            inputs.last().apply {
                                requestFocus()
                                setSelection(1)
                            }
                            btnVerify.isEnabled = true
                        } else {
                            // One character moves focus to the next field. The last field keeps
                            // focus because there is no next one.
                            if (s.length == 1 && index < inputs.lastIndex) {
                                val nextEditText = inputs[index + 1]
                                nextEditText.requestFocus()
                                nextEditText.setSelection(nextEditText.text?.length ?: 0)
                            }
                            updateVerifyButton(inputs)
                        }
                    }
                })
            }

            requestFakeFocus(binding.edtCodeChar1)
        }
    }

    /**
     * When Cloudflare is available, the widget is shown, initialized and pointed at this activity
     * as its listener. Otherwise it is hidden and reset with false.
     */
    private fun setupTurnstile() = binding.turnstileView.apply {
        val isCloudFlareAvailable = viewModel.isCloudFlareAvailable()
        if (isCloudFlareAvailable) {
            setVisible()
            initTurnstile()
            setListener(this@UpdatePhoneOTPValidationActivity)
        } else {
            setGone()
            resetTurnstile(false)
        }
    }

    private fun updateVerifyButton(editTexts: List<AppCompatEditText>) {
        // Verify is enabled only when every field holds exactly one character. For example, five
        // filled fields and one empty field leave it disabled.
        binding.btnVerify.isEnabled = editTexts.all { it.text?.length == 1 }
    }

    private fun setIsEnableSendAgain(isEnable: Boolean) {
        binding.tvSendAgain.isEnabled = isEnable
    }

    private fun refreshCode() {
        viewModel.refreshCode()
    }

    private fun validateOTP() {
        // Joins the fields in order, so "1","2","3","4","5","6" becomes "123456". An empty field
        // adds nothing to the result.
        val confirmationCode = with(binding) {
            listOf(edtCodeChar1, edtCodeChar2, edtCodeChar3, edtCodeChar4, edtCodeChar5, edtCodeChar6)
                .joinToString("") { it.text.toString() }
        }
        viewModel.requestChangePhoneConfirm(confirmationCode)
    }

    private fun navigateToUpdatePhoneSuccess() {
        startActivity(UpdatePhoneSuccessActivity.createIntent(this))
    }

    override fun onSuccess(token: String) {
        // Stores the token the widget produced, which also recomputes the resend link.
        setCloudFlareToken(token)
    }

    override fun onExpired() {
        // An expired token is cleared and the widget is reset so it can issue a new one.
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
     * Every token change passes through here. Resend is enabled only if the countdown flag is true
     * and the view model reports that resend is available.
     */
    private fun setCloudFlareToken(cloudFlareToken: String?) {
        viewModel.updateCloudFlareToken(cloudFlareToken)
        setIsEnableSendAgain(viewModel.getCustomCountDownTimer.value?.second == true && viewModel.isResendAvailable())
    }

    /**
     * Inside with, the call resolves to the view's no-argument resetTurnstile and not to this
     * method, so there is no recursion.
     */
    private fun resetTurnstile() = with(binding.turnstileView) {
        resetTurnstile()
    }

    companion object {
        /**
         * Key for the countdown deadline in shared preferences.
         */
        private const val KEY_TIMER_END_TIME = "KEY_TIMER_END_TIME"
        private const val SCREEN_NAME = "Update Phone OTP View"
        private const val EXTRAS_DATA_CONFIRMATION_TOKEN = "EXTRAS_DATA_CONFIRMATION_TOKEN"
        private const val EXTRAS_DATA_CONFIRMATION_CODE_INFO = "EXTRAS_DATA_CONFIRMATION_CODE_INFO"
        private const val EXTRAS_PHONE = "EXTRAS_PHONE"
        private const val EXTRAS_PASSWORD = "EXTRAS_PASSWORD"

        /**
         * All four values may be null. The code-info text is shown directly above the fields, and
         * the other three are read into the view model in onCreate.
         */
        fun createIntent(
            context: Context,
            confirmationToken: String?,
            confirmationCodeInfo: String?,
            phone: String?,
            password: String?
        ): Intent {
            return Intent(context, UpdatePhoneOTPValidationActivity::class.java).apply {
                putExtra(EXTRAS_DATA_CONFIRMATION_TOKEN, confirmationToken)
                putExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO, confirmationCodeInfo)
                putExtra(EXTRAS_PHONE, phone)
                putExtra(EXTRAS_PASSWORD, password)
            }
        }
    }
}
