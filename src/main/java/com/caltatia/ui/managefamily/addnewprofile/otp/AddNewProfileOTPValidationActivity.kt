/*
 * Runs the last step of adding a related profile: the user enters a six-digit confirmation code,
 * which is sent to the view model. Resending is gated behind a countdown and a Turnstile
 * challenge. onCreate copies the intent extras into the view model, stores an end time five
 * minutes ahead in shared preferences and wires the six one-character fields. onResume restarts
 * the countdown from that stored time. The view-state observer drives the progress dialog, alerts,
 * Turnstile setup and navigation. Every token change goes through setCloudFlareToken, which
 * recomputes whether resend is enabled.
 */
package com.caltatia.ui.managefamily.addnewprofile.otp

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
import com.caltatia.databinding.ActivityAddNewProfileOtpValidationBinding
import com.caltatia.network.responses.membershipresponses.FindPersonResultObject
import com.caltatia.ui.account.login.otp.OTPValidationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.managefamily.addnewprofile.success.AddNewProfileSuccessActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.requestFakeFocus
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import java.io.Serializable

class AddNewProfileOTPValidationActivity : BaseActivity(), TurnstileView.Listener {

    private val binding by lazy {
        ActivityAddNewProfileOtpValidationBinding.inflate(layoutInflater)
    }
    private val viewModel: AddNewProfileOTPValidationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The confirmation token is copied only when no non-configuration instance was carried
        // over, so after a configuration change the view model keeps the token it already holds;
        // the other extras are reapplied on every creation.
        if (lastNonConfigurationInstance == null) {
            viewModel.updateConfirmationToken(intent.getDataExtra(EXTRAS_DATA_CONFIRMATION_TOKEN))
        }
        viewModel.updateIdentityNumberOrEmail(intent.getDataExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL))
        viewModel.updateBirthDate(intent.getDataExtra(EXTRAS_BIRTH_DATE))
        viewModel.updatePerson(intent.getDataExtra(EXTRAS_DATA_PERSON))
        viewModel.updateRelationTypeId(intent.getDataExtra(EXTRAS_DATA_RELATION_TYPE_ID))

        setStatusBarIconsLight(true)
        setupToolbar()
        setupObservers()
        // Each creation stores a fresh end time and disables resend before the fields are wired;
        // the countdown itself starts in onResume.
        setEndTime()
        setIsEnableSendAgain(false)
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Add New Profile OTP View",
            OTPValidationActivity::class.java.name,
        )
        // Runs on every resume and restarts from the persisted end time, so time spent in the
        // background still counts against the countdown.
        startTimer()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }

            setLogo()
            setSteps(3, 3)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when (it) {
                is AddNewProfileOTPValidationViewState.LoadingState -> {
                    showProgressDialog()
                }

                is AddNewProfileOTPValidationViewState.SuccessState -> {
                    dismissProgressDialog()
                    navigateToAddNewProfileSuccess()
                }

                is AddNewProfileOTPValidationViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    setupTurnstile()
                }

                is AddNewProfileOTPValidationViewState.RefreshState -> {
                    dismissProgressDialog()
                    setEndTime()
                    startTimer()
                    setIsEnableSendAgain(false)
                    setupTurnstile()
                }

                is AddNewProfileOTPValidationViewState.ErrorState -> {
                    // The token is cleared and the widget reset, so a new challenge must be solved
                    // before resend can be enabled again.
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message,
                    )
                }

                is AddNewProfileOTPValidationViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text)),
                    )
                }
            }
        }

        viewModel.getCustomCountDownTimer.observe(this) {
            // The pair holds the label text first and the finished flag second.
            val finished = it.second
            binding.tvTimer.text = it.first

            if (finished) {
                // When the countdown ends, the view model is asked whether the CloudFlare check is
                // available.
                viewModel.requestCheckCloudFlareAvailable()
            }
        }
    }

    // region: Timer

    fun setEndTime() {
        // 5 * 60 * 1000 = 300000 ms, so the end time is five minutes after now; apply() writes
        // asynchronously.
        mSharedComponent.sharedEditor.putLong(Constants.KEY_TIMER_END_TIME, System.currentTimeMillis() + (5 * 60 * 1000))
            .apply()
    }

    /**
     * Returns 0 when no end time has been stored.
     */
    fun getEndTime(): Long = mSharedComponent.sharedPreferences.getLong(Constants.KEY_TIMER_END_TIME, 0)

    private fun startTimer() {
        val endTime = getEndTime()
        // An end time of 0 means nothing was stored, so no countdown is started.
        if (endTime > 0) {
            viewModel.startTimer(endTime)
        }
    }

    // endregion


    // region: UI

    private fun setupUI() {
        // The order matters, because the index drives the filters, the focus moves and the
        // distribution of a pasted code.
        val editTextFields = listOf(
            binding.edtCodeChar1,
            binding.edtCodeChar2,
            binding.edtCodeChar3,
            binding.edtCodeChar4,
            binding.edtCodeChar5,
            binding.edtCodeChar6,
        )

        binding.tvConfirmationCodeInfo.text =
            intent.getDataExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO)

        // Setup send again button and verify button.
        binding.tvSendAgain.setOnClickListener {
            refreshCode()
        }

        binding.btnVerify.setOnClickListener {
            validateOTP()
        }

        // Only the first field gets customOTPFilter, so a six-digit paste can land there; every
        // other field is capped at one character.
        editTextFields.forEachIndexed { index, edt ->
            edt.filters = arrayOf(
                if (index == 0) customOTPFilter else InputFilter.LengthFilter(1)
            )

            // Handle backspace to move to previous field
            edt.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Backspace in an empty field moves focus back, clears the previous digit and
                    // disables verify; returning true consumes the key. In a non-empty field it
                    // returns false, so the normal delete runs.
                    if (edt.text?.isEmpty() == true && index > 0) {
                        val previousField = editTextFields[index - 1]
                        previousField.requestFocus()
                        previousField.text?.clear()
                        binding.btnVerify.isEnabled = false
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            // Posting runs the selection after the default touch handling has placed the cursor,
            // keeping it at the end; returning false lets that handling proceed.
            edt.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    (v as AppCompatEditText).post {
                        v.setSelection(v.text?.length ?: 0)
                    }
                }
                false
            }

            edt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        // Handle full code paste
                        if (index == 0 && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                            for (i in editTextFields.indices) {
                                editTextFields[i].setText(s[i].toString())
                            }
                            editTextFields.last().apply {
                                requestFocus()
                                setSelection(1)
                            }
                            binding.btnVerify.isEnabled = true
                            return // Exit early after processing the full code paste
                        }

                        // Proceed to the next field only if the current text length is 1
                        if (s.length == 1) {
                            // After one character, focus advances unless this is the sixth field.
                            if (index < editTextFields.lastIndex) {
                                editTextFields[index + 1].apply {
                                    requestFocus()
                                    setSelection(text?.length ?: 0)
                                }
                            }
                        }
                        // Recomputed after every change, including deletions, which take the else
                        // path.
                        updateVerifyButton(editTextFields)
                    } else {
                        updateVerifyButton(editTextFields)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        requestFakeFocus(binding.edtCodeChar1)
    }

    /**
     * When CloudFlare is available the widget is shown, initialised and given this activity as its
     * listener; otherwise it is hidden and reset.
     */
    private fun setupTurnstile() = binding.turnstileView.apply {
        if (viewModel.isCloudFlareAvailable()) {
            setVisible()
            initTurnstile()
            setListener(this@AddNewProfileOTPValidationActivity)
        } else {
            setGone()
            resetTurnstile(false)
        }
    }

    private fun updateVerifyButton(editTextFields: List<AppCompatEditText>) {
        // A null text counts as not filled, so verify is enabled only when all six fields hold
        // exactly one character.
        binding.btnVerify.isEnabled = editTextFields.all { it.text?.length == 1 }
    }

    private fun setIsEnableSendAgain(isEnable: Boolean) {
        binding.tvSendAgain.isEnabled = isEnable
    }

    private fun refreshCode() {
        viewModel.refreshCode()
    }

    private fun validateOTP() {
        // The code is the six field texts joined in order; there is no check here, so the verify
        // button's enabled state is the only gate on what gets sent.
        viewModel.requestConfirmRelationRequest(
            confirmationCode = listOf(
                binding.edtCodeChar1,
                binding.edtCodeChar2,
                binding.edtCodeChar3,
                binding.edtCodeChar4,
                binding.edtCodeChar5,
                binding.edtCodeChar6,
            ).joinToString("") { it.text.toString() },
        )
    }

    private fun navigateToAddNewProfileSuccess() {
        // The success screen is started without finishing this activity.
        startActivity(AddNewProfileSuccessActivity.createIntent(this))
    }

    /**
     * A six-digit source passes unchanged so a full code can be pasted. Otherwise, input into a
     * field that already has content becomes "". For example, typing "8" over "7" is dropped,
     * while a deletion still works because its source is already empty.
     */
    val customOTPFilter = InputFilter { source, _, _, dest, _, _ ->
        if (source.length == 6 && source.all { it.isDigit() }) {
            return@InputFilter null
        }

        if (dest.length > 0) {
            return@InputFilter ""
        }

        null
    }

    // region: Turnstile

    override fun onSuccess(token: String) {
        // Stores the solved token and recomputes whether resend is enabled.
        setCloudFlareToken(token)
    }

    override fun onExpired() {
        // An expired token is cleared and the widget reset for a new challenge; onError and
        // onRetry only clear the token and leave the widget as it is.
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
        // Resend is enabled only when the countdown has a value whose finished flag is true and
        // the view model reports resend available; with no countdown value yet it stays disabled.
        setIsEnableSendAgain(viewModel.getCustomCountDownTimer.value?.second == true && viewModel.isResendAvailable())
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }

    // endregion

    companion object {
        private const val EXTRAS_DATA_CONFIRMATION_TOKEN = "EXTRAS_DATA_CONFIRMATION_TOKEN"
        private const val EXTRAS_DATA_CONFIRMATION_CODE_INFO = "EXTRAS_DATA_CONFIRMATION_CODE_INFO"
        private const val EXTRAS_IDENTITY_NUMBER_OR_EMAIL = "EXTRAS_IDENTITY_NUMBER_OR_EMAIL"
        private const val EXTRAS_BIRTH_DATE = "EXTRAS_BIRTH_DATE"
        private const val EXTRAS_DATA_PERSON = "EXTRAS_DATA_PERSON"
        private const val EXTRAS_DATA_RELATION_TYPE_ID = "EXTRAS_DATA_RELATION_TYPE_ID"

        /**
         * Every argument is nullable and is stored under a private key that onCreate and setupUI
         * read back.
         */
        fun createIntent(
            context: Context,
            confirmationToken: String?,
            confirmationCodeInfo: String?,
            identityNumberOrEmail: String?,
            birthDate: String?,
            person: FindPersonResultObject?,
            relationTypeId: Int?,
        ): Intent = Intent(context, AddNewProfileOTPValidationActivity::class.java).apply {
            putExtra(EXTRAS_DATA_CONFIRMATION_TOKEN, confirmationToken)
            putExtra(EXTRAS_DATA_CONFIRMATION_CODE_INFO, confirmationCodeInfo)
            putExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL, identityNumberOrEmail)
            putExtra(EXTRAS_BIRTH_DATE, birthDate)
            putExtra(EXTRAS_DATA_PERSON, person)
            // The cast picks the Serializable overload of putExtra for the nullable Int.
            putExtra(EXTRAS_DATA_RELATION_TYPE_ID, relationTypeId as Serializable?)
        }
    }
}
