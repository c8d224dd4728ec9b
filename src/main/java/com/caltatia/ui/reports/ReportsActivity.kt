/*
 * Shows a patient's reports and health indicators in two tabs, loading both through
 * ReportsViewModel and drawing the screen from a single observed view state. Picking a tab stores
 * the list type in the view model, and setupUI then switches the visible views and asks for data
 * only when the cached list is empty. A report tap runs a decision chain: radiology options,
 * prescription options, the ultrasound lookup, the language choice, and finally openReport.
 * openReport either decodes the embedded Base64 file into app storage and hands it to a viewer
 * through FileProvider, or opens DownloadReportActivity with a link. Tabs are disabled while a
 * load runs, and the resulting view states enable them again.
 */
package com.caltatia.ui.reports

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.ReportListType
import com.caltatia.data.enums.ReportViewType
import com.caltatia.data.models.Indicator
import com.caltatia.data.models.Report
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.data.models.UltraSound
import com.caltatia.databinding.ActivityReportsBinding
import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject
import com.caltatia.ui.account.activation.ActivationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.medications.detail.MedicationDetailActivity
import com.caltatia.ui.healthcard.medications.getprescriptiondrugs.GetPrescriptionDrugsFragment
import com.caltatia.ui.plannedcare.indicators.add.AllIndicatorAdapter
import com.caltatia.ui.plannedcare.indicators.detail.IndicatorDetailActivity
import com.caltatia.ui.reports.downloadreport.DownloadReportActivity
import com.caltatia.ui.reports.filter.ReportsFilterActivity
import com.caltatia.ui.reports.radiologyresult.RadiologyResultActivity
import com.caltatia.ui.reports.ultrasound.UltraSoundImagesActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.listener.DialogCloseListener
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setTabTextAppearance
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * The activity is registered as the swipe-refresh listener, as the tab listener and as the close
 * listener of the prescription drugs sheet, so those callbacks all land in the overrides below.
 */
class ReportsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener, DialogCloseListener {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView, before
     * any setup method reads views.
     */
    private val binding by lazy { ActivityReportsBinding.inflate(layoutInflater) }
    /**
     * The view model is scoped to the activity, so its cached reports and indicators survive
     * configuration changes and let setupUI skip a reload.
     */
    private val viewModel: ReportsViewModel by viewModels()

    /**
     * Used in LIST view mode; taps go through the same navigateToReportDetail chain as the grouped
     * adapter.
     */
    private val allReportsAdapter by lazy {
        ReportsAdapter(onItemClick = { report -> navigateToReportDetail(report) })
    }

    /**
     * Used in GROUP_BY_TYPE view mode with the list from getReportsWithType.
     */
    private val reportsWithTypeAdapter by lazy {
        ReportsWithTypeAdapter { report -> navigateToReportDetail(report) }
    }

