/*
 * Shows whether Huawei Health is connected and lets the user connect or manage that link. onCreate
 * asks the view model for the status, and setupObservers turns each emitted view state into UI.
 * Each success redraws the row from viewModel.isHuaweiHealthStatusAvailable. Tapping the row
 * either opens an options sheet or fetches login URLs, which launch HuaweiLoginActivity. A
 * successful login marks isAnyUpdate and reloads the status, and on back that flag decides the
 * result code. The swipe-refresh spinner doubles as the loading indicator.
 */
package com.caltatia.ui.settings.datamanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityDataManagementBinding
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthUrlsResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.AppUtils
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class DataManagementActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private val binding by lazy { ActivityDataManagementBinding.inflate(layoutInflater) }
    private val viewModel: DataManagementViewModel by viewModels()

    //region Global Variables
    private var isAnyUpdate = false

    //endregion


    //region Events
    private fun onBackClicked() {
        // A caller gets RESULT_OK only if a Huawei login succeeded during this visit. Every other
        // exit, including after a logout, returns RESULT_CANCELED, and both paths finish the
        // activity.
        if (isAnyUpdate) returnResultOK() else returnResultCanceled()
    }
    //endregion

    //region Huawei Login Result
    private val huaweiLoginResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The launcher is a field initializer, so it is registered before the activity starts,
            // as the Activity Result API requires. A result that is not RESULT_OK is ignored.
            val data = result.data
            // Both a non-null intent and a true success extra are needed; anything else leaves the
            // flag and screen unchanged.
            if (data != null && data.getDataExtra<Boolean>("EXTRAS_DATA_IS_HUAWEI_LOGIN_SUCCESS")) {
                isAnyUpdate = true
                // Reloading the status makes the row show the new connection, and isAfterLogin
                // marks this request as following a login.
                viewModel.requestGetHuaweiHealthStatus(isAfterLogin = true)
            }
        }
    }
    //endregion

    //region Setup Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // System back and the toolbar back button (which dispatches back) both end in
        // onBackClicked, so the result is always set before finishing.
        addOnBackPressedListener { onBackClicked() }
        setupToolbar()
        setupSwipeRefresh()
        setupObservers()
        // This is the first load; any LoadingState it emits starts the spinner.
        viewModel.requestGetHuaweiHealthStatus()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the login screen logs the view again.
        mFirebaseUtils.logScreenViewEvent("Data Management View", DataManagementActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setTitle(getString(R.string.data_management))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener(this@DataManagementActivity)
        }
    }

    private fun setupObservers() {
        // Every state except LoadingState stops the spinner before acting.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is DataManagementViewState.LoadingState -> showProgress()
                is DataManagementViewState.SuccessState -> {
                    dismissProgress()
                    setupUI()
                }
                is DataManagementViewState.GetHuaweiHealthUrlsState -> {
                    dismissProgress()
                    // A null response only stops the spinner; nothing is launched.
                    viewState.response?.let { navigateToHuaweiLogin(it) }
                }
                is DataManagementViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message
                    )
                }
                is DataManagementViewState.WarningState -> {
                    dismissProgress()
                    // Health-status warnings always use the fixed Huawei message. Other warnings
                    // show their own message, using the generic warning text as the fallback
                    // supplied to or.
                    if (viewState.isHealthStatus) {
                        showAlertDialogTheme(
                            title = getString(R.string.warning),
                            message = getString(R.string.huawei_health_message)
                        )
                    } else {
                        showAlertDialogTheme(
                            title = getString(R.string.warning),
                            message = viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                        )
                    }
                }
            }
        }
    }

    //endregion

    //region Progress Methods
    private fun showProgress() {
        // The pull-to-refresh spinner is the only progress UI, so manual and programmatic loads
        // look the same.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    //endregion

    //region Update data to form
    private fun setupUI() {
        // The status is read once per success and captured by the click listener. A tap acts on
        // the status from the latest SuccessState until setupUI runs again.
        val isHealthConnected = viewModel.isHuaweiHealthStatusAvailable
        with(binding) {
            llContent.setVisible()
            tvHuaweiValue.text = if (isHealthConnected) getString(R.string.connected) else getString(R.string.not_connected)

            llHuaweiHealth.setOnClickListener {
                if (isHealthConnected) showHuaweiOptionsDialog()
                else viewModel.requestGetHuaweiHealthUrls()
            }
        }
    }

    private fun showHuaweiOptionsDialog() {
        val selectionItems = arrayOf(
            SelectionDialogItem(name = getString(R.string.go_to_app), id = 1),
            SelectionDialogItem(name = getString(R.string.remove_connection), id = 2)
        )
        val dialog = SelectionBottomSheetDialog(
            list = selectionItems.toList(),
            onItemSelected = { item ->
                when (item.id) {
                    // The ids here must match the items built above; an id with no branch does
                    // nothing.
                    1 -> AppUtils.openAppOrGoToUrl(this, "com.huawei.health", "https://consumer.huawei.com/en/mobileservices/health/")
                    2 -> viewModel.requestLogoutFromHuawei()
                }
            }
        )

        dialog.show(this)
    }

    //endregion

    private fun returnResultOK() {
        setResult(RESULT_OK)
        finish()
    }

    private fun returnResultCanceled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onRefresh() {
        // A pull-to-refresh repeats the initial request, without the after-login flag.
        viewModel.requestGetHuaweiHealthStatus()
    }

    private fun navigateToHuaweiLogin(remoteData: GetHuaweiHealthUrlsResultObject) {
        // The outcome of the login screen arrives in huaweiLoginResult.
        huaweiLoginResult.launch(HuaweiLoginActivity.createIntent(this, remoteData))
    }

    companion object {
        /**
         * The intent carries no extras, because this screen loads everything from the view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DataManagementActivity::class.java)
        }
    }
}
