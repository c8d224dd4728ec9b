/*
 * Shows a planned-care screen with two tabs, one for a plan calendar and one for indicators, both
 * backed by PlannedCareViewModel. The view model holds the loaded lists, the selected filters and
 * a LiveData of view states. setupUI picks the visible list from viewModel.selectedPlanListType
 * and asks for data only when that list is still empty. The observer reacts to each state by
 * calling setPlans or setIndicators, which filter the lists here in the activity and push the
 * result to the adapters. While a load runs, tabs are disabled so the list type can't change
 * mid-request, and they are enabled again on success, error or warning. Child screens started
 * through addResult trigger a full reload when they return RESULT_OK, and the filter screen
 * returns a plan type and status through planFilterResult.
 */
package com.caltatia.ui.plannedcare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.PlanListType
import com.caltatia.data.enums.PlanType
import com.caltatia.data.models.Indicator
import com.caltatia.data.models.Plan
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityPlannedCareBinding
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject
import com.caltatia.ui.appointments.selectdoctor.SelectDoctorActivity
import com.caltatia.ui.appointments.selecthospital.SelectHospitalActivity
import com.caltatia.ui.appointments.selectservice.SelectServiceActivity
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.plannedcare.indicators.IndicatorAdapter
import com.caltatia.ui.plannedcare.indicators.add.AddIndicatorActivity
import com.caltatia.ui.plannedcare.indicators.detail.IndicatorDetailActivity
import com.caltatia.ui.plannedcare.plans.PlanAdapter
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeActivity
import com.caltatia.ui.plannedcare.plans.filter.PlansFilterActivity
import com.caltatia.ui.plannedcare.plans.measurementdetail.MeasurementDetailActivity
import com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose.MeasurementDetailBloodGlucoseActivity
import com.caltatia.ui.plannedcare.plans.measurementdetail.tension.MeasurementDetailTensionActivity
import com.caltatia.utils.SwipeToDeleteCallback
import com.caltatia.utils.callPhone
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setInvisible
import com.caltatia.utils.setTabTextAppearance
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.google.android.material.tabs.TabLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R

/**
 * The activity is its own tab listener and its own swipe-refresh listener, so onTabSelected and
 * onRefresh below are the entry points for switching lists and reloading.
 */
class PlannedCareActivity : BaseActivity(), TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    private val binding by lazy { ActivityPlannedCareBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<PlannedCareViewModel>()

    /**
     * A tap on a plan row goes to checkPlanType, which decides between a measurement screen, the
     * call-center dialog and the appointment booking flow.
     */
    private val planAdapter by lazy { PlanAdapter { checkPlanType(it) } }

    /**
     * The adapter passes the tapped indicator together with its display name, and both are
     * forwarded to the detail screen.
     */
    private val indicatorAdapter by lazy { IndicatorAdapter { indicator, indicatorName -> checkIndicatorIsCerebralData(indicator, indicatorName) } }

    /**
     * Stays true only until the first call to setPlans. It lets an empty first load of plans open
     * the add-plan flow once, but not on later reloads.
     */
    private var isFirstAttempt = true

    companion object {
        fun createIntent(context: Context) = Intent(context, PlannedCareActivity::class.java)
    }

    /**
     * setupTabs must run before setupUI, because setupUI enables and disables tab views by index.
     * Before the tabs exist, getTabAt returns null and the ?. calls do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupEmptyView()
        setupSwipeRefresh()
        setupRecyclerViews()
        setupTabs()
        setupGroupPlanTypes()
        setupObservers()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Planned Care Detail View", PlannedCareActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.planned_care))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Shows the filter icon, with a badge set to the count of active plan filters from the view
     * model. Only calendar mode does this.
     */
    private fun showCalendarToolbar() = binding.toolbar.setFilterIcon { navigateToFilterPlans() }.also { setBadgeCount(viewModel.calculateFilterCount()) }

    /**
     * Removes the filter icon and sets the badge to 0, because the indicators list has no plan
     * filters.
     */
    private fun hideCalendarToolbar() = binding.toolbar.setFilterIcon(onClick = null).also { setBadgeCount(0) }

    private fun setBadgeCount(count: Int) = binding.toolbar.setFilterBadge(count)

    private fun setupEmptyView() {
        binding.evInfo.apply {
            setDescription(getString(R.string.there_is_no_record))
            hideArrow()
        }
    }

    private fun setupSwipeRefresh() = binding.swipeRefreshLayout.setOnRefreshListener(this)

