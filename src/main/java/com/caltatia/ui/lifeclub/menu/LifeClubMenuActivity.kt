/*
 * The screen is a membership menu that loads everything through one token request, sent on
 * creation, on pull-to-refresh and after a package activation returns RESULT_OK. A single observed
 * view state drives the swipe-refresh spinner, the error and warning dialogs, and the navigation
 * to activation and check-up screens. A success state first lays out either the member's menu
 * items or a promotional layout when there are none. It then fills the package carousel, its tab
 * indicator and the package cards from the view model's package list. Menu taps are routed by item
 * type to slot booking, package, plan, call-center or web-view screens.
 */
package com.caltatia.ui.lifeclub.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEachIndexed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.LifeClubMenuItemType
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.models.Doctor
import com.caltatia.data.models.LifeClubCustomerPackage
import com.caltatia.data.models.LifeClubMenuItem
import com.caltatia.data.models.MemberRepresentative
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityLifeclubMenuBinding
import com.caltatia.network.responses.lifeclubresponses.Confirmation
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.lifeclub.activatepackage.LifeClubActivatePackageActivity
import com.caltatia.ui.lifeclub.healthplans.LifeClubHealthPlansActivity
import com.caltatia.ui.lifeclub.lifeclubpackage.LifeClubPackageActivity
import com.caltatia.ui.lifeclub.onboarding.LifeClubOnBoardingVideoActivity
import com.caltatia.ui.lifeclub.packages.LifeClubPackageCardsAdapter
import com.caltatia.ui.lifeclub.packages.LifeClubPackagesAdapter
import com.caltatia.ui.lifeclub.packagesummary.LifeClubPackageSummaryActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.AppUtils
import com.caltatia.utils.LangUtils
import com.caltatia.utils.callPhone
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.isTablet
import com.caltatia.utils.or
import com.caltatia.utils.setFontSpan
import com.caltatia.utils.setGone
import com.caltatia.utils.setInvisible
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.helper.AOUrlHelper

class LifeClubMenuActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Lazily inflated; the first access is setContentView in onCreate, so every later binding use
     * sees the same inflated views.
     */
    private val binding by lazy { ActivityLifeclubMenuBinding.inflate(layoutInflater) }

    private val viewModel: LifeClubMenuViewModel by viewModels()

    /**
     * Every tapped menu item goes to navigateToDetail, which picks the destination from the item's
     * type.
     */
    private val menuAdapter by lazy {
        LifeClubMenuAdapter(::navigateToDetail)
    }

    /**
     * The first callback passes the package name, so the logged call-back request names that
     * package; the second opens the package summary by id.
     */
    private val packagesAdapter by lazy {
        LifeClubPackagesAdapter(
            { showLetUsCallYouDialog(it.name) },
            { navigateToPackageDetail(it.id) }
        )
    }

    /**
     * The package cards only open the package summary; they offer no call-back action.
     */
    private val otherPackagesAdapter by lazy {
        LifeClubPackageCardsAdapter { navigateToPackageDetail(it.id) }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. RESULT_OK from activation restarts the full load, so the
     * menu reflects the newly activated package.
     */
    private val activatePackageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) viewModel.requestGetToken()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(false)
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        // Observers are attached before the first request so the states it emits have a receiver.
        setupObservers()
        viewModel.requestGetToken()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a child screen counts as another view.
        mFirebaseUtils.logScreenViewEvent("LifeClub Menu View", this::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.caltatia_life), R.color.white)
            // The contact icon is chosen by language. A tap opens the 7/24 call sheet and logs a
            // "LifeClub" event.
            setRightImageView(
                if (LangUtils.isTurkish()) R.drawable.ic_contact_us_tr else R.drawable.ic_contact_us_en,
            ) {
                navigateToCallCenterToolbar()
                viewModel.requestAddEventLog("LifeClub")
            }
            setToolbarBg(R.color.japanese_indigo)
            // When opened from payment, createIntent cleared the task, so nothing sits behind this
            // screen; back then starts MainActivity instead of popping.
            onBackClick {
                val isFromPayment: Boolean = intent.getDataExtra(EXTRAS_DATA_IS_FROM_PAYMENT)
                if (isFromPayment) {
                    val intent = Intent(this@LifeClubMenuActivity, MainActivity::class.java)
                    startActivity(intent)
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun setupSwipeRefresh() {
        // The activity is its own listener; see onRefresh.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerView() {
        binding.rvMenuItems.apply {
            adapter = menuAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // rvPackages is not set up here; setupPackages attaches its adapter and snap helper on
        // each success.
        binding.rvOtherPackages.apply {
            adapter = otherPackagesAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupObservers() {
        // Every state except LoadingState turns the spinner off, because the spinner is the only
        // progress indicator.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is LifeClubMenuViewState.LoadingState -> {
                    showProgress()
                }

                is LifeClubMenuViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = state.message
                    )
                }

                is LifeClubMenuViewState.SuccessState -> {
                    dismissProgress()
                    setupMenu(state.response)
                    setupPackages()
                }

                is LifeClubMenuViewState.WarningState -> {
                    // The fallback text from or is used when the server sends no usable warning
                    // message.
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }

                is LifeClubMenuViewState.ContractConfirmationsState -> {
                    dismissProgress()
                    // Copied into an ArrayList because navigateToActivatePackage, and the intent
                    // built from it, take an ArrayList.
                    navigateToActivatePackage(ArrayList(state.confirmations))
                }

                is LifeClubMenuViewState.CheckupTokenSuccessState -> {
                    dismissProgress()
                    // The check-up token is only used to build the web-view URL.
                    navigateToCaltatiaLifeCheckUpPage(state.token)
                }

                is LifeClubMenuViewState.CallCenterSuccessState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.success),
                        message = state.message.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * An empty list shows the promotional layout (top banner and package carousel) and hides the
     * menu and package cards. A non-empty list does the reverse and fills the menu adapter. For
     * example, zero items leaves llMenu and llOtherPackages gone.
     */
    private fun setupMenu(packages: List<LifeClubMenuItem>) {
        binding.apply {
            llContent.setVisible()
            if (packages.isEmpty()) {
                llMenu.setGone()
                llOtherPackages.setGone()
                llTopBanner.setVisible()
                llPackages.setVisible()
            } else {
                llMenu.setVisible()
                llOtherPackages.setVisible()
                llTopBanner.setGone()
                llPackages.setGone()
                menuAdapter.updateAdapter(packages)
            }

            // getFont can return null, in which case the title keeps its plain text.
            ResourcesCompat.getFont(tvCaltatiaLifeCheckUpProgramsTitle.context, R.font.mulish_black)
                ?.let { fontBlack ->
                    tvCaltatiaLifeCheckUpProgramsTitle.setFontSpan(
                        getString(R.string.check_up_programs),
                        fontBlack
                    )
                }

            // These listeners are reassigned on every success; setOnClickListener replaces the
            // previous one, so repeated refreshes don't stack handlers.
            llTopBannerPhoto.setOnClickListener { navigateToLifeClubOnBoardingVideo() }
            tvDiscover.setOnClickListener { navigateToLifeClubOnBoardingVideo() }
            cvCheckUpBannerPhoto.setOnClickListener {
                checkNationality()
            }
            btnExplorePrograms.apply {
                setOnClickListener {
                    checkNationality()
                }
                // Only Turkish citizens see this button, matching the gate in checkNationality.
                if (SessionManager.currentPerson?.nationality == NationalityType.TURKISH_CITIZEN) {
                    setVisible()
                } else {
                    setGone()
                }
            }
            btnLetUsCallYou.setOnClickListener { showLetUsCallYouDialog() }
            rlBottomBannerPhoto.setOnClickListener { navigateToDownloadApp() }
            btnDownloadLC.setOnClickListener { navigateToDownloadApp() }
        }
    }

    private fun checkNationality() {
        // Citizens get the check-up token request and a "checkup" event. Everyone else gets the
        // call-back dialog without a package name, so the logged message uses the generic check-up
        // label.
        if (SessionManager.currentPerson?.nationality == NationalityType.TURKISH_CITIZEN) {
            viewModel.requestGetCheckUpToken()
            viewModel.requestAddEventLog("checkup")
        } else {
            showLetUsCallYouDialog()
        }
    }

    private fun setupPackages() {
        // A missing list becomes empty, so the tabs are cleared and both adapters are emptied
        // instead of keeping stale data.
        val packages = viewModel.getPackageList()?.resultObject ?: emptyList()

        binding.apply {
            if (isTablet()) {
                // Invisible rather than gone, so the tab row still takes up its space on tablets.
                tabLayout.setInvisible()
            } else {
                tabLayout.setVisible()
            }

            rvPackages.apply {
                // attachToRecyclerView throws if an OnFlingListener is already set. This check
                // keeps repeated successes from attaching a second helper.
                if (onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
                adapter = packagesAdapter
                // Keep the tab indicator in sync with the visible package card
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // getTabAt returns null for positions without a tab, so select is
                            // skipped for those.
                            val position = (recyclerView.layoutManager as? LinearLayoutManager)
                                ?.findFirstVisibleItemPosition() ?: return
                            binding.tabLayout.getTabAt(position)?.select()
                        }
                    }
                })
            }

            binding.tabLayout.apply {
                // Tabs are rebuilt from scratch with one per package, so tab index equals adapter
                // position. For example, three packages give tabs 0 to 2, and settling on card 1
                // selects tab 1.
                removeAllTabs()
                packages.forEach { lcp ->
                    addTab(
                        binding.tabLayout.newTab()
                            .setText("Tab ${lcp.name}")
                    )
                }

                // Tabs only indicate the position; taps on them are swallowed
                (binding.tabLayout.getChildAt(0) as ViewGroup).forEachIndexed { _, view ->
                    view.setOnTouchListener { _, _ -> true }
                }
            }

            // Both adapters get the same list; which one is on screen depends on the layout chosen
            // in setupMenu.
            packagesAdapter.updateAdapter(packages)
            otherPackagesAdapter.updateAdapter(packages)
        }
    }

    private fun navigateToDetail(menuItem: LifeClubMenuItem) {
        // Each branch casts item to the class its type implies; an item whose payload doesn't
        // match its type would throw ClassCastException.
        when (menuItem.itemType) {
            LifeClubMenuItemType.DOCTOR,
            LifeClubMenuItemType.DIETICIAN,
            LifeClubMenuItemType.PSYCHOLOGIST,
            -> {
                navigateToSlots(menuItem.item as Doctor)
            }

            LifeClubMenuItemType.PROTOCOL_OFFICER -> {
                showOptionDialog((menuItem.item as MemberRepresentative))
            }

            LifeClubMenuItemType.LIFE_CLUB_PACKAGE -> {
                navigateToLifeClubPackage(menuItem.item as LifeClubCustomerPackage)
            }

            LifeClubMenuItemType.HEALTH_PLANS -> {
                navigateToHealthPlans()
            }

            LifeClubMenuItemType.CALL_CENTER -> {
                navigateToCallCenter()
                // The call-center menu entry logs the same "LifeClub" event as the toolbar icon.
                viewModel.requestAddEventLog("LifeClub")
            }

            LifeClubMenuItemType.MAIN_USAGE -> {
                navigateToWebView(
                    getString(R.string.caltatia_life_main_usage_conditions),
                    viewModel.getTermOfUse() ?: ""
                )
            }
        }
    }

    /**
     * The callback logs a request whose text is filled with the package name. With no name, for
     * example from btnLetUsCallYou, the check-up label fills the placeholder instead.
     */
    private fun showLetUsCallYouDialog(packageName: String? = null) {
        LifeClubLetUsCallYouDialogFragment.newInstance(packageName) {
            viewModel.requestCreateLifeClubLog(
                message = String.format(
                    getString(R.string.caltatia_life_package_info_request),
                    packageName.or(getString(R.string.caltatia_life_check_up))
                )
            )
        }.show(this)
    }

    private fun navigateToPackageDetail(lifeClubPackageId: String) {
        startActivity(LifeClubPackageSummaryActivity.createIntent(this, lifeClubPackageId))
    }

    /**
     * A missing doctor code is passed as an empty string rather than blocking navigation.
     */
    private fun navigateToSlots(doctor: Doctor): Doctor {
        val intent = SlotsActivity.createIntent(
            context = this,
            doctorCode = doctor.doctorCode ?: ""
        )
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
        return doctor
    }

    private fun showOptionDialog(representative: MemberRepresentative?) {
        // The item ids 0 and 1 are what onItemSelected matches on to choose between calling and
        // mailing.
        val dialogItems = listOf(
            SelectionDialogItem(getString(R.string.call), 0, getString(R.string.call)),
            SelectionDialogItem(getString(R.string.send_mail), 1, getString(R.string.send_mail))
        )

        SelectionBottomSheetDialog(
            title = getString(R.string.caltatia_life_protocol_officer) + "\n${representative?.name}",
            list = dialogItems,
            onItemSelected = {
                when (it.id) {
                    0 -> callPhone(representative?.phone ?: "")
                    // A missing phone or email is passed as an empty string.
                    1 -> sendEmail(representative?.email ?: "")
                }
            }
        ).show(this@LifeClubMenuActivity)
    }

    private fun sendEmail(to: String) {
        // The message/rfc822 type tells the chooser to offer mail apps; EXTRA_EMAIL must be an
        // array even for one recipient.
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            type = "message/rfc822"
        }
        startActivity(Intent.createChooser(intent, getString(R.string.select)))
    }

    private fun navigateToActivatePackage(list: ArrayList<Confirmation>) {
        val intent = LifeClubActivatePackageActivity.createIntent(
            context = this,
            list = list
        )
        // Launched through activatePackageResult so that a successful activation reloads this
        // screen.
        activatePackageResult.launch(intent)
    }

    private fun navigateToHealthPlans() {
        startActivity(LifeClubHealthPlansActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    private fun navigateToLifeClubPackage(customerPackage: LifeClubCustomerPackage) {
        startActivity(
            LifeClubPackageActivity.createIntent(
                context = this,
                lifeClubCustomerPackage = customerPackage
            )
        )
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    private fun navigateToCallCenter() {
        // The sheet has a single item, so any selection places the call.
        SelectionBottomSheetDialog(
            title = getString(R.string.caltatia_life_call_center),
            list = listOf(
                SelectionDialogItem(getString(R.string.call), 0)
            ),
            onItemSelected = {
                callPhone("05550000000")
            }
        ).show(this)
    }

    private fun navigateToCallCenterToolbar() {
        // This is the toolbar variant, with its own title and number, and a single item that
        // always dials.
        SelectionBottomSheetDialog(
            title = getString(R.string.caltatia_life_call_center_7_24),
            list = listOf(
                SelectionDialogItem(getString(R.string.call), 0)
            ),
            onItemSelected = {
                callPhone("555 0 000")
            }
        ).show(this)
    }

    private fun navigateToWebView(title: String, html: String) {
        startActivity(
            WebViewActivity.createIntent(
                context = this,
                title = title,
                html = html,
                isLifeClub = true
            )
        )
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    private fun navigateToLifeClubOnBoardingVideo() {
        startActivity(LifeClubOnBoardingVideoActivity.createIntent(this))
    }

    /**
     * Opens the installed app with this package name, or its store page.
     */
    private fun navigateToDownloadApp() = AppUtils.openAppOrGoToStore(
        activity = this,
        packageName = "com.extraloyalty.lifeclub"
    )

    private fun navigateToCaltatiaLifeCheckUpPage(checkUpToken: String) {
        startActivity(
            WebViewActivity.createIntent(
                this, getString(R.string.caltatia_life_check_up_programs_title),
                AOUrlHelper.getCaltatiaLifeCheckUpUrl(checkUpToken)
            )
        )
    }

    private fun showProgress() {
        // Setting isRefreshing directly does not call onRefresh, so showing the spinner never
        // triggers another load.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        // A pull-to-refresh restarts the same token request as onCreate, which re-renders the menu
        // and packages.
        viewModel.requestGetToken()
    }

    companion object {
        private const val EXTRAS_DATA_IS_FROM_PAYMENT = "EXTRAS_DATA_IS_FROM_PAYMENT"

        /**
         * From payment, the flags make this activity the root of a fresh task; the back handler in
         * setupToolbar relies on the extra to start MainActivity in that case.
         */
        fun createIntent(context: Context, isFromPayment: Boolean = false): Intent =
            Intent(context, LifeClubMenuActivity::class.java).apply {
                putExtra(EXTRAS_DATA_IS_FROM_PAYMENT, isFromPayment)
                if (isFromPayment) {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            }
    }

}
