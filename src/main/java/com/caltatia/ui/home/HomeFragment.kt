/*
 * Drives the home screen: a horizontal, snapping list of sub-persons, tiles that open other
 * screens, and reactions to the states the view model emits. Most data is read from SessionManager
 * (current person, sub-persons, notification count, Life Club flags), while view-model requests
 * such as fetching a person, logging out or checking agreements report back through getViewState.
 * Each success state runs setupUI, which refreshes the list and badge and then either continues a
 * pending Life Club flow or checks the appointment language. Activity-result launchers are
 * registered as fields and turn results from launched screens back into view-model requests or a
 * setupUI refresh.
 */
package com.caltatia.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.LifeClubPopupActionType
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.PersonType
import com.caltatia.data.models.PersonRelation
import com.caltatia.databinding.FragmentHomeBinding
import com.caltatia.network.responses.videocallresponses.GetDoctorWaitRoomsGeneralResultObject
import com.caltatia.ui.appointments.AppointmentsActivity
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.base.BaseFragment
import com.caltatia.ui.healthcard.HealthCardActivity
import com.caltatia.ui.home.agreements.AgreementsPopupFragment
import com.caltatia.ui.home.assistant.AssistantFragment
import com.caltatia.ui.home.chooselanguage.ChooseAppointmentLanguageActivity
import com.caltatia.ui.home.lifeclub.LifeClubPopupActivity
import com.caltatia.ui.lifeclub.menu.LifeClubMenuActivity
import com.caltatia.ui.lifeclub.onboarding.LifeClubOnBoardingActivity
import com.caltatia.ui.managefamily.ManageFamilyActivity
import com.caltatia.ui.managefamily.profile.changepassword.ChangePasswordActivity
import com.caltatia.ui.managefamily.profile.changeprofilephoto.ChangeProfilePhotoActivity
import com.caltatia.ui.notifications.NotificationsActivity
import com.caltatia.ui.plannedcare.PlannedCareActivity
import com.caltatia.ui.reports.ReportsActivity
import com.caltatia.ui.settings.SettingsActivity
import com.caltatia.ui.settings.communicationoptions.CommunicationOptionsActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.ui.videochat.IncomingVideoCallActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.openUrl
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.showFirstPosition
import com.caltatia.utils.helper.AOUrlHelper
import com.caltatia.utils.listener.DialogCloseListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implements DialogCloseListener so the agreements popup, opened with this fragment as its close
 * listener, reports back through dialogClosed.
 */
class HomeFragment : BaseFragment(), DialogCloseListener {

    /**
     * Inflated once with the fragment's own layoutInflater; onCreateView returns this same root
     * rather than inflating into the container.
     */
    private val binding: FragmentHomeBinding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this fragment through the viewModels() delegate.
     */
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Four lambdas are passed by position, so their order must match HomePersonsAdapter's
     * constructor: health card, fetch a person, change photo, then the plus-point web page.
     */
    private val homePersonsAdapter: HomePersonsAdapter by lazy {
        HomePersonsAdapter(
            {
                navigateToHealthCard()
            },
            {
                // A null relation is ignored; otherwise the person is fetched by id through the
                // view model.
                it?.let { relation ->
                    viewModel.requestGetPerson(relation.personId)
                }
            },
            {
                it?.let { relation ->
                    navigateToChangeProfilePhoto(relation)
                }
            },
            {
                navigateToWebView(
                    getString(R.string.caltatia_plus),
                    AOUrlHelper.plusPointUrl
                )
            }
        )
    }

