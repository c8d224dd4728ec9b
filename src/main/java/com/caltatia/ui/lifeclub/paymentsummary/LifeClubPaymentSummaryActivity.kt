/*
 * Shows a purchase summary for the package passed in through the intent: its images, card color
 * and price, plus a struck-through price and discounted price once the view model reports a
 * discount above zero. The user ticks contract checkboxes that gate the payment button, can apply
 * or remove a coupon code, and can open each contract's HTML in a web view. onCreate copies the
 * intent extras into the view model before building the UI, registers the observer, and only then
 * requests the discount. setupObservers maps each view state to progress dialogs, alerts, price
 * restyling, coupon controls or navigation. Whether the current person has a life club member id
 * decides which rows are shown, which checkboxes enable payment and which confirmations are sent.
 */
package com.caltatia.ui.lifeclub.paymentsummary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.LifeClubContractType
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityLifeclubPaymentSummaryBinding
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationItem
import com.caltatia.network.responses.lifeclubresponses.PackageSummary
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.lifeclub.payment.LifeClubPaymentActivity
import com.caltatia.ui.lifeclub.paymentsummary.couponcode.CouponCodeReminderFragment
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.show
import com.caltatia.utils.toPrice
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.makeStrikeThru
import com.caltatia.utils.removeStrikeThru
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.or
import com.bumptech.glide.Glide

class LifeClubPaymentSummaryActivity : BaseActivity() {

    /**
     * Holds the screen's shared state: the click handlers read contracts, the discount, coupon
     * flags and the transaction id from it. Results of its requests come back only through
     * getViewState.
     */
    private val viewModel: LifeClubPaymentSummaryViewModel by viewModels()

