package com.caltatia.ui.lifeclub.packagedetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.data.models.LifeClubPackageDetail
import com.caltatia.data.models.PackageContent
import com.caltatia.databinding.ActivityLifeclubPackageDetailBinding
import com.caltatia.network.responses.lifeclubresponses.PackageSummary
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.lifeclub.paymentsummary.LifeClubPaymentSummaryActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.makeStrikeThru
import com.caltatia.utils.or
import com.caltatia.utils.removeStrikeThru
import com.caltatia.utils.roundOffDecimal
import com.caltatia.utils.setGone
import com.caltatia.utils.setTextFromHtml
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.toPrice
import com.bumptech.glide.Glide

class LifeClubPackageDetailActivity: BaseActivity() {

    /**
     * The binding is inflated lazily the first time it is used, which is setContentView in
     * onCreate, so every later view lookup uses that same inflated hierarchy.
     */
    private val binding by lazy { ActivityLifeclubPackageDetailBinding.inflate(layoutInflater) }
    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes;
     * its summary and id are set again from the intent on each onCreate.
     */
    private val viewModel: LifeClubPackageDetailViewModel by viewModels()
    /**
     * A single adapter instance is reused, and setupUI replaces its items on every success state.
     */
    private val packageContentAdapter by lazy { LifeClubPackageContentAdapter() }

