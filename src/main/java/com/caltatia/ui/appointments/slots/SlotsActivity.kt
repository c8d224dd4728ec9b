/*
 * Shows a doctor's free appointment slots and lets the user pick one. onCreate copies the intent
 * extras into SlotsViewModel and asks for the doctor's detail. When the detail arrives, the
 * observer fills the doctor header and the hospital and service pickers, and only then requests
 * the schedule. Each schedule result feeds the same slot list to both the slot adapter and the
 * date header adapter, replacing or extending what they hold. Tab changes, picker changes and
 * swipe refresh all reload the schedule with true. Tapping a slot opens GetAppointmentActivity
 * with the selections stored in the view model.
 */
package com.caltatia.ui.appointments.slots

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.AppointmentListType
import com.caltatia.data.models.AppointmentAccept
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.data.models.Slot
import com.caltatia.databinding.ActivitySlotsBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResultObject
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResultObject
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResultSlot
import com.caltatia.ui.appointments.getappointment.GetAppointmentActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericImageDetailActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.RecyclerViewDisabler
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setTabTextAppearance
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.showWithCondition
import com.caltatia.utils.helper.AOUrlHelper
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout

/**
 * Acts as its own swipe-refresh listener and tab listener, so onRefresh and the three tab
 * callbacks below are the entry points for those two widgets.
 */
class SlotsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    private val binding by lazy { ActivitySlotsBinding.inflate(layoutInflater) }
    private val viewModel: SlotsViewModel by viewModels()
    /**
     * The first callback receives the tapped day and slot and forwards them to
     * navigateToGetAppointment. The adapter calls the second callback to load more days.
     */
    private val adapter by lazy {
        SlotsAdapter({ getDoctorScheduleResultSlot, slot ->
            navigateToGetAppointment(getDoctorScheduleResultSlot!!, slot!!)
        },
            {
                // The dates are advanced before the request so the schedule call uses the new
                // window. Unlike the refresh paths, this call omits the true argument, and its
                // result reaches the adapters through the paging branch of setupSuccessUi.
                viewModel.increaseDates()
                viewModel.getDoctorSchedule()
            })
    }
    private val adapterHeader by lazy { DoctorSlotsHeaderAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // All selections are pushed into the view model before any request is made, because
        // setHospitalAndServiceTab and the schedule calls read them back from there.
        intent.apply {
            viewModel.apply {
                updateSelectedDoctorCode(getDataExtra(EXTRAS_DATA_DOCTOR_CODE))
                updateSelectedDoctorFullName(getDataExtra(EXTRAS_DATA_DOCTOR_NAME))
                updateSelectedFacilityId(getDataExtra(EXTRAS_DATA_HOSPITAL_ID))
                updateSelectedFacilityName(getDataExtra(EXTRAS_DATA_HOSPITAL_NAME))
                updateSelectedMedicalServiceId(getDataExtra(EXTRAS_DATA_SERVICE_ID))
                updateSelectedMedicalServiceName(getDataExtra(EXTRAS_DATA_SERVICE_NAME))
                updateSelectedAppointmentId(getDataExtra(EXTRAS_DATA_APPOINTMENT_ID))
                updateSelectedCalendarId(getDataExtra(EXTRAS_DATA_CALENDAR_ID))
                // This flag is true only when the doctor-code-only createIntent was used; the
                // other createIntent stores false.
                updateIsFromLifeClub(getDataExtra(EXTRAS_IS_FROM_LIFE_CLUB))

            }
        }

        // The views and listeners are set up first so that they exist when the doctor detail
        // request below produces its first state.
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerViews()
        setupTabs()
        setupObservers()

        viewModel.requestDoctorDetail()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Hospital Appointment Select Slot View", SlotsActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.new_appointment))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener(this@SlotsActivity)
        }
    }

    private fun setupTabs() {
        binding.slotTabs.apply {
            addTab(newTab().setText(R.string.hospital_appointment))
            addTab(newTab().setText(R.string.video_call))

            // Index 0 is the hospital tab and index 1 is the online tab, matching what
            // onTabSelected passes to AppointmentListType.fromInt. Only the text style is set
            // here; the tab is not selected.
            when (viewModel.selectedAppointmentListType) {
                AppointmentListType.HOSPITAL -> {
                    this.getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
                }
                AppointmentListType.ONLINE -> {
                    this.getTabAt(1)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
                }
            }
            // The listener is added after both tabs, so TabLayout's automatic selection of the
            // first added tab does not call onTabSelected and start a schedule load before the
            // doctor detail has arrived.
            addOnTabSelectedListener(this@SlotsActivity)
        }
    }

    private fun setupRecyclerViews() {
        binding.rvDates.apply {
            adapter = adapterHeader
            addOnItemTouchListener(RecyclerViewDisabler(false))
        }
        binding.rvSlots.apply {
            adapter = this@SlotsActivity.adapter

            // Keeps the date header scrolled in step with the slot list
            addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The exact pixel deltas are forwarded, so the header only lines up with the
                    // slots while both lists start at the same offset. This is why setupSuccessUi
                    // scrolls both to position 0 after a refresh.
                    binding.rvDates.scrollBy(dx, dy)
                }
            })
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is SlotsViewState.DoctorDetailSuccessState -> {
                    setupDoctorDetail(viewState.doctorDetailList)
                    viewModel.getDoctorSchedule()
                }
                is SlotsViewState.LoadingState -> {
                    showProgressDialog()
                }
                is SlotsViewState.SuccessState -> {
                    dismissProgressDialog()
                    // This stops the swipe-refresh spinner as well as the progress dialog.
                    dismissProgress()
                    setupSuccessUi(viewState.isRefresh, viewState.response.resultObject)
                }
                is SlotsViewState.ErrorState -> {
                    dismissProgressDialog()
                    dismissProgress()
                    // The slot list is hidden, and confirming the error dialog closes the screen.
                    binding.rvSlots.setGone()
                    showAlertDialogTheme(
                        getString(R.string.error),
                        viewState.message,
                        onPositiveButtonClick = {
                            finish()
                        })
                }
                is SlotsViewState.ValidationState -> {
                    dismissProgressDialog()

                    // Each validation error is a string resource id. They are joined into one
                    // message with one error per line, and this dialog leaves the screen open.
                    val errorMessage = viewState.validationErrorList.joinToString("\n") { error ->
                        getString(error)
                    }
                    showAlertDialogTheme(getString(R.string.warning), errorMessage)
                }
                is SlotsViewState.CallCenterState -> {
                    dismissProgressDialog()
                    dismissProgress()

                    // The error type decides the title, the buttons and whether a call-back
                    // request is offered; see showCallCenterDialog.
                    showCallCenterDialog(viewState.errorType, viewState.message)
                }
                is SlotsViewState.CallCenterWorkSuccessState -> {
                    dismissProgressDialog()
                    dismissProgress()
                    // This state follows a call-back request made from the call center dialog, and
                    // it only shows the message.
                    showAlertDialogTheme(
                        getString(R.string.success),
                        viewState.message.orEmpty()
                    )
                }
                is SlotsViewState.WarningState -> {
                    dismissProgressDialog()
                    dismissProgress()
                    // The slot list is hidden, and confirming the dialog closes the screen, as in
                    // the error state.
                    binding.rvSlots.setGone()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text)),
                        onPositiveButtonClick = {
                            finish()
                        }
                    )
                }
            }
        }
    }

    private fun setupDoctorDetail(response: List<GetDoctorDetailResultObject>) {
        // The list must not be empty. Its first row supplies the photo and the CV link, while all
        // rows feed the hospital and service pickers.
        val doctor = response.first()

        // The photo URL is built from the doctor code. Glide shows ic_man if loading fails, and
        // tapping the image opens the same URL full screen.
        val photoUrl = AOUrlHelper.getDoctorPhotoUrl(doctor.doctorCode)
        binding.sivDoctor.apply {
            Glide
                .with(this)
                .load(photoUrl)
                .error(R.drawable.ic_man)
                .into(this)

            setOnClickListener {
                navigateToImageDetail(photoUrl)
            }

        }

        binding.btnShowCV.setOnClickListener {
            navigateToDoctorCV(doctor.cvLink.orEmpty())
        }

        setHospitalAndServiceTab(response)

    }

    /**
     * Builds the hospital and service choice lists from the detail rows. Example: rows (H1,S1),
     * (H1,S2) and (H2,S1) give hospitals [H1,H2]. With H1 selected the services are [S1,S2], which
     * sets isMultiService and shows the dropdown arrows.
     */
    private fun setHospitalAndServiceTab(response: List<GetDoctorDetailResultObject>) {

        val hospitalList = ArrayList<SelectionDialogItem>()
        val serviceList = ArrayList<SelectionDialogItem>()

        // The rows are keyed by facility name in order of first appearance, so rows with the same
        // facility name share one picker entry.
        val hospitalResponse = response.groupBy { it.facilityName }.toMutableMap()

        with(viewModel) {
            // Defaults are filled in only when the facility or service id is missing or empty, as
            // with the doctor-code-only intent. Life Club bookings take the first-hospital row
            // whose service id is "F4". If no such row exists, all five values become null.
            if (selectedFacilityId.isNullOrEmpty() || selectedMedicalServiceId.isNullOrEmpty()) {
                val firstHospitalItem = hospitalResponse.entries.firstOrNull()?.value
                // Life Club bookings default to the "F4" medical service of the first hospital
                updateSelectedFacilityId(if(isFromLifeClub) firstHospitalItem?.firstOrNull { it.medicalServiceId == "F4" }?.facilityId
                else firstHospitalItem?.firstOrNull()?.facilityId)
                updateSelectedMedicalServiceId(if(isFromLifeClub) firstHospitalItem?.firstOrNull { it.medicalServiceId == "F4" }?.medicalServiceId
                else firstHospitalItem?.firstOrNull()?.medicalServiceId)
                updateSelectedFacilityName(if(isFromLifeClub) firstHospitalItem?.firstOrNull { it.medicalServiceId == "F4" }?.facilityName
                else firstHospitalItem?.firstOrNull()?.facilityName)
                updateSelectedDoctorFullName(if(isFromLifeClub) firstHospitalItem?.firstOrNull { it.medicalServiceId == "F4" }?.doctorFullName
                else firstHospitalItem?.firstOrNull()?.doctorFullName)
                updateSelectedMedicalServiceName(if(isFromLifeClub) firstHospitalItem?.firstOrNull { it.medicalServiceId == "F4" }?.medicalServiceName
                else firstHospitalItem?.firstOrNull()?.medicalServiceName)
            }
        }

        // Each hospital entry's value is the facility id of the first row under that name.
        hospitalResponse.keys.toList().forEach {
            hospitalList.add(
                SelectionDialogItem(
                    name = it,
                    value = hospitalResponse[it]?.firstOrNull()?.facilityId.orEmpty()
                )
            )
        }

        // The service list comes from the hospital whose name is selected, falling back to the
        // first row's hospital. A selected name that matches no key leaves the service list empty.
        val responseItem = hospitalResponse[viewModel.selectedFacilityName ?: response.first().facilityName]

        val groupedResponse = responseItem
            ?.toList()
            ?.groupBy { it.medicalServiceName }
            ?.toMutableMap()
            ?: mutableMapOf()

        groupedResponse.keys.toList().forEach {
            serviceList.add(
                SelectionDialogItem(
                    name = it,
                    value = groupedResponse[it]?.firstOrNull()?.medicalServiceId
                )
            )
        }

        // This flag is only ever set to true here and is never cleared. showCallCenterDialog reads
        // it to decide whether its negative button leaves the screen.
        if (serviceList.size > 1) {
            viewModel.isMultiService = true
        }

        binding.apply {
            tvHospitalName.apply {
                setOnClickListener {
                    this@SlotsActivity.hideKeyboard(it)

                    SelectionBottomSheetDialog(
                        list = hospitalList,
                        onItemSelected = { item ->
                            if (item.value != viewModel.selectedFacilityId) {
                                tvHospitalName.text = item.name
                                serviceList.clear()
                                hospitalResponse[item.name].orEmpty().groupBy { it.medicalServiceName }.forEach { (name, services) ->
                                    serviceList.add(SelectionDialogItem(name = name, value = services.firstOrNull()?.medicalServiceId))
                                }
                                // The current service is kept if the new hospital offers it;
                                // otherwise the first service is used, or null if there are none.
                                val service = serviceList.find { it.value == viewModel.selectedMedicalServiceId } ?: serviceList.firstOrNull()
                                viewModel.apply {
                                    updateSelectedFacilityId(item.value.toString())
                                    updateSelectedFacilityName(item.name)
                                    updateSelectedMedicalServiceId(service?.value?.toString())
                                    updateSelectedMedicalServiceName(service?.name)

                                    // The facility, name and service are all stored before this
                                    // reload, so the schedule is fetched for the new pair.
                                    getDoctorSchedule(true)
                                }
                            }
                        })
                        .showWithCondition(
                            this@SlotsActivity
                        ) { hospitalList.size > 1 }
                }
                // The label shows the hospital whose id matches the selection, or is empty when
                // none matches.
                text = hospitalList.find { it.value == viewModel.selectedFacilityId }?.name
                // A dropdown arrow is drawn at the end only when there is more than one hospital
                // to choose from.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (hospitalList.size > 1) R.drawable.ic_arrow_down else 0,
                    0
                )
            }

            tvServiceName.apply {
                setOnClickListener {
                    this@SlotsActivity.hideKeyboard(it)

                    // This uses the same serviceList object that a hospital change refills, so it
                    // always offers the current hospital's services.
                    SelectionBottomSheetDialog(
                        list = serviceList,
                        onItemSelected = { item ->
                            if (item.value != viewModel.selectedMedicalServiceId) {
                                tvServiceName.text = item.name
                                viewModel.apply {
                                    updateSelectedMedicalServiceId(item.value.toString())
                                    updateSelectedMedicalServiceName(item.name)
                                    getDoctorSchedule(true)
                                }
                            }

                        }).showWithCondition(this@SlotsActivity) { serviceList.size > 1 }
                }
                // The label shows the service whose id matches the selection, mirroring the
                // hospital label above.
                text = serviceList.find { it.value == viewModel.selectedMedicalServiceId }?.name
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (serviceList.size > 1) R.drawable.ic_arrow_down else 0,
                    0
                )
            }
        }

    }

    /**
     * Enables or disables each tab to match the services the schedule offers, then gives both
     * adapters the slot list for the selected list type.
     */
    private fun setupSuccessUi(isRefresh: Boolean, response: GetDoctorScheduleResultObject) {
        binding.rvSlots.setVisible()
        binding.llContent.setVisible()

        binding.slotTabs.apply {
            // If online service exists, the online tab is enabled and the selected type's tab is
            // restyled. Otherwise the online tab is disabled and greyed.
            if (response.hasOnlineService) {
                getTabAt(1)?.view?.isEnabled = true
                if (viewModel.selectedAppointmentListType == AppointmentListType.HOSPITAL) {
                    getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
                } else {
                    getTabAt(1)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
                }
            } else {
                getTabAt(1)?.view?.isEnabled = false
                getTabAt(1)?.setTabTextAppearance(R.style.DisabledTabTextAppearance)
            }

            // Example: hasHospitalService false with the hospital tab selected disables tab 0 and
            // selects tab 1. onTabSelected then switches to ONLINE and reloads with true. If tab 1
            // was already selected, only the empty onTabReselected runs.
            if (response.hasHospitalService) {
                getTabAt(0)?.view?.isEnabled = true
            } else {
                getTabAt(0)?.view?.isEnabled = false
                getTabAt(0)?.setTabTextAppearance(R.style.DisabledTabTextAppearance)
                getTabAt(1)?.select()
            }
        }

        binding.apply {
            // The names are read from the view model because the detail defaults or a picker
            // choice may have changed them since the extras were read.
            tvDoctorName.text = viewModel.selectedDoctorFullName
            tvServiceName.text = viewModel.selectedMedicalServiceName
        }

        // On refresh, both adapters get the same list and both lists return to the start, which
        // keeps the header and slot columns aligned for the scroll forwarding above.
        if (isRefresh) {
            adapter.updateAdapter(
                if (viewModel.selectedAppointmentListType == AppointmentListType.HOSPITAL)
                    response.hospitalSlots else response.onlineSlots
            )
            adapterHeader.updateAdapter(
                if (viewModel.selectedAppointmentListType == AppointmentListType.HOSPITAL)
                    response.hospitalSlots else response.onlineSlots
            )
            binding.rvDates.scrollToPosition(0)
            binding.rvSlots.scrollToPosition(0)
        } else {
            // When not refreshing, the list goes to each adapter's paging update instead. Both
            // adapters again get the same list so their columns stay paired.
            adapter.updateAdapterByPaging(
                if (viewModel.selectedAppointmentListType == AppointmentListType.HOSPITAL)
                    response.hospitalSlots else response.onlineSlots
            )
            adapterHeader.updateAdapterByPaging(
                if (viewModel.selectedAppointmentListType == AppointmentListType.HOSPITAL)
                    response.hospitalSlots else response.onlineSlots
            )
        }
    }

    /**
     * Example: errorType null gives a warning titled "done" dialog with no negative button, and
     * its positive button does nothing. Type 0 gives an error title with "done". Any other value,
     * such as 2, gives a warning, a "let us call you" button that sends a call-back request for
     * type 2, and a negative button.
     */
    private fun showCallCenterDialog(errorType: Int?, content: String?) {
        binding.rvSlots.setGone()
        showAlertDialogTheme(
            getString(
                when (errorType) {
                    0 -> {
                        R.string.error
                    }
                    else -> {
                        R.string.warning
                    }
                }
            ),
            content ?: getString(R.string.an_error_occurred_warning_text),
            positiveButtonTitle = getString(
                when (errorType) {
                    null, 0 -> {
                        R.string.done
                    }
                    else -> {
                        R.string.let_us_call_you
                    }
                }
            ),
            showNegativeButton = errorType != null && errorType != 0,
            onPositiveButtonClick = {
                if (errorType != null && errorType != 0) {
                    viewModel.requestCallCenterWorkRequest(errorType)
                }
            },
            onNegativeButtonClick = {
                if (viewModel.isMultiService) null else onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    companion object {

        /**
         * These keys are shared by both createIntent methods and onCreate, so the three must use
         * the same names.
         */
        private const val EXTRAS_DATA_CALENDAR_ID = "EXTRAS_DATA_CALENDAR_ID"
        private const val EXTRAS_DATA_APPOINTMENT_ID = "EXTRAS_DATA_APPOINTMENT_ID"
        private const val EXTRAS_DATA_SERVICE_ID = "EXTRAS_DATA_SERVICE_ID"
        private const val EXTRAS_DATA_HOSPITAL_ID = "EXTRAS_DATA_HOSPITAL_ID"
        private const val EXTRAS_DATA_SERVICE_NAME = "EXTRAS_DATA_SERVICE_NAME"
        private const val EXTRAS_DATA_HOSPITAL_NAME = "EXTRAS_DATA_HOSPITAL_NAME"
        private const val EXTRAS_DATA_DOCTOR_CODE = "EXTRAS_DATA_DOCTOR_CODE"
        private const val EXTRAS_DATA_DOCTOR_NAME = "EXTRAS_DATA_DOCTOR_NAME"
        private const val EXTRAS_IS_FROM_LIFE_CLUB = "EXTRAS_IS_FROM_LIFE_CLUB"

        /**
         * This is the general entry point. Unset appointment and calendar ids are stored as null
         * extras, and the Life Club flag is false.
         */
        fun createIntent(
            context: Context,
            hospitalId: String?,
            serviceId: String?,
            doctorCode: String?,
            hospitalName: String?,
            doctorName: String?,
            serviceName: String?,
            appointmentId: String? = null,
            calendarId: String? = null
        ) = Intent(context, SlotsActivity::class.java).apply {
            putExtra(EXTRAS_DATA_HOSPITAL_ID, hospitalId)
            putExtra(EXTRAS_DATA_SERVICE_ID, serviceId)
            putExtra(EXTRAS_DATA_DOCTOR_CODE, doctorCode)
            putExtra(EXTRAS_DATA_HOSPITAL_NAME, hospitalName)
            putExtra(EXTRAS_DATA_DOCTOR_NAME, doctorName)
            putExtra(EXTRAS_DATA_SERVICE_NAME, serviceName)
            putExtra(EXTRAS_DATA_APPOINTMENT_ID, appointmentId)
            putExtra(EXTRAS_DATA_CALENDAR_ID, calendarId)
            putExtra(EXTRAS_IS_FROM_LIFE_CLUB, false)
        }

        /**
         * This is the Life Club entry point. The empty ids make setHospitalAndServiceTab pick
         * defaults from the doctor detail, and the flag makes it prefer the "F4" service.
         */
        fun createIntent(
            context: Context,
            doctorCode: String
        ) = Intent(context, SlotsActivity::class.java).apply {
            putExtra(EXTRAS_DATA_HOSPITAL_ID, "")
            putExtra(EXTRAS_DATA_SERVICE_ID, "")
            putExtra(EXTRAS_DATA_DOCTOR_CODE, doctorCode)
            putExtra(EXTRAS_DATA_HOSPITAL_NAME, "")
            putExtra(EXTRAS_DATA_DOCTOR_NAME, "")
            putExtra(EXTRAS_DATA_SERVICE_NAME, "")
            putExtra(EXTRAS_DATA_APPOINTMENT_ID, "")
            putExtra(EXTRAS_DATA_CALENDAR_ID, "")
            putExtra(EXTRAS_IS_FROM_LIFE_CLUB, true)
        }

    }

    private fun navigateToImageDetail(photoUrl: String) {
        startActivity(GenericImageDetailActivity.createIntent(this, photoUrl))
    }

    private fun navigateToDoctorCV(cvLink: String) {
        // The CV page is titled with the doctor's name, or with an empty string when the name is
        // null.
        startActivity(WebViewActivity.createIntent(this, viewModel.selectedDoctorFullName.orEmpty(), cvLink))
    }

    /**
     * Swipe refresh reloads with true, so the result replaces both lists and scrolls them back to
     * the start.
     */
    override fun onRefresh() {
        viewModel.getDoctorSchedule(true)
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The list type comes from the selected tab's position (0 or 1). It is stored before the
     * reload so the reload fetches slots of that type.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.SelectedTabTextAppearance)

        viewModel.apply {
            updateSelectedAppointmentListType(AppointmentListType.fromInt(binding.slotTabs.selectedTabPosition))
            getDoctorSchedule(true)
        }
    }

    /**
     * The unselected tab is restyled to normal text. setupSuccessUi may later restyle a disabled
     * tab as disabled.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.TabTextAppearance)
    }

    /**
     * Tapping the tab that is already selected does not reload.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * apply makes this return the view model itself. The appointment is built from the stored
     * selections plus the tapped day and slot. The day supplies the date and note, the time is
     * left empty, and the service id is passed both by name and by position.
     */
    private fun navigateToGetAppointment(getDoctorScheduleResultSlot: GetDoctorScheduleResultSlot, slot: Slot): SlotsViewModel =
        viewModel.apply {
            startActivity(
                GetAppointmentActivity.createIntent(
                    this@SlotsActivity,
                    AppointmentAccept(
                        hospitalName = selectedFacilityName,
                        serviceName = selectedMedicalServiceName,
                        doctorName = selectedDoctorFullName,
                        doctorNote = getDoctorScheduleResultSlot.appointmentNote,
                        appointmentDate = getDoctorScheduleResultSlot.date,
                        appointmentTime = "",
                        medicalServiceId = selectedMedicalServiceId,
                        getDoctorScheduleResultSlot, slot, selectedFacilityId,
                        selectedMedicalServiceId,
                        selectedDoctorCode,
                        selectedCalendarId)
                )
            )
        }

}
