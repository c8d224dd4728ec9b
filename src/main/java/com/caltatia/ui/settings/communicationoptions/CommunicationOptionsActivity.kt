/*
 * Lets the person choose which contact channels stay allowed, and saves the choice through the
 * view model. setupUI fills each address and ticks each box from the session's person. Tapping a
 * row toggles its box, and Save sends the three ticked states. The observer then shows progress, a
 * warning or an error, or on success returns RESULT_OK and closes.
 */
package com.caltatia.ui.settings.communicationoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.ActivityCommunicationOptionsBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

/** The channels (e-mail, phone, SMS) the person allows the hospital to reach them by. */
class CommunicationOptionsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, CommunicationOptionsActivity::class.java)
    }

    private val binding by lazy { ActivityCommunicationOptionsBinding.inflate(layoutInflater) }
    private val viewModel: CommunicationOptionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
        setupObservers()
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setTitle(getString(R.string.contact_options))
        onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupUI() = with(binding) {
        // With no person in the session, nothing is filled in and the boxes stay as inflated.
        SessionManager.masterPerson?.let { person ->
            tvEMailValue.text = person.email
            tvPhoneValue.text = person.safePhoneNumber
            // SMS shows the same number as phone calls.
            tvSMSValue.text = person.safePhoneNumber
            // The stored flags say "no contact", so each box shows the inverse. For example,
            // emailNoComm = true leaves the e-mail box unticked.
            cbEMail.isChecked = !person.emailNoComm
            cbPhone.isChecked = !person.callNoComm
            cbSMS.isChecked = !person.smsNoComm
        }
        llEMail.setOnClickListener { cbEMail.isChecked = !cbEMail.isChecked }
        llPhone.setOnClickListener { cbPhone.isChecked = !cbPhone.isChecked }
        llSms.setOnClickListener { cbSMS.isChecked = !cbSMS.isChecked }
        btnSave.setOnClickListener {
            // Passes the ticked states as shown, where ticked means allowed, in the order e-mail,
            // phone, SMS.
            viewModel.requestUpdatePersonComm(cbEMail.isChecked, cbPhone.isChecked, cbSMS.isChecked)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is CommunicationOptionsViewState.LoadingState -> showProgressDialog()
                is CommunicationOptionsViewState.SuccessState -> {
                    dismissProgressDialog()
                    // RESULT_OK tells a caller that started this screen for a result that the save
                    // succeeded.
                    setResult(RESULT_OK)
                    finish()
                }
                is CommunicationOptionsViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.warning), viewState.message.or(getString(R.string.an_error_occurred_warning_text)))
                }
                is CommunicationOptionsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
            }
        }
    }
}
