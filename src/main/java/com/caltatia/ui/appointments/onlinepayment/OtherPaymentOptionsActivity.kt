/*
 * Runs the "other payment options" screen, where a user accepts the sales agreement and pays for
 * an appointment through an Iyzico web payment page. onCreate copies the facility, appointment and
 * transaction ids from the launching intent into the view model, then wires the toolbar, the state
 * observer and the click handlers. Pressing pay sends the agreement checkbox state to the view
 * model, and the outcome comes back only as view states. An open-payment state launches
 * IyzicoPaymentActivity for a result. A successful result asks the view model to record the
 * payment, and the resulting success state opens the success screen.
 */
package com.caltatia.ui.appointments.onlinepayment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.data.models.AppointmentAccept
import com.caltatia.databinding.ActivityOtherPaymentOptionsBinding
import com.caltatia.network.responses.paymentresponses.SendIyziPayResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.helper.AOUrlHelper
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

class OtherPaymentOptionsActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated on first use in setContentView, and every later access
     * reuses that same view tree with its listeners.
     */
    private val binding: ActivityOtherPaymentOptionsBinding by lazy {
        ActivityOtherPaymentOptionsBinding.inflate(layoutInflater)
    }

    private val viewModel: OtherPaymentOptionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The ids are stored before any click handler exists, so a later request always finds them
        // set.
        viewModel.updateFacilityId(intent.getDataExtra(EXTRAS_DATA_FACILITY_ID))
        viewModel.updateAppointmentId(intent.getDataExtra(EXTRAS_DATA_APPOINTMENT_ID))
        viewModel.updateTransactionId(intent.getDataExtra(EXTRAS_DATA_TRANSACTION_ID))

        setupToolbar()
        setupObservers()

        binding.apply {
            tvPaymentAgreement.setOnClickListener {
                navigateToWebView(
                    title = getString(R.string.sales_contract),
                    url = AOUrlHelper.getSalesContractUrl(viewModel.getAppointmentId() ?: "")
                )
            }
            btnPay.setOnClickListener {
                payment()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the payment page or a dialog logs another screen
        // view.
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Payment Options View",
            screenClass = OtherPaymentOptionsActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.other_payment_options))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupObservers() {
        viewModel.apply {
            // LiveData replays its current value to a new observer. After recreation, such as a
            // rotation, the last open-payment or success state would otherwise fire its navigation
            // a second time. Capturing the value before observing lets the identity checks below
            // skip only that replayed instance, while any different state object still navigates.
            val restoredState = getViewState.value
            getViewState.observe(this@OtherPaymentOptionsActivity) { state ->
                when (state) {
                    is OtherPaymentOptionsViewState.LoadingState -> {
                        showProgressDialog()
                    }

                    is OtherPaymentOptionsViewState.OpenPaymentState -> {
                        dismissProgressDialog()
                        if (state === restoredState) return@observe
                        navigateToIyzico(state.result)
                    }

                    is OtherPaymentOptionsViewState.PaymentSuccessState -> {
                        dismissProgressDialog()
                        if (state === restoredState) return@observe
                        navigateToPaymentSuccess()
                    }

                    is OtherPaymentOptionsViewState.ErrorState -> {
                        dismissProgressDialog()
                        showAlertDialogTheme(
                            title = getString(R.string.error),
                            message = state.message
                        )
                    }

                    is OtherPaymentOptionsViewState.WarningState -> {
                        dismissProgressDialog()
                        showAlertDialogTheme(
                            title = getString(R.string.warning),
                            message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                        )
                    }

                    is OtherPaymentOptionsViewState.ValidationState -> {
                        dismissProgressDialog()
                        showAlertDialogTheme(
                            title = getString(R.string.warning),
                            message = state.validationErrorList.joinToString(separator = "\n") {
                                getString(it)
                            }
                        )
                    }
                }
            }
        }
    }

    private fun payment() {
        // The activity does not check the checkbox itself, so a rejection arrives back as a state
        // handled in the observer.
        viewModel.sendIyziPay(binding.cbPaymentAgreement.isChecked)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val paymentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // Only RESULT_OK with a data intent is inspected, so a cancelled page shows
                    // nothing. If the boolean extra is missing, neither branch matches and nothing
                    // happens.
                    when (val isPaymentSuccess = it.getDataExtra<Boolean>("EXTRAS_DATA_IS_PAYMENT_SUCCESS")) {
                        true -> {
                            // The outcome of this request reaches the observer above as a state,
                            // not as a return value.
                            viewModel.requestUpdateAppPayment()
                        }

                        false -> {
                            if (!isPaymentSuccess) {
                                showAlertDialogTheme(
                                    title = getString(R.string.error),
                                    message = getString(R.string.an_error_occurred_warning_text)
                                )
                            }
                        }
                    }
                }
            }
        }

    private fun navigateToPaymentSuccess() {
        // The appointment comes from this activity's own launching intent, so that intent must
        // have been built with createIntent.
        startActivity(
            OnlinePaymentSuccessActivity.createIntent(
                context = this,
                lifeClubCreditId = null,
                appointment = intent.getDataExtra<AppointmentAccept>(EXTRAS_DATA_APPOINTMENT),
            )
        )
    }

    private fun navigateToWebView(title: String, url: String) {
        startActivity(WebViewActivity.createIntent(this, title, url))
    }

    private fun navigateToIyzico(resultObject: SendIyziPayResultObject) {
        // Launched through paymentResult, so the page's result returns to that callback instead of
        // being dropped.
        paymentResult.launch(
            IyzicoPaymentActivity.createIntent(
                context = this,
                pageUrl = resultObject.pageUrl,
                returnUrl = resultObject.returnUrl,
                failUrl = resultObject.failUrl
            )
        )
    }

    companion object {
        /**
         * The keys are private, so other screens can only supply these extras through
         * createIntent.
         */
        private const val EXTRAS_DATA_FACILITY_ID = "EXTRAS_DATA_FACILITY_ID"
        private const val EXTRAS_DATA_APPOINTMENT_ID = "EXTRAS_DATA_APPOINTMENT_ID"
        private const val EXTRAS_DATA_TRANSACTION_ID = "EXTRAS_DATA_TRANSACTION_ID"
        private const val EXTRAS_DATA_APPOINTMENT = "EXTRAS_DATA_APPOINTMENT"

        fun createIntent(
            context: Context,
            facilityId: String?,
            appointmentId: String?,
            transactionId: String?,
            appointment: AppointmentAccept,
        ): Intent {
            return Intent(context, OtherPaymentOptionsActivity::class.java).apply {
                putExtra(EXTRAS_DATA_FACILITY_ID, facilityId)
                putExtra(EXTRAS_DATA_APPOINTMENT_ID, appointmentId)
                putExtra(EXTRAS_DATA_TRANSACTION_ID, transactionId)
                // This putExtra call resolves only because AppointmentAccept is Parcelable or
                // Serializable. navigateToPaymentSuccess reads it back under the same key.
                putExtra(EXTRAS_DATA_APPOINTMENT, appointment)
            }
        }
    }
}