    private fun setupRecyclerViews() {
        binding.rvCalendar.apply {
            adapter = planAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Swipe-to-delete indexes viewModel.filteredPlans by adapter position, so filteredPlans
        // must always match what planAdapter shows. setPlans keeps the two in step by updating
        // both together. A plan whose isDeletable is false can't be swiped.
        ItemTouchHelper(SwipeToDeleteCallback(this, { viewModel.filteredPlans[it].isDeletable }) { showDeletePlanConfirmDialog(viewModel.filteredPlans[it], it) }).attachToRecyclerView(binding.rvCalendar)
        binding.rvIndicators.apply {
            adapter = indicatorAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.plan_calendar))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.indicators))
        binding.tabLayout.addOnTabSelectedListener(this)
        with(binding.tabLayout) {
            // The first added tab is selected by default, and the listener is attached only
            // afterwards, so onTabSelected never fires for it. Its selected text style is
            // therefore applied here by hand.
            getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        }
    }

    fun setupObservers() {
        // Tab views are re-enabled per state. A success re-enables the other tab that setupUI
        // disabled, and an error or warning re-enables both, so a failed load never leaves the
        // user unable to switch lists.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is PlannedCareViewState.LoadingState -> showProgress()
                is PlannedCareViewState.CalendarSuccessState -> {
                    dismissProgress()
                    setPlans()
                    // Tab 1 (indicators) was disabled by setupUI or by a reload while plans were
                    // loading.
                    binding.tabLayout.getTabAt(1)?.view?.isEnabled = true
                }

                is PlannedCareViewState.IndicatorsSuccessState -> {
                    dismissProgress()
                    setIndicators()
                    binding.tabLayout.getTabAt(0)?.view?.isEnabled = true
                }

                is PlannedCareViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                    setTabsIsEnabled(true)
                }

                is PlannedCareViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(getString(R.string.warning), state.message.or(getString(R.string.an_error_occurred_warning_text)))
                    setTabsIsEnabled(true)
                }
            }
        }
    }

    /**
     * Each branch shows one list, hides the other, rebinds the add button and disables the
     * opposite tab. Example: the first switch to indicators with an empty list disables tab 0 and
     * sends a request. IndicatorsSuccessState then re-enables tab 0. If indicators are already
     * loaded, nothing is fetched and tab 0 is re-enabled at once.
     */
    private fun setupUI() {
        when (viewModel.selectedPlanListType) {
            PlanListType.CALENDAR -> {
                showCalendarToolbar()
                binding.tvGroupPlanTypeForPlans.setVisible()
                binding.tvGroupPlanTypeForIndicators.setGone()
                binding.rvCalendar.setVisible()
                binding.rvIndicators.setGone()
                binding.evInfo.setGone()
                binding.footer.setVisible()
                // The add button's action depends on the mode. setPlans relies on this when it
                // calls performClick, which always means "add plan" here.
                binding.fabAdd.setOnClickListener { navigateToSelectPlanType() }
                binding.tabLayout.getTabAt(1)?.view?.isEnabled = false

                if (viewModel.plans.isEmpty()) viewModel.requestGetPlansByGroup() else binding.tabLayout.getTabAt(1)?.view?.isEnabled = true
            }

            PlanListType.INDICATORS -> {
                hideCalendarToolbar()
                binding.tvGroupPlanTypeForPlans.setGone()
                binding.tvGroupPlanTypeForIndicators.setVisible()
                binding.rvCalendar.setGone()
                binding.rvIndicators.setVisible()
                binding.evInfo.setGone()
                // The footer is made invisible rather than gone, so it keeps its layout space in
                // indicators mode.
                binding.footer.setInvisible()
                binding.fabAdd.setOnClickListener { navigateToAddIndicator() }
                binding.tabLayout.getTabAt(0)?.view?.isEnabled = false

                if (viewModel.indicators.isEmpty()) viewModel.requestGetKpiListByGroupPlan() else binding.tabLayout.getTabAt(0)?.view?.isEnabled = true
            }
        }
    }

    /**
     * Filtering is done on the full viewModel.plans list on every call. That is why a change of
     * group or filter calls this again without a new network request.
     */
    private fun setPlans() {
        val plans = viewModel.plans
        if (plans.isEmpty()) showEmptyPlansView() else {
            binding.rvCalendar.setVisible()
            binding.evInfo.setGone()
        }

        // On the first load, if there are no plans, the add-plan flow opens automatically.
        // isFirstAttempt is cleared right after in either case, so this happens at most once per
        // activity instance.
        if (isFirstAttempt && plans.isEmpty()) {
            binding.fabAdd.performClick()
        }
        isFirstAttempt = false
        val selectedGroupPlanType = viewModel.getSelectedGroupPlanTypeForPlans()
        val selectedPlanType = viewModel.getSelectedPlanType()
        val selectedPlanStatus = viewModel.getSelectedPlanStatus()

        // Return early if no filters are applied
        if (selectedGroupPlanType == null && selectedPlanType == null && selectedPlanStatus == null) {
            viewModel.updateFilteredPlans(plans)
            planAdapter.updateAdapter(plans)
            return
        }

        // Filter plans
        val filteredPlans = plans.filter { plan ->
            val matchesGroupType = selectedGroupPlanType == null || plan.planGroupTypeId == selectedGroupPlanType
            // All three filters must match, and a null filter matches everything. Example: group 2
            // selected, type and status null; a plan with planGroupTypeId 2 passes and a plan with
            // 3 is dropped.
            val matchesPlanType = selectedPlanType == null || plan.planTypeId == selectedPlanType
            // Status is compared as localized display text: the plan's status string resource is
            // resolved and checked against the selected status name. It is not compared by id.
            val matchesPlanStatus = selectedPlanStatus == null || getString(plan.statusNameResId) == selectedPlanStatus

            matchesGroupType && matchesPlanType && matchesPlanStatus
        }
        viewModel.updateFilteredPlans(filteredPlans)
        planAdapter.updateAdapter(filteredPlans)
    }

    /**
     * Indicators have only the group filter. The empty view is chosen from the unfiltered list.
     */
    private fun setIndicators() {
        val indicators = viewModel.indicators
        if (indicators.isEmpty()) showEmptyIndicatorsView() else {
            binding.rvIndicators.setVisible()
            binding.evInfo.setGone()
        }

        val selectedGroupTypeId = viewModel.getSelectedGroupPlanTypeForIndicators()

        // Return early if no filter is applied
        if (selectedGroupTypeId == null) {
            indicatorAdapter.updateAdapter(indicators)
            return
        }

        // Filter indicators for the selected group type
        val filteredIndicators = indicators.filter { it.planGroupTypeId == selectedGroupTypeId }
        indicatorAdapter.updateAdapter(filteredIndicators)
    }


    /**
     * Hides both lists and sets up the shared empty view with the plan-specific icon and texts.
     */
    private fun showEmptyPlansView() = binding.rvCalendar.apply { setGone() }.also { binding.rvIndicators.apply { setGone() } }.also {
        binding.evInfo.apply {
            setVisible()
            setIcon(R.drawable.ic_empty_error_plan)
            setDescription(getString(R.string.empty_plan_text))
            setAddDescription(getString(R.string.press_to_add_plan))
        }
    }

    /**
     * Same as showEmptyPlansView, but with the indicator icon and texts.
     */
    private fun showEmptyIndicatorsView() = binding.rvCalendar.apply { setGone() }.also { binding.rvIndicators.apply { setGone() } }.also {
        binding.evInfo.apply {
            setVisible()
            setIcon(R.drawable.ic_empty_error)
            setDescription(getString(R.string.empty_indicator_text))
            setAddDescription(getString(R.string.press_to_add_indicator))
        }
    }

    /**
     * Each selector opens a bottom sheet of group types and stores the choice in the view model.
     * If the stored selected name is null or empty, the label falls back to "my all plans";
     * otherwise it shows the picked item's name. It then re-filters the matching list locally.
     */
    private fun setupGroupPlanTypes() {
        binding.tvGroupPlanTypeForPlans.apply {
            setOnClickListener { view ->
                this@PlannedCareActivity.hideKeyboard(view)
                SelectionBottomSheetDialog(list = viewModel.groupPlanTypeListForPlans) {
                    viewModel.updateSelectedGroupPlanTypeForPlans(it.value)
                    setText(if (viewModel.getSelectedGroupPlanTypeNameForPlans().isNullOrEmpty()) getString(R.string.my_all_plans) else it.name)
                    setPlans()
                }.show(this@PlannedCareActivity)
            }

            // The first label is read from the view model, so a group chosen earlier is shown
            // again when the activity is recreated.
            text = if (viewModel.getSelectedGroupPlanTypeNameForPlans().isNullOrEmpty()) getString(R.string.my_all_plans) else viewModel.getSelectedGroupPlanTypeNameForPlans()
        }

        binding.tvGroupPlanTypeForIndicators.apply {
            setOnClickListener { view ->
                this@PlannedCareActivity.hideKeyboard(view)
                SelectionBottomSheetDialog(list = viewModel.groupPlanTypeListForIndicators) {
                    viewModel.updateSelectedGroupPlanTypeForIndicators(it.value)
                    setText(if (viewModel.getSelectedGroupPlanTypeNameForIndicators().isNullOrEmpty()) getString(R.string.my_all_plans) else it.name)
                    setIndicators()
                }.show(this@PlannedCareActivity)
            }
            text = if (viewModel.getSelectedGroupPlanTypeNameForIndicators().isNullOrEmpty()) getString(R.string.my_all_plans) else viewModel.getSelectedGroupPlanTypeNameForIndicators()
        }
    }

    /**
     * The swipe-refresh spinner doubles as the loading indicator. The empty view is hidden so it
     * doesn't show behind the spinner.
     */
    private fun showProgress() = binding.evInfo.setGone().also { binding.swipeRefreshLayout.isRefreshing = true }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * One launcher is shared by add plan, add indicator and the measurement detail screens. On
     * RESULT_OK it reloads everything and disables both tabs until the next view state re-enables
     * them.
     */
    private val addResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.loadData()
            setTabsIsEnabled(false)
        }
    }

    /**
     * Nothing changes when the filter screen returns no data. Otherwise both selections are
     * stored, the badge is recounted and the plans are re-filtered without a reload.
     */
    private val planFilterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                viewModel.updateSelectedPlanType(it.getDataExtra("EXTRAS_DATA_PLAN_TYPE"))
                viewModel.updateSelectedPlanStatus(it.getDataExtra("EXTRAS_DATA_PLAN_STATUS"))

                setBadgeCount(viewModel.calculateFilterCount())

                setPlans()
            }
        }
    }

    /**
     * A pull to refresh reloads like a successful child screen does, and locks the tabs until a
     * state arrives.
     */
    override fun onRefresh() {
        viewModel.loadData()
        setTabsIsEnabled(false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        // The selected tab position is turned into a list type, so tab order from setupTabs
        // (calendar first, indicators second) decides which mode each tab opens.
        viewModel.updateSelectedPlanListType(PlanListType.fromInt(binding.tabLayout.selectedTabPosition))
        setupUI()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.TabTextAppearance)
    }

    /**
     * The order of checks matters: a measure plan wins over a cerebral one. A plan that matches
     * none of the three branches, for example one that already has an appointment, does nothing on
     * tap.
     */
    private fun checkPlanType(plan: Plan) {
        when {
            plan.isMeasure -> plan.navigateToMeasurementDetail()
            plan.isCerebralExamination -> showCallCenterDialog()
            plan.appointment == null -> plan.navigateToNewAppointment()
        }
    }

    private fun showCallCenterDialog() = showAlertDialogTheme(
        title = getString(R.string.info),
        message = getString(R.string.cerebral_examination_plan_alert),
        showNegativeButton = true,
        negativeButtonTitle = getString(R.string.call),
        onNegativeButtonClick = { callCaltatia() }
    )

    /**
     * position is given only by the swipe path. Choosing "no" calls notifyItemChanged on that row,
     * which redraws it and undoes the swipe. Choosing "yes" sends the delete request, and the list
     * updates through the view state.
     */
    private fun showDeletePlanConfirmDialog(plan: Plan, position: Int? = null) = showAlertDialogTheme(
        title = getString(R.string.delete),
        message = getString(R.string.delete_dialog_sure_label_text),
        showNegativeButton = true,
        negativeButtonTitle = getString(R.string.no),
        onNegativeButtonClick = { position?.let { planAdapter.notifyItemChanged(it) } },
        positiveButtonTitle = getString(R.string.yes),
        onPositiveButtonClick = { viewModel.requestDeleteUserCalendar(plan) }
    )

    /**
     * The call-center event is logged before the dialer is opened.
     */
    private fun callCaltatia() {
        viewModel.requestAddEventLog("callcenter")
        this.callPhone("5550100")
    }

    /**
     * Only blood glucose, tension and vaccine plans open a detail screen, and each goes through
     * addResult so saving there reloads the lists. Any other type returns without navigating.
     */
    private fun Plan.navigateToMeasurementDetail() {
        when (planType) {
            PlanType.BLOOD_GLUCOSE -> addResult.launch(MeasurementDetailBloodGlucoseActivity.createIntent(this@PlannedCareActivity, planDate, isCerebral))
            PlanType.TENSION -> addResult.launch(MeasurementDetailTensionActivity.createIntent(this@PlannedCareActivity, planDate, isCerebral))
            PlanType.VACCINE -> addResult.launch(MeasurementDetailActivity.createIntent(this@PlannedCareActivity, planType, planDate))
            else -> return
        }
    }

    /**
     * The most complete booking data is checked first. Example: a facilityId, an empty
     * medicalServiceId and a null doctorCode match only the third branch, so the service selection
     * screen opens with the facility preset.
     */
    private fun Plan.navigateToNewAppointment() {
        when {
            !facilityId.isNullOrEmpty() && !medicalServiceId.isNullOrEmpty() && !doctorCode.isNullOrEmpty() -> navigateToSlots()
            !facilityId.isNullOrEmpty() && !medicalServiceId.isNullOrEmpty() -> navigateToSelectDoctorActivity()
            !facilityId.isNullOrEmpty() -> navigateToSelectServiceActivity()
            else -> navigateToSelectHospitalActivity()
        }
    }

    private fun Plan.navigateToSelectHospitalActivity() = startActivity(
        SelectHospitalActivity.createIntent(
            this@PlannedCareActivity,
            planId
        )
    )

    /**
     * Reached only when facilityId is non-empty, through the branch order in
     * navigateToNewAppointment.
     */
    private fun Plan.navigateToSelectServiceActivity() = startActivity(
        SelectServiceActivity.createIntent(
            this@PlannedCareActivity,
            GetHospitalListResultObject(facilityId!!, facilityName!!),
            planId
        )
    )

    private fun Plan.navigateToSelectDoctorActivity() = startActivity(
        SelectDoctorActivity.createIntent(
            this@PlannedCareActivity, GetHospitalListResultObject(
                facilityId!!, facilityName!!
            ),
            medicalServiceId!!, medicalServiceName!!, planId
        )
    )

    /**
     * With facility, service and doctor all known, booking skips straight to slot selection. The
     * plan id goes along with the other values.
     */
    private fun Plan.navigateToSlots() = startActivity(
        SlotsActivity.createIntent(
            this@PlannedCareActivity,
            facilityId, medicalServiceId, doctorCode, facilityName, doctorName, medicalServiceName, appointment?.appointmentId, planId
        )
    )

    /**
     * Started through addResult, so a new plan causes a reload on return.
     */
    private fun navigateToSelectPlanType() = addResult.launch(SelectPlanTypeActivity.createIntent(this))

    /**
     * Cerebral indicators open their detail directly. Other indicators first get a sheet that also
     * offers unfollowing.
     */
    private fun checkIndicatorIsCerebralData(indicator: Indicator, indicatorName: String) {
        if (indicator.isCerebral) {
            navigateToIndicatorDetail(indicator, indicatorName)
        } else {
            showIndicatorOptionsDialog(indicator, indicatorName)
        }
    }

    private fun showIndicatorOptionsDialog(indicator: Indicator, indicatorName: String) =
        SelectionBottomSheetDialog(list = listOf(
            SelectionDialogItem(name = getString(R.string.detail), value = "0"),
            SelectionDialogItem(name = getString(R.string.unfollow), value = "1", textColor = "#D4000D")
        )) {
            // The item values are plain keys: "0" opens the detail and "1" asks the view model to
            // remove the indicator from the group plan.
            when (it.value) {
                "0" -> navigateToIndicatorDetail(indicator, indicatorName)
                "1" -> viewModel.requestDeleteKPIFromGroupPlan(indicator)
            }
        }.show(this)

    /**
     * Enables or disables both tab views together. It is used around reloads so the list type
     * can't change while a request is pending.
     */
    private fun setTabsIsEnabled(isEnabled: Boolean) {
        binding.tabLayout.getTabAt(0)?.view?.isEnabled = isEnabled
        binding.tabLayout.getTabAt(1)?.view?.isEnabled = isEnabled
    }

    private fun navigateToIndicatorDetail(indicator: Indicator, indicatorName: String) = startActivity(
        IndicatorDetailActivity.createIntent(
            this@PlannedCareActivity, indicator, indicatorName
        )
    )

    private fun navigateToAddIndicator() = addResult.launch(
        AddIndicatorActivity.createIntent(this@PlannedCareActivity)
    )

    /**
     * The current type and status selections are passed along so the filter screen can preselect
     * them. The result comes back through planFilterResult.
     */
    private fun navigateToFilterPlans() = planFilterResult.launch(
        PlansFilterActivity.createIntent(
            this,
            viewModel.planTypeList as ArrayList<SelectionDialogItem>,
            viewModel.planStatusList as ArrayList<SelectionDialogItem>,
            viewModel.getSelectedPlanType(),
            viewModel.getSelectedPlanStatus()
        )
    )
}
