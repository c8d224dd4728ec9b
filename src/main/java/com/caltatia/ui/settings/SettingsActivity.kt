/*
 * Runs the settings screen. It shows the signed-in person's e-mail and phone, the current language
 * and the app version, and each row opens its own screen. onCreate wires the toolbar, the row
 * clicks and the view model observer once. onResume refills the shown values every time the screen
 * returns, so changes made on the opened screens appear here. Sign-out asks for confirmation
 * first; after that, the view model's states drive the progress dialog, and LogoutState clears the
 * session and restarts from the splash screen.
 */
package com.caltatia.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.ActivitySettingsBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.managefamily.profile.changepassword.ChangePasswordActivity
import com.caltatia.ui.settings.agreements.AgreementsActivity
import com.caltatia.ui.settings.communicationoptions.CommunicationOptionsActivity
import com.caltatia.ui.settings.datamanagement.DataManagementActivity
import com.caltatia.ui.settings.languageoptions.LanguageOptionsActivity
import com.caltatia.ui.settings.updateemail.UpdateEmailActivity
import com.caltatia.ui.settings.updatephone.UpdatePhoneActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

/** The settings menu: the account's e-mail and phone, the screens behind each row, and sign-out. */
class SettingsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    private val binding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupRows()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        setupUI()
        mFirebaseUtils.logScreenViewEvent("Settings View", SettingsActivity::class.java.name)
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setTitle(getString(R.string.settings))
        onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupUI() = with(binding) {
        // SessionManager.masterPerson can be null, and then both fields get null text.
        tvEmail.text = SessionManager.masterPerson?.email
        tvPhone.text = SessionManager.masterPerson?.safePhoneNumber
        // Only two labels exist: any language that isn't Turkish is shown as English.
        tvLanguage.text = getString(if (LangUtils.isTurkish()) R.string.turkish else R.string.english)
        // Flags 0 asks only for the basic package info, which is enough to read versionName.
        tvVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    private fun setupRows() = with(binding) {
        llUpdateEmail.setOnClickListener { startActivity(UpdateEmailActivity.createIntent(this@SettingsActivity)) }
        llUpdatePhone.setOnClickListener { startActivity(UpdatePhoneActivity.createIntent(this@SettingsActivity)) }
        llChangePassword.setOnClickListener { startActivity(ChangePasswordActivity.createIntent(this@SettingsActivity, isFromSettings = true)) }
        llContactOptions.setOnClickListener { startActivity(CommunicationOptionsActivity.createIntent(this@SettingsActivity)) }
        llLanguageOptions.setOnClickListener { startActivity(LanguageOptionsActivity.createIntent(this@SettingsActivity)) }
        llAgreements.setOnClickListener { startActivity(AgreementsActivity.createIntent(this@SettingsActivity)) }
        llDataManagementSettings.setOnClickListener { startActivity(DataManagementActivity.createIntent(this@SettingsActivity)) }
        llSignOut.setOnClickListener {
            showAlertDialogTheme(
                title = getString(R.string.sign_out),
                message = getString(R.string.are_you_sure_you_want_to_sign_out),
                isCancelable = true,
                positiveButtonTitle = getString(R.string.sign_out),
                onPositiveButtonClick = { viewModel.requestLogout() },
                showNegativeButton = true
            )
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is SettingsViewState.LoadingState -> showProgressDialog()
                is SettingsViewState.LogoutState -> {
                    dismissProgressDialog()
                    // The session cache is cleared before the splash screen is started, so the
                    // restart begins without the old session. finish then closes this screen.
                    SessionManager.clearCache()
                    startActivity(SplashActivity.createIntent(this))
                    finish()
                }
                is SettingsViewState.WarningState -> {
                    dismissProgressDialog()
                    // WarningState's message is nullable, so it goes through or with the generic
                    // error text. ErrorState's message is non-null and is shown as is.
                    showAlertDialogTheme(getString(R.string.warning), viewState.message.or(getString(R.string.an_error_occurred_warning_text)))
                }
                is SettingsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
            }
        }
    }
}
