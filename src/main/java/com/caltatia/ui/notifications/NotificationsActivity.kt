/*
 * Shows the user's notifications in a list backed by NotificationsViewModel and redraws the screen
 * on each state published through getViewState. Tapping a row first compares the notification's
 * personId with SessionManager.currentPerson. If they differ, the ViewModel fetches that person,
 * and navigation waits for GetPersonSuccessState. Detail screens open through notificationsResult,
 * and a RESULT_OK coming back reloads the list. Leaving by back reports RESULT_OK to whoever
 * opened this screen.
 */
package com.caltatia.ui.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.ActivityNotificationsBinding
import com.caltatia.network.responses.notificationresponses.GetUserNotificationsRecordObject
import com.caltatia.ui.appointments.AppointmentsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.medications.MedicationsActivity
import com.caltatia.ui.managefamily.relationrequests.RelationRequestsActivity
import com.caltatia.ui.plannedcare.PlannedCareActivity
import com.caltatia.ui.reports.ReportsActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class NotificationsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private val binding by lazy { ActivityNotificationsBinding.inflate(layoutInflater) }
    private val viewModel: NotificationsViewModel by viewModels()
    /**
     * Row callbacks go back into this screen. A tap runs the person check, an unread row asks the
     * ViewModel to mark it read, and binding the last row asks for the next page.
     */
    private val notificationsAdapter by lazy {
        NotificationsAdapter(
            onItemClicked = { checkNotificationPersonId(it) },
            onItemRead = { onItemRead(it) },
            onBottomReached = { viewModel.loadMore() }
        )
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity reaches STARTED. Any result other than RESULT_OK leaves the current list
     * untouched.
     */
    private val notificationsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) viewModel.getNotifications()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back finishes through returnResult, so the caller gets RESULT_OK rather than the default
        // cancelled result.
        addOnBackPressedListener { returnResult() }
        setupToolbar()
        setupEmptyView()
        setupObservers()

        // The adapter and layout manager are attached before the first getNotifications call, so
        // the first SuccessState has a list to fill.
        binding.notificationsRView.apply {
            adapter = notificationsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Initial load. LoadingState shows the progress dialog until a later state dismisses it.
        viewModel.getNotifications()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Notifications View", NotificationsActivity::class.java.name)
    }

    private fun setupToolbar() = binding.toolbar.apply {
        setTitle(getString(R.string.notifications))
        onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupEmptyView() = binding.evInfo.apply {
        setDescription(getString(R.string.notificationsEmpty))
        hideArrow()
    }

    private fun setupObservers() {
        // Every state except LoadingState starts by dismissing the progress dialog, so each
        // request that shows it also closes it, whether it succeeds, fails or warns.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is NotificationsViewState.LoadingState -> showProgressDialog()
                is NotificationsViewState.SuccessState -> {
                    dismissProgressDialog()
                    setList()
                }
                is NotificationsViewState.GetPersonSuccessState -> {
                    dismissProgressDialog()
                    navigateToNotificationDetail(state.notification)
                }
                is NotificationsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(title = getString(R.string.error), message = state.message)
                }
                is NotificationsViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    /**
     * The data comes from viewModel.notificationList, not from the state object. The empty view
     * shows only when that list has no items and is hidden otherwise.
     */
    private fun setList() {
        val notificationList = viewModel.notificationList
        notificationsAdapter.updateAdapter(notificationList)
        binding.evInfo.apply {
            if (notificationList.isEmpty()) setVisible()
            else setGone()
        }
    }

    /**
     * When currentPerson is null, the right side is null. A notification with a non-null personId
     * then takes the fetch path, while a null personId matches and navigates directly.
     */
    private fun checkNotificationPersonId(notification: GetUserNotificationsRecordObject) {
        if (notification.personId != SessionManager.currentPerson?.personId) {
            viewModel.requestGetPerson(notification)
        } else {
            navigateToNotificationDetail(notification)
        }
    }

    private fun navigateToNotificationDetail(notification: GetUserNotificationsRecordObject) {
        // Types 1 and 7 open reports, 3 planned care, 4 relation requests, 5, 6, 8 and 9
        // appointments, and 24 medications. Any id not listed here launches nothing, so the tap
        // has no visible effect.
        when (notification.notificationTypeId) {
            1,
            7 -> notificationsResult.launch(ReportsActivity.createIntent(this))
            3 -> notificationsResult.launch(PlannedCareActivity.createIntent(this))
            4 -> notificationsResult.launch(RelationRequestsActivity.createIntent(this))
            5,
            6,
            8,
            9 -> notificationsResult.launch(AppointmentsActivity.createIntent(this))
            24 -> notificationsResult.launch(MedicationsActivity.createIntent(this))
        }
    }

    /**
     * Only the notification id goes to the ViewModel. The list shown here changes only when a new
     * SuccessState delivers it.
     */
    private fun onItemRead(notification: GetUserNotificationsRecordObject) {
        viewModel.requestUpdateUserNotificationRead(notification.id)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, NotificationsActivity::class.java)
    }

    private fun returnResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The swipe spinner is cleared at once. Progress is shown by the dialog that LoadingState
     * opens instead.
     */
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.getNotifications()
    }
}
