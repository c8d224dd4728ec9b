/*
 * Screen where the user types the SMS code during sign-up. The launching intent, built by
 * createIntent, carries a person id, email, nationality and two consent flags. activateTempUser
 * reads these extras and sends them with the typed code to the view model. The view model's states
 * drive the screen: loading shows a progress dialog, success opens the registration success
 * screen, and error, warning or validation states dismiss the dialog and show an alert. Observers
 * are attached in onCreate, before the button can be tapped, so no state emitted by a tap is
 * missed.
 */
package com.caltatia.ui.login.register.smsvalidation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.databinding.ActivitySmsValidationBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.login.register.success.RegisterSuccessActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

class SMSValidationActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later use gets the same view tree.
     */
    private val binding by lazy { ActivitySmsValidationBinding.inflate(layoutInflater) }
    private val viewModel: SMSValidationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val foreignerNationality = intent.getDataExtra<String>(TEMP_USER_NATIONALITY)

        setupToolbar()
        setupObservers()

        binding.apply {
            // Only the exact string "0" selects the foreigner text; any other value gets the
            // default text.
            tvValidationInfo.text = when (foreignerNationality) {
                "0" -> getString(R.string.sms_validation_info_for_foreigners)
                else -> getString(R.string.sms_validation_info)
            }
            btnSignIn.setOnClickListener {
                activateTempUser()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen or dialog logs the screen view
        // again.
        mFirebaseUtils.logScreenViewEvent("SMS View", this.javaClass.name)
    }

    /**
     * Setup toolbar
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.sms_validation_title)
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupObservers() {
        // The activity is the lifecycle owner, so updates arrive only while the screen is active
        // and stop when it is destroyed.
        viewModel.getViewState.observe(this) {
            when (it) {
                is SMSValidationViewState.LoadingState -> showProgressDialog()
                is SMSValidationViewState.SuccessState -> {
                    dismissProgressDialog()
                    // This activity is not finished here, so it stays on the back stack under the
                    // success screen.
                    navigateToRegisterSuccess()
                }
                is SMSValidationViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.error),
                        it.message
                    )
                }
                is SMSValidationViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is SMSValidationViewState.ValidationState -> {
                    dismissProgressDialog()
                    // Each list entry is a string resource id. They are resolved and joined one
                    // per line, so two ids give a two-line message.
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.validationErrorList.joinToString(
                            separator = "\n",
                            transform = {
                                getString(it)
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Activates temp user
     */
    private fun activateTempUser() {
        val personId = intent.getDataExtra<String>(TEMP_PERSON_ID)
        // The code is sent exactly as typed, without trimming, and empty input is not blocked
        // here.
        val smsCode = binding.edtPassword.text.toString()
        // Both flags come back from the extras written by createIntent under the same keys.
        val isCommerceChecked = intent.getDataExtra<Boolean>(IS_COMMERCE_CHECKED)
        val isSeeHealthRecordChecked = intent.getDataExtra<Boolean>(IS_SEE_HEALTH_RECORD_CHECKED)
        val email = intent.getDataExtra<String>(TEMP_USER_EMAIL)

        viewModel.activateTempUser(
            personId,
            smsCode,
            isCommerceChecked,
            isSeeHealthRecordChecked,
            email
        )
    }

    /**
     * navigate to register success
     */
    private fun navigateToRegisterSuccess() {
        startActivity(RegisterSuccessActivity.createIntent(this))
    }

    companion object {
        /**
         * The keys are private, so the only way to supply these extras is through createIntent.
         */
        private const val TEMP_PERSON_ID = "TEMP_PERSON_ID"
        private const val TEMP_USER_EMAIL = "TEMP_USER_EMAIL"
        private const val TEMP_USER_NATIONALITY = "TEMP_USER_NATIONALITY"
        private const val IS_COMMERCE_CHECKED = "IS_COMMERCE_CHECKED"
        private const val IS_SEE_HEALTH_RECORD_CHECKED = "IS_SEE_HEALTH_RECORD_CHECKED"

        fun createIntent(
            context: Context,
            tempPersonId: String,
            email: String,
            nationality: String,
            isCommerceChecked: Boolean,
            isSeeHealthRecordChecked: Boolean
        ): Intent {
            return Intent(context, SMSValidationActivity::class.java).apply {
                putExtra(TEMP_PERSON_ID, tempPersonId)
                putExtra(TEMP_USER_EMAIL, email)
                putExtra(TEMP_USER_NATIONALITY, nationality)
                putExtra(IS_COMMERCE_CHECKED, isCommerceChecked)
                putExtra(IS_SEE_HEALTH_RECORD_CHECKED, isSeeHealthRecordChecked)
            }
        }
    }
}
