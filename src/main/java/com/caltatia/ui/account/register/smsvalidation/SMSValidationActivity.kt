/*
 * Runs the last registration step, where a six-digit SMS code is entered and checked: six
 * single-character fields collect the code, and it is joined and sent to the view model for
 * activation. View model states then show or hide a progress dialog and alerts, rebuild the
 * Turnstile widget and toggle the resend link. A five-minute deadline is kept in shared
 * preferences by setEndTime and handed to the view model's countdown by startTimer. When the
 * countdown finishes, the activity asks whether the Turnstile check is available. Resend becomes
 * clickable only once the timer has finished and the view model allows a resend.
 */
package com.caltatia.ui.account.register.smsvalidation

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
import com.caltatia.data.enums.NationalityType
import com.caltatia.databinding.ActivitySmsValidationBinding
import com.caltatia.ui.account.register.success.RegisterSuccessActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.requestFakeFocus
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

/**
 * Acts as the Turnstile listener, so each widget callback passes a token, or null, to the view
 * model through setCloudFlareToken.
 */
class SMSValidationActivity : BaseActivity(), TurnstileView.Listener {

    private val binding by lazy { ActivitySmsValidationBinding.inflate(layoutInflater) }

    private val viewModel: SMSValidationViewModel by viewModels()

