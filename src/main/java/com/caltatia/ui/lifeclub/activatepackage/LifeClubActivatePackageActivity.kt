/*
 * Shows the Life Club contracts as checkboxes, pre-ticked from the confirmations passed in through
 * createIntent, and lets the member open each contract's text in a web view. onCreate loads the
 * contract list into the view model, and the contract links only work once that list holds an
 * entry with html for the tapped type. Tapping activate sends the state of the three checkboxes to
 * updateConfirmation. The observer turns each posted state into the progress dialog, an alert, or,
 * on UpdateConfirmationState, RESULT_OK and finish.
 */
package com.caltatia.ui.lifeclub.activatepackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.data.enums.LifeClubContractType
import com.caltatia.databinding.ActivityLifeclubActivatePackageBinding
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationItem
import com.caltatia.network.responses.lifeclubresponses.Confirmation
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

/** The Life Club contracts a member must (still) accept before using the package; returns RESULT_OK once accepted. */
class LifeClubActivatePackageActivity : BaseActivity() {

    private val binding by lazy { ActivityLifeclubActivatePackageBinding.inflate(layoutInflater) }

    private val viewModel: LifeClubActivatePackageViewModel by viewModels()

    /**
     * setupUI and setupObservers both run before requestGetContractList, so the checkboxes are set
     * from the intent and the observer is attached when loading starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(false)
        setupToolbar()
        setupUI()
        setupObservers()
        viewModel.requestGetContractList()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("LifeClub Activate Package View", LifeClubActivatePackageActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.activate_package), R.color.white)
            setToolbarBg(R.color.japanese_indigo)
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupUI() {
        // The list createIntent stored under EXTRAS_DATA_CONFIRMATIONS.
        val confirmations: ArrayList<Confirmation> = intent.getDataExtra(EXTRAS_DATA_CONFIRMATIONS)
        binding.apply {
            // Contracts already confirmed stay ticked
            cbKVKK.isChecked = isConfirmed(confirmations, LifeClubContractType.KVKK)
            // Each checkbox is ticked only if its type has a confirmed entry, so a type missing
            // from the list starts unticked.
            cbMarketing.isChecked = isConfirmed(confirmations, LifeClubContractType.MARKETING)
            cbMembershipAgreement.isChecked = isConfirmed(confirmations, LifeClubContractType.MEMBERSHIP_AGREEMENT)

            tvKVKK.setOnClickListener {
                navigateToContract(getString(R.string.caltatia_life_kvkk_title), LifeClubContractType.KVKK)
            }
            tvMarketing.setOnClickListener {
                navigateToContract(getString(R.string.caltatia_life_marketing_title), LifeClubContractType.MARKETING)
            }
            tvMembershipAgreement.setOnClickListener {
                navigateToContract(
                    getString(R.string.caltatia_life_membership_agreement_title),
                    LifeClubContractType.MEMBERSHIP_AGREEMENT
                )
            }
            // The clarification text can be opened but has no checkbox and is not sent with the
            // confirmations.
            tvClarificationText.setOnClickListener {
                navigateToContract(getString(R.string.clarification_text), LifeClubContractType.CLARIFICATION_TEXT)
            }

            // Sends all three checkbox states, ticked or not, each keyed by its contract type's
            // value.
            btnActivatePackage.setOnClickListener {
                viewModel.updateConfirmation(
                    listOf(
                        UpdateConfirmationItem(LifeClubContractType.KVKK.value, cbKVKK.isChecked),
                        UpdateConfirmationItem(LifeClubContractType.MARKETING.value, cbMarketing.isChecked),
                        UpdateConfirmationItem(
                            LifeClubContractType.MEMBERSHIP_AGREEMENT.value,
                            cbMembershipAgreement.isChecked
                        )
                    )
                )
            }
        }
    }

    private fun setupObservers() {
        // Observes with the activity as owner, so updates pause while it is stopped and resume
        // when it starts again.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is ActivatePackageViewState.LoadingState -> showProgressDialog()

                is ActivatePackageViewState.SuccessState -> dismissProgressDialog()

                is ActivatePackageViewState.UpdateConfirmationState -> {
                    dismissProgressDialog()
                    // RESULT_OK tells the caller the confirmations were saved; leaving any other
                    // way, such as back, keeps the default cancelled result.
                    setResult(RESULT_OK)
                    finish()
                }

                is ActivatePackageViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = state.message
                    )
                }

                is ActivatePackageViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }

                is ActivatePackageViewState.ValidationState -> {
                    dismissProgressDialog()
                    // Each id is resolved to its string and shown one per line.
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.validationErrorList.joinToString(separator = "\n") { getString(it) }
                    )
                }
            }
        }
    }

    /**
     * True when any entry of that type is confirmed; an empty list, or only entries with
     * hasConfirm false, gives false. For example, entries (KVKK, true) and (MARKETING, false) tick
     * only the KVKK box.
     */
    private fun isConfirmed(confirmations: List<Confirmation>, type: LifeClubContractType): Boolean =
        confirmations.any { it.type == type.value && it.hasConfirm }

    private fun navigateToContract(title: String, type: LifeClubContractType) {
        // Uses the first contract of that type; if the list is not loaded yet, has no such type,
        // or its html is null, the tap does nothing.
        viewModel.getContracts().find { it.type == type.value }?.html?.let { html ->
            startActivity(WebViewActivity.createIntent(this, title, null, html, true))
        }
    }

    companion object {
        private const val EXTRAS_DATA_CONFIRMATIONS = "EXTRAS_DATA_CONFIRMATIONS"

        /**
         * The list is put as a parcelable array list, so callers pass an ArrayList of
         * Confirmation.
         */
        fun createIntent(context: Context, list: ArrayList<Confirmation>): Intent =
            Intent(context, LifeClubActivatePackageActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRAS_DATA_CONFIRMATIONS, list)
            }
    }
}
