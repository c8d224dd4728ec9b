/*
 * Shows the emergency contacts kept in HealthCardActivity.emergencyPersonList, calls a contact on
 * tap and offers deletion on long press. A confirmed delete goes to the view model with the item
 * id and list position, and the shared list loses that entry only when a SuccessState arrives. The
 * adapter is refilled from the shared list on every resume and after each success, so it is never
 * the owner of the data.
 */
package com.caltatia.ui.healthcard.emergencypersons

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.data.models.EmergencyPerson
import com.caltatia.databinding.ActivityEmergencyPersonsBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.HealthCardActivity
import com.caltatia.ui.healthcard.emergencypersons.add.AddEmergencyPersonActivity
import com.caltatia.utils.callPhone
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

class EmergencyPersonsActivity : BaseActivity() {

    private val binding: ActivityEmergencyPersonsBinding by lazy {
        ActivityEmergencyPersonsBinding.inflate(layoutInflater)
    }

    private val viewModel: EmergencyPersonsViewModel by viewModels()

    private val emergencyPersonsAdapter: EmergencyPersonsAdapter by lazy {
        EmergencyPersonsAdapter(
            onItemClick = { emergencyPerson ->
                callPhone(emergencyPerson.phone)
            },
            onItemLongClick = { emergencyPerson, position ->
                showDeleteConfirmDialog(emergencyPerson, position)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
        setupObservers()

        binding.btnAdd.setOnClickListener {
            navigateToAddEmergencyPerson()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the view again and reloads the
        // list.
        mFirebaseUtils.logScreenViewEvent("Health Card Add Emergency View", this::class.java.name)
        setList()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.first_aid))
        binding.toolbar.onBackClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        with(binding.rvEmergencyPersons) {
            adapter = emergencyPersonsAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is EmergencyPersonsViewState.LoadingState -> showProgressDialog()

                is EmergencyPersonsViewState.SuccessState -> {
                    dismissProgressDialog()
                    // LiveData hands its last value to each new observer, so after the activity is
                    // recreated the same SuccessState arrives again; the identity check stops a
                    // second removal. For example, deleting position 1 of 3 leaves 2 items, and a
                    // rotation re-delivers the same state, which is skipped, so the list keeps 2
                    // items.
                    if (state !== lastHandledSuccessState) {
                        lastHandledSuccessState = state
                        HealthCardActivity.emergencyPersonList.removeAt(state.position)
                    }
                    setList()
                }

                is EmergencyPersonsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = state.message
                    )
                }

                is EmergencyPersonsViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setList() {
        emergencyPersonsAdapter.updateAdapter(HealthCardActivity.emergencyPersonList)
    }

    private fun showDeleteConfirmDialog(emergencyPerson: EmergencyPerson, position: Int) {
        // Nothing is removed on confirmation itself; removal waits for the view model's
        // SuccessState.
        showAlertDialogTheme(
            title = getString(R.string.delete),
            message = getString(R.string.delete_dialog_sure_label_text),
            negativeButtonTitle = getString(R.string.no),
            showNegativeButton = true,
            positiveButtonTitle = getString(R.string.yes),
            onPositiveButtonClick = {
                viewModel.requestDelete(emergencyPerson.itemId, position)
            }
        )
    }

    private fun navigateToAddEmergencyPerson() {
        val intent = Intent(this, AddEmergencyPersonActivity::class.java)
        this.startActivity(intent)
        // Finishing drops this screen from the back stack, so it is not resumed after the add
        // screen closes.
        finish()
    }

    private companion object {
        /**
         * Kept in the companion rather than the instance so it outlives activity recreation and
         * still matches the re-delivered state.
         */
        var lastHandledSuccessState: EmergencyPersonsViewState.SuccessState? = null
    }
}
