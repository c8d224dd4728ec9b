/*
 * Lists every KPI indicator and lets the user add one to a group plan. The view model fetches the
 * list when the screen is created and on each swipe-to-refresh. Its view state drives the screen:
 * the swipe spinner serves as the progress indicator, and errors and warnings open alert dialogs.
 * Search filters the view model's cached kpiList locally, without a new request. Tapping an item
 * asks the view model to add it, and a successful add returns RESULT_OK and closes the screen.
 */
package com.caltatia.ui.plannedcare.indicators.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.data.models.Indicator
import com.caltatia.databinding.ActivityAddIndicatorBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme
import java.util.Locale

class AddIndicatorActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private val binding by lazy { ActivityAddIndicatorBinding.inflate(layoutInflater) }

    private val viewModel: AddIndicatorViewModel by viewModels()

    private val indicatorAdapter by lazy {
        // Every item tap goes to addKpiToPlan, so tapping an item adds it at once.
        AllIndicatorAdapter { indicator ->
            addKpiToPlan(indicator)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        setupObservers()
        setupSearch()
        // This runs on every onCreate, so recreating the activity fetches the list again even
        // though the view model instance is kept.
        viewModel.requestGetAllKpiList()
    }

    override fun onResume() {
        super.onResume()

        mFirebaseUtils.logScreenViewEvent("Add Indicator View", AddIndicatorActivity::class.java.name)
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setTitle(getString(R.string.add_indicator))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerView() {
        with(binding.rvIndicators) {
            adapter = indicatorAdapter
            layoutManager = LinearLayoutManager(this@AddIndicatorActivity)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when(it) {
                is AddIndicatorViewState.LoadingState -> {
                    showProgress()
                }
                is AddIndicatorViewState.GetKPISuccessState -> {
                    dismissProgress()
                    // The adapter is filled from viewModel.kpiList, not from the state object, so
                    // the full fresh list replaces any filtered list on screen.
                    indicatorAdapter.updateAdapter(viewModel.kpiList)
                }
                is AddIndicatorViewState.AddKPISuccessState -> {
                    dismissProgress()
                    returnResult()
                }
                is AddIndicatorViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message
                    )
                }
                is AddIndicatorViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setupSearch() {
        binding.edtSearchIndicator.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text shows the whole list. Otherwise it keeps items
                // whose kpiName contains the query, with both sides lowercased under Turkish
                // rules, so "I" becomes dotless "ı" and "İ" becomes "i". Items with a null kpiName
                // never match a non-blank query.
                indicatorAdapter.updateAdapter(
                    if (s.toString().isBlank())
                        viewModel.kpiList
                    else
                        viewModel.kpiList.filter {
                            it.kpiName?.lowercase(Locale.forLanguageTag("tr-TR"))
                                ?.contains(s.toString().lowercase(Locale.forLanguageTag("tr-TR"))) == true
                        }
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun showProgress() {
        // The pull-to-refresh spinner doubles as the loading indicator, so it also shows for loads
        // the user did not start by pulling.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    // Event Handler
    private fun addKpiToPlan(indicator: Indicator) {
        viewModel.requestAddKpiToGroupPlan(indicator)
    }

    private fun returnResult() {
        // This is only reached from AddKPISuccessState and tells the launching screen that an
        // indicator was added.
        setResult(RESULT_OK)
        finish()
    }

    // Swipe Refresh Layout Listener
    override fun onRefresh() {
        // A pull repeats the full fetch, and success replaces the adapter contents through the
        // observer.
        viewModel.requestGetAllKpiList()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, AddIndicatorActivity::class.java)
    }
}