    companion object {
        private const val EXTRAS_DATA_LIFE_CLUB_PACKAGE = "EXTRAS_DATA_LIFE_CLUB_PACKAGE"
        private const val EXTRAS_DATA_PRICE = "EXTRAS_DATA_PRICE"
        // The keys must match the ones read back with getDataExtra in onCreate. price is nullable,
        // so callers may pass no price at all.
        fun createIntent(
                context: Context,
                lifeClubPackage: PackageSummary,
                price: Double?
        ): Intent {
            return Intent(context, LifeClubPaymentSummaryActivity::class.java).apply {
                putExtra(EXTRAS_DATA_LIFE_CLUB_PACKAGE, lifeClubPackage)
                putExtra(EXTRAS_DATA_PRICE, price)
            }
        }
    }

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every later
     * binding access reuses that one instance.
     */
    private val binding: ActivityLifeclubPaymentSummaryBinding by lazy {
        ActivityLifeclubPaymentSummaryBinding.inflate(
                layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These must be set before setupUI runs, because setupUI reads the package images, hexcode
        // and price from the view model straight away.
        viewModel.lifeClubPackage = intent.getDataExtra(EXTRAS_DATA_LIFE_CLUB_PACKAGE)
        viewModel.price = intent.getDataExtra(EXTRAS_DATA_PRICE)

        setStatusBarIconsLight(false)
        setupToolbar()
        setupUI()
        setupObservers()
        // The request starts after setupObservers, so its LoadingState and result both reach the
        // observer; llContent is made visible only when SuccessState arrives.
        viewModel.requestGetDiscount()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
                "LifeClub Payment Summary View",
                LifeClubPaymentSummaryActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.buy), R.color.white)
            setToolbarBg(R.color.japanese_indigo)
            // Routing through the dispatcher lets any registered back callbacks run instead of
            // closing the activity directly.
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupUI() {
        val btnGoToPayment = binding.btnGoToPayment
        val checkBoxes = listOf(
                binding.cbPreliminaryInfo,
                binding.cbKVKK,
                binding.cbMarketing,
                binding.cbMembershipAgreement
        )

        // Without a member id, all four checkboxes count: every change re-runs checkCheckboxState,
        // which enables payment only when all four are ticked.
        val lifeClubMemberId = SessionManager.currentPerson?.lifeClubMemberId
        if (lifeClubMemberId.isNullOrEmpty()) {
            checkBoxes.forEach { checkBox ->
                checkBox.setOnCheckedChangeListener { _, _ ->
                    checkCheckboxState()
                }
            }
        } else {
            // Existing members only need to accept the preliminary info contract
            binding.cbPreliminaryInfo.setOnCheckedChangeListener { buttonView, _ ->
                if (buttonView.isChecked) {
                    // Same enabled styling as in checkCheckboxState (blue background, white text),
                    // but driven by the preliminary info checkbox alone.
                    btnGoToPayment.isEnabled = true
                    btnGoToPayment.setBackgroundResource(R.drawable.bg_rounded_24_and_lifeclub_blue)
                    btnGoToPayment.setTextColor(
                            ContextCompat.getColor(
                                    btnGoToPayment.context,
                                    R.color.white
                            )
                    )
                } else {
                    btnGoToPayment.isEnabled = false
                    btnGoToPayment.setBackgroundResource(R.drawable.bg_rounded_24_and_bright_gray)
                    btnGoToPayment.setTextColor(
                            ContextCompat.getColor(
                                    btnGoToPayment.context,
                                    R.color.cadet_gray
                            )
                    )
                }
            }
        }

        // The left and right views both load packageIconImage; the center view loads
        // packageImageLarge.
        Glide.with(binding.ivLeftPackageIcon.context)
                .load(viewModel.lifeClubPackage?.packageIconImage)
                .into(binding.ivLeftPackageIcon)
        Glide.with(binding.ivPackageIcon.context)
                .load(viewModel.lifeClubPackage?.packageImageLarge)
                .into(binding.ivPackageIcon)
        Glide.with(binding.ivRightPackageIcon.context)
                .load(viewModel.lifeClubPackage?.packageIconImage)
                .into(binding.ivRightPackageIcon)

        // If hexcode is null, toString() gives the text "null", which parseColor rejects;
        // runCatching swallows that or any malformed code, leaving the card's default background.
        runCatching { Color.parseColor(viewModel.lifeClubPackage?.hexcode.toString()) }
                .onSuccess { binding.cvPackage.setCardBackgroundColor(it) }

        //GET PRICE
        binding.tvPrice.text = viewModel.price.toPrice()



        // This repeats the member check from above. Members see only the preliminary info row,
        // which matches the single-checkbox rule and the two-item list in getConfirmations.
        val userinfo = SessionManager.currentPerson
        if (!userinfo?.lifeClubMemberId.isNullOrEmpty()) {
            binding.llKVKK.setGone()
            binding.llMarketing.setGone()
            binding.llMembershipAgreement.setGone()
            binding.tvClarificationText.setGone()
        } else {
            binding.llKVKK.setVisible()
            binding.llMarketing.setVisible()
            binding.llMembershipAgreement.setVisible()
            binding.tvClarificationText.setVisible()
        }


        // The code is sent as typed. The field is locked only when SpendCouponSuccessState
        // arrives, through setUiAfterSpendCoupon.
        binding.btnSpendCoupon.setOnClickListener {
            viewModel.spendCoupon(couponCode = binding.edtCouponCode.text.toString())
        }
        // After a successful spend the field is disabled but still holds the applied code, so that
        // text is what gets cancelled.
        binding.btnRemoveCoupon.setOnClickListener {
            viewModel.requestCancelSpendCoupon(couponCode = binding.edtCouponCode.text.toString())
        }

        // One link covers two contracts, so a bottom sheet lets the user pick which one to open;
        // ids 1 and 2 are matched in onItemSelected.
        binding.tvPreInfoAndDistantSelling.setOnClickListener {
            val items = listOf(
                    SelectionDialogItem(
                            name = getString(R.string.caltatia_life_preliminary_info_title),
                            id = 1
                    ),
                    SelectionDialogItem(
                            name = getString(R.string.caltatia_life_distance_selling_title),
                            id = 2
                    )
            )

            val options = SelectionBottomSheetDialog(
                    list = items,
                    onItemSelected = { item ->
                        when (item.id) {
                            1 -> {
                                // The contract is found by its type value in viewModel.contracts.
                                // If the contracts have not loaded, or this type or its html is
                                // missing, the tap does nothing.
                                val preliminaryHtml =
                                        viewModel.contracts.find { it.type == LifeClubContractType.PRELIMINARY.value }?.html

                                if (preliminaryHtml != null)
                                    navigateToWebViewHtml(
                                            getString(R.string.caltatia_life_preliminary_info_title),
                                            preliminaryHtml
                                    )
                            }

                            2 -> {
                                val distanceSellingHtml =
                                        viewModel.contracts.find { it.type == LifeClubContractType.DISTANCE_SELLING.value }?.html
                                if (distanceSellingHtml != null)
                                    navigateToWebViewHtml(
                                            getString(R.string.caltatia_life_distance_selling_title),
                                            distanceSellingHtml
                                    )
                            }
                        }

                    }
            )
            options.show(this)

        }

        // Each contract link uses the same lookup by type and opens the HTML with its own title; a
        // missing contract or null html makes the tap a no-op.
        binding.tvKVKK.setOnClickListener {
            val contract = viewModel.contracts.find { it.type == LifeClubContractType.KVKK.value }
            val html = contract?.html
            if (html != null)
                navigateToWebViewHtml(getString(R.string.caltatia_life_kvkk_title), html)
        }
        binding.tvMarketing.setOnClickListener {
            val contract =
                    viewModel.contracts.find { it.type == LifeClubContractType.MARKETING.value }
            val html = contract?.html
            if (html != null)
                navigateToWebViewHtml(getString(R.string.caltatia_life_marketing_title), html)
        }

        binding.tvMembershipAgreement.setOnClickListener {
            val contract =
                    viewModel.contracts.find { it.type == LifeClubContractType.MEMBERSHIP_AGREEMENT.value }
            val html = contract?.html
            if (html != null)
                navigateToWebViewHtml(getString(R.string.caltatia_life_membership_agreement_title), html)
        }

        // This link is visible only to users without a member id, as set above.
        binding.tvClarificationText.setOnClickListener {
            val contract =
                    viewModel.contracts.find { it.type == LifeClubContractType.CLARIFICATION_TEXT.value }
            val html = contract?.html
            if (html != null)
                navigateToWebViewHtml(getString(R.string.clarification_text), html)
        }

        // Payment proceeds at once when a coupon has been applied or the field is empty. Typed but
        // unapplied text, for example "ABC" before any spend, opens a reminder to either continue
        // without it or apply it first.
        binding.btnGoToPayment.setOnClickListener {
            if (viewModel.isCouponCodeUsed || binding.edtCouponCode.text.isNullOrEmpty()) {
                viewModel.goToPayment(
                        confirmations = getConfirmations(),
                )

            } else {
                // show alert.
                CouponCodeReminderFragment.newInstance(
                        onContinueWithUsingCouponCodeClick = {
                            viewModel.goToPayment(
                                    confirmations = getConfirmations(),
                            )
                        },
                        onApplyCouponCodeClick = {
                            if (binding.edtCouponCode.text.toString().isNotEmpty())
                                viewModel.spendCoupon(binding.edtCouponCode.text.toString())
                        }
                ).show(this)

            }

        }
    }

