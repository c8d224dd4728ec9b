/*
 * Lets the user pick a plan type and a plan status filter, then returns both to the caller as an
 * activity result. Callers build the launch Intent with createIntent, which stores the two option
 * lists and the current selections as extras. onCreate loads these into PlansFilterViewModel
 * before any view setup, because the setup methods read the view model to show the initial
 * selections. Each field opens a SelectionBottomSheetDialog over its view-model list, saves the
 * choice, and rewrites its text. Done returns the two selections with RESULT_OK, and the toolbar's
 * clear action resets both to null.
 */
package com.caltatia.ui.plannedcare.plans.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityFilterPlansBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.show
import com.caltatia.utils.or

class PlansFilterActivity : BaseActivity() {
    private val binding by lazy { ActivityFilterPlansBinding.inflate(layoutInflater) }

    private val viewModel: PlansFilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This must run before setupPlanTypes and setupPlanStatuses, or both fields would show
        // their initial text from empty lists and null selections.
        viewModel.apply {
            updatePlanTypeList(intent.getDataExtra(EXTRAS_DATA_PLAN_TYPE_LIST))
            updatePlanStatusList(intent.getDataExtra(EXTRAS_DATA_PLAN_STATUS_LIST))
            updateSelectedPlanType(intent.getDataExtra(EXTRAS_DATA_PLAN_TYPE))
            updateSelectedPlanStatus(intent.getDataExtra(EXTRAS_DATA_PLAN_STATUS))
        }

        setupToolbar()
        setupPlanTypes()
        setupPlanStatuses()

        binding.btnDone.setOnClickListener { applyFilters() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen logs another screen view.
        mFirebaseUtils.logScreenViewEvent("Plan Filter View", PlansFilterActivity::class.java.name)
    }

    companion object {
        /**
         * planType and planStatus may be null when no filter is active, and the screen then shows
         * the all text for that field.
         */
        fun createIntent(
            context: Context,
            planTypeList: ArrayList<SelectionDialogItem>,
            planStatusList: ArrayList<SelectionDialogItem>,
            planType: String?,
            planStatus: String?,

            ): Intent {
            return Intent(context, PlansFilterActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRAS_DATA_PLAN_TYPE_LIST, planTypeList)
                putParcelableArrayListExtra(EXTRAS_DATA_PLAN_STATUS_LIST, planStatusList)
                putExtra(EXTRAS_DATA_PLAN_TYPE, planType)
                putExtra(EXTRAS_DATA_PLAN_STATUS, planStatus)
            }
        }

        private const val EXTRAS_DATA_PLAN_TYPE_LIST = "EXTRAS_DATA_PLAN_TYPE_LIST"
        private const val EXTRAS_DATA_PLAN_STATUS_LIST = "EXTRAS_DATA_PLAN_STATUS_LIST"
        /**
         * The selection keys are public because applyFilters reuses them for the result Intent, so
         * the caller reads the result under the same names. The list keys are only needed at
         * launch.
         */
        const val EXTRAS_DATA_PLAN_TYPE = "EXTRAS_DATA_PLAN_TYPE"
        const val EXTRAS_DATA_PLAN_STATUS = "EXTRAS_DATA_PLAN_STATUS"
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.filter))
            // Leaving through back never calls setResult, so the caller gets the default
            // RESULT_CANCELED and keeps its old filters.
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
            setRightTextView(getString(R.string.clear)) {
                clear()
            }
        }
    }

    private fun setupPlanTypes() {
        with(binding.edtPlanType) {
            setOnClickListener {
                hideKeyboard(it)
                SelectionBottomSheetDialog(list = viewModel.planTypeList) {
                    // Plan type is stored by the item's value, and the shown text is then looked
                    // up by name.
                    viewModel.updateSelectedPlanType(it.value)
                    // If no list entry's value matches the selection, or the matching entry has no
                    // name, the field falls back to the all text. For example, a null selection
                    // matches no entry whose value is non-null.
                    if (viewModel.getSelectedPlanTypeName()
                            .isNullOrEmpty()
                    ) {
                        setText(getString(R.string.all))
                    } else {
                        setText(viewModel.getSelectedPlanTypeName())
                    }
                }.show(this@PlansFilterActivity)
            }
            if (viewModel.getSelectedPlanTypeName()
                    .isNullOrEmpty()
            ) {
                setText(getString(R.string.all))

            } else {
                setText(viewModel.getSelectedPlanTypeName())
            }
        }
    }

    private fun setupPlanStatuses() {
        with(binding.edtPlanStatus) {
            setOnClickListener {
                hideKeyboard(it)
                SelectionBottomSheetDialog(list = viewModel.planStatusList) {
                    viewModel.updateSelectedPlanStatus(
                        when (getString(it.resId)) {
                            getString(R.string.all) -> null
                            else -> getString(it.resId)
                        }
                    )
                    setText(viewModel.selectedPlanStatus.or(getString(R.string.all)))
                }.show(this@PlansFilterActivity)
            }
            setText(viewModel.selectedPlanStatus.or(getString(R.string.all)))
        }
    }

    /**
     * This resets only the view model and the field text. Nothing reaches the caller until Done is
     * pressed.
     */
    private fun clear() {
        viewModel.updateSelectedPlanType(null)
        viewModel.updateSelectedPlanStatus(null)
        binding.edtPlanType.setText(getString(R.string.all))
        binding.edtPlanStatus.setText(getString(R.string.all))
    }

    private fun applyFilters() {
        Intent().apply {
            // The plan type is sent as an item value and the status as a display label, and either
            // may be null.
            putExtra(EXTRAS_DATA_PLAN_TYPE, viewModel.selectedPlanType)
            putExtra(EXTRAS_DATA_PLAN_STATUS, viewModel.selectedPlanStatus)
            setResult(RESULT_OK, this)
            finish()
        }
    }
}
