/*
 * Runs the payment screen for a selected LifeClub package: it reads the package, prices and
 * transaction id from the launching intent into the view model, then builds the card form and
 * price labels from them. Typing a card number requests installment options, and choosing one
 * updates the shown price and enables the pay button. The pay button passes the raw form fields to
 * the view model, whose view state drives the progress dialog, alerts and navigation. A 3D Secure
 * answer opens a browser activity whose result comes back through the registered launcher, and
 * success leads to the success screen.
 */
package com.caltatia.ui.lifeclub.payment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.widget.Button
import android.widget.NumberPicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.databinding.ActivityLifeclubPaymentBinding
import com.caltatia.network.responses.lifeclubresponses.CreateThreeDPaymentResultObject
import com.caltatia.network.responses.lifeclubresponses.PackageSummary
import com.caltatia.network.responses.lifeclubresponses.PaymentOption
import com.caltatia.ui.appointments.onlinepayment.OnlinePayment3DActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.lifeclub.paymentsuccess.LifeClubPaymentSuccessActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.makeStrikeThru
import com.caltatia.utils.removeStrikeThru
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.toPrice
import com.caltatia.utils.or
import com.bumptech.glide.Glide
import java.util.Calendar

class LifeClubPaymentActivity : BaseActivity() {
    private val binding by lazy { ActivityLifeclubPaymentBinding.inflate(layoutInflater) }
    private val viewModel: LifeClubPaymentViewModel by viewModels()

    private val lifeClubPaymentOptionsAdapter by lazy {
        LifeClubPaymentOptionsAdapter(::setPaymentOption)
    }

