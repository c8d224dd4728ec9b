/*
 * Shows a health-card screen with two tabs, a surgery list and a report list, and turns view
 * states from SurgeriesViewModel into visible views, a progress spinner and dialogs. Selecting a
 * tab stores the list type in the view model, and setupUI then shows that list. It fetches the
 * list only when the view model's copy is still empty. While one list loads, the other tab is
 * disabled, and the success, error, warning, activation and call-center states turn tabs back on.
 * Tapping a report passes through optional radiology and language choices to openReport, which
 * either writes an embedded Base64 file to app storage and hands it to a viewer app, or opens a
 * download screen for a link.
 */
package com.caltatia.ui.healthcard.surgeries

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.data.enums.ReportViewType
import com.caltatia.data.enums.SurgeryListType
import com.caltatia.data.models.Report
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivitySurgeriesBinding
import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject
import com.caltatia.ui.account.activation.ActivationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.surgeries.addsurgery.AddSurgeryActivity
import com.caltatia.ui.reports.ReportsAdapter
import com.caltatia.ui.reports.ReportsWithTypeAdapter
import com.caltatia.ui.reports.downloadreport.DownloadReportActivity
import com.caltatia.ui.reports.radiologyresult.RadiologyResultActivity
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setTabTextAppearance
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog

/**
 * Acts as its own tab listener and pull-to-refresh listener, so both callbacks feed into the same
 * view-model calls and setupUI as the rest of the screen.
 */