    /**
     * Its contents are replaced both by setIndicators and by each search keystroke.
     */
    private val indicatorAdapter by lazy {
        AllIndicatorAdapter { indicator -> navigateToIndicatorDetail(indicator) }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. Results other than RESULT_OK, or results with no data, leave the
     * filter untouched.
     */
    private val reportFilterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result?.data?.also { data ->
                viewModel.updateSearchKeyword(data.getDataExtra("EXTRAS_DATA_KEYWORD"))
                // A missing time range is stored as 0.
                viewModel.updateTimeRange(data.getDataExtra("EXTRAS_DATA_TIME_RANGE") ?: 0)
                viewModel.updateReportType(data.getDataExtra("EXTRAS_DATA_REPORT_TYPE"))
                // The badge is computed after all three filter values are updated, so it reflects
                // the new filter.
                setBadgeCount(viewModel.calculateFilterCount())
                viewModel.loadData()
                // Both tabs stay disabled until a success or failure state enables them again.
                setTabsIsEnabled(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The report type from the launching intent is stored before setupUI, which shows the
        // filter badge and starts the first load.
        intent?.also { intent -> viewModel.updateReportType(intent.getDataExtra("EXTRAS_DATA_REPORT_TYPE")) }
        setupToolbar()
        setupEmptyView()
        setupSwipeRefresh()
        setupRecyclerViews()
        setupTabs()
        setupObservers()
        setupSearch()
        // Runs last so that the tabs exist and the observer is attached before setupUI disables a
        // tab or requests data.
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Reports View", ReportsActivity::class.java.name)
    }

    private fun setupToolbar(){
        binding.toolbar.apply {
            setTitle(getString(R.string.reports))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupEmptyView(){
        binding.evInfo.apply {
            setDescription(getString(R.string.there_is_no_record))
            hideArrow()
        }
    }

    /**
     * The right icon shows the mode the toggle switches to: a grid icon while in LIST mode and a
     * list icon while grouped.
     */
    private fun showReportToolbar() {
        binding.toolbar.apply {
            setFilterIcon { navigateToFilterReports() }
            setRightImageView(
                if (viewModel.getSelectedReportViewType() == ReportViewType.LIST) R.drawable.ic_grid else R.drawable.ic_list
            ) { changeReportViewType() }
            setBadgeCount(viewModel.calculateFilterCount())
        }
    }

    /**
     * On the indicators tab the filter and view-type actions are removed and the badge is cleared
     * to 0.
     */
    private fun hideReportToolbar() {
        binding.toolbar.apply {
            setFilterIcon(onClick = null)
            setRightImageView(onClick = null)
            setBadgeCount(0)
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerViews() = with(binding) {
        rvReportsWithType.apply {
            adapter = reportsWithTypeAdapter
            layoutManager = LinearLayoutManager(context)
        }
        rvAllReports.apply {
            adapter = allReportsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        rvIndicators.apply {
            adapter = indicatorAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Tab order must match ReportListType.fromInt, because onTabSelected maps the selected
     * position to a list type: position 0 is reports and 1 is indicators. The first added tab is
     * selected before the listener is attached, so its selected style is applied here by hand.
     */
    private fun setupTabs() {
        binding.tabLayout.apply {
            addTab(newTab().setText(R.string.reports))
            addTab(newTab().setText(R.string.indicators))
            addOnTabSelectedListener(this@ReportsActivity)
            getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        }
    }

    /**
     * Each success state enables only the other tab, the one that setupUI disabled while loading.
     * Failure and activation states enable both tabs. CallCenterWorkSuccessState and
     * UltraSoundSuccessState leave the tabs alone.
     */
    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when(state){
                is ReportsViewState.LoadingState -> showProgress()
                is ReportsViewState.ReportsSuccessState -> {
                    dismissProgress()
                    setReports()
                    // Reports have loaded, so switching to indicators is allowed again.
                    binding.tabLayout.getTabAt(1)?.view?.isEnabled = true
                }
                is ReportsViewState.IndicatorsSuccessState -> {
                    dismissProgress()
                    setIndicators()
                    binding.tabLayout.getTabAt(0)?.view?.isEnabled = true
                }
                is ReportsViewState.ActivationState -> {
                    dismissProgress()
                    showEmptyView()
                    showActivationDialog()
                    setTabsIsEnabled(true)
                }
                is ReportsViewState.ActivationGetPersonState -> {
                    dismissProgress()
                    showEmptyView()
                    // Activation is opened only when the person lookup returned a result.
                    state.person?.also { person -> navigateToActivation(person) }
                    setTabsIsEnabled(true)
                }
                is ReportsViewState.CallCenterState -> {
                    dismissProgress()
                    showEmptyView()
                    showCallCenterDialog(state.errorType, state.message)
                    setTabsIsEnabled(true)
                }
                is ReportsViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(getString(R.string.warning), state.message.or(getString(R.string.an_error_occurred_warning_text)))
                    setTabsIsEnabled(true)
                }
                is ReportsViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(getString(R.string.error), state.message.orEmpty())
                    setTabsIsEnabled(true)
                }
                is ReportsViewState.CallCenterWorkSuccessState -> {
                    dismissProgress()
                    // This state answers the call-center request made from showCallCenterDialog.
                    showAlertDialogTheme(getString(R.string.success), state.message.orEmpty())
                }
                is ReportsViewState.UltraSoundSuccessState -> {
                    dismissProgress()
                    // This state answers requestGetUltrasoundReportByDate from checkReportType.
                    navigateToUltraSoundImages(state.list)
                }
            }
        }
    }

    /**
     * Each keystroke filters the full cached indicator list instead of the last filtered result,
     * so deleting characters widens the match again. Both sides are lowercased with the Turkish
     * locale, where "I" becomes dotless "ı". Indicators with a null kpiName never match a
     * non-blank query, and a blank query restores the whole list.
     */
    private fun setupSearch(){
        binding.edtSearchIndicator.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                indicatorAdapter.updateAdapter(
                    if (s.toString().isBlank()) viewModel.getIndicators()
                    else viewModel.getIndicators().filter { it.kpiName?.lowercase(Locale.forLanguageTag("tr-TR"))?.contains(s.toString().lowercase(Locale.forLanguageTag("tr-TR"))) == true }
                )
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The other tab is disabled while this tab's data is missing and being requested. When data is
     * already cached, the other tab is enabled at once and no request is made, for example when
     * switching back to reports after they have loaded.
     */
    private fun setupUI() = with(binding) {
        when (viewModel.getSelectedReportListType()) {
            ReportListType.REPORTS -> {
                showReportToolbar()
                flReports.setVisible()
                rvIndicators.setGone()
                edtSearchIndicator.setGone()
                binding.tabLayout.getTabAt(1)?.view?.isEnabled = false
                // The request's outcome arrives through the observer in setupObservers.
                if (viewModel.getReports().isNullOrEmpty()) { viewModel.requestGetReports() } else { binding.tabLayout.getTabAt(1)?.view?.isEnabled = true }
            }
            ReportListType.INDICATORS -> {
                hideReportToolbar()
                flReports.setGone()
                rvIndicators.setVisible()
                edtSearchIndicator.setVisible()
                evInfo.setGone()
                binding.tabLayout.getTabAt(0)?.view?.isEnabled = false
                // The empty view was hidden above, and setIndicators or showEmptyView decides it
                // again once the list loads.
                if (viewModel.getIndicators().isNullOrEmpty()) { viewModel.requestGetAllKpiList() } else { binding.tabLayout.getTabAt(0)?.view?.isEnabled = true }
            }
        }
    }

    /**
     * Renders cached reports for the current view mode and also refreshes the toolbar icon, so
     * changeReportViewType can call it without a reload.
     */
    private fun setReports(){
        with(binding) {
            when (viewModel.getSelectedReportViewType()) {
                ReportViewType.LIST -> {
                    toolbar.changeRightImageView(R.drawable.ic_grid)
                    rvReportsWithType.setGone()
                    val reports = viewModel.getReports()
                    // With no reports, only the empty view is shown, and the list header and list
                    // are hidden.
                    evInfo.apply { if (reports.isNullOrEmpty()) setVisible() else setGone() }
                    llList.apply { if (reports.isNullOrEmpty()) setGone() else setVisible() }
                    llAllReports.apply { if (reports.isNullOrEmpty()) setGone() else setVisible() }
                    val reportCount = reports.size
                    tvAllReportsCount.apply {
                        // The count is capped for display: 250 shows "250", while 1200 shows
                        // "999+".
                        text = if (reportCount < 1000) reportCount.toString() else "999+"
                        textSize = getTextSizeByReportCount(reportCount)
                    }
                    allReportsAdapter.updateAdapter(reports)
                }
                ReportViewType.GROUP_BY_TYPE -> {
                    toolbar.changeRightImageView(R.drawable.ic_list)
                    llList.setGone()
                    // The grouped mode uses a separate list from the view model, not a regrouping
                    // of getReports.
                    val reports = viewModel.getReportsWithType()
                    evInfo.apply { if (reports.isNullOrEmpty()) setVisible() else setGone() }
                    rvReportsWithType.apply { if (reports.isNullOrEmpty()) setGone() else setVisible() }
                    reportsWithTypeAdapter.updateAdapter(reports)
                }
            }
        }
    }

    /**
     * The adapter is updated even with an empty list, so rows from an earlier load or search do
     * not stay on screen.
     */
    private fun setIndicators(){
        val indicators = viewModel.getIndicators()
        indicatorAdapter.updateAdapter(indicators)
        if (indicators.isNullOrEmpty()) showEmptyView()
        else {
            binding.apply {
                rvIndicators.setVisible()
                edtSearchIndicator.setVisible()
                evInfo.setGone()
            }
        }
    }

    /**
     * Hides every list and the search box, so only the empty message stays on screen, whatever tab
     * is active.
     */
    private fun showEmptyView(){
        binding.apply {
            flReports.setGone()
            rvIndicators.setGone()
            edtSearchIndicator.setGone()
            evInfo.setVisible()
        }
    }

    /**
     * Confirming asks for the person record, which comes back as ActivationGetPersonState and then
     * opens ActivationActivity.
     */
    private fun showActivationDialog() = showAlertDialogTheme(
        getString(R.string.activation_popup_title),
        getString(R.string.activation_popup_subtitle),
        positiveButtonTitle = getString(R.string.activate),
        onPositiveButtonClick = { viewModel.requestGetPersonForReport() },
        showNegativeButton = true
    )

    /**
     * The errorType from the failing state is passed back with the call-back request. A missing
     * message falls back to the generic warning text.
     */
    private fun showCallCenterDialog(errorType: Int, content: String?) = showAlertDialogTheme(
        getString(R.string.warning),
        message = content ?: getString(R.string.an_error_occurred_warning_text),
        positiveButtonTitle = getString(R.string.let_us_call_you),
        onPositiveButtonClick = { viewModel.requestCallCenterWorkRequest(errorType = errorType) },
        showNegativeButton = true
    )

    private fun setBadgeCount(count: Int) {
        binding.toolbar.setFilterBadge(count)
    }

    /**
     * Toggles between the two modes and re-renders from cached data without a network call.
     */
    private fun changeReportViewType() {
        when (viewModel.getSelectedReportViewType()) {
            ReportViewType.LIST -> viewModel.updateSelectedReportViewType(ReportViewType.GROUP_BY_TYPE)
            ReportViewType.GROUP_BY_TYPE -> viewModel.updateSelectedReportViewType(ReportViewType.LIST)
        }
        setReports()
    }

    /**
     * The swipe-refresh spinner serves as the progress indicator, and the empty view is hidden so
     * it does not show during loading.
     */
    private fun showProgress() {
        binding.evInfo.setGone()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The list type is read from the selected position, so the tab order in setupTabs defines the
     * mapping.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        viewModel.updateSelectedReportListType(ReportListType.fromInt(binding.tabLayout.selectedTabPosition))
        setupUI()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.TabTextAppearance)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * The order of checks matters: a report with a pacsUrl always gets the radiology options, even
     * when its type would otherwise select the prescription or ultrasound path.
     */
    private fun navigateToReportDetail(report: Report) {
        if (report.pacsUrl != null) showRadiologyReportOptionsDialog(report)
        else isPrescriptionReport(report)
    }

    private fun isPrescriptionReport(report: Report) {
        if (report.reportType == "Reçete") showPrescriptionOptionsDialog(report)
        else checkReportType(report)
    }

    /**
     * Option 1 continues to the language check, and option 2 opens the drugs sheet with this
     * activity as its close listener, so dialogClosed receives the chosen medication.
     */
    private fun showPrescriptionOptionsDialog(report: Report) {
        val items = arrayOf(
            SelectionDialogItem(name = getString(R.string.show_report), id = 1),
            SelectionDialogItem(name = getString(R.string.set_reminder), id = 2)
        )
        SelectionBottomSheetDialog(list = items.toList()){ item ->
            when (item.id) {
                1 -> checkReportTranslateIsAvailable(report)
                2 -> GetPrescriptionDrugsFragment.newInstance(report, this).show(this@ReportsActivity)
            }
        }.show(this@ReportsActivity)
    }

    /**
     * Option 2 titles the radiology screen with the doctor name, or with an empty string when that
     * name is null.
     */
    private fun showRadiologyReportOptionsDialog(report: Report) {
        val items = arrayOf(
            SelectionDialogItem(name = getString(R.string.report), id = 1),
            SelectionDialogItem(name = getString(R.string.radiology_image), id = 2)
        )
        SelectionBottomSheetDialog(list = items.toList()){ item ->
            when (item.id) {
                1 -> checkReportTranslateIsAvailable(report)
                2 -> navigateRadiologyResult(report, report.doctorName.orEmpty())
            }
        }.show(this@ReportsActivity)
    }

    /**
     * Ultrasound images are requested from the view model and arrive later as
     * UltraSoundSuccessState. Any other type goes straight on to the language check.
     */
    private fun checkReportType(report: Report) {
        // Ultrasound reports are looked up by the date part (yyyy-MM-dd) of the report date
        if (report.reportType == "Ultrason") viewModel.requestGetUltrasoundReportByDate(report.reportDate?.substring(0, 10))
        else checkReportTranslateIsAvailable(report)
    }

    /**
     * Only a translateLang of exactly "EN" offers a language choice; any other value opens the
     * default link or file.
     */
    private fun checkReportTranslateIsAvailable(report: Report) {
        if (report.translateLang == "EN") showTranslateOptionsDialog(report)
        else openReport(report.linkAddress, report.file, report.fileName)
    }

    /**
     * The two options differ only in the link, and they share file and fileName, which openReport
     * uses first when both are present.
     */
    private fun showTranslateOptionsDialog(report: Report) {
        val items = arrayOf(
            SelectionDialogItem(name = getString(R.string.turkish), id = 1),
            SelectionDialogItem(name = getString(R.string.english), id = 2)
        )
        SelectionBottomSheetDialog(list = items.toList()){ item ->
            when (item.id) {
                1 -> openReport(report.linkAddress, report.file, report.fileName)
                2 -> openReport(report.linkAddressEn, report.file, report.fileName)
            }
        }.show(this@ReportsActivity)
    }

    /**
     * An embedded file wins over a link. The error toast appears only when there is neither a
     * complete file with its name nor a link.
     */
    private fun openReport(link: String?, file: String?, fileName: String?) {
        if (file != null && fileName != null) openFile(file, fileName)
        else if (link != null) navigateToDownloadReport(link)
        else Toast.makeText(this@ReportsActivity, getString(R.string.an_error_occurred_warning_text), Toast.LENGTH_SHORT).show()
    }

    // Picks the MIME type from the file name extension and opens the saved file in an external viewer
    private fun openFile(file: String, fileName: String) {
        // Extensions are matched by substring in a fixed order: doc, xls, images, pdf. For
        // example, "result.docx" takes the first branch, and a name that matches none of them does
        // nothing. Only the missing-viewer case is caught and shown as a toast.
        try {
            if (fileName.contains(".doc") || fileName.contains(".docx")) {
                val intent = Intent(Intent.ACTION_VIEW)
                // The authority built from the package name must match the FileProvider declared
                // for this app, or getUriForFile throws.
                intent.setDataAndType(FileProvider.getUriForFile(this@ReportsActivity, this@ReportsActivity.packageName + ".provider", saveFile(file, fileName)!!), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                // The flags are assigned first and the read grant is added after; reversing these
                // two lines would drop the grant, and the external viewer could not read the
                // content URI.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } else if (fileName.contains(".xls") || fileName.contains(".xlsx")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(FileProvider.getUriForFile(this@ReportsActivity, this@ReportsActivity.packageName + ".provider", saveFile(file, fileName)!!), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } else if (fileName.contains(".jpg") || fileName.contains(".jpeg") || fileName.contains(".png")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(FileProvider.getUriForFile(this@ReportsActivity, this@ReportsActivity.packageName + ".provider", saveFile(file, fileName)!!), "image/jpeg")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } else if (fileName.contains(".pdf")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(FileProvider.getUriForFile(this@ReportsActivity, this@ReportsActivity.packageName + ".provider", saveFile(file, fileName)!!), "application/pdf")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(this@ReportsActivity, getString(R.string.open_with_no_application_found), Toast.LENGTH_LONG).show()
        }
    }

    // Writes the Base64 encoded report content into the app's external files directory
    private fun saveFile(file: String?, fileName: String): File? {
        // The file goes in the app-specific external files directory, named by fileName. Opening
        // the same name again replaces the earlier content because FileOutputStream truncates.
        // createNewFile only returns false when the file already exists.
        val path = this@ReportsActivity.getExternalFilesDir(null)
        var outFile: File? = null
        try {
            outFile = File(path, fileName)
            outFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // When file is null, nothing is written and the possibly empty File is still returned.
            if (file != null) {
                val fos = FileOutputStream(outFile)
                // The content is decoded with Base64.DEFAULT before it is written.
                fos.write(Base64.decode(file, Base64.DEFAULT))
                fos.flush()
                fos.close()
            }
        } catch (e: Exception) {}
        return outFile
    }

    /**
     * Called with false when a load starts, and with true by the failure and activation states.
     */
    private fun setTabsIsEnabled(isEnabled: Boolean) {
        with(binding){
            tabLayout.getTabAt(0)?.view?.isEnabled = isEnabled
            tabLayout.getTabAt(1)?.view?.isEnabled = isEnabled
        }
    }

    private fun navigateToActivation(person: GetPersonForReportResultObject) {
        startActivity(ActivationActivity.createIntent(this, person))
    }

    private fun navigateToIndicatorDetail(indicator: Indicator){
        startActivity(IndicatorDetailActivity.createIntent(this, indicator, indicator.kpiName))
    }

    private fun navigateToUltraSoundImages(ultraSounds: ArrayList<UltraSound>){
        startActivity(UltraSoundImagesActivity.createIntent(this, ultraSounds))
    }

    private fun navigateToDownloadReport(link: String){
        startActivity(DownloadReportActivity.createIntent(this, link))
    }

    private fun navigateRadiologyResult(report: Report, title: String){
        // Reached only from the radiology options, which are shown only when pacsUrl is non-null.
        startActivity(RadiologyResultActivity.createIntent(this, title, report.pacsUrl!!))
    }

    /**
     * The filter screen opens with the current keyword, time range and report type, and its answer
     * arrives in reportFilterResult.
     */
    private fun navigateToFilterReports(){
        with(viewModel){
            reportFilterResult.launch(ReportsFilterActivity.createIntent(this@ReportsActivity, searchKeyword, timeRange, reportType))
        }
    }

    /**
     * The person id and patient number are stored in SessionManager before the detail screen is
     * started, with empty strings in place of nulls.
     */
    private fun navigateToMedicationDetail(medication: GetPatientDrugsResultObject){
        with(SessionManager){
            updateDrugPersonId(medication.personId.orEmpty())
            updateDrugPatientNumber(medication.patientNumber.orEmpty())
        }
        startActivity(MedicationDetailActivity.createIntent(this@ReportsActivity, medication, true))
    }

    /**
     * Pull-to-refresh reloads through loadData and locks both tabs until a resulting state enables
     * them.
     */
    override fun onRefresh() {
        viewModel.loadData()
        setTabsIsEnabled(false)
    }

    /**
     * Only the prescription drugs sheet is handled. The medication is read with the typed
     * getParcelable overload on API 33 and later, and with the older overload below that.
     */
    override fun dialogClosed(fragment: BottomSheetDialogFragment?, data: Bundle?) {
        when(fragment) {
            is GetPrescriptionDrugsFragment -> {
                navigateToMedicationDetail(
                    medication = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelable("EXTRAS_DATA_MEDICATION", GetPatientDrugsResultObject::class.java)
                    } else {
                        data?.getParcelable<GetPatientDrugsResultObject>("EXTRAS_DATA_MEDICATION")
                    }!!
                )
            }
        }
    }

    /**
     * Thresholds follow the digit count: 7 gives 16f, 42 gives 14f, 150 gives 12f, and 1000 or
     * more, shown as "999+", gives 10f.
     */
    private fun getTextSizeByReportCount(reportCount: Int): Float {
        return when {
            reportCount >= 1000 -> 10.0f
            reportCount >= 100 -> 12.0f
            reportCount >= 10 -> 14.0f
            else -> 16.0f
        }
    }

    companion object {
        /**
         * reportType is optional, and a null extra leaves the report type filter unset when
         * onCreate passes it to updateReportType.
         */
        fun createIntent(context: Context, reportType: String? = null) = Intent(context, ReportsActivity::class.java).apply {
            putExtra("EXTRAS_DATA_REPORT_TYPE", reportType)
        }
    }
}