    /**
     * Registered as a field so it exists before the activity starts. Only an OK result with data
     * is handled: a true success extra navigates on, while a false or missing extra shows a
     * generic error. A cancelled result does nothing.
     */
    private val paymentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                if (data.getDataExtra<Boolean>("EXTRAS_DATA_IS_PAYMENT_SUCCESS") == true) {
                    navigateToPaymentSuccess()
                } else {
                    showAlertDialogTheme(getString(R.string.error), getString(R.string.an_error_occurred_warning_text))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These extras must reach the view model before setupUI and setupPrice run, because both
        // read the package and prices from it.
        intent.getDataExtra<PackageSummary>(EXTRAS_DATA_LIFE_CLUB_PACKAGE).let(viewModel::updateLifeClubPackage)
        intent.getDataExtra<Double>(EXTRAS_DATA_PRICE).let(viewModel::updatePrice)
        intent.getDataExtra<Double>(EXTRAS_DATA_DISCOUNTED_PRICE).let(viewModel::updateDiscountedPrice)
        intent.getDataExtra<String>(EXTRAS_DATA_TRANSACTION_ID).let(viewModel::updateTransactionId)

        setStatusBarIconsLight(false)
        setupToolbar()
        setupRecyclerView()
        setupUI()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("LifeClub Payment View", LifeClubPaymentActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setTitle(getString(R.string.payment), R.color.white)
            setToolbarBg(R.color.japanese_indigo)
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupRecyclerView() {
        binding.rvPaymentOptions.run {
            adapter = lifeClubPaymentOptionsAdapter
            layoutManager = LinearLayoutManager(this@LifeClubPaymentActivity)
        }
    }

    private fun setupUI() {
        binding.run {
            // A missing hexcode becomes the text "null", which parseColor rejects; runCatching
            // swallows that, and the card keeps its layout background.
            runCatching { Color.parseColor(viewModel.lifeClubPackage?.hexcode.toString()) }.onSuccess { cvPackage.setCardBackgroundColor(it) }
            ivLeftPackageIcon.run { Glide.with(context).load(viewModel.lifeClubPackage?.packageIconImage).into(this) }
            ivPackageIcon.run { Glide.with(context).load(viewModel.lifeClubPackage?.packageImageLarge).into(this) }
            ivRightPackageIcon.run { Glide.with(context).load(viewModel.lifeClubPackage?.packageIconImage).into(this) }

            edtExpireMonth.setOnClickListener { showMonthView() }
            edtExpireYear.setOnClickListener { showYearView() }

            edtCardNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun afterTextChanged(s: Editable?) { }
                // cs.length - count + before is the length before this edit, so a request fires
                // only when the text crosses from under seven characters to seven or more. Typing
                // the seventh digit gives 7 - 1 + 0 = 6 and requests; typing the eighth gives 7
                // and does not; pasting 16 characters into an empty field gives 0 and requests.
                // Spaces are stripped before the first six characters are sent. Dropping back
                // under seven clears the selected option and hides the list.
                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                    // Installment options are requested once the card number reaches seven characters (typed or pasted)
                    when(cs?.length) {
                        in 0..6 -> { setPaymentOption(null); rvPaymentOptions.setGone(); tvPaymentOptionsInfo.setVisible() }
                        else -> if (cs != null && cs.length - count + before < 7) viewModel.requestSearchInstallments(cs.toString().replace(" ", "").take(6))
                    }
                }
            })

            setupPrice()
            btnGoToPayment.setOnClickListener {
                viewModel.createPayment(edtCardHolder.text.toString(), edtCardNumber.text.toString(),
                    edtExpireMonth.text.toString(), edtExpireYear.text.toString(), edtCVC.text.toString(), cb3DPayment.isChecked)
            }
        }
    }

    private fun setupPrice() {
        // A discount is shown whenever the two nullable prices differ, for example price 100 and
        // discounted 80.
        val isDiscountShouldApply = viewModel.price != viewModel.discountedPrice
        binding.run {
            tvPrice.run {
                // With no discount this shows the selected installment total, falling back to the
                // price. With a discount it always shows the original price, struck through, and
                // the installment total moves to tvDiscountedPrice below.
                text = (if (!isDiscountShouldApply && viewModel.selectedInstallment?.totalPrice != null) viewModel.selectedInstallment?.totalPrice else viewModel.price).toPrice()
                if (isDiscountShouldApply) {
                    makeStrikeThru()
                    textSize = 14f
                    setTextColor(ContextCompat.getColor(context, R.color.dark_silver))
                } else {
                    removeStrikeThru()
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(context, R.color.chinese_black))
                }
            }
            tvDiscountedPrice.run {
                // For price 100, discounted 80 and an installment total of 84, this label shows
                // 84; with nothing selected it shows 80.
                text = (viewModel.selectedInstallment?.totalPrice ?: viewModel.discountedPrice).toPrice()
                if (isDiscountShouldApply) setVisible() else setGone()
            }
        }
    }

    private fun setupObservers() {
        // Captured before observing because LiveData replays its current value to a new observer.
        // When the activity is recreated, a payment state that already navigated is the same
        // object, and the identity checks below stop a second navigation.
        val restoredState = viewModel.getViewState.value
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is LifeClubPaymentViewState.LoadingState -> showProgressDialog()
                is LifeClubPaymentViewState.SuccessState -> {
                    // Reads the field's current length, not the length at request time, since the
                    // user may have deleted digits while the installment search was running.
                    val isSmallerThanSeven = binding.edtCardNumber.text.toString().length < 7
                    if (isSmallerThanSeven) binding.tvPaymentOptionsInfo.setVisible() else binding.tvPaymentOptionsInfo.setGone()
                    if (isSmallerThanSeven) binding.rvPaymentOptions.setGone() else binding.rvPaymentOptions.setVisible()
                    lifeClubPaymentOptionsAdapter.updateAdapter(viewState.response?.installmentPrices.orEmpty())
                }
                is LifeClubPaymentViewState.PaymentSuccessState -> { dismissProgressDialog(); if (viewState !== restoredState) navigateToPaymentSuccess() }
                is LifeClubPaymentViewState.Payment3DState -> { dismissProgressDialog(); if (viewState !== restoredState) viewState.response.resultObject?.let(::navigateToThreeDSecure) }
                is LifeClubPaymentViewState.ErrorState -> { dismissProgressDialog(); showAlertDialogTheme(getString(R.string.error), viewState.message) }
                is LifeClubPaymentViewState.WarningState -> { dismissProgressDialog(); showAlertDialogTheme(getString(R.string.error), viewState.message.or(getString(R.string.an_error_occurred_warning_text))) }
                is LifeClubPaymentViewState.ValidationState -> { dismissProgressDialog(); showAlertDialogTheme(getString(R.string.warning), viewState.validationErrorList.joinToString(separator = "\n") { getString(it) }) }
            }
        }
    }

    /**
     * Called by the adapter when an option is tapped and by the text watcher with null. The price
     * labels are redrawn, and the pay button is enabled only for a non-null option whose selected
     * flag is true.
     */
    private fun setPaymentOption(paymentOption: PaymentOption?) {
        viewModel.updateSelectedInstallment(paymentOption)
        setupPrice()
        setGoToPaymentButtonIsEnabled(paymentOption != null && paymentOption.selected)
    }

    /**
     * Enabled and disabled states set the background and text color together so the button's look
     * matches whether it accepts taps.
     */
    private fun setGoToPaymentButtonIsEnabled(isBtnEnabled: Boolean) {
        binding.btnGoToPayment.run {
            if (isBtnEnabled) {
                isEnabled = true
                setBackgroundResource(R.drawable.bg_rounded_24_and_lifeclub_blue)
                setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                isEnabled = false
                setBackgroundResource(R.drawable.bg_rounded_24_and_bright_gray)
                setTextColor(ContextCompat.getColor(context, R.color.cadet_gray))
            }
        }
    }

    /**
     * The dialog always opens on the month already in the field, parsed back from its two-digit
     * text.
     */
    private fun showMonthView() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        val view = layoutInflater.inflate(R.layout.dialog_number_picker, null)
        val picker = view.findViewById<NumberPicker>(R.id.numberPicker)!!
        val cancel = view.findViewById<Button>(R.id.btnCancel)!!
        val done = view.findViewById<Button>(R.id.btnOk)!!

        picker.minValue = 1
        picker.maxValue = 12
        picker.wrapSelectorWheel = false
        // An empty field leaves the picker at its default value, which is its minimum of 1.
        if (!TextUtils.isEmpty(binding.edtExpireMonth.text)) {
            picker.value = binding.edtExpireMonth.text.toString().toInt()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        done.setOnClickListener {
            dialog.dismiss()
            // Pads single-digit months, so 3 becomes "03". toInt at the next opening reads "03"
            // back as 3.
            binding.edtExpireMonth.setText(if (picker.value < 10) "0" + picker.value else picker.value.toString())
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Offers expiry years from the current calendar year through twenty years later, written as
     * four-digit text.
     */
    private fun showYearView() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        val view = layoutInflater.inflate(R.layout.dialog_number_picker, null)
        val picker = view.findViewById<NumberPicker>(R.id.numberPicker)!!
        val cancel = view.findViewById<Button>(R.id.btnCancel)!!
        val done = view.findViewById<Button>(R.id.btnOk)!!
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // With the year 2030, for example, the picker spans 2030 to 2050.
        picker.minValue = currentYear
        picker.maxValue = currentYear + 20
        picker.wrapSelectorWheel = false
        if (!TextUtils.isEmpty(binding.edtExpireYear.text)) {
            picker.value = binding.edtExpireYear.text.toString().toInt()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        done.setOnClickListener {
            dialog.dismiss()
            binding.edtExpireYear.setText(picker.value.toString())
        }
        dialog.setContentView(view)
        dialog.show()
    }

    private fun navigateToPaymentSuccess() { startActivity(LifeClubPaymentSuccessActivity.createIntent(this)) }

    /**
     * The 3D Secure page arrives Base64-encoded and is decoded into UTF-8 HTML. The page is
     * launched through paymentResult so that its outcome comes back to the callback registered
     * above.
     */
    private fun navigateToThreeDSecure(resultObject: CreateThreeDPaymentResultObject) {
        // A null htmlContent becomes an empty string, which decodes to an empty page instead of
        // failing here.
        val htmlContent = Base64.decode(resultObject.htmlContent.orEmpty(), Base64.DEFAULT).toString(Charsets.UTF_8)
        paymentResult.launch(OnlinePayment3DActivity.createIntent(this, true, "", htmlContent, resultObject.successUrl.orEmpty(), resultObject.failUrl.orEmpty(), true))
    }

    /**
     * The extra keys are private, so callers must build the intent through createIntent, which
     * keeps the keys in step with those read in onCreate.
     */
    companion object {
        private const val EXTRAS_DATA_LIFE_CLUB_PACKAGE = "EXTRAS_DATA_LIFE_CLUB_PACKAGE"
        private const val EXTRAS_DATA_PRICE = "EXTRAS_DATA_PRICE"
        private const val EXTRAS_DATA_DISCOUNTED_PRICE = "EXTRAS_DATA_DISCOUNTED_PRICE"
        private const val EXTRAS_DATA_TRANSACTION_ID = "EXTRAS_DATA_TRANSACTION_ID"

        /**
         * Both prices and the transaction id may be null. onCreate passes them to the view model
         * unchanged, and when both prices are null setupPrice treats them as equal, so no discount
         * is shown.
         */
        fun createIntent(context: Context, lifeClubPackage: PackageSummary, price: Double?, discountedPrice: Double?, transactionId: String?) =
            Intent(context, LifeClubPaymentActivity::class.java).apply {
                putExtra(EXTRAS_DATA_LIFE_CLUB_PACKAGE, lifeClubPackage)
                putExtra(EXTRAS_DATA_PRICE, price)
                putExtra(EXTRAS_DATA_DISCOUNTED_PRICE, discountedPrice)
                putExtra(EXTRAS_DATA_TRANSACTION_ID, transactionId)
            }
    }
}