    /**
     * Registered as a field so the launcher exists before the fragment is created, as the Activity
     * Result API requires; only RESULT_OK is acted on.
     */
    private val onLifeClubPopupResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A missing or unrecognised action type reaches the else branch and nothing
                // happens.
                when (activityResult.data?.getDataExtra<LifeClubPopupActionType>(EXTRAS_LIFE_CLUB_POPUP_ACTION_TYPE)) {
                    LifeClubPopupActionType.CONTINUE -> continueWithLifeClub()
                    LifeClubPopupActionType.CHANGE_PERSON -> {
                        val selectedPersonId =
                            activityResult.data?.getDataExtra<String>(EXTRAS_SELECTED_PERSON_ID)
                        // The utils `or` helper chooses between the returned id and the current
                        // person's id, with an empty string when there is no current person.
                        viewModel.requestGetPerson(
                            personId = selectedPersonId.or(SessionManager.currentPerson?.personId ?: "")
                        )
                    }
                    LifeClubPopupActionType.SIGN_OUT -> viewModel.requestLogout()
                    else -> {}
                }
            }
        }

    /**
     * Opened from the notifications tile; on RESULT_OK the screen is redrawn and the unread count
     * is requested again.
     */
    private val resultNotifications =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setupUI()
                viewModel.requestGetNotificationCount()
            }
        }

    /**
     * Shared by the change-photo screen and the family-management screen, so both results arrive
     * here; result codes other than OK and CANCELED are ignored.
     */
    private val onPhotoChangeResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val dataExtra = result.data?.getDataExtra<String>(EXTRAS_SELECTED_PERSON_ID)
                    // Fetches the id returned by the screen, or the current person's id (which may
                    // itself be null) when no id came back.
                    viewModel.requestGetPerson(
                        personId = dataExtra ?: SessionManager.currentPerson?.personId
                    )
                }
                Activity.RESULT_CANCELED -> {
                    // On cancel no request is made; the list is only redrawn from the sorted
                    // sub-persons already held in the session.
                    homePersonsAdapter.updateAdapter(SessionManager.getSubPersonsSorted())
                }
            }
        }

    private val resultChangePassword =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // After a successful password change, the view model moves on to the
                // communication-options check.
                viewModel.checkCommOptionsStatus()
            }
        }

    private val resultCommunicationOptions =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the UI is refreshed here; no request is made.
                setupUI()
            }
        }

    private val resultAppointmentLanguage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Refetches the current person after a language or country has been chosen.
                viewModel.requestGetPerson(SessionManager.currentPerson?.personId)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super result is discarded in favour of the lazily built binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and layout manager are attached before observing, so any state delivered by
        // the observer finds the list ready.
        setupRecyclerView()
        setupObservers()

        binding.apply {
            flNotifications.setOnClickListener {
                navigateToNotifications()
            }
            ivSettings.setOnClickListener {
                navigateToSettings()
            }
            ivFamily.setOnClickListener {
                navigateToManageMyFamily()
            }
            llAppointments.setOnClickListener {
                navigateToAppointments()
            }
            llReportsAndIndicators.setOnClickListener {
                navigateToReportsAndIndicators()
            }
            llLifeClub.setOnClickListener {
                checkIsLifeClubOnboardShown()
            }
            llPlannedCare.setOnClickListener {
                navigateToPlannedCare()
            }
            btnOpenAssistant.setOnClickListener {
                navigateToAssistant()
            }
        }

        // Both calls run on every view creation, including when the fragment's view is recreated.
        viewModel.apply {
            setRemindLaterCount()
            requestGetCaltatiaBonus()
        }

    }

    private fun setupRecyclerView() {
        binding.rvSubPersons.apply {
            adapter = homePersonsAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Snaps the nearest item into place after a scroll or fling ends.
            LinearSnapHelper().attachToRecyclerView(this)
        }
        // The first fill uses the unsorted subPersons; later refreshes through setupUI use
        // getSubPersonsSorted.
        homePersonsAdapter.updateAdapter(SessionManager.subPersons)
    }

    private fun setupObservers() {
        // Every state except LoadingState first dismisses the progress dialog that LoadingState
        // opened.
        viewModel.getViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is HomeViewState.LoadingState -> {
                    showProgressDialog()
                }
                is HomeViewState.SuccessState -> {
                    dismissProgressDialog()
                    setupUI()
                }
                is HomeViewState.DoctorWaitingState -> {
                    dismissProgressDialog()
                    showIncomingVideoCallPopup(viewState.resultObject)
                }
                is HomeViewState.NewAgreementsState -> {
                    dismissProgressDialog()
                    showAgreementsPopup()
                }
                is HomeViewState.RemoveSubPersonState -> {
                    dismissProgressDialog()
                    showSubPersonRemoveInfoPopup()
                }
                is HomeViewState.ChangePasswordState -> {
                    dismissProgressDialog()
                    navigateToChangePassword()
                }
                is HomeViewState.ContactOptionsState -> {
                    dismissProgressDialog()
                    navigateToCommunicationOptions()
                }
                is HomeViewState.SignOutState -> {
                    dismissProgressDialog()
                    // The session cache is cleared before the splash screen starts and the host
                    // activity finishes.
                    SessionManager.apply {
                        clearCache()
                        navigateToSplash()
                    }
                }
                is HomeViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
                is HomeViewState.WarningState -> {
                    dismissProgressDialog()
                    // An empty message is replaced, through the `or` helper, by the generic
                    // warning text.
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    /**
     * Order matters: the list and badge are refreshed first, and only then can checkFromLifeClub
     * navigate away.
     */
    private fun setupUI() {
        homePersonsAdapter.updateAdapter(SessionManager.getSubPersonsSorted())
        // Scrolls the list back to its first item after new data is set.
        binding.rvSubPersons.showFirstPosition()
        setupNotifications()
        checkFromLifeClub()
    }

    private fun setupNotifications() {
        val notificationCount = SessionManager.notificationCount
        binding.tvNotification.apply {
            // The count is held as a string and parsed here, so "3" shows the badge with 3 and "0"
            // hides it.
            if (notificationCount.toInt() > 0) setVisible() else setGone()
            text = notificationCount
        }
    }

    /**
     * A pending Life Club entry takes priority; the nationality check runs only when there is
     * none.
     */
    private fun checkFromLifeClub() {
        if (SessionManager.isFromLifeClub) {
            checkLifeClubInfo()
        } else {
            checkCountryAndAppointmentLanguage()
        }
    }

    /**
     * An empty member id or one matching the current person continues directly; for example a
     * stored id "A" against a current person's "B" opens the change-user popup.
     */
    private fun checkLifeClubInfo() {
        when {
            SessionManager.lifeClubMemberId.isEmpty() -> continueWithLifeClub()
            SessionManager.lifeClubMemberId != SessionManager.currentPerson?.lifeClubMemberId -> {
                showLifeClubChangeUserPopup()
            }
            else -> continueWithLifeClub()
        }
    }

    private fun showLifeClubChangeUserPopup() {
        // Looks for a sub-person who owns the stored member id; when none is found the popup hides
        // its change-user option and receives null id and name.
        SessionManager.subPersons.firstOrNull {
            it.lifeClubMemberId == SessionManager.lifeClubMemberId
        }.also { relation ->
            onLifeClubPopupResult.launch(
                LifeClubPopupActivity.createIntent(
                    context = requireContext(),
                    isChangeUserVisible = relation != null,
                    currentPersonName = SessionManager.currentPerson?.firstName,
                    subPersonId = relation?.personId,
                    subPersonName = relation?.personName
                )
            )
        }
    }

    private fun continueWithLifeClub() {
        // isForAppointment is nullable, so null counts as false. The appointment path leaves
        // isFromLifeClub set and finishes the host activity.
        if (SessionManager.isForAppointment == true) {
            navigateToDoctorSlots(doctorCode = SessionManager.lifeClubDoctorId)
        } else {
            // An empty report type becomes null, so ReportsActivity receives no type.
            navigateToReportsAndIndicators(SessionManager.lifeClubReportType.ifEmpty { null })
            // Clearing the flag stops later setupUI calls from re-entering the Life Club flow.
            SessionManager.updateIsFromLifeClub(false)
        }
    }

    private fun checkCountryAndAppointmentLanguage() {
        // Only OTHER_CITIZEN persons who lack a country or an appointment language are sent to
        // choose one; everyone else passes with no action.
        if (SessionManager.currentPerson?.nationality == NationalityType.OTHER_CITIZEN) {
            if (SessionManager.currentPerson?.countryId == null ||
                SessionManager.currentPerson?.appointmentLanguageId == null
            ) {
                navigateToChooseAppointmentLanguage()
            }
        }
    }

    private fun navigateToDoctorSlots(doctorCode: String) {
        startActivity(
            SlotsActivity.createIntent(
                context = requireContext(),
                doctorCode = doctorCode
            )
        )
        // Finishes the host activity after the slots screen starts; if the fragment has no
        // activity, the call does nothing.
        activity?.finish()
    }

    private fun showSubPersonRemoveInfoPopup() {
        // Remind later marks the info as read through requestUpdateKVKKInfoRead, while the
        // positive button moves on to the password-change check.
        showAlertDialogTheme(
            getString(R.string.info),
            getString(R.string.sub_person_remove_popup_title),
            onNegativeButtonClick = {
                viewModel.requestUpdateKVKKInfoRead()
            },
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.remindLater),
            onPositiveButtonClick = {
                viewModel.checkPasswordChangeRequired()
            }
        )
    }

    private fun showIncomingVideoCallPopup(result: GetDoctorWaitRoomsGeneralResultObject) {
        startActivity(
            IncomingVideoCallActivity.createIntent(
                requireContext(),
                roomName = result.roomName,
                headerText = result.headerText,
                messageText = result.messageText,
                personId = result.personId,
                accessToken = result.accessToken,
                doctorName = result.doctorName,
                serviceName = result.serviceName
            ).apply {
                // Assigning flags replaces any flags createIntent had already set, leaving only
                // NEW_TASK.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    private fun navigateToWebView(title: String, url: String) {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                title = title,
                url = url
            )
        )
    }

    private fun navigateToAppointments() {
        startActivity(
            AppointmentsActivity.createIntent(
                requireContext()
            )
        )
        // Called right after startActivity so the transition applies to that launch.
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    private fun navigateToReportsAndIndicators(reportType: String? = null) {
        startActivity(
            ReportsActivity.createIntent(
                context = requireContext(),
                reportType = reportType
            )
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    private fun checkIsLifeClubOnboardShown() {
        when (isLifeClubOnboardShown()) {
            true -> navigateToLifeClubMenu()
            false -> navigateToLifeClubOnBoarding()
        }
    }

    private fun isLifeClubOnboardShown(): Boolean {
        // The default is false, so until the key is stored a tap on the Life Club tile opens
        // onboarding.
        return mSharedComponent.sharedPreferences
            .getBoolean(SessionManager.KEY_IS_LIFECLUB_ONBOARD_SHOWN, false)
    }

    private fun navigateToLifeClubOnBoarding() {
        startActivity(
            LifeClubOnBoardingActivity.createIntent(
                requireContext()
            )
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    private fun navigateToLifeClubMenu() {
        startActivity(
            LifeClubMenuActivity.createIntent(
                requireContext()
            )
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    private fun navigateToPlannedCare() {
        startActivity(
            PlannedCareActivity.createIntent(
                requireContext()
            )
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    private fun navigateToAssistant() {
        // In-patients with an assistant log "button" and open its URL, and in-patients without one
        // see an alert. Everyone else logs "view" and gets the assistant dialog.
        if (SessionManager.currentPerson?.isInPatient == true) {
            if (SessionManager.currentPerson?.isAssistantAvailable == true) {
                viewModel.requestAddStatistic("button")
                // When no URL is set, the statistic has already been logged but nothing opens.
                SessionManager.currentPerson?.asistanUrl?.let {
                    requireContext().openUrl(
                        url = it
                    )
                }
            } else {
                showAlertDialogTheme(getString(R.string.assistant), getString(R.string.no_assistant_alert))
            }
        } else {
            viewModel.requestAddStatistic("view")
            openAssistantDialog()
        }
    }

    private fun openAssistantDialog() {
        AssistantFragment.newInstance().show(requireActivity())
    }

    private fun navigateToManageMyFamily() {
        // Uses the photo-change launcher, so a cancel here redraws the list and an OK refetches a
        // person.
        onPhotoChangeResult.launch(
            ManageFamilyActivity.createIntent(
                requireContext()
            )
        )
    }

    private fun navigateToNotifications() {
        resultNotifications.launch(
            NotificationsActivity.createIntent(
                requireContext()
            )
        )
    }

    private fun navigateToSettings() {
        startActivity(
            SettingsActivity.createIntent(requireContext())
        )
    }

    private fun navigateToHealthCard() {
        startActivity(
            HealthCardActivity.createIntent(
                requireContext()
            )
        )
    }

    private fun navigateToChangeProfilePhoto(personRelation: PersonRelation) {
        onPhotoChangeResult.launch(
            ChangeProfilePhotoActivity.createIntent(
                context = requireContext(),
                personId = personRelation.personId,
                personType = PersonType.findPersonType(personRelation.personId),
            )
        )
    }

    private fun navigateToSplash() {
        // The splash screen starts from the host activity, which then finishes so Back cannot
        // return to the signed-out home screen.
        requireActivity().apply {
            startActivity(SplashActivity.createIntent(this))
            finish()
        }
    }

    private fun showAgreementsPopup() {
        // The popup cannot be dismissed by the user, and its closing reaches dialogClosed through
        // this fragment.
        AgreementsPopupFragment.newInstance(
            isCancelable = false,
            closeListener = this
        ).show(requireActivity())
    }

    private fun navigateToChangePassword() {
        resultChangePassword.launch(
            ChangePasswordActivity.createIntent(
                requireContext()
            )
        )
    }

    private fun navigateToCommunicationOptions() {
        resultCommunicationOptions.launch(
            CommunicationOptionsActivity.createIntent(
                requireContext()
            )
        )
    }

    private fun navigateToChooseAppointmentLanguage() {
        resultAppointmentLanguage.launch(
            ChooseAppointmentLanguageActivity.createIntent(
                requireContext()
            )
        )
    }

    override fun dialogClosed(fragment: BottomSheetDialogFragment?, data: Bundle?) {
        // Only AgreementsPopupFragment is handled, and the data bundle is unused. Remind later
        // leads to the 18-years-old removal check; otherwise the agreements are updated.
        when(fragment) {
            is AgreementsPopupFragment -> {
                if (SessionManager.isAgreementPopupRemindLater) {
                    viewModel.requestCheck18YearsOldRemove()
                }else {
                    viewModel.requestUpdatePersonAgreements()
                }
            }
        }
    }

    /**
     * Extra keys read from result intents by the Life Club popup and photo-change handlers.
     */
    companion object {
        const val EXTRAS_LIFE_CLUB_POPUP_ACTION_TYPE = "EXTRAS_LIFE_CLUB_POPUP_ACTION_TYPE"
        const val EXTRAS_SELECTED_PERSON_ID = "EXTRAS_SELECTED_PERSON_ID"
    }
}