    /**
     * Copies the finish flag from the latest countdown value and is reset to false on
     * RefreshState; it is half of the condition that enables the resend link.
     */
    private var isTimerFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Extras go into the view model before the observers and the timer start, so later
        // requests carry the person id, nationality, identifier and commerce flag.
        viewModel.updateTempPersonId(intent.getDataExtra(EXTRAS_DATA_TEMP_PERSON_ID))
        viewModel.updateNationalityType(intent.getDataExtra(EXTRAS_DATA_NATIONALITY_TYPE))
        viewModel.updateIdNumberOrEmail(intent.getDataExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL))
        viewModel.updateIsCommerceChecked(intent.getDataExtra(EXTRAS_IS_COMMERCE_CHECKED))

        setStatusBarIconsLight(true)
        setupToolbar()
        setupObservers()
        // Each creation of the activity writes a new deadline 300,000 ms (five minutes) from now,
        // and onResume starts counting toward it.
        setEndTime()
        setIsEnableSendAgain(false)
        setupUI()
    }

    override fun onResume() {
        super.onResume()

        mFirebaseUtils.logScreenViewEvent("SMS View", SMSValidationActivity::class.java.name)

        // The view model receives the stored absolute deadline, not a duration, so a resume after
        // time in the background still aims at the same moment.
        startTimer()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            setSteps(3, 3)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when (it) {
                is SMSValidationViewState.LoadingState -> {
                    showProgressDialog()
                }

                is SMSValidationViewState.SuccessState -> {
                    dismissProgressDialog()
                    navigateToRegisterSuccess()
                }

                is SMSValidationViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // Clearing the token also rechecks the resend link, now that the timer has
                    // finished, before the widget is shown or hidden.
                    setCloudFlareToken(null)
                    setupTurnstile()
                }

                is SMSValidationViewState.RefreshState -> {
                    // A new code was sent, so the deadline is rewritten, the countdown restarts
                    // and resend stays disabled until it finishes again.
                    dismissProgressDialog()
                    isTimerFinished = false
                    setEndTime()
                    startTimer()
                    setIsEnableSendAgain(false)
                    setupTurnstile()
                }

                is SMSValidationViewState.ErrorState -> {
                    dismissProgressDialog()
                    // A failed request drops the token and resets the widget, so the next attempt
                    // needs a new challenge.
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(message = it.message, title = getString(R.string.error))
                }

                is SMSValidationViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }

        viewModel.getCustomCountDownTimer.observe(this) {
            // The pair's first value is the text shown in tvTimer, and the second tells whether
            // the countdown has ended.
            val isFinishProcess = it.second
            isTimerFinished = isFinishProcess
            binding.tvTimer.text = it.first

            if (isFinishProcess) {
                // Only the finishing tick starts the availability check; its
                // CheckCloudFlareSuccessState reply sets up the widget and may enable resend.
                viewModel.requestCheckCloudFlareAvailable()
            }
        }
    }

    fun setEndTime() {
        mSharedComponent.sharedEditor.putLong(Constants.KEY_TIMER_END_TIME, System.currentTimeMillis() + 300_000L).apply()
    }

    fun getEndTime(): Long {
        // Returns 0 when no deadline is stored, and startTimer then does not start the countdown.
        return mSharedComponent.sharedPreferences.getLong(Constants.KEY_TIMER_END_TIME, 0L)
    }

    private fun startTimer() {
        val endTime = getEndTime()
        if (endTime > 0L) viewModel.startTimer(endTime)
    }

    private fun setupUI() {
        val edits = listOf(
            binding.edtCodeChar1,
            binding.edtCodeChar2,
            binding.edtCodeChar3,
            binding.edtCodeChar4,
            binding.edtCodeChar5,
            binding.edtCodeChar6,
        )

        binding.tvConfirmationCodeInfo.text = intent.getDataExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO)
        binding.tvSendAgain.setOnClickListener { refreshCode() }
        binding.btnVerify.setOnClickListener { validateOTP() }

        // Only the first field gets customOTPFilter, so a pasted six-digit code can land there
        // whole; the other fields are capped at one character.
        edits.forEachIndexed { index, editText ->
            editText.filters = arrayOf(if (index == 0) customOTPFilter else InputFilter.LengthFilter(1))

            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Delete in an empty field moves back, clears the previous field and consumes
                    // the key. Delete in a filled field is not consumed, so the field removes its
                    // own character.
                    if (editText.text?.isEmpty() == true && index > 0) {
                        val prevEditText = edits[index - 1]
                        prevEditText.requestFocus()
                        prevEditText.text?.clear()
                        binding.btnVerify.isEnabled = false

                        return@setOnKeyListener true
                    }
                }

                return@setOnKeyListener false
            }

            editText.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val editText = v as AppCompatEditText
                    // Posting the call places the cursor at the end after the touch has been
                    // handled, and returning false keeps normal touch handling.
                    editText.post {
                        editText.setSelection(editText.text?.length ?: 0)
                    }
                }
                false
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        // A six-digit paste in the first field is spread one digit per field. Each
                        // setText runs that field's watcher, which may move focus forward, so
                        // focus is then forced onto the last field. The early return skips
                        // updateVerifyButton, because the button is enabled here directly.
                        if (index == 0 && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                            edits.forEachIndexed { index, editText ->
                                editText.setText(s[index].toString())
                            }
                            val finalEditText = edits.last()
                            finalEditText.requestFocus()
                            finalEditText.setSelection(1)
                            binding.btnVerify.isEnabled = true

                            return
                        }

                        // One character typed moves focus to the next field, and in the last field
                        // focus stays.
                        if (s.length == 1 && index < edits.lastIndex) {
                            val nextEditText = edits[index + 1]
                            nextEditText.requestFocus()
                            nextEditText.setSelection(nextEditText.text?.length ?: 0)
                        }
                    }

                    // Runs after every edit, deletions included, so the button follows whether all
                    // six fields are filled.
                    updateVerifyButton(edits)
                }
            })
        }

        requestFakeFocus(binding.edtCodeChar1)
    }

    private fun updateVerifyButton(editTexts: List<AppCompatEditText>) {
        // A field with null text counts as not filled.
        val isAllFilled = editTexts.all { it.text?.length == 1 }
        binding.btnVerify.isEnabled = isAllFilled
    }

    private fun setupTurnstile(): TurnstileView = with(binding) {
        turnstileView.apply {
            when (viewModel.isCloudFlareAvailable()) {
                true -> {
                    setVisible()
                    initTurnstile()
                    setListener(this@SMSValidationActivity)
                }

                false -> {
                    setGone()
                    resetTurnstile(false)
                }
            }
        }
    }

    private fun setIsEnableSendAgain(enable: Boolean) {
        binding.tvSendAgain.isEnabled = enable
    }

    private fun refreshCode() {
        viewModel.refreshCode()
    }

    /**
     * Reads the fields in order, so digits typed 1 to 6 give the code "123456".
     */
    private fun validateOTP() = with(binding) {
        val code = listOf(
            edtCodeChar1,
            edtCodeChar2,
            edtCodeChar3,
            edtCodeChar4,
            edtCodeChar5,
            edtCodeChar6,
        ).joinToString("") { it.text.toString() }

        viewModel.requestActivateTempUser(code)
    }

    private fun navigateToRegisterSuccess() {
        startActivity(RegisterSuccessActivity.createIntent(this@SMSValidationActivity))
    }

    /**
     * Stores the token, and setCloudFlareToken then rechecks whether resend may be enabled.
     */
    override fun onSuccess(token: String) {
        setCloudFlareToken(token)
    }

    /**
     * An expired token is cleared and the widget reset for a new challenge, while onError and
     * onRetry only clear the token.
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
        // For example, a finished timer with a resend the view model allows enables the link, and
        // a running timer disables it whatever the token.
        setIsEnableSendAgain(isTimerFinished && viewModel.isResendAvailable())
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }

    companion object {
        private const val EXTRAS_DATA_TEMP_PERSON_ID = "EXTRAS_DATA_TEMP_PERSON_ID"
        private const val EXTRAS_DATA_CONFIRMATION_CODE_INFO = "EXTRAS_DATA_CONFIRMATION_CODE_INFO"
        private const val EXTRAS_DATA_NATIONALITY_TYPE = "EXTRAS_DATA_NATIONALITY_TYPE"
        private const val EXTRAS_IDENTITY_NUMBER_OR_EMAIL = "EXTRAS_IDENTITY_NUMBER_OR_EMAIL"
        private const val EXTRAS_IS_COMMERCE_CHECKED = "EXTRAS_IS_COMMERCE_CHECKED"

        /**
         * The keys match those read in onCreate and setupUI; the confirmation info only fills
         * tvConfirmationCodeInfo and never reaches the view model.
         */
        fun createIntent(
            context: Context,
            tempPersonId: String?,
            confirmationCodeInfo: String?,
            nationality: NationalityType,
            identityNumberOrEmail: String,
            isCommerceChecked: Boolean,
        ): Intent {
            val intent = Intent(context, SMSValidationActivity::class.java)
            intent.putExtra(EXTRAS_DATA_TEMP_PERSON_ID, tempPersonId)
            intent.putExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO, confirmationCodeInfo)
            intent.putExtra(EXTRAS_DATA_NATIONALITY_TYPE, nationality)
            intent.putExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL, identityNumberOrEmail)
            intent.putExtra(EXTRAS_IS_COMMERCE_CHECKED, isCommerceChecked)

            return intent
        }
    }

    /**
     * Returning null keeps the input and returning "" drops it. Any input is taken while the field
     * is empty, and later only a six-digit paste gets through. A deletion has an empty source, so
     * returning "" still lets it happen.
     */
    val customOTPFilter = InputFilter { source, _, _, dest, _, _ ->
        // if otp is pasted, no need char control
        if (source.length == 6 && source.all { Character.isDigit(it) }) {
            return@InputFilter null
        }
        if (dest.isNotEmpty()) {
            return@InputFilter ""
        }

        null
    }

}
