/*
 * Shows a member's health-plan reports and planned follow-up care in two tab-switched lists, both
 * kept in an activity-scoped view model whose view-state LiveData drives the refresh spinner, the
 * list swap and every dialog. Tapping a report may first ask for a language. It then either
 * decodes the report's embedded base64 content into a local file and hands it to another app
 * through a FileProvider URI, or opens a download screen for its URL. Tapping a plan opens a
 * bottom sheet whose options depend on the plan's fields, leading to appointment booking or
 * deletion. The selected list type lives in the view model, and cached lists are reused instead of
 * refetched.
 */
package com.caltatia.ui.lifeclub.healthplans

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.LifeClubHealthPlanType
import com.caltatia.data.models.Plan
import com.caltatia.data.models.Report
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityLifeclubHealthPlansBinding
import com.caltatia.ui.appointments.selecthospital.SelectHospitalActivity
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.plannedcare.plans.PlanAdapter
import com.caltatia.ui.reports.ReportsAdapter
import com.caltatia.ui.reports.downloadreport.DownloadReportActivity
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.show
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.setTabTextAppearance
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements the tab and pull-to-refresh listener interfaces itself, so setup registers this
 * activity with the tab layout and the swipe layout rather than passing lambdas.
 */
class LifeClubHealthPlansActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Lazy, so the first access in onCreate's setContentView inflates it before any setup step
     * reads its views.
     */
    private val binding by lazy { ActivityLifeclubHealthPlansBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity, so the cached lists and the chosen list type outlive configuration
     * changes; setupUI relies on that to skip refetching.
     */
    private val viewModel: LifeClubHealthPlansViewModel by viewModels()

    /**
     * Adapter for the first tab's reports; a tap goes through the language check before anything
     * opens.
     */
    private val healthPlansAdapter by lazy {
        ReportsAdapter { navigateToReportDetail(it) }
    }

    /**
     * Adapter for the follow-up tab; a tap opens a bottom sheet whose options are built from the
     * tapped plan.
     */
    private val plannedCaresAdapter by lazy {
        PlanAdapter {
            showPlanOptionsDialog(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(false)

        setupToolbar()
        setupEmptyView()
        setupTabs()
        setupSwipeRefresh()
        setupRecyclerView()
        // Observers are registered before setupUI, which may start a request whose resulting
        // states this screen has to render.
        setupObservers()
        setupUI()
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setTitle(getString(R.string.caltatia_life_health_plans), R.color.white)
        setToolbarBg(R.color.japanese_indigo)
        onBackClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupEmptyView() = with(binding.evInfo) {
        setDescription(getString(R.string.there_is_no_record))
        hideArrow()
    }

    private fun setupTabs() = with(binding.tabLayout) {
        addTab(newTab().setText(R.string.my_health_plans))
        addTab(newTab().setText(R.string.my_planned_follow_ups))
        // The listener is added after the tabs; TabLayout auto-selects the first tab added, so
        // that initial selection never reaches onTabSelected.
        addOnTabSelectedListener(this@LifeClubHealthPlansActivity)
        // Because of that, tab 0's selected style is applied by hand. Tab positions are later
        // passed to LifeClubHealthPlanType.fromInt, so the order of the addTab calls must match
        // what fromInt expects.
        getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerView() {
        with(binding.rvHealthPlans) {
            adapter = healthPlansAdapter
            layoutManager = LinearLayoutManager(this@LifeClubHealthPlansActivity)
        }
        with(binding.rvPlannedCares) {
            adapter = plannedCaresAdapter
            layoutManager = LinearLayoutManager(this@LifeClubHealthPlansActivity)
        }
    }

    /**
     * The swipe layout doubles as the progress indicator: the loading state turns its spinner on,
     * and every other state turns it off before rendering.
     */
    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is LifeClubHealthPlansViewState.LoadingState -> showProgress()

                is LifeClubHealthPlansViewState.HealthPlansSuccessState -> {
                    dismissProgress()
                    setHealthPlans()
                }

                is LifeClubHealthPlansViewState.PlannedCaresSuccessState -> {
                    dismissProgress()
                    setPlannedCares()
                }

                is LifeClubHealthPlansViewState.CallCenterState -> {
                    dismissProgress()
                    // The error type is kept so that the dialog's call-back button can send it
                    // with the follow-up request.
                    showCallCenterDialog(viewState.errorType, viewState.message)
                }

                is LifeClubHealthPlansViewState.CallCenterWorkSuccessState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.success),
                        message = viewState.message.orEmpty()
                    )
                }

                is LifeClubHealthPlansViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message
                    )
                }

                is LifeClubHealthPlansViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setupUI() {
        // Renders whichever list type the view model remembers. An empty cached list triggers a
        // request, and its success state calls back into setHealthPlans or setPlannedCares through
        // the observer. A list that loaded with zero items is therefore requested again each time
        // its tab is chosen.
        when (viewModel.getSelectedListType()) {
            LifeClubHealthPlanType.HEALTH_PLAN -> {
                if (viewModel.getHealthPlans().isEmpty()) viewModel.requestGetHealthPlans() else setHealthPlans()
            }

            LifeClubHealthPlanType.PLANNED_CARE -> {
                if (viewModel.getPlannedCares().isEmpty()) viewModel.requestGetPlannedCares() else setPlannedCares()
            }
        }
    }

    /**
     * Shows only the health-plans list. The empty-state view appears beside it when the list has
     * no items, and the adapter receives the view model's current list.
     */
    private fun setHealthPlans() {
        val isListEmpty = viewModel.getHealthPlans().isEmpty()
        binding.apply {
            rvHealthPlans.setVisible()
            rvPlannedCares.setGone()
            evInfo.apply { if (isListEmpty) setVisible() else setGone() }
        }
        healthPlansAdapter.updateAdapter(viewModel.getHealthPlans())
    }

    /**
     * Mirror of setHealthPlans for the follow-up list, hiding the health-plans recycler.
     */
    private fun setPlannedCares() {
        val isListEmpty = viewModel.getPlannedCares().isEmpty()
        binding.apply {
            evInfo.apply { if (isListEmpty) setVisible() else setGone() }
            rvHealthPlans.setGone()
            rvPlannedCares.setVisible()
        }
        plannedCaresAdapter.updateAdapter(viewModel.getPlannedCares())
    }

    /**
     * The negative button is the "let us call you" action. Its request's outcome comes back as a
     * CallCenterWorkSuccessState or one of the error states.
     */
    private fun showCallCenterDialog(errorType: Int, message: String?) {
        showAlertDialogTheme(
            title = getString(R.string.warning),
            message = message ?: getString(R.string.an_error_occurred_warning_text),
            negativeButtonTitle = getString(R.string.let_us_call_you),
            onNegativeButtonClick = { viewModel.requestCallCenterWorkRequest(errorType) },
            showNegativeButton = true
        )
    }

    private fun navigateToReportDetail(report: Report) {
        checkReportTranslateIsAvailable(report)
    }

    private fun checkReportTranslateIsAvailable(report: Report) {
        // An exact, case-sensitive match on "EN" offers a language choice. Any other value,
        // including null, opens the default link and file straight away.
        if (report.translateLang == "EN") {
            showTranslateOptionsDialog(report)
        }
        else {
            openReport(report.linkAddress, report.file, report.fileName)
        }
    }

    private fun showTranslateOptionsDialog(report: Report) {
        // Item id 1 opens the default link and id 2 opens the English link; the bottom sheet's
        // callback switches on these ids.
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
        SelectionBottomSheetDialog(
            list = items,
            onItemSelected = { item ->
                when (item.id) {
                    1 -> openReport(report.linkAddress, report.file, report.fileName)
                    2 -> openReport(report.linkAddressEn, report.file, report.fileName)
                }
            }).show(this)
    }


    /**
     * Precedence: embedded data plus a file name opens a local copy; otherwise a URL opens the
     * download screen; otherwise a toast is shown. For example, file = null with linkAddress set
     * goes to DownloadReportActivity.
     */
    private fun openReport(url: String?, base64Data: String?, fileName: String?) {
        if (base64Data != null && fileName != null) openFile(base64Data, fileName)
        else if (url != null) navigateToDownloadReport(url)
        else Toast.makeText(
            this,
            getString(R.string.an_error_occurred_warning_text),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Picks the MIME type by substring checks on the name, in the order document, spreadsheet,
     * image, PDF, and the first match wins. For example, "result.pdf" reaches only the PDF branch,
     * and a name matching none of the checks starts nothing.
     */
    private fun openFile(base64Data: String?, fileName: String) {
        try {
            when {
                fileName.contains(".doc") || fileName.contains(".docx") -> {
                    val wordIntent = Intent(Intent.ACTION_VIEW)
                    // The URI authority is packageName + ".provider". It must match a FileProvider
                    // declared for the app whose paths cover the external files directory where
                    // saveFile writes.
                    wordIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            this,
                            packageName + ".provider",
                            saveFile(base64Data, fileName)!!
                        ),
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    )
                    // Assigning flags replaces any earlier flags, so the read grant has to be
                    // added after this line, not before.
                    wordIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Lets the receiving app read the content URI without needing storage access.
                    wordIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(wordIntent)
                }

                fileName.contains(".xls") || fileName.contains(".xlsx") -> {
                    val excelIntent = Intent(Intent.ACTION_VIEW)
                    excelIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            this,
                            packageName + ".provider",
                            saveFile(base64Data, fileName)!!
                        ),
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                    excelIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    excelIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(excelIntent)
                }

                fileName.contains(".jpg") || fileName.contains(".jpeg") || fileName.contains(".png") -> {
                    val imageIntent = Intent(Intent.ACTION_VIEW)
                    imageIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            this,
                            packageName + ".provider",
                            saveFile(base64Data, fileName)!!
                        ), "image/jpeg"
                    )
                    imageIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(imageIntent)
                }

                fileName.contains(".pdf") -> {
                    val pdfIntent = Intent(Intent.ACTION_VIEW)
                    pdfIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            this,
                            packageName + ".provider",
                            saveFile(base64Data, fileName)!!
                        ), "application/pdf"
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
     * Writes into the app-specific external files directory, using only the last path segment of
     * the name. For example, "reports/a.pdf" is stored as "a.pdf". createNewFile leaves an
     * existing file in place, and FileOutputStream then truncates it, so a report with the same
     * name overwrites the earlier copy.
     */
    private fun saveFile(base64Data: String?, fileName: String): File? {
        var savedFile: File? = null
        val externalFilesDir = getExternalFilesDir(null)
        try {
            savedFile = File(externalFilesDir, File(fileName).name)
            savedFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // With null data, the file created above is returned empty.
        if (base64Data != null) {
            // Write failures are ignored; the file is returned either way
            try {
                val outputStream = FileOutputStream(savedFile)
                // Base64.DEFAULT decoding accepts standard base64 with line breaks.
                outputStream.write(Base64.decode(base64Data, Base64.DEFAULT))
                with(outputStream) {
                    flush()
                    close()
                }
            } catch (e: Exception) {
            }
        }
        return savedFile
    }

    private fun navigateToDownloadReport(url: String) {
        startActivity(
            DownloadReportActivity.createIntent(
                this,
                url
            )
        )
    }

    /**
     * Ids 0 and 1 are the ones assigned in getPlanOptionsList.
     */
    private fun showPlanOptionsDialog(plan: Plan) {
        SelectionBottomSheetDialog(
            list = getPlanOptionsList(plan),
            onItemSelected = { item ->
                when (item.id) {
                    0 -> navigateToNewAppointment(plan)
                    1 -> showDeletePlanConfirmDialog(plan)
                }
            }
        ).show(this)
    }

    /**
     * A plan that already has an appointment gets an empty list. A plan without one gets "new
     * appointment", plus "delete" unless isCerebral is set. For example, appointment null with
     * isCerebral true yields only the new-appointment item.
     */
    private fun getPlanOptionsList(plan: Plan): List<SelectionDialogItem> =
        mutableListOf<SelectionDialogItem>().apply {
            clear()
            if (plan.appointment == null) {
                add(
                    SelectionDialogItem(
                        name = getString(R.string.new_appointment),
                        id = 0
                    )
                )
                if (!plan.isCerebral) {
                    add(
                        SelectionDialogItem(
                            name = getString(R.string.delete_plan),
                            id = 1,
                            textColor = "#D4000D"
                        )
                    )
                }
            }
        }

    /**
     * Deletion is requested only on the positive "yes" button. Its outcome reaches the screen
     * through the view-state observer.
     */
    private fun showDeletePlanConfirmDialog(plan: Plan) {
        showAlertDialogTheme(
            title = getString(R.string.delete),
            message = getString(R.string.delete_dialog_sure_label_text),
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.no),
            positiveButtonTitle = getString(R.string.yes),
            onPositiveButtonClick = { viewModel.requestDeleteUserCalendar(plan) }
        )
    }

    /**
     * All three ids must be non-null and non-empty to go straight to slot selection. For example,
     * doctorCode = "" sends the user to hospital selection, which receives only the planId.
     */
    private fun navigateToNewAppointment(plan: Plan) {
        when {
            plan.facilityId?.isNotEmpty() == true &&
            plan.medicalServiceId?.isNotEmpty() == true &&
            plan.doctorCode?.isNotEmpty() == true -> {
                navigateToSlots(plan)
            }

            else -> {
                navigateToSelectHospitalActivity(plan)
            }
        }
    }

    private fun navigateToSelectHospitalActivity(plan: Plan) {
        startActivity(
            SelectHospitalActivity.createIntent(
                this,
                plan.planId
            )
        )
    }

    /**
     * Reached only from the new-appointment option, which is offered only when plan.appointment is
     * null, so on that path the appointment id argument is null.
     */
    private fun navigateToSlots(plan: Plan) {
        startActivity(
            SlotsActivity.createIntent(
                this,
                plan.facilityId,
                plan.medicalServiceId,
                plan.doctorCode,
                plan.facilityName,
                plan.doctorName,
                plan.medicalServiceName,
                plan.appointment?.appointmentId,
                plan.planId
            )
        )
    }

    /**
     * Stores the type for the new tab position in the view model, then re-renders or fetches
     * through setupUI.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        viewModel.updateSelectedListType(
            LifeClubHealthPlanType.fromInt(binding.tabLayout.selectedTabPosition)
        )
        setupUI()
    }

    /**
     * Restores the normal style that onTabSelected replaced.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.TabTextAppearance)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Pull-to-refresh delegates to the view model. Its states come back through the observer,
     * which also stops the spinner.
     */
    override fun onRefresh() {
        viewModel.loadData()
    }

    /**
     * Runs on every resume, so returning from a viewer, the slot screen or the download screen
     * reports the screen view again under a fixed label and this class's name.
     */
    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "LifeClub Health Plans View",
            LifeClubHealthPlansActivity::class.java.name
        )
    }

    companion object {
        /**
         * Carries no extras; the screen builds everything from its view model's state.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LifeClubHealthPlansActivity::class.java)
        }
    }
}
