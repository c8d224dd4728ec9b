/*
 * Shows a patient's medication reminders and prescription reports in two tabs, backed by
 * MedicationsViewModel, which holds the lists, the selected tab and the report filter. Choosing a
 * tab stores the list type in the view model, and setupUI then switches the visible views, loading
 * data only when the cached list is empty. View states observed from the view model drive the
 * progress indicators, list binding, dialogs and tab locking: tabs are disabled while a load runs
 * and re-enabled on success or error. Reminder edits go through MedicationDetailActivity, launched
 * for a result that triggers a reload. Prescriptions open either from inline Base64 file data
 * shared through FileProvider or from a link on the download screen.
 */
package com.caltatia.ui.healthcard.medications

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.MedicationListType
import com.caltatia.data.models.Report
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityMedicationsBinding
import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject
import com.caltatia.ui.account.activation.ActivationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.medications.detail.MedicationDetailActivity
import com.caltatia.ui.healthcard.medications.getprescriptiondrugs.GetPrescriptionDrugsFragment
import com.caltatia.ui.healthcard.medications.selectprescription.SelectPrescriptionFragment
import com.caltatia.ui.reports.ReportsAdapter
import com.caltatia.ui.reports.downloadreport.DownloadReportActivity
import com.caltatia.ui.reports.filter.ReportsFilterActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setTabTextAppearance
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.listener.DialogCloseListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Acts as its own tab listener, swipe-refresh listener and close listener for the prescription
 * bottom sheets, so all of those callbacks land in this class.
 */