    private fun setupObservers() {
        // Observed with the activity as lifecycle owner. Every state except LoadingState dismisses
        // the progress dialog before acting.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is LifeClubPaymentSummaryViewState.LoadingState -> {
                    showProgressDialog()
                }

                is LifeClubPaymentSummaryViewState.SuccessState -> {
                    dismissProgressDialog()
                    binding.llContent.setVisible()
                    // The discount loaded with this state decides whether the price is struck
                    // through and the discounted price shown.
                    setDiscountText()
                }

                is LifeClubPaymentSummaryViewState.SpendCouponSuccessState -> {
                    dismissProgressDialog()
                    // Applying a coupon can change the discount, so the price is restyled before
                    // the coupon controls are switched.
                    setDiscountText()
                    setUiAfterSpendCoupon()
                }

                is LifeClubPaymentSummaryViewState.CancelSpendCouponSuccessState -> {
                    dismissProgressDialog()
                    // Cancelling restores the non-coupon discount values, so the prices are
                    // restyled and the field is cleared and unlocked.
                    setDiscountText()
                    setUiAfterCancelCoupon()
                }

                is LifeClubPaymentSummaryViewState.GoToPaymentState -> {
                    dismissProgressDialog()
                    navigateToPayment()
                }

                is LifeClubPaymentSummaryViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                            title =getString(R.string.error),
                            message =state.message,
                    )
                }

                is LifeClubPaymentSummaryViewState.WarningState -> {
                    dismissProgressDialog()
                    // or substitutes the generic warning text for the message given by the view
                    // model.
                    showAlertDialogTheme(
                            title =getString(R.string.warning),
                            message =state.message.or(getString(R.string.an_error_occurred_warning_text)),
                    )
                }

                is LifeClubPaymentSummaryViewState.ValidationState -> {
                    dismissProgressDialog()
                    // validationErrorList holds string resource ids; each is resolved with
                    // getString and joined one per line into a single alert.
                    showAlertDialogTheme(
                            title =getString(R.string.warning),
                            message =state.validationErrorList.joinToString(separator = "\n") {
                                getString(
                                        it
                                )
                                       },
                    )
                }

            }


        }
    }

    /**
     * Builds the approvals sent to goToPayment. The DISTANCE_SELLING approval reuses
     * cbPreliminaryInfo, since one checkbox and one bottom sheet cover both contracts. Users
     * without a member id send five items; members send two.
     */
    private fun getConfirmations(): List<UpdateConfirmationItem> {
        val userinfo = SessionManager.currentPerson
        return if (userinfo?.lifeClubMemberId.isNullOrEmpty()) {
            listOf(
                    UpdateConfirmationItem(
                            type = LifeClubContractType.PRELIMINARY.value,
                            approve = binding.cbPreliminaryInfo.isChecked
                    ),
                    UpdateConfirmationItem(
                            type = LifeClubContractType.DISTANCE_SELLING.value,
                            approve = binding.cbPreliminaryInfo.isChecked
                    ),
                    UpdateConfirmationItem(
                            type = LifeClubContractType.KVKK.value,
                            approve = binding.cbKVKK.isChecked
                    ),
                    UpdateConfirmationItem(
                            type = LifeClubContractType.MARKETING.value,
                            approve = binding.cbMarketing.isChecked
                    ),
                    UpdateConfirmationItem(
                            type = LifeClubContractType.MEMBERSHIP_AGREEMENT.value,
                            approve = binding.cbMembershipAgreement.isChecked
                    )
            )
        } else {
            listOf(
                    UpdateConfirmationItem(
                            type = LifeClubContractType.PRELIMINARY.value,
                            approve = binding.cbPreliminaryInfo.isChecked
                    ),
                    UpdateConfirmationItem(
                            type = LifeClubContractType.DISTANCE_SELLING.value,
                            approve = binding.cbPreliminaryInfo.isChecked
                    )
            )
        }
    }

    /**
     * Locks the applied code in place: the spend button is hidden, the remove button is shown, and
     * the field is disabled so the text cannot change under the applied coupon.
     */
    private fun setUiAfterSpendCoupon() {
        with(binding) {
            btnSpendCoupon.setGone()
            btnRemoveCoupon.setVisible()
            edtCouponCode.isEnabled = false
        }
    }

    private fun setUiAfterCancelCoupon() {
        with(binding) {
            btnSpendCoupon.setVisible()
            btnRemoveCoupon.setGone()
            edtCouponCode.isEnabled = true
            // Clearing the text means a later payment click sees an empty field and skips the
            // coupon reminder.
            edtCouponCode.setText(null)
        }
    }

    /**
     * A discount counts only when discountPercent is above zero, with null treated as 0.0.
     * Example: 10.0 gives a struck-through 14sp gray original price with tvDiscountedPrice shown;
     * 0.0 or null gives a plain 16sp price and hides tvDiscountedPrice.
     */
    private fun setDiscountText() {
        val isDiscountAvailable = (viewModel.discountPercent ?: 0.0) > 0.0
        with(binding) {
            tvPrice.apply {
                // set strike through if discount available
                if (isDiscountAvailable) {
                    makeStrikeThru()
                    textSize = 14F // Sp
                    setTextColor(
                            ContextCompat.getColor(
                                    this.context,
                                    R.color.dark_silver
                            )
                    )
                    // else set normal text
                } else {
                    removeStrikeThru()
                    textSize = 16F // Sp
                    setTextColor(
                            ContextCompat.getColor(
                                    this.context,
                                    R.color.chinese_black
                            )
                    )
                }
            }

            // The text is set from viewModel.discountedPrice even while the view is gone.
            tvDiscountedPrice.apply {
                // set visibility
                if (isDiscountAvailable) setVisible() else setGone()
            }.text = viewModel.discountedPrice.toPrice()
        }
    }

    /**
     * Runs on GoToPaymentState and passes the package, both prices and the transaction id held in
     * the view model to the payment screen.
     */
    private fun navigateToPayment() {
        startActivity(
                LifeClubPaymentActivity.createIntent(
                        context = this,
                        lifeClubPackage = viewModel.lifeClubPackage!!,
                        price = viewModel.price,
                        discountedPrice = viewModel.discountedPrice,
                        transactionId = viewModel.transactionId
                )
        )
    }

    private fun navigateToWebView(title: String, url: String) {
        startActivity(WebViewActivity.createIntent(this, title, url, null, true))
    }

    /**
     * The URL argument is null and the HTML is passed instead, so the web view shows the contract
     * text directly.
     */
    private fun navigateToWebViewHtml(title: String, html: String) {
        startActivity(WebViewActivity.createIntent(this, title, null, html, true))
    }

    /**
     * All four checkboxes must be ticked; unticking any one disables the button and restores the
     * gray styling.
     */
    private fun checkCheckboxState() {
        with(binding) {
            if (cbPreliminaryInfo.isChecked && cbKVKK.isChecked && cbMarketing.isChecked && cbMembershipAgreement.isChecked) {
                btnGoToPayment.isEnabled = true
                btnGoToPayment.setBackgroundResource(R.drawable.bg_rounded_24_and_lifeclub_blue)
                btnGoToPayment.setTextColor(
                        ContextCompat.getColor(
                                btnGoToPayment.context,
                                R.color.white
                        )
                )
            } else {
                btnGoToPayment.isEnabled = false
                btnGoToPayment.setBackgroundResource(R.drawable.bg_rounded_24_and_bright_gray)
                btnGoToPayment.setTextColor(
                        ContextCompat.getColor(
                                btnGoToPayment.context,
                                R.color.cadet_gray
                        )
                )
            }
        }
    }


}