class SurgeriesActivity : BaseActivity(),
    TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup goes
     * through this same instance.
     */
    private val binding by lazy { ActivitySurgeriesBinding.inflate(layoutInflater) }
    private val viewModel: SurgeriesViewModel by viewModels()
    /**
     * A surgery row click hands back an Int id that is used only by the delete confirmation; rows
     * have no other action here.
     */
    private val surgeriesAdapter: SurgeriesAdapter by lazy {
        SurgeriesAdapter(onItemClick = {
            showDeleteConfirmDialog(it)
        })
    }
    /**
     * Flat list rows skip the radiology choice and go straight to the language check, unlike the
     * grouped rows below.
     */
    private val reportsAdapter: ReportsAdapter by lazy {
        ReportsAdapter(onItemClick = {
            checkReportTranslateIsAvailable(it)
        })
    }
    /**
     * Grouped rows go through navigateToReportDetail, which first offers a radiology image when
     * the report has a PACS address.
     */
    private val reportsWithTypeAdapter: ReportsWithTypeAdapter by lazy {
        ReportsWithTypeAdapter(onItemClick = {
            navigateToReportDetail(it)
        })
    }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK triggers a load and locks both tabs; a
     * cancelled add leaves the lists and tabs untouched.
     */
    private val addSurgeryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                viewModel.loadData()
                setTabsIsEnabled(false)
            }
        }

    /*
    --------------------------------------------------------------------------------------------------------------
    --------------------------------------------- Lifecycle Methods ----------------------------------------------
    --------------------------------------------------------------------------------------------------------------
    */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        setupTabs()
        // Observers are attached before setupUI, which may start a surgeries or reports request
        // whose loading and result states are handled by this observer.
        setupObservers()
        setupUI()

        // The add button is visible only on the surgeries tab; a successful add reloads through
        // addSurgeryResult.
        binding.fabAdd.setOnClickListener {
            navigateToAddSurgery()
        }
    }

    /*
    --------------------------------------------------------------------------------------------------------------
    ------------------------------------- Custom Methods -------------------------------------------------
    --------------------------------------------------------------------------------------------------------------
    */

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.surgeries))
        binding.toolbar.onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * The icon shows the mode the user would switch to: a grid icon in list mode, a list icon in
     * grouped mode. Tapping it flips the mode through changeReportViewType.
     */
    private fun showReportToolbar() {
        binding.toolbar.setRightImageView(
            if (viewModel.selectedReportViewType == ReportViewType.LIST) {
                R.drawable.ic_grid
            } else {
                R.drawable.ic_list
            }
        ) { changeReportViewType() }
    }

    private fun hideReportToolbar() {
        // A null click handler removes the report view toggle while the surgeries tab is shown.
        binding.toolbar.setRightImageView(onClick = null)
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this@SurgeriesActivity)
    }

    private fun setupRecyclerView() {
        binding.run {
            with(rvSurgeries) {
                adapter = surgeriesAdapter
                layoutManager = LinearLayoutManager(context)
            }
            with(rvReports) {
                adapter = reportsAdapter
                layoutManager = LinearLayoutManager(context)
            }
            with(rvReportsWithType) {
                adapter = reportsWithTypeAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    /**
     * Tab order fixes the positions used everywhere else: position 0 is surgeries and position 1
     * is reports, and onTabSelected maps the position to a SurgeryListType. The first tab is
     * selected as soon as it is added, before this activity becomes a listener, so its selected
     * text style is applied by hand at the end.
     */
    private fun setupTabs() {
        binding.tabLayout.run {
            addTab(
                newTab().setText(
                    R.string.surgeries
                )
            )
            addTab(newTab().setText(R.string.reports))
            addOnTabSelectedListener(this@SurgeriesActivity)
            getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        }
    }

    private fun setupObservers() {
        // Every non-loading state starts by stopping the swipe spinner that LoadingState turned
        // on.
        viewModel.getViewState.observe(this@SurgeriesActivity) { viewState ->
            when (viewState) {
                is SurgeriesViewState.LoadingState -> showProgress()
                is SurgeriesViewState.SurgeriesSuccessState -> {
                    dismissProgress()
                    setSurgeries()

                    // Surgeries have arrived, so the reports tab, which setupUI disabled while
                    // loading, can be used again.
                    binding.tabLayout.getTabAt(1)?.view?.isEnabled = true
                }
                is SurgeriesViewState.ReportsSuccessState -> {
                    dismissProgress()
                    setReports()

                    // Reports have arrived, so the surgeries tab, which setupUI disabled while
                    // loading, can be used again.
                    binding.tabLayout.getTabAt(0)?.view?.isEnabled = true
                }
                is SurgeriesViewState.ActivationState -> {
                    dismissProgress()
                    showEmptyReportsView()
                    // The dialog's Activate button asks the view model for the person record, and
                    // the answer comes back as ActivationGetPersonState.
                    showActivationDialog()
                    setTabsIsEnabled(true)
                }
                is SurgeriesViewState.ActivationGetPersonState -> {
                    dismissProgress()
                    showEmptyReportsView()
                    // A null person still shows the empty reports view and unlocks the tabs, but
                    // it opens no activation screen.
                    viewState.person?.let { person ->
                        navigateToActivation(person)
                    }
                    setTabsIsEnabled(true)
                }
                is SurgeriesViewState.CallCenterState -> {
                    dismissProgress()
                    showEmptyReportsView()
                    // The error type is captured in the dialog callback, so the call-back request
                    // names the same error that was shown.
                    showCallCenterDialog(
                        viewState.errorType,
                        viewState.message
                    )
                    setTabsIsEnabled(true)
                }
                is SurgeriesViewState.CallCenterWorkSuccessState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.success),
                        message = viewState.message.orEmpty()
                    )
                }
                is SurgeriesViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.errorMessage
                    )
                    setTabsIsEnabled(true)
                }
                is SurgeriesViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                    setTabsIsEnabled(true)
                }
            }
        }
    }

    /**
     * Shows the views for the view model's selected list type and requests data only when that
     * list is empty, so returning to a loaded tab reuses the held list. The other tab is disabled
     * first and re-enabled at once when no request is needed; otherwise the matching success state
     * re-enables it.
     */
    private fun setupUI() {
        // Read before the branch; the reports branch shows this count straight away, before any
        // new request finishes.
        val reportCount = viewModel.reports.size
        binding.run {
            when (viewModel.selectedSurgeryListType) {
                SurgeryListType.SURGERIES -> {
                    hideReportToolbar()

                    evReports.setGone()
                    rvSurgeries.setVisible()

                    // Reports View
                    flReports.setGone()

                    fabAdd.setVisible()
                    footer.setVisible()

                    // Tab Layout
                    tabLayout.getTabAt(1)?.view?.isEnabled = false
                    // Example: the first visit to surgeries finds an empty list, calls
                    // requestGetSurgeries and leaves the reports tab disabled until
                    // SurgeriesSuccessState arrives.
                    viewModel.run {
                        if (surgeries.isEmpty()) {
                            requestGetSurgeries()
                        } else {
                            tabLayout.getTabAt(1)?.view?.isEnabled = true
                        }
                    }
                }
                SurgeryListType.REPORTS -> {
                    showReportToolbar()

                    // Surgeries View
                    evSurgeries.setGone()
                    rvSurgeries.setGone()

                    // Reports View
                    tvReportsCount.text = reportCount.toString()
                    flReports.setVisible()

                    fabAdd.setGone()
                    footer.setGone()

                    // Tab Layout
                    tabLayout.getTabAt(0)?.view?.isEnabled = false
                    // Same pattern as the surgeries branch: an empty report list triggers
                    // requestGetReports, and the surgeries tab stays disabled until
                    // ReportsSuccessState.
                    viewModel.run {
                        if (reports.isEmpty()) {
                            requestGetReports()
                        } else {
                            tabLayout.getTabAt(0)?.view?.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebinds the surgery adapter from the view model and picks the list or the empty view.
     * evReports is hidden so a reports empty view from the other tab does not stay visible.
     */
    private fun setSurgeries() {
        binding.evReports.setGone()
        val surgeries = viewModel.surgeries
        surgeriesAdapter.updateAdapter(surgeries)
        if (surgeries.isEmpty()) {
            showEmptySurgeriesView()
        } else {
            binding.rvSurgeries.setVisible()
            binding.evSurgeries.setGone()
        }
    }

    /**
     * Redraws the report area for the current view type. LIST shows the flat list with a count
     * badge, and GROUP_BY_TYPE shows reportsWithType. Each branch shows evReports only when its
     * own source list is empty, so the two modes can differ in whether the empty view appears.
     */
    private fun setReports() {
        val reports = viewModel.reports
        reportsAdapter.updateAdapter(reports)

        binding.run {
            when (viewModel.selectedReportViewType) {
                ReportViewType.LIST -> {
                    toolbar.changeRightImageView(R.drawable.ic_grid)

                    rvReportsWithType.setGone()
                    val isReportsEmpty = viewModel.reports.isEmpty()
                    evReports.run {
                        //if report is empty assigns empty view values and makes evReports visible
                        if (isReportsEmpty) setVisible() else setGone()
                        hideArrow()
                        setDescription(getString(R.string.there_is_no_record))
                    }
                    llList.run {
                        if (isReportsEmpty) setGone() else setVisible()
                    }
                    llReports.run {
                        if (isReportsEmpty) setGone() else setVisible()
                    }
                    rvReports.run {
                        if (isReportsEmpty) setGone() else setVisible()
                    }
                    tvReportsCount.run {
                        val reportsCount = viewModel.reports.size
                        // Counts of 1000 or more show 999+. For example, 1500 reports show 999+ at
                        // 10f, and 250 reports show 250 at 12f.
                        text = if (reportsCount < 1000) {
                            reportsCount.toString()
                        } else {
                            "999+"
                        }
                        textSize = reportsCount.getTextSizeByReportCount()
                    }
                    reportsAdapter.updateAdapter(viewModel.reports)
                }
                ReportViewType.GROUP_BY_TYPE -> {
                    toolbar.changeRightImageView(R.drawable.ic_list)

                    llList.setGone()

                    val isReportsEmpty =
                        viewModel.reportsWithType.isEmpty()
                    evReports.run {
                        //if report is empty assigns empty view values and makes evReports visible
                        if (isReportsEmpty) setVisible() else setGone()
                        hideArrow()
                        setDescription(getString(R.string.there_is_no_record))
                    }
                    rvReportsWithType.run {
                        if (isReportsEmpty) setGone() else setVisible()
                    }
                    reportsWithTypeAdapter.updateAdapter(viewModel.reportsWithType)
                }
            }
        }

        // These lines run after either branch, so the surgeries empty view is hidden and the count
        // badge is made visible whichever view type is active.
        binding.evSurgeries.setGone()
        binding.rvReports.setVisible()
        binding.tvReportsCount.setVisible()
        binding.tvReportsCount.text = reports.size.toString()
    }

    /**
     * Hides both list containers so that only the surgeries empty view, with its add prompt,
     * remains.
     */
    private fun showEmptySurgeriesView() {
        binding.run {
            flReports.setGone()
            rvSurgeries.setGone()

            evSurgeries.run {
                setVisible()
                setDescription(getString(R.string.empty_surgery_text))
                setAddDescription(getString(R.string.press_to_add_surgery))
            }
        }
    }

    /**
     * Used by the activation and call-center states, where no reports were loaded.
     */
    private fun showEmptyReportsView() {
        binding.evReports.run {
            setVisible()
            setDescription(getString(R.string.there_is_no_record))
            hideArrow()
        }
    }

    private fun showActivationDialog() {
        showAlertDialogTheme(
            title = getString(R.string.activation_popup_title),
            message = getString(R.string.activation_popup_subtitle),
            positiveButtonTitle = getString(R.string.activate),
            onPositiveButtonClick = { viewModel.requestGetPersonForReport() },
            isCancelable = true
        )
    }

    /**
     * A null message falls back to the generic warning text. The "let us call you" button sends
     * the call-center request, whose success comes back as CallCenterWorkSuccessState.
     */
    private fun showCallCenterDialog(
        errorType: Int,
        content: String?
    ) {
        showAlertDialogTheme(
            title = getString(R.string.warning),
            message = content ?: getString(R.string.an_error_occurred_warning_text),
            positiveButtonTitle = getString(R.string.let_us_call_you),
            onPositiveButtonClick = { viewModel.requestCallCenterWorkRequest(errorType = errorType) },
            isCancelable = true
        )
    }

    /**
     * The positive button is labelled no and only closes the dialog. The negative button, labelled
     * yes, is the one that calls requestDeleteSurgery with the row's id.
     */
    private fun showDeleteConfirmDialog(personOperationId: Int) {
        showAlertDialogTheme(
            title = getString(R.string.delete),
            message = getString(R.string.delete_dialog_sure_label_text),
            positiveButtonTitle = getString(R.string.no),
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.yes),
            onNegativeButtonClick = { viewModel.requestDeleteSurgery(personOperationId) },
            isCancelable = true
        )
    }

    /**
     * Flips between LIST and GROUP_BY_TYPE in the view model, then redraws with setReports. No
     * request is issued here; setReports draws from what the view model already holds.
     */
    private fun changeReportViewType() {
        viewModel.apply {
            when (selectedReportViewType) {
                ReportViewType.LIST -> {
                    updateSelectedReportViewType(ReportViewType.GROUP_BY_TYPE)
                }
                ReportViewType.GROUP_BY_TYPE -> {
                    updateSelectedReportViewType(ReportViewType.LIST)
                }
            }
        }
        setReports()
    }

    /**
     * Loading is shown with the pull-to-refresh spinner rather than a separate progress dialog.
     */
    private fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so a screen view is logged each time, not only
        // on creation.
        mFirebaseUtils.logScreenViewEvent("Health Card Surgeries View", SurgeriesActivity::class.java.name)
    }

    /*
    --------------------------------------------------------------------------------------------------------------
    --------------------------------------- Event Listener Methods -----------------------------------------------
    --------------------------------------------------------------------------------------------------------------
    */

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Restores the normal text style so that only the selected tab uses the selected
        // appearance.
        tab.setTabTextAppearance(R.style.TabTextAppearance)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        // The selected position is mapped to a list type and stored in the view model, so setupUI
        // and later redraws read it from there.
        viewModel.updateSelectedSurgeryListType(SurgeryListType.fromInt(binding.tabLayout.selectedTabPosition))
        setupUI()
    }

    /*
    --------------------------------------------------------------------------------------------------------------
    ----------------------------------------------- General Methods ----------------------------------------------
    --------------------------------------------------------------------------------------------------------------
    */

    private fun navigateToReportDetail(report: Report) {
        // A PACS address means the report also has images, so the user chooses between the
        // document and the radiology viewer; otherwise the document path runs directly.
        when (report.pacsUrl != null) {
            true -> showRadiologyReportOptionsDialog(report)
            false -> checkReportType(report)
        }
    }

    private fun showRadiologyReportOptionsDialog(report: Report) {
        val items = listOf(
            SelectionDialogItem(
                name = getString(R.string.report),
                id = 1
            ),
            SelectionDialogItem(
                name = getString(R.string.radiology_image),
                id = 2
            )
        )
        // Item ids 1 and 2 match the list above. Id 2 titles the radiology screen with the doctor
        // name, or with an empty string when the name is null.
        val dialog = SelectionBottomSheetDialog(list = items) { item ->
            when (item.id) {
                1 -> checkReportTranslateIsAvailable(report)
                2 -> navigateRadiologyResult(report, report.doctorName ?: "")
            }
        }
        dialog.show(this)
    }

    private fun checkReportType(report: Report) {
        // Forwards straight to the translation check; no report type is inspected here.
        checkReportTranslateIsAvailable(report)
    }

    private fun checkReportTranslateIsAvailable(report: Report) {
        // Only a translateLang of exactly EN offers a language choice. Any other value, including
        // null, opens the default link or file.
        when (report.translateLang == "EN") {
            true -> showTranslateOptionsDialog(report)
            false -> {
                openReport(report.linkAddress, report.file, report.fileName)
            }
        }
    }

    private fun showTranslateOptionsDialog(report: Report) {
        val items = listOf(
            SelectionDialogItem(
                name = getString(R.string.turkish),
                id = 1
            ),
            SelectionDialogItem(
                name = getString(R.string.english),
                id = 2
            )
        )
        // Both choices pass the same embedded file, so the chosen language only matters when the
        // report opens through a link.
        val dialog = SelectionBottomSheetDialog(list = items) { item ->
            when (item.id) {
                1 -> {
                    openReport(report.linkAddress, report.file, report.fileName)
                }
                2 -> {
                    openReport(report.linkAddressEn, report.file, report.fileName)
                }
            }
        }
        dialog.show(this)
    }

    /**
     * An embedded file wins over a link and is used only when both the content and the name are
     * non-null. Otherwise a non-null link opens the download screen, and with neither a short
     * error toast appears.
     */
    private fun openReport(link: String?, file: String?, fileName: String?) {
        when {
            file != null && fileName != null -> openFile(file, fileName)
            link != null -> navigateToDownloadReport(link)
            else -> Toast.makeText(
                this,
                getString(R.string.an_error_occurred_warning_text),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Picks a MIME type from substrings of the file name, writes the content with saveFile and
     * asks another app to view it through a content URI. The checks run in order, so report.docx
     * matches the .doc branch, and a name matching none of them opens nothing. Only a missing
     * viewer app is caught, and it shows a long toast.
     */
    private fun openFile(file: String, fileName: String) {
        try {
            when {
                fileName.contains(".doc") || fileName.contains(".docx") -> {
                    val docxIntent = Intent(Intent.ACTION_VIEW)
                    // The authority packageName.provider must match a declared FileProvider whose
                    // paths cover the external files directory. Otherwise getUriForFile throws
                    // IllegalArgumentException, which is not caught here.
                    docxIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            this,
                            this.packageName + ".provider",
                            saveFile(
                                file,
                                fileName
                            )
                        ),
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    )
                    docxIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Read permission is granted on the URI so the viewer app can open a file
                    // stored in this app's own directory.
                    docxIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(docxIntent)
                }
                fileName.contains(".xls") || fileName.contains(".xlsx") -> {
                    val xlsxIntent = Intent(Intent.ACTION_VIEW)
                    xlsxIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            this,
                            this.packageName + ".provider",
                            saveFile(
                                file,
                                fileName
                            )
                        ),
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                    xlsxIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    xlsxIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(xlsxIntent)
                }
                fileName.contains(".jpg") || fileName.contains(".jpeg") || fileName.contains(".png") -> {
                    val photoIntent = Intent(Intent.ACTION_VIEW)
                    photoIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            this,
                            this.packageName + ".provider",
                            saveFile(
                                file,
                                fileName
                            )
                        ), "image/jpeg"
                    )
                    photoIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(photoIntent)
                }
                fileName.contains(".pdf") -> {
                    val pdfIntent = Intent(Intent.ACTION_VIEW)
                    pdfIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            this,
                            this.packageName + ".provider",
                            saveFile(
                                file,
                                fileName
                            )
                        ),
                        "application/pdf"
                    )
                    pdfIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(pdfIntent)
                }
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(
                this,
                getString(R.string.open_with_no_application_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Writes decoded Base64 content under the app's external files directory and returns the File
     * in every case. Only the last path segment of fileName is kept, so a/b/report.pdf becomes
     * report.pdf there.
     */
    private fun saveFile(file: String?, fileName: String): File {
        val saveFile = File(getExternalFilesDir(null), File(fileName).name)
        try {
            // A creation failure is only logged, and writing is still attempted.
            saveFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var fos: FileOutputStream? = null
        if (file != null) {
            try {
                fos = FileOutputStream(saveFile)
                // FileOutputStream opened without append truncates the file, so the decoded bytes
                // replace any earlier report saved under the same name.
                fos.write(Base64.decode(file, Base64.DEFAULT))
                fos?.flush()
                fos?.close()
            } catch (e: Exception) {
            }
        }
        return saveFile
    }

    /**
     * Sets both tab views together. It locks the tabs while a load runs and unlocks them when a
     * final state arrives.
     */
    private fun setTabsIsEnabled(isEnabled: Boolean) {
        binding.tabLayout.getTabAt(0)?.view?.isEnabled = isEnabled
        binding.tabLayout.getTabAt(1)?.view?.isEnabled = isEnabled
    }

    /*
    --------------------------------------------------------------------------------------------------------------
    --------------------------------------- Navigation Methods ---------------------------------------------------
    --------------------------------------------------------------------------------------------------------------
    */

    private fun navigateToActivation(person: GetPersonForReportResultObject) {
        // The person record comes from the ActivationGetPersonState that followed the activation
        // dialog.
        startActivity(ActivationActivity.createIntent(this, person))
    }

    private fun navigateToAddSurgery() {
        // Launched through the registered launcher so that a successful add triggers a reload.
        addSurgeryResult.launch(AddSurgeryActivity.createIntent(this))
    }

    private fun navigateRadiologyResult(report: Report, title: String) {
        // pacsUrl is force-unwrapped. This method is reached only from the radiology option, which
        // is offered only when pacsUrl is non-null.
        startActivity(
            RadiologyResultActivity.createIntent(
                context = this,
                title = title,
                pacsUrl = report.pacsUrl!!
            )
        )
    }

    private fun navigateToDownloadReport(url: String) {
        startActivity(
            DownloadReportActivity.createIntent(
                context = this,
                url = url
            )
        )
    }

    /*
    --------------------------------------------------------------------------------------------------------------
    -------------------------------------- SwipeRefreshLayout.OnRefreshListener ----------------------------------
    --------------------------------------------------------------------------------------------------------------
    */

    override fun onRefresh() {
        // Asks the view model to load data and locks both tabs until a state from that load
        // unlocks them.
        viewModel.loadData()
        setTabsIsEnabled(false)
    }

    /**
     * Shrinks the count badge font as the digits grow: 5 gives 16f, 42 gives 14f, 250 gives 12f,
     * and 1000 or more gives 10f.
     */
    private fun Int.getTextSizeByReportCount(): Float {
        return when {
            this >= 1000 -> 10f
            this >= 100 -> 12f
            this >= 10 -> 14f
            else -> 16f
        }
    }
}