class MedicationsActivity :
    BaseActivity(),
    TabLayout.OnTabSelectedListener,
    SwipeRefreshLayout.OnRefreshListener,
    DialogCloseListener {

    /**
     * The extras keys name the Parcelable results that the bottom sheets put in the Bundle handed
     * to dialogClosed.
     */
    companion object {
        fun createIntent(context: Context) = Intent(context, MedicationsActivity::class.java)

        const val EXTRAS_DATA_MEDICATION = "EXTRAS_DATA_MEDICATION"
        const val EXTRAS_DATA_PRESCRIPTION = "EXTRAS_DATA_PRESCRIPTION"
    }

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so views must
     * not be touched before that.
     */
    private val binding by lazy { ActivityMedicationsBinding.inflate(layoutInflater) }

    private val viewModel: MedicationsViewModel by viewModels()

    /**
     * Both callbacks unwrap the item's content with !!, so every reminder passed to updateAdapter
     * must carry a non-null content.
     */
    private val medicationRemindersAdapter by lazy {
        MedicationRemindersAdapter(
            onItemClick = { showEditReminderOptionDialog(it.content!!) },
            onActiveClick = { reminder, isChecked -> changeReminderStatus(reminder.content!!, isChecked) }
        )
    }

    /**
     * Tapping a report first checks whether an English version is offered before anything is
     * opened.
     */
    private val prescriptionAdapter by lazy {
        ReportsAdapter(
            onItemClick = { checkReportTranslateIsAvailable(it) }
        )
    }

    /**
     * Registered at construction because result launchers must exist before the activity starts.
     * RESULT_OK means the detail screen saved a change, so data is reloaded and tabs stay locked
     * until a success state. RESULT_CANCELED only rebinds the rows, so a switch the user flipped
     * shows the stored active value again.
     */
    private val medicationResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        when (result.resultCode) {
            Activity.RESULT_OK -> {
                viewModel.loadData()
                setTabsIsEnabled(false)
            }
            Activity.RESULT_CANCELED -> medicationRemindersAdapter.notifyDataSetChanged()
            else -> {}
        }
    }

    /**
     * Applies the filter screen's result. A missing time range becomes 0, the badge is recomputed
     * from the new filter, and the prescriptions are reloaded with tabs locked.
     */
    private val reportFilterResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                viewModel.searchKeyword = data.getDataExtra("EXTRAS_DATA_KEYWORD")
                viewModel.timeRange = data.getDataExtra("EXTRAS_DATA_TIME_RANGE") ?: 0
                setBadgeCount(viewModel.calculateFilterCount())
                viewModel.loadData()
                setTabsIsEnabled(false)
            }
        }
    }

    /**
     * setupTabs must run before setupUI, because setupUI enables and disables tabs by position
     * through getTabAt and would find none otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Every way back out of the screen finishes with RESULT_OK, so the caller can refresh
        // without knowing what changed here.
        this@MedicationsActivity.addOnBackPressedListener {
            returnResult()
        }
        setupToolbar()

        setupSwipeRefresh()
        setupRecyclerView()
        setupTabs()
        setupObservers()

        setupUI()

        binding.fabAdd.setOnClickListener {
            showAddMedicationOptions()
        }
    }

    private fun returnResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the detail or filter screens counts as another
        // view.
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Health Card Drugs View",
            screenClass = MedicationsActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.medications))
            // Routes the toolbar arrow through the dispatcher so the listener registered in
            // onCreate runs and RESULT_OK is set.
            onBackClick {
                this@MedicationsActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Only the prescriptions tab shows the filter icon; the badge is the view model's count of
     * active filters.
     */
    private fun showPrescriptionToolbar() {
        binding.toolbar.apply {
            setFilterIcon {
                navigateToFilterReports()
            }
            setBadgeCount(viewModel.calculateFilterCount())
        }
    }

    /**
     * Clears both toolbar click handlers and sets the badge to 0 so nothing from the prescriptions
     * tab stays active on the reminders tab.
     */
    private fun hidePrescriptionToolbar() {
        binding.toolbar.apply {
            setFilterIcon(onClick = null)
            setRightImageView(onClick = null)
            setBadgeCount(0)
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerView() {
        binding.rvMedicationReminders.apply {
            adapter = medicationRemindersAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.rvPrescriptions.apply {
            adapter = prescriptionAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Position 0 must be reminders and 1 prescriptions, since onTabSelected maps
     * selectedTabPosition through MedicationListType.fromInt. The listener is added after the
     * tabs, so the automatic selection of the first tab never reaches onTabSelected, which is why
     * tab 0's selected style is set by hand.
     */
    private fun setupTabs() {
        binding.tabLayout.apply {
            addTab(newTab().setText(R.string.medication_reminders))
            addTab(newTab().setText(R.string.prescriptions))
            addOnTabSelectedListener(this@MedicationsActivity)

            getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        }
    }

    /**
     * Each success state re-enables the opposite tab, which setupUI or setTabsIsEnabled disabled
     * while that list loaded.
     */
    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is MedicationsViewState.LoadingState -> showProgress()

                is MedicationsViewState.RemindersLoadingState -> showProgressDialog()

                is MedicationsViewState.RemindersSuccessState -> {
                    // Both progress styles are dismissed because a reminders load may have started
                    // from the swipe indicator or from the progress dialog.
                    dismissProgress()
                    dismissProgressDialog()
                    setMedicationReminders()
                    binding.tabLayout.getTabAt(1)?.view?.isEnabled = true
                }

                is MedicationsViewState.ReportsSuccessState -> {
                    dismissProgress()
                    setPrescriptions()
                    binding.tabLayout.getTabAt(0)?.view?.isEnabled = true
                }

                is MedicationsViewState.UpdateSuccessState -> {
                    dismissProgress()
                    viewModel.loadData()
                }

                is MedicationsViewState.ActivationState -> {
                    // The activation dialog's positive button asks for the person record, which
                    // comes back as ActivationGetPersonState.
                    dismissProgress()
                    showEmptyPrescriptionView()
                    showActivationDialog()
                    setTabsIsEnabled(true)
                }

                is MedicationsViewState.ActivationGetPersonState -> {
                    dismissProgress()
                    showEmptyPrescriptionView()
                    // Navigation happens only when the person is non-null; either way the tabs are
                    // unlocked.
                    viewState.person?.let { navigateToActivation(it) }
                    setTabsIsEnabled(true)
                }

                is MedicationsViewState.CallCenterState -> {
                    dismissProgress()
                    showEmptyPrescriptionView()
                    // The errorType from the state is passed back through the dialog's positive
                    // button into requestCallCenterWorkRequest.
                    showCallCenterDialog(viewState.errorType, viewState.message)
                    setTabsIsEnabled(true)
                }

                is MedicationsViewState.CallCenterWorkSuccessState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.success),
                        message = viewState.message.orEmpty()
                    )
                }

                is MedicationsViewState.ErrorState -> {
                    dismissProgress()
                    dismissProgressDialog()
                    // Error and warning states both close every progress indicator and unlock the
                    // tabs so the user is not left with a locked screen.
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message
                    )
                    setTabsIsEnabled(true)
                }

                is MedicationsViewState.WarningState -> {
                    dismissProgress()
                    dismissProgressDialog()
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
     * Runs at start and on every tab change. The other tab is disabled first. If the cached list
     * already has items it is re-enabled at once, because no load will come. Otherwise a request
     * starts and the matching success state re-enables it.
     */
    private fun setupUI() {
        binding.apply {
            when (viewModel.selectedMedicationListType) {
                MedicationListType.REMINDERS -> {
                    hidePrescriptionToolbar()
                    flReminders.setVisible()
                    llReports.setGone()
                    evPrescriptions.setGone()
                    footer.setVisible()
                    fabAdd.setVisible()

                    tabLayout.getTabAt(1)?.view?.isEnabled = false

                    // For example, on a first visit medications is empty, so a reminders request
                    // starts and tab 1 stays disabled until RemindersSuccessState.
                    if (viewModel.medications.isEmpty()) {
                        // Reminders load with isLoadingWillShow set to false.
                        viewModel.requestGetMedications(isLoadingWillShow = false)
                    } else {
                        tabLayout.getTabAt(1)?.view?.isEnabled = true
                    }
                }

                MedicationListType.PRESCRIPTIONS -> {
                    showPrescriptionToolbar()

                    flReminders.setGone()
                    llReports.setVisible()
                    evReminders.setGone()
                    footer.setGone()
                    fabAdd.setGone()

                    tabLayout.getTabAt(0)?.view?.isEnabled = false

                    if (viewModel.prescriptions.isEmpty()) {
                        viewModel.requestGetPrescriptions()
                    } else {
                        tabLayout.getTabAt(0)?.view?.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Binds whatever list the view model holds after a load; an empty list swaps the list for the
     * empty view that prompts adding a medicine.
     */
    private fun setMedicationReminders() {
        val reminders = viewModel.medications
        medicationRemindersAdapter.updateAdapter(reminders)

        if (reminders.isEmpty()) {
            showEmptyReminderView()
        } else {
            binding.apply {
                flReminders.setVisible()
                evReminders.setGone()
            }
        }
    }

    /**
     * The count label is capped and shrinks as it grows: 42 reports show "42" at size 14, while
     * 1500 reports show "999+" at size 10 through getTextSizeByReportCount.
     */
    private fun setPrescriptions() {
        val prescriptions: List<Report> = viewModel.prescriptions
        prescriptionAdapter.updateAdapter(prescriptions)

        val reportCount = prescriptions.size
        binding.apply {
            tvListCountTitle.text = getString(R.string.all_prescriptions)
            tvListCount.setVisible()
            tvListCount.text = if (reportCount < 1000) reportCount.toString() else "999+"
            tvListCount.textSize = getTextSizeByReportCount(reportCount)
        }

        if (prescriptions.isEmpty()) {
            showEmptyPrescriptionView()
        } else {
            binding.apply {
                llReports.setVisible()
                evPrescriptions.setGone()
            }
        }
    }

    /**
     * Hides both list containers so only the reminders empty view is visible.
     */
    private fun showEmptyReminderView() {
        binding.apply {
            flReminders.setGone()
            llReports.setGone()
            evReminders.apply {
                setVisible()
                setDescription(getString(R.string.empty_medicine_text))
                setAddDescription(getString(R.string.press_to_add_medicine))
            }
        }
    }

    /**
     * Also used by the activation and call-center states, so the prescriptions tab shows an empty
     * record view whenever reports could not be fetched.
     */
    private fun showEmptyPrescriptionView() {
        binding.apply {
            flReminders.setGone()
            llReports.setGone()
            evPrescriptions.apply {
                setVisible()
                setDescription(getString(R.string.there_is_no_record))
                hideArrow()
            }
        }
    }

    private fun showActivationDialog() {
        showAlertDialogTheme(
            title = getString(R.string.activation_popup_title),
            message = getString(R.string.activation_popup_subtitle),
            positiveButtonTitle = getString(R.string.activate),
            showNegativeButton = true,
            onPositiveButtonClick = { viewModel.requestGetPersonForReport() }
        )
    }

    private fun showCallCenterDialog(errorType: Int, content: String?) {
        showAlertDialogTheme(
            title = getString(R.string.warning),
            message = content.or(getString(R.string.an_error_occurred_warning_text)),
            positiveButtonTitle = getString(R.string.let_us_call_you),
            showNegativeButton = true,
            onPositiveButtonClick = { viewModel.requestCallCenterWorkRequest(errorType) }
        )
    }

    private fun setBadgeCount(count: Int) {
        binding.toolbar.setFilterBadge(count)
    }

    /**
     * The option values "0" and "1" are the only link between the items and the when branches, so
     * they must match.
     */
    private fun showEditReminderOptionDialog(reminder: GetPatientDrugsResultObject) {
        val options = listOf(
            SelectionDialogItem(getString(R.string.edit_reminder), value = "0"),
            SelectionDialogItem(getString(R.string.delete), value = "1", textColor = "#FC5C47")
        )

        SelectionBottomSheetDialog(
            title = reminder.drugName,
            list = options,
            onItemSelected = { item ->
                when (item.value) {
                    "0" -> navigateToMedicationDetail(reminder)
                    "1" -> showDeleteConfirmDialog(reminder.personDrugId)
                }
            }
        ).show(this)
    }

    /**
     * The button roles are swapped against their labels: the positive button is titled no and has
     * no callback, and only the negative button, titled yes, triggers the delete request.
     */
    private fun showDeleteConfirmDialog(personDrugId: Int) {
        showAlertDialogTheme(
            title = getString(R.string.delete),
            message = getString(R.string.delete_dialog_sure_label_text),
            positiveButtonTitle = getString(R.string.no),
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.yes),
            onNegativeButtonClick = {
                viewModel.requestDeleteMedication(personDrugId)
            }
        )
    }

    /**
     * An expired reminder or one with no end date cannot be toggled in place and opens the detail
     * screen instead; cancelling there redraws the switch through medicationResult. Otherwise the
     * whole reminder is sent again with only active changed, with null strings turned into empty
     * strings and null reminder hours into an empty list.
     */
    private fun changeReminderStatus(reminder: GetPatientDrugsResultObject, isChecked: Boolean) {
        if (reminder.isExpired || reminder.endDate.isNullOrEmpty()) {
            navigateToMedicationDetail(reminder)
        } else {
            viewModel.requestUpdateMedication(
                personDrugId = reminder.personDrugId,
                drugName = reminder.drugName.orEmpty(),
                explanation = reminder.useMethod.orEmpty(),
                timesPerDay = reminder.timesPerDay.orEmpty(),
                timesPerSession = reminder.timesPerSession.orEmpty(),
                unit = reminder.unit.orEmpty(),
                active = isChecked,
                startDate = reminder.startDate.orEmpty(),
                endDate = reminder.endDate,
                hourList = reminder.reminderHours ?: arrayListOf(),
                barcodeNumber = reminder.barcodeNumber
            )
        }
    }

    /**
     * Progress for full loads is the swipe-refresh spinner, kept separate from the dialog used for
     * reminder loads.
     */
    private fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * The new list type is derived from the layout's selected position, not from the tab argument;
     * both give the same index here.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        viewModel.selectedMedicationListType =
            MedicationListType.fromInt(binding.tabLayout.selectedTabPosition)
        setupUI()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.TabTextAppearance)
    }

    /**
     * Only reports whose translateLang equals "EN" offer a language choice; all others open
     * directly.
     */
    private fun checkReportTranslateIsAvailable(report: Report) {
        if (report.translateLang == "EN") {
            showTranslateOptionsDialog(report)
        } else {
            openReport(report.linkAddress, report.file, report.fileName)
        }
    }

    /**
     * Option id 1 opens linkAddress and id 2 opens linkAddressEn. File data and file name are the
     * same for both, and openReport prefers file data, so a report with inline data opens the same
     * file whichever language is picked.
     */
    private fun showTranslateOptionsDialog(report: Report) {
        val options = listOf(
            SelectionDialogItem(getString(R.string.turkish), id = 1),
            SelectionDialogItem(getString(R.string.english), id = 2)
        )

        SelectionBottomSheetDialog(
            list = options,
            onItemSelected = { item ->
                when (item.id) {
                    1 -> openReport(report.linkAddress, report.file, report.fileName)
                    2 -> openReport(report.linkAddressEn, report.file, report.fileName)
                }
            }
        ).show(this)
    }

    /**
     * Inline file data with a name wins over the link; with neither, only a short error toast is
     * shown.
     */
    private fun openReport(link: String?, fileData: String?, fileName: String?) {
        if (fileData != null && fileName != null) {
            openFile(fileData, fileName)
        } else if (link != null) {
            navigateToDownloadReport(link)
        } else {
            Toast.makeText(this, getString(R.string.an_error_occurred_warning_text), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The branch is chosen by substring checks in order, and the first match wins. "report.docx"
     * contains ".doc" and "sheet.xlsx" contains ".xls", so each reaches its own branch. A name
     * matching none of the checks opens nothing. Only ActivityNotFoundException is caught here.
     */
    private fun openFile(file: String, fileName: String) {
        try {
            when {
                fileName.contains(".doc") || fileName.contains(".docx") -> {
                    // Word document
                    val doc = Intent(Intent.ACTION_VIEW)
                    // The authority is packageName plus ".provider", which must match the provider
                    // declared for the app; the read grant lets the external viewer open the
                    // content URI.
                    doc.setDataAndType(
                        FileProvider.getUriForFile(this, "${packageName}.provider", saveFile(file, fileName)!!),
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    )
                    doc.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    doc.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(doc)
                }
                fileName.contains(".xls") || fileName.contains(".xlsx") -> {
                    // Excel file
                    val excel = Intent(Intent.ACTION_VIEW)
                    excel.setDataAndType(
                        FileProvider.getUriForFile(this, "${packageName}.provider", saveFile(file, fileName)!!),
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                    excel.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    excel.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(excel)
                }
                fileName.contains(".jpg") || fileName.contains(".jpeg") || fileName.contains(".png") -> {
                    // Image file
                    val jpg = Intent(Intent.ACTION_VIEW)
                    // Every image, PNG included, is sent with the image/jpeg type.
                    jpg.setDataAndType(
                        FileProvider.getUriForFile(this, "${packageName}.provider", saveFile(file, fileName)!!),
                        "image/jpeg"
                    )
                    jpg.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    jpg.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(jpg)
                }
                fileName.contains(".pdf") -> {
                    // PDF file
                    val pdf = Intent(Intent.ACTION_VIEW)
                    pdf.setDataAndType(
                        FileProvider.getUriForFile(this, "${packageName}.provider", saveFile(file, fileName)!!),
                        "application/pdf"
                    )
                    pdf.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    pdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(pdf)
                }
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(this, getString(R.string.open_with_no_application_found), Toast.LENGTH_LONG).show()
        }
    }

    // Writes the Base64-encoded content to a file in the app's external files directory
    private fun saveFile(file: String?, fileName: String): File? {
        // File(fileName).name keeps only the last path segment, so the file always lands directly
        // in the app's external files directory.
        var wallpaperFile: File? = null
        val externalFilesDir = getExternalFilesDir(null)
        try {
            wallpaperFile = File(externalFilesDir, File(fileName).name)
            // createNewFile leaves an existing file in place, and FileOutputStream then truncates
            // it, so a report with the same name is overwritten.
            wallpaperFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (file != null) {
            try {
                val out = FileOutputStream(wallpaperFile)
                // Flag 0 is Base64.DEFAULT. Any exception while decoding or writing is caught with
                // no handling, and the File object is returned either way.
                val decodedBytes = Base64.decode(file, 0)
                out.write(decodedBytes)
                out.flush()
                out.close()
            } catch (e: Exception) {
            }
        }
        return wallpaperFile
    }

    private fun showAddMedicationOptions() {
        val options = listOf(
            SelectionDialogItem(getString(R.string.select_from_prescription), value = "0"),
            SelectionDialogItem(getString(R.string.add_medication), value = "1")
        )

        // Value "0" starts the two-step prescription flow that finishes in dialogClosed; "1" opens
        // an empty detail screen.
        SelectionBottomSheetDialog(
            list = options,
            onItemSelected = { item ->
                when (item.value) {
                    "0" -> navigateToSelectPrescription()
                    "1" -> navigateToAddMedication()
                    else -> {}
                }
            }
        ).show(this)
    }

    /**
     * Locks or unlocks both tabs together so the user cannot switch lists while a reload that
     * refreshes both is running.
     */
    private fun setTabsIsEnabled(isEnabled: Boolean) {
        binding.tabLayout.getTabAt(0)?.view?.isEnabled = isEnabled
        binding.tabLayout.getTabAt(1)?.view?.isEnabled = isEnabled
    }

    private fun navigateToActivation(person: GetPersonForReportResultObject) {
        startActivity(ActivationActivity.createIntent(this, person))
    }

    private fun navigateToSelectPrescription() {
        val bottomSheetDialog = SelectPrescriptionFragment.newInstance(dialogCloseListener = this)
        bottomSheetDialog.show(this)
    }

    private fun navigateToAddMedication() {
        // A null medication tells the detail screen to create a new reminder; the shared launcher
        // reloads on RESULT_OK.
        medicationResult.launch(MedicationDetailActivity.createIntent(this, null))
    }

    private fun navigateToDownloadReport(url: String) {
        startActivity(DownloadReportActivity.createIntent(this, url))
    }

    private fun navigateToFilterReports() {
        // Passes the current keyword and time range so the filter screen opens with the active
        // filter filled in.
        reportFilterResult.launch(ReportsFilterActivity.createIntent(this, viewModel.searchKeyword, viewModel.timeRange, null, true))
    }

    private fun navigateToMedicationDetail(medication: GetPatientDrugsResultObject) {
        // Person id and patient number are stored in SessionManager before launch, with null
        // stored as an empty string.
        SessionManager.updateDrugPersonId(medication.personId ?: "")
        SessionManager.updateDrugPatientNumber(medication.patientNumber ?: "")
        medicationResult.launch(MedicationDetailActivity.createIntent(this, medication, true))
    }

    /**
     * A pull to refresh reloads the lists and locks the tabs until a success or error state
     * arrives.
     */
    override fun onRefresh() {
        viewModel.loadData()
        setTabsIsEnabled(false)
    }

    /**
     * The prescription flow runs in two steps. When SelectPrescriptionFragment closes, its Report
     * opens GetPrescriptionDrugsFragment, even if the Report is null. When that sheet closes, its
     * medication must be present because of the !!, and it opens the detail screen. The typed
     * getParcelable exists only from API 33, so older versions read an untyped Parcelable and cast
     * it. Any other fragment is ignored.
     */
    override fun dialogClosed(fragment: BottomSheetDialogFragment?, data: Bundle?) {
        when (fragment) {
            is SelectPrescriptionFragment -> {
                val selectedPrescription = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelable(EXTRAS_DATA_PRESCRIPTION, Report::class.java)
                } else {
                    data?.getParcelable<Parcelable>(EXTRAS_DATA_PRESCRIPTION) as? Report
                }
                GetPrescriptionDrugsFragment.newInstance(selectedPrescription, closeListener = this).show(this)
            }
            is GetPrescriptionDrugsFragment -> {
                val selectedPrescription = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelable<GetPatientDrugsResultObject>(EXTRAS_DATA_MEDICATION, GetPatientDrugsResultObject::class.java)
                } else {
                    data?.getParcelable<Parcelable>(EXTRAS_DATA_MEDICATION) as? GetPatientDrugsResultObject
                }
                navigateToMedicationDetail(selectedPrescription!!)
            }
        }
    }

    /**
     * Thresholds are checked from largest down: 1000 or more gives 10, 100 to 999 gives 12, 10 to
     * 99 gives 14, and 0 to 9 gives 16.
     */
    private fun getTextSizeByReportCount(count: Int): Float {
        return when {
            count >= 1000 -> {
                10f
            }
            count >= 100 -> {
                12f
            }
            count >= 10 -> {
                14f
            }
            else -> {
                16f
            }
        }
    }
}
