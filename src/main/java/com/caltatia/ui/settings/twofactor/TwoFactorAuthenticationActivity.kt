/*
 * Shows and changes the user's two-factor setting, reading the stored flag from
 * SessionManager.masterPerson and sending changes through TwoFactorAuthenticationViewModel. Save
 * compares the checkbox with that flag: if they match it goes back, otherwise it shows an enable
 * or disable confirmation. View states from the view model drive the progress dialog, alerts, a
 * resync of the screen or an OTP bottom sheet. setupTwoFactorSwitch runs again after a cancel, a
 * refresh or a closed OTP sheet, so the screen always falls back to the session values.
 */
package com.caltatia.ui.settings.twofactor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.ActivityTwoFactorAuthenticationBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.login.otp.OTPValidationFragment
import com.caltatia.utils.listener.DialogCloseListener
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TwoFactorAuthenticationActivity : BaseActivity(), DialogCloseListener {

    companion object {

        fun createIntent(context: Context) = Intent(context, TwoFactorAuthenticationActivity::class.java)
    }

    private val binding: ActivityTwoFactorAuthenticationBinding by lazy {
        ActivityTwoFactorAuthenticationBinding.inflate(layoutInflater)
    }
    private val viewModel: TwoFactorAuthenticationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar()
        setupObservers()
        setupTwoFactorSwitch()
    }

    private fun setupToolbar() = binding.toolbar.apply {

        setTitle(getString(R.string.two_factor_authentication))

        onBackClick { goBack() }
    }

    private fun setupTwoFactorSwitch() {
        // The label reads active only when the flag is exactly true; a null person or null flag
        // shows passive.
        binding.tvTwoFactorAuthValue.text = if (SessionManager.masterPerson?.isTwoFactor == true)
            getString(R.string.active) else getString(R.string.passive)

        // Tapping the row only flips the checkbox; nothing is sent until Save is pressed.
        binding.llSms.setOnClickListener {
                 binding.cbTwoFactorAuth.isChecked =  !binding.cbTwoFactorAuth.isChecked
            }

        // Resets the checkbox to the stored flag and drops any unsaved toggle, which is how a
        // cancelled dialog reverts the screen.
        binding.cbTwoFactorAuth.isChecked = SessionManager.masterPerson?.isTwoFactor == true

        binding.btnSave.setOnClickListener {
            // Example: stored true and checkbox true goes back; stored true and checkbox false
            // opens the disable dialog. With a null person the check is skipped, so a dialog
            // always opens.
            if (SessionManager.masterPerson != null && binding.cbTwoFactorAuth.isChecked == SessionManager.masterPerson?.isTwoFactor)
                onBackPressedDispatcher.onBackPressed()
            else
                showTwoFactorConfirmDialog(binding.cbTwoFactorAuth.isChecked)
        }
    }

    /**
     * LoadingState is the only state that shows the progress dialog; every other state dismisses
     * it first.
     */
    private fun setupObservers() = viewModel.getViewState.observe(this) { state ->
        when (state) {
            is TwoFactorAuthenticationViewModel.TwoFactorAuthenticationViewState.SuccessState -> dismissProgressDialog()
            is TwoFactorAuthenticationViewModel.TwoFactorAuthenticationViewState.ErrorState -> {
                dismissProgressDialog()
                showAlertDialogTheme(getString(R.string.error), state.message)
            }
            is TwoFactorAuthenticationViewModel.TwoFactorAuthenticationViewState.WarningState -> {
                dismissProgressDialog()
                showAlertDialogTheme(getString(R.string.warning), state.message)
            }
            is TwoFactorAuthenticationViewModel.TwoFactorAuthenticationViewState.LoadingState -> showProgressDialog()
            is TwoFactorAuthenticationViewModel.TwoFactorAuthenticationViewState.RefreshState -> {
                dismissProgressDialog()
                // Re-reads the session values so the label and checkbox match them after a
                // refresh.
                setupTwoFactorSwitch()
            }
            is TwoFactorAuthenticationViewModel.TwoFactorAuthenticationViewState.OTPValidationState -> {
                dismissProgressDialog()
                // Null token or message are turned into empty strings before they reach the OTP
                // sheet.
                navigateToOTPValidation(
                    state.confirmationToken.orEmpty(),
                    state.message.orEmpty()
                )
            }
        }
    }

    private fun showTwoFactorConfirmDialog(isTwoFactor: Boolean) {
        if (isTwoFactor)
            showTwoFactorEnableDialog()
        else
            showTwoFactorDisableDialog()
    }

    /**
     * When nation is "0" the message includes both phone and email; otherwise it includes only the
     * phone. Confirming calls requestResendTwoFactor instead of requesting the update directly.
     */
    private fun showTwoFactorEnableDialog() = showAlertDialogTheme(
        title = getString(R.string.two_factor_authentication),
        message = if (SessionManager.masterPerson?.nation == "0")
            String.format(
                getString(R.string.enable_two_factor_popup_info_foreign),
                SessionManager.masterPerson?.safePhoneNumber,
                SessionManager.masterPerson?.email
            )
        else
            String.format(
                getString(R.string.enable_two_factor_popup_info_turkish_citizen),
                SessionManager.masterPerson?.safePhoneNumber
            ),
        positiveButtonText = getString(R.string.enable),
        positiveButtonAction = {
            viewModel.requestResendTwoFactor()
        },
        iconSetted = true,
        neigativeButtonAction = {
            setupTwoFactorSwitch()
        }
    )

    /**
     * Unlike enabling, confirming here calls requestUpdateTwoFactor(false) directly.
     */
    private fun showTwoFactorDisableDialog() = showAlertDialogTheme(
        title = getString(R.string.two_factor_authentication),
        message = getString(R.string.disable_two_factor_popup_info),
        positiveButtonText = getString(R.string.disable),
        positiveButtonAction = {
            viewModel.requestUpdateTwoFactor(false)
        },
        iconSetted = true,
        neigativeButtonAction = {
            setupTwoFactorSwitch()
        }
    )

    /**
     * Passing this as the listener makes the sheet call dialogClosed when it closes.
     */
    private fun navigateToOTPValidation(confirmationToken: String, confirmationCodeInfo: String) {
        OTPValidationFragment.newInstance(
            confirmationToken,
            confirmationCodeInfo,
            false,
            this
        ).show(this)
    }

    private fun goBack() {
        // The result is RESULT_OK whether or not the setting changed.
        setResult(RESULT_OK)
        finish()
    }

    override fun dialogClosed(fragment: BottomSheetDialogFragment, data: Bundle?) {
        // Only a closed OTPValidationFragment resyncs the screen; other sheets are ignored.
        when (fragment) {
            is OTPValidationFragment -> setupTwoFactorSwitch()
        }
    }
}
