/*
 * Collects card details to pay for an appointment online, sends them to OnlinePaymentViewModel and
 * reacts to the view states it publishes. createIntent packs the appointment, ids and amount as
 * extras. onCreate reads them back and passes the ids to the view model before initView and
 * setupObservers run. An OpenPaymentState starts the 3D Secure screen through paymentResult. A
 * positive result there calls requestUpdateAppPayment, and a PaymentSuccessState opens the success
 * screen. Expiry month and year are chosen in number-picker dialogs that write back into their
 * text fields.
 */
package com.caltatia.ui.appointments.onlinepayment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.NumberPicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.data.models.AppointmentAccept
import com.caltatia.databinding.ActivityOnlinePaymentBinding
import com.caltatia.network.responses.paymentresponses.Send3dPaymentResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.helper.AOUrlHelper
import java.util.Calendar

class OnlinePaymentActivity : BaseActivity() {

    companion object {
        /**
         * Public key under which paymentResult expects a Boolean outcome in the returned intent;
         * the other keys are private to this class.
         */
        const val EXTRAS_DATA_IS_PAYMENT_SUCCESS = "EXTRAS_DATA_IS_PAYMENT_SUCCESS"
        private const val EXTRAS_DATA_FACILITY_ID = "EXTRAS_DATA_FACILITY_ID"
        private const val EXTRAS_DATA_APPOINTMENT = "EXTRAS_APPOINTMENT"
        private const val EXTRAS_DATA_APPOINTMENT_ID = "EXTRAS_DATA_APPOINTMENT_ID"
        private const val EXTRAS_DATA_TRANSACTION_ID = "EXTRAS_DATA_TRANSACTION_ID"
        private const val EXTRAS_DATA_AMOUNT = "EXTRAS_DATA_AMOUNT"

        /**
         * Each key written here must match the one read in onCreate or initView. The amount is
         * stored as a Double and read back with getDataExtra<Double>.
         */
        fun createIntent(
            context: Context, appointment: AppointmentAccept,
            facilityId: String?,
            appointmentId: String?,
            transactionId: String?,
            amount: Double
        ) =
            Intent(context, OnlinePaymentActivity::class.java).apply {
                putExtra(EXTRAS_DATA_APPOINTMENT, appointment)
                putExtra(EXTRAS_DATA_FACILITY_ID, facilityId)
                putExtra(EXTRAS_DATA_APPOINTMENT_ID, appointmentId)
                putExtra(EXTRAS_DATA_TRANSACTION_ID, transactionId)
                putExtra(EXTRAS_DATA_AMOUNT, amount)
            }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityOnlinePaymentBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate before initView reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appointment: AppointmentAccept
    private val viewModel by viewModels<OnlinePaymentViewModel>()


    /**
     * Registered as a property initializer, during construction, because registration must happen
     * before the activity is started. Only RESULT_OK with a non-null intent is handled. A
     * cancelled or empty result does nothing.
     */
    private val paymentResult = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val data = it.getDataExtra<Boolean>(
                    EXTRAS_DATA_IS_PAYMENT_SUCCESS
                )

                // Comparing with true makes a missing extra (null) count as failure and show the
                // error dialog.
                if (data == true) {
                    viewModel.requestUpdateAppPayment()
                } else {
                    showAlertDialogTheme(
                        getString(R.string.error),
                        getString(R.string.an_error_occurred_warning_text)
                    )


                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The ids must reach the view model before any click can call payment or
        // navigateToOtherPaymentOptions, which read them back.
        appointment = intent.getDataExtra<AppointmentAccept>(EXTRAS_DATA_APPOINTMENT)
        viewModel.updateFacilityId(intent.getDataExtra<String>(EXTRAS_DATA_FACILITY_ID))
        viewModel.updateAppointmentId(intent.getDataExtra<String>(EXTRAS_DATA_APPOINTMENT_ID))
        viewModel.updateTransactionId(intent.getDataExtra<String>(EXTRAS_DATA_TRANSACTION_ID))

        initView()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Payment View",OnlinePaymentActivity::class.java.name)

    }

    private fun initView() {
        setupToolbar()
        with(binding) {
            // Joins five appointment fields with bullets, for example "Hospital • Service • Doctor
            // • date • time"; a null field prints as "null".
            lblNavigation.text = "%s • %s • %s • %s • %s"
                .format(
                    appointment.hospitalName,
                    appointment.serviceName,
                    appointment.doctorName,
                    appointment.appointmentDate,
                    appointment.appointmentTime
                )

            // The amount appears through Double's toString, so 150 is shown as "150.0" in the
            // total_price placeholder.
            totalPriceTView.text = getString(R.string.total_price)
                .format("${intent.getDataExtra<Double>(EXTRAS_DATA_AMOUNT)}")
            edtExpireMonth.setOnClickListener {
                showMonthView()
            }
            edtExpireYear.setOnClickListener {
                showYearView()
            }
            tvPaymentAgreement.setOnClickListener {
                navigateToWebView(
                    getString(R.string.sales_contract),
                    AOUrlHelper
                        .getSalesContractUrl(viewModel.appointmentId.orEmpty())
                )
            }
            btnOtherPaymentOptions.setOnClickListener {
                navigateToOtherPaymentOptions()
            }
            btnPay.setOnClickListener { payment() }
        }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setTitle(getString(R.string.online_payment))
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupObservers() {
        // Captured before observing: a retained view model hands its current state back on
        // subscription. The identity checks below skip navigation for that same Open or Success
        // object, so a configuration change does not reopen the 3D or success screen. A newly
        // posted state object still navigates. Error, warning and validation states are not
        // guarded, so a restored one shows its dialog again.
        val restoredState = viewModel.getViewState.value
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is OnlinePaymentViewState.LoadingState -> showProgressDialog()
                is OnlinePaymentViewState.OpenPaymentState -> {
                    dismissProgressDialog()
                    if (state === restoredState) return@observe
                    navigateTo3DSecure(state.result)
                }

                is OnlinePaymentViewState.PaymentSuccessState -> {
                    dismissProgressDialog()
                    if (state === restoredState) return@observe
                    navigateToPaymentSuccess()
                }

                is OnlinePaymentViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                }

                is OnlinePaymentViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }

                is OnlinePaymentViewState.ValidationState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        state.validationErrorList.joinToString("\n") { getString(it) }
                    )
                }
            }
        }
    }

    private fun payment() {
        with(binding) {
            // Passes the raw field text and the checkbox state unchecked. The view model's answer
            // arrives through the observer set up in setupObservers.
            viewModel.send3dPayment(
                edtCardNumber.text.toString(),
                edtCardHolder.text.toString(),
                edtExpireMonth.text.toString(),
                edtExpireYear.text.toString(),
                edtCVV.text.toString(),
                cbPaymentAgreement.isChecked

                )
        }
    }


    private fun navigateToPaymentSuccess() {
        // No life club credit applies to an appointment payment, so that id is null.
        startActivity(
            OnlinePaymentSuccessActivity.createIntent(
                context = this, lifeClubCreditId = null, appointment = appointment

            )
        )
    }

    private fun navigateToWebView(title: String, url: String) {
        startActivity(
            WebViewActivity.createIntent(
                context = this, title = title, url = url
            )
        )
    }

    private fun navigateToOtherPaymentOptions() {
        // Forwards the same ids held by the view model, so the other screen works on the same
        // facility, appointment and transaction.
        startActivity(
            OtherPaymentOptionsActivity.createIntent(
                context = this,
                facilityId = viewModel.facilityId,
                appointmentId = viewModel.appointmentId,
                transactionId = viewModel.transactionId,
                appointment = appointment
            )
        )
    }

    private fun navigateTo3DSecure(
        resultObject: Send3dPaymentResultObject,


        ) {
        // All five fields of the result object are copied into the intent; isHtml tells the 3D
        // screen whether to use threeDUrl or htmlContent.
        val intent = OnlinePayment3DActivity.createIntent(
            context = this,
            isHtml = resultObject.isHtml,
            threeDUrl = resultObject.threeDUrl,
            htmlContent = resultObject.htmlContent,
            returnUrl = resultObject.returnUrl,
            failUrl = resultObject.failUrl,
        )
        // Launched through paymentResult rather than startActivity so that its outcome comes back
        // to that callback.
        paymentResult.launch(intent)
    }



    private fun showMonthView() {
        // A full-screen translucent dialog with no title bar, using the same picker layout as
        // showYearView.
        val d = Dialog(this@OnlinePaymentActivity, android.R.style.Theme_Translucent_NoTitleBar)
        val inflater =
            this@OnlinePaymentActivity.layoutInflater
        val dialogView =
            inflater.inflate(R.layout.dialog_number_picker, null)
        d.setContentView(dialogView)

        val np =
            dialogView.findViewById<NumberPicker>(R.id.numberPicker)
        val btnCancel =
            dialogView.findViewById<Button>(R.id.btnCancel)
        val btnOk =
            dialogView.findViewById<Button>(R.id.btnOk)
        // Months 1 to 12, with no wrap from 12 back to 1.
        np.maxValue = 12
        np.minValue = 1
        np.wrapSelectorWheel = false
        if (!TextUtils.isEmpty(binding.edtExpireMonth.text)) {
            // Preselects the month already chosen. The field is only filled by this dialog, so its
            // text parses as an integer.
            np.value = binding.edtExpireMonth.text.toString().toInt()
        }

        btnCancel.setOnClickListener {
            d.dismiss()
        }
        btnOk.setOnClickListener {
            d.dismiss()
            // Written without a leading zero, for example 3 becomes "3".
            binding.edtExpireMonth.setText(np.value.toString())

        }
        d.show()
    }


    private fun showYearView() {
        val d = Dialog(this@OnlinePaymentActivity, android.R.style.Theme_Translucent_NoTitleBar)
        val inflater =
            this@OnlinePaymentActivity.layoutInflater
        val dialogView =
            inflater.inflate(R.layout.dialog_number_picker, null)
        d.setContentView(dialogView)

        val np =
            dialogView.findViewById<NumberPicker>(R.id.numberPicker)
        val btnCancel =
            dialogView.findViewById<Button>(R.id.btnCancel)
        val btnOk =
            dialogView.findViewById<Button>(R.id.btnOk)
        // Offers the current year Y through Y+12, thirteen choices.
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]

        np.minValue = currentYear
        // Set after minValue, which it is computed from.
        np.maxValue = np.minValue + 12
        np.wrapSelectorWheel = false
        if (!TextUtils.isEmpty(binding.edtExpireYear.text)) {
            // With wrapping off, NumberPicker clamps a stored year below the new minimum, as after
            // a year change, up to the current year.
            np.value = binding.edtExpireYear.text.toString().toInt()
        }

        btnCancel.setOnClickListener {
            d.dismiss()
        }
        btnOk.setOnClickListener {
            d.dismiss()
            // Only OK commits the choice; Cancel leaves the field as it was.
            binding.edtExpireYear.setText(np.value.toString())

        }
        d.show()
    }
}