    companion object {
        /**
         * The key is private, so createIntent is the way to attach the summary, and onCreate reads
         * it back under the same key.
         */
        private const val EXTRAS_DATA_LIFE_CLUB_PACKAGE_SUMMARY = "EXTRAS_DATA_LIFE_CLUB_PACKAGE_SUMMARY"

        /**
         * Builds the launch intent with the summary as an extra; a null summary is put as given.
         */
        fun createIntent(context: Context, packageSummary: PackageSummary?): Intent {
            val intent = Intent(context, LifeClubPackageDetailActivity::class.java)
            intent.putExtra(EXTRAS_DATA_LIFE_CLUB_PACKAGE_SUMMARY, packageSummary)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The summary is stored before setupToolbar and setupUI run, because both read its name,
        // title, colour and image from the view model.
        viewModel.updateLifeClubPackageSummary(
            intent.getDataExtra<PackageSummary>(EXTRAS_DATA_LIFE_CLUB_PACKAGE_SUMMARY)
        )
        // The package id comes from the same summary extra and is kept on its own for the detail
        // request below.
        viewModel.updateLifeClubPackageId(
            intent.getDataExtra<PackageSummary>(EXTRAS_DATA_LIFE_CLUB_PACKAGE_SUMMARY).packageId
        )
        setStatusBarIconsLight(false)
        // The toolbar is set up after the summary is stored so its title can be read, and the
        // observers are attached before the request starts.
        setupToolbar()
        setupRecyclerView()
        setupObservers()
        // A missing id is sent as an empty string, so the request is still made.
        viewModel.requestGetPackageDetail(
            viewModel.lifeClubPackageId ?: ""
        )

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the payment screen logs another screen
        // view.
        mFirebaseUtils.logScreenViewEvent("LifeClub Package Detail View", screenClass = LifeClubPackageDetailActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // When there is no summary or name, an empty title is shown.
            setTitle(viewModel.lifeClubPackageSummary?.name ?: "", R.color.white)
            setToolbarBg(R.color.japanese_indigo)
            // Back clicks go through the dispatcher, so any registered back callbacks run just as
            // they do for a system back press.
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupRecyclerView() {
        binding.rvPackageContent.apply {
            adapter = packageContentAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() {
        // Every state except Loading dismisses the progress dialog, and Loading shows it.
        viewModel.getViewState.observe(this) {
            when (it) {
                is LifeClubPackageDetailViewState.LoadingState -> {
                    showProgressDialog()
                }
                is LifeClubPackageDetailViewState.SuccessState -> {
                    dismissProgressDialog()
                    setupUI(it.response.resultObject!!)
                }
                is LifeClubPackageDetailViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message
                    )
                }
                is LifeClubPackageDetailViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is LifeClubPackageDetailViewState.CallCenterSuccessState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.success),
                        message = it.message.orEmpty()
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupUI(lifeClubPackageDetail: LifeClubPackageDetail) {
        // Detail rows go first, then the content rows, which are all marked expandable before they
        // are added. For example, 2 detail items and 3 content items give a five-item list whose
        // last three expand.
        val contentItems = ArrayList<PackageContent>()
        contentItems.addAll(lifeClubPackageDetail.detailContentList)
        for (content in lifeClubPackageDetail.contentList)
            content.isExpandable = true
        contentItems.addAll(lifeClubPackageDetail.contentList)
        packageContentAdapter.updateAdapter(contentItems)

        // A null discount counts as 0.0, so only a positive percent marks the package as
        // discounted: 15.0 does, while 0.0 or null does not.
        val isDiscounted = (lifeClubPackageDetail.discountPercent ?: 0.0) > 0.0

        binding.llContent.setVisible()

        // toString turns a null hex code into "null", which parseColor rejects. runCatching
        // absorbs that failure, and the card keeps its current background.
        runCatching { Color.parseColor(viewModel.lifeClubPackageSummary?.hexcode.toString()) }
            .onSuccess { binding.cvPackage.setCardBackgroundColor(it) }

        binding.tvPackageTitle.setTextFromHtml(viewModel.lifeClubPackageSummary?.title)
        // The full price is always shown, and it is struck through when there is a discount so it
        // reads as the old price.
        binding.tvPackagePrice.text = String.format(
            getString(R.string.annual_membership_format),
            lifeClubPackageDetail.price.toPrice()
        )
        if (isDiscounted) binding.tvPackagePrice.makeStrikeThru()
        else binding.tvPackagePrice.removeStrikeThru()

        // The discounted line is formatted even when it ends up hidden; the rounded percent gets a
        // "-%" prefix.
        binding.tvDiscountedPackagePrice.text = String.format(
            getString(R.string.discounted_annual_membership_format),
            lifeClubPackageDetail.discountPrice.toPrice(),
            "-%${lifeClubPackageDetail.discountPercent.roundOffDecimal()}"
        )
        // Gone rather than invisible, so the line takes no space when there is no discount.
        if (isDiscounted) binding.tvDiscountedPackagePrice.setVisible()
        else binding.tvDiscountedPackagePrice.setGone()

        Glide.with(binding.ivPackage.context)
            .load(viewModel.lifeClubPackageSummary?.packageImageLarge)
            .into(binding.ivPackage)

        // The listeners are set again on each success state, so clicks always use the most recent
        // detail.
        binding.btnLetUsCallYou.setOnClickListener { showCallCenterConfirmDialog() }
        binding.btnBuyPackage.setOnClickListener { navigateToPaymentSummary(lifeClubPackageDetail) }
    }

    private fun showCallCenterConfirmDialog() {
        // Only the positive button sends the log request, with a message built from the template
        // and the package name.
        showAlertDialogTheme(
            message = getString(R.string.call_center_confirm_text),
            positiveButtonTitle = getString(R.string.yes),
            onPositiveButtonClick = {
                viewModel.requestCreateLifeClubLog(
                    String.format(
                        getString(R.string.caltatia_life_package_info_request),
                        viewModel.lifeClubPackageSummary?.name
                    )
                )
            },
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.no)
        )
    }

    /**
     * The payment screen receives the summary and the detail's list price, not the discounted
     * price.
     */
    private fun navigateToPaymentSummary(lifeClubPackageDetail: LifeClubPackageDetail) {
        startActivity(
            LifeClubPaymentSummaryActivity.createIntent(
                this,
                viewModel.lifeClubPackageSummary!!,
                lifeClubPackageDetail.price
            )
        )
    }

}
