/*
 * Shows one Life Club customer package, taken from the intent, as a list of its products. The
 * package's id drives the detail request on start and on every pull to refresh, and is passed to
 * the QR code sheet. Loading is shown by the swipe refresh spinner instead of a dialog, and the
 * observer fills LifeClubPackageProductAdapter with the response's result objects.
 */
package com.caltatia.ui.lifeclub.lifeclubpackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.data.models.LifeClubCustomerPackage
import com.caltatia.databinding.ActivityLifeclubPackageBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.lifeclub.qrcode.LifeClubCreateQrCodeFragment
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

/** A member's Life Club package: how much of each product is used, and the QR code to use it. */
class LifeClubPackageActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private val binding by lazy { ActivityLifeclubPackageBinding.inflate(layoutInflater) }

    private val viewModel: LifeClubPackageViewModel by viewModels()

    private val productAdapter by lazy { LifeClubPackageProductAdapter() }

    /**
     * Read lazily from the extra createIntent puts in, first used by the toolbar; the same object
     * then serves the QR button, the first request and every refresh.
     */
    private val customerPackage: LifeClubCustomerPackage by lazy {
        intent.getDataExtra(EXTRAS_DATA_LIFE_CLUB_CUSTOMER_PACKAGE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(false)
        setupToolbar()
        setupRecyclerView()
        setupObservers()
        // Pulling down calls onRefresh, which repeats the same detail request.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.btnQR.setOnClickListener {
            // Each tap shows a new QR code sheet for this package id.
            LifeClubCreateQrCodeFragment.newInstance(customerPackage.id).show(this)
        }
        viewModel.requestGetPackageDetail(customerPackage.id)
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("LifeClub Package View", LifeClubPackageActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(customerPackage.name, R.color.white)
            setToolbarBg(R.color.japanese_indigo)
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupRecyclerView() {
        binding.rvProductList.apply {
            adapter = productAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupObservers() {
        // Loading is shown by the pull to refresh spinner, so the first load and a manual refresh
        // look the same.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is LifeClubPackageViewState.LoadingState -> showProgress()

                is LifeClubPackageViewState.SuccessState -> {
                    dismissProgress()
                    // The content is only made visible on success; an error or warning leaves it
                    // as it was.
                    binding.llContent.setVisible()
                    // A null result list is passed on as an empty list.
                    productAdapter.updateAdapter(state.response.resultObject ?: listOf())
                }

                is LifeClubPackageViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = state.message
                    )
                }

                is LifeClubPackageViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    /**
     * Sets the spinner directly, so it also shows for loads the user did not start by pulling.
     */
    private fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Runs after the swipe gesture has already turned the spinner on; LoadingState sets it again
     * and a final state turns it off.
     */
    override fun onRefresh() {
        viewModel.requestGetPackageDetail(customerPackage.id)
    }

    companion object {
        private const val EXTRAS_DATA_LIFE_CLUB_CUSTOMER_PACKAGE = "EXTRAS_DATA_LIFE_CLUB_CUSTOMER_PACKAGE"

        /**
         * The package travels as an intent extra, so LifeClubCustomerPackage must be a type that
         * putExtra accepts.
         */
        fun createIntent(context: Context, lifeClubCustomerPackage: LifeClubCustomerPackage): Intent =
            Intent(context, LifeClubPackageActivity::class.java).apply {
                putExtra(EXTRAS_DATA_LIFE_CLUB_CUSTOMER_PACKAGE, lifeClubCustomerPackage)
            }
    }
}
