/*
 * Runs the last registration step, where the user types a six-digit code, and hands server work
 * and the countdown to RegisterOTPValidationViewModel while this activity renders its view states.
 * Extras built by createIntent are copied into the view model in onCreate, and validateOTP sends
 * the code read from six single-character boxes. A five-minute deadline is stored in shared
 * preferences and fed to the countdown. When the countdown ends, a Turnstile check is requested,
 * and every token change recomputes whether the resend link is enabled. A refreshed code stores a
 * new deadline and starts the cycle again.
 */
package com.caltatia.ui.account.register.otp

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
import com.caltatia.databinding.ActivityRegisterOtpValidationBinding
import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResultObject
import com.caltatia.ui.account.login.otp.OTPValidationActivity
import com.caltatia.ui.account.register.success.RegisterSuccessActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.requestFakeFocus
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

/**
 * Implements TurnstileView.Listener so the widget's callbacks pass the token to the view model
 * through setCloudFlareToken.
 */
class RegisterOTPValidationActivity : BaseActivity(), TurnstileView.Listener {

    /**
     * Inflated lazily so binding.root exists when onCreate passes it to setContentView; every view
     * access goes through this one instance.
     */
    private val binding by lazy { ActivityRegisterOtpValidationBinding.inflate(layoutInflater) }
    private val viewModel: RegisterOTPValidationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Extras are copied into the view model before observers are attached, so any later
        // request already has the token, identity data and person.
        with(intent) {
            viewModel.updateConfirmationToken(getDataExtra(EXTRAS_DATA_CONFIRMATION_TOKEN))
            viewModel.updateNationalityType(getDataExtra(EXTRAS_DATA_NATIONALITY_TYPE))
            viewModel.updateIdNumberOrEmail(getDataExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL))
            viewModel.updateBirthDate(getDataExtra(EXTRAS_DATA_BIRTH_DATE))
            viewModel.updateIsCommerceChecked(getDataExtra(EXTRAS_IS_COMMERCE_CHECKED))
            viewModel.updatePerson(getDataExtra(EXTRAS_DATA_PERSON))
        }
        setStatusBarIconsLight(true)
        setupToolbar()
        setupObservers()
        // Runs before onResume, so startTimer there finds a fresh deadline; it overwrites any
        // value left in preferences.
        setEndTime()
        // Resend stays disabled until setCloudFlareToken recomputes it.
        setIsEnableSendAgain(false)
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Register OTP View",
            screenClass = OTPValidationActivity::class.java.name
        )
        // Called on every resume and passes the stored absolute deadline, not a duration, to the
        // view model.
        startTimer()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            // Marks this screen as step 3 of 3 in the toolbar's progress indicator.
            setSteps(currentStep = 3, totalStepCount = 3)
        }
    }

    private fun setupObservers() {
        // Every branch except LoadingState dismisses the progress dialog first, so the dialog
        // shown by LoadingState stays up until a later state arrives.
        viewModel.getViewState.observe(this) {
            when (it) {
                is RegisterOTPValidationViewState.LoadingState -> {
                    showProgressDialog()
                }
                is RegisterOTPValidationViewState.SuccessState -> {
                    dismissProgressDialog()
                    navigateToRegisterSuccess()
                }
                is RegisterOTPValidationViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // Clearing the token also recomputes the resend link before the widget is set
                    // up.
                    setCloudFlareToken(token = null)
                    setupTurnstile()
                }
                is RegisterOTPValidationViewState.RefreshState -> {
                    dismissProgressDialog()
                    // A refreshed code gets a new five-minute deadline, the countdown restarts
                    // from it, and resend is locked again before Turnstile is set up for the next
                    // round.
                    setEndTime()
                    startTimer()
                    setIsEnableSendAgain(isEnable = false)
                    setupTurnstile()
                }
                is RegisterOTPValidationViewState.ErrorState -> {
                    dismissProgressDialog()
                    // On error and on warning the token is dropped and the widget reset, so a
                    // retry needs a new challenge token.
                    setCloudFlareToken(token = null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message
                    )
                }
                is RegisterOTPValidationViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(token = null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
        // Each emission pairs display text with a finished flag; setCloudFlareToken reads the same
        // flag for the resend condition.
        viewModel.getCustomCountDownTimer.observe(this) { (formattedTime, isTimerFinished) ->
            binding.tvTimer.text = formattedTime
            if (isTimerFinished) {
                // At the end of the countdown, availability of Turnstile is requested; the
                // observer above handles the resulting state.
                viewModel.requestCheckCloudFlareAvailable()
            }
        }
    }

    /**
     * Stores now plus 300,000 ms (1000 × 60 × 5); a call at 1,000,000 ms stores 1,300,000.
     */
    fun setEndTime() {
        mSharedComponent.sharedEditor
            .putLong(Constants.KEY_TIMER_END_TIME, System.currentTimeMillis() + (1000 * 60) * 5)
            .apply()
    }

    /**
     * Reads the deadline back, giving 0 when the key has never been written.
     */
    val endTime: Long
        get() = mSharedComponent.sharedPreferences
            .getLong(Constants.KEY_TIMER_END_TIME, 0)

    private fun startTimer() {
        val time = endTime
        // Skips the countdown when no positive deadline is stored, such as before setEndTime has
        // run.
        if (time > 0) {
            viewModel.startTimer(time)
        }
    }

    private fun setupUI() {
        // List order is digit order: index 0 holds the first digit, and focus moves forward and
        // back along this list.
        val editTexts = listOf(
            binding.edtCodeChar1,
            binding.edtCodeChar2,
            binding.edtCodeChar3,
            binding.edtCodeChar4,
            binding.edtCodeChar5,
            binding.edtCodeChar6
        )
        // The info text comes straight from the intent, not from the view model.
        binding.tvConfirmationCodeInfo.text = intent.getDataExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO)
        binding.tvSendAgain.setOnClickListener { refreshCode() }

        binding.btnVerify.setOnClickListener { validateOTP() }

        editTexts.forEachIndexed { index, editText ->
            editText.apply {
                filters = arrayOf(
                    if (index == 0) {
                        customOTPFilter
                    } else {
                        InputFilter.LengthFilter(1)
                    }
                )

                setOnKeyListener { _, keyCode, event ->

                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        // Backspace in an empty box steps back: focus moves to the previous box
                        // and its digit is cleared, so one press removes the last entered digit,
                        // and Verify is disabled because a box is now empty.
                        if (text?.isEmpty() == true && index > 0) {
                            val previous = editTexts[index - 1]
                            previous.requestFocus()
                            previous.text?.clear()
                            binding.btnVerify.isEnabled = false
                            return@setOnKeyListener true
                        }
                    }
                    false
                }

                setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        val editText = view as AppCompatEditText
                        // Posting runs after the EditText's own touch handling has placed the
                        // cursor, then moves it to the end of the text.
                        editText.post {
                            editText.setSelection(editText.text?.length ?: 0)
                        }
                    }
                    false
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {

                        // A cleared box only re-evaluates Verify; focus does not move.
                        if (s.isNullOrEmpty()) {
                            updateVerifyButton(editTexts)
                            return
                        }

                        // Yapıştırma işlemi (tüm kutulara dağıt)
                        if (index == 0 && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                            // A six-digit paste into the first box is split one digit per box, so
                            // "482913" puts 4 in box 1 and 3 in box 6; setting each box re-runs
                            // its watcher, which can move focus.
                            editTexts.forEachIndexed { idx, et ->
                                et.setText(s[idx].toString())
                            }
                            // Focus is therefore placed on the last box afterwards, with the
                            // cursor after its digit.
                            editTexts.last().apply {
                                requestFocus()
                                setSelection(1)
                            }
                            binding.btnVerify.isEnabled = true
                            return
                        }

                        // Ardışık geçiş (yalnızca son kutuda değilsek)
                        if (s.length == 1 && index < editTexts.lastIndex) {
                            // Typing one character moves focus to the next box with the cursor at
                            // its end; the last box keeps focus.
                            editTexts[index + 1].apply {
                                requestFocus()
                                setSelection(text?.length ?: 0)
                            }
                        }
                        // Verify is enabled only when all six boxes hold exactly one character.
                        updateVerifyButton(editTexts)
                    }
                })
            }
        }
        requestFakeFocus(binding.edtCodeChar1)
    }

    /**
     * Shows and initialises the widget when the view model reports Turnstile available; otherwise
     * hides it and resets it without reloading.
     */
    private fun setupTurnstile() = binding.turnstileView.apply {
        val isCloudFlareAvailable = viewModel.isCloudFlareAvailable()
        if (isCloudFlareAvailable) {
            setVisible()
            initTurnstile()
            // The labelled this is the activity; a bare this inside apply would be the
            // TurnstileView.
            setListener(listener = this@RegisterOTPValidationActivity)
        } else {
            setGone()
            resetTurnstile(reload = false)
        }
    }

    /**
     * Used only on the first box. Returning null keeps the incoming text and "" drops it: a
     * six-digit all-digit paste is accepted, and other input only while the box is empty, so
     * typing 7 into an empty box keeps it but a following 8 is dropped.
     */
    val customOTPFilter = InputFilter { source, _, _, dest, _, _ ->
        return@InputFilter if (source.length == 6 && source.all { it.isDigit() }) {
            null
        } else {
            if (dest.isNotEmpty()) "" else null // dest varsa (daha önce yazı varsa yeni girişleri engelle)
        }
    }

    private fun updateVerifyButton(editTexts: List<AppCompatEditText>) {
        // Null text counts as unfilled, because a null length never equals 1.
        binding.btnVerify.isEnabled = editTexts.all { it.text?.length == 1 }
    }

    private fun setIsEnableSendAgain(isEnable: Boolean) {
        binding.tvSendAgain.isEnabled = isEnable
    }

    private fun refreshCode() = viewModel.refreshCode()

    private fun validateOTP() {
        with(binding) {
            val editTexts = listOf(
                edtCodeChar1,
                edtCodeChar2,
                edtCodeChar3,
                edtCodeChar4,
                edtCodeChar5,
                edtCodeChar6
            )
            // Joins the boxes in order, so boxes holding 1,2,3,4,5,6 give "123456".
            val code = editTexts.joinToString("") { it.text.toString() }
            // The outcome is rendered by the getViewState observer, where SuccessState opens the
            // success screen.
            viewModel.requestSetPersonForRegister(code)
        }
    }

    private fun navigateToRegisterSuccess() {
        startActivity(RegisterSuccessActivity.createIntent(context = this@RegisterOTPValidationActivity))
    }

    override fun onSuccess(token: String) {
        setCloudFlareToken(token)
    }

    /**
     * An expired token is dropped and the widget reset so a new challenge can be solved.
     */
    override fun onExpired() {
        setCloudFlareToken(token = null)
        resetTurnstile()
    }

    /**
     * Errors only drop the token; the widget is not reset from here.
     */
    override fun onError() {
        setCloudFlareToken(token = null)
    }

    override fun onRetry() {
        setCloudFlareToken(token = null)
    }

    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        // The link is enabled only when the latest countdown value reports finished and the view
        // model allows resending; a countdown with no value yet counts as unfinished.
        setIsEnableSendAgain(isEnable = viewModel.getCustomCountDownTimer.value?.second == true && viewModel.isResendAvailable())
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }

    /**
     * These keys tie createIntent to the getDataExtra reads in onCreate and setupUI, so both sides
     * must use the same constant.
     */
    companion object {
        private const val EXTRAS_DATA_CONFIRMATION_TOKEN = "EXTRAS_DATA_CONFIRMATION_TOKEN"
        private const val EXTRAS_DATA_CONFIRMATION_CODE_INFO = "EXTRAS_DATA_CONFIRMATION_CODE_INFO"
        private const val EXTRAS_DATA_NATIONALITY_TYPE = "EXTRAS_DATA_NATIONALITY_TYPE"
        private const val EXTRAS_IDENTITY_NUMBER_OR_EMAIL = "EXTRAS_IDENTITY_NUMBER_OR_EMAIL"
        private const val EXTRAS_DATA_BIRTH_DATE = "EXTRAS_DATA_BIRTH_DATE"
        private const val EXTRAS_IS_COMMERCE_CHECKED = "EXTRAS_IS_COMMERCE_CHECKED"
        private const val EXTRAS_DATA_PERSON = "EXTRAS_DATA_PERSON"

        /**
         * Each argument becomes one extra under its key, unpacked by onCreate and setupUI.
         */
        fun createIntent(
            context: Context,
            confirmationToken: String?,
            confirmationCodeInfo: String?,
            nationalityType: NationalityType,
            idNumberOrEmail: String?,
            birthDate: String?,
            isCommerceChecked: Boolean,
            person: GetPersonForRegisterResultObject?
        ) = Intent(
            context,
            RegisterOTPValidationActivity::class.java
        ).apply {
            putExtra(EXTRAS_DATA_CONFIRMATION_TOKEN, confirmationToken)
            putExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO, confirmationCodeInfo)
            // Enum values are Serializable, so the nationality travels as a serializable extra.
            putExtra(EXTRAS_DATA_NATIONALITY_TYPE, nationalityType)
            putExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL, idNumberOrEmail)
            putExtra(EXTRAS_DATA_BIRTH_DATE, birthDate)
            putExtra(EXTRAS_IS_COMMERCE_CHECKED, isCommerceChecked)
            putExtra(EXTRAS_DATA_PERSON, person)
        }
    }
}
