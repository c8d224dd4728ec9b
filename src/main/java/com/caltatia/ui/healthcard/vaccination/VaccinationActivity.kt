/*
 * Shows the vaccine calendar as a list that can be reloaded by swipe-to-refresh, and opens a
 * detail dialog when an item is tapped. onCreate wires the toolbar, empty view, refresh listener,
 * list and view-state observer in that order. The swipe layout's refreshing spinner also serves as
 * the progress indicator. The loading state starts the spinner, and every other state stops it
 * before filling the list or showing an alert.
 */
package com.caltatia.ui.healthcard.vaccination

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.data.models.Vaccine
import com.caltatia.databinding.ActivityVaccinationBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.vaccination.detail.VaccinationDetailDialog
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class VaccinationActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated on first access in setContentView, and the same instance is reused by every setup
     * method afterward.
     */
    private val binding by lazy { ActivityVaccinationBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<VaccinationViewModel>()
    private val vaccinationsAdapter by lazy {
        // The adapter passes back the tapped Vaccine, which is shown in the detail dialog.
        VaccinationAdapter { vaccine ->
            navigateToDetail(vaccine)
        }
    }

    companion object {
        /**
         * The intent starts this screen with no extras, so the screen takes no input from its
         * caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, VaccinationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupEmptyView()
        setupSwipeRefresh()
        setupRecyclerView()
        // Observing with the activity as lifecycle owner delivers states only while it is at least
        // started, and the observer is removed when the activity is destroyed.
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen-view event every time the activity returns to the foreground, not only
        // when it is first created.
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Vaccination View",
            screenClass = VaccinationActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.vaccine_calendar))
            // Going through onBackPressedDispatcher lets any registered back callbacks handle the
            // press before the activity finishes.
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupEmptyView() {
        // The empty view's text is set once here; setList afterward only switches its visibility.
        binding.evInfo.hideArrow()
        binding.evInfo.setDescription(description = getString(R.string.there_is_no_record))
    }

    private fun setupSwipeRefresh() {
        with(binding.swipeRefreshLayout) {
            // The activity is its own refresh listener, so a pull gesture calls onRefresh.
            setOnRefreshListener(this@VaccinationActivity)
        }
    }

    private fun setupRecyclerView() {
        with(binding.rvVaccinations) {
            adapter = vaccinationsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is VaccinationViewState.LoadingState -> showProgress()
                is VaccinationViewState.SuccessState -> {
                    dismissProgress()
                    // A null calendar is treated as an empty list, so the empty view is shown.
                    setList(viewState.calendar ?: emptyList())
                }

                is VaccinationViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message,
                    )
                }

                is VaccinationViewState.WarningState -> {
                    dismissProgress()
                    // The second getString supplies the generic warning text, passed through or
                    // together with the state's message.
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState.message
                            .or(getString(R.string.an_error_occurred_warning_text)),
                    )
                }
            }
        }
    }

    private fun setList(vaccineList: List<Vaccine>) {
        with(binding) {
            // A non-empty list goes to the adapter, which shows the list container and hides the
            // empty view. An empty list does the reverse.
            if (vaccineList.isNotEmpty()) {
                vaccinationsAdapter.updateAdapter(vaccineList)
                llVaccineTypes.setVisible()
                evInfo.setGone()
            } else {
                llVaccineTypes.setGone()
                evInfo.setVisible()
            }
        }
    }

    private fun navigateToDetail(vaccine: Vaccine) {
        VaccinationDetailDialog(vaccine, this).apply {
            // A transparent window background means only the dialog's own layout is drawn behind
            // its content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }.show()
    }

    override fun onRefresh() {
        // Results come back through the observer, which also stops the spinner that the pull
        // gesture started.
        viewModel.requestGetVaccineList()
    }

    private fun showProgress() {
        // Setting isRefreshing from code also shows the spinner while the loading state is active
        // without a pull gesture.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
