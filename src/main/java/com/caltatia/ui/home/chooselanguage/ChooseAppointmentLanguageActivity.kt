/*
 * Lets the user pick a country and an appointment language from bottom-sheet lists and saves both
 * through the view model. Each pick sends its id to the view model and writes its name into the
 * matching field. The save button only triggers the view model. The outcome comes back through the
 * observed view state: loading shows a progress dialog, and every other state dismisses it.
 * Success returns RESULT_OK and closes the screen. Errors, warnings and validation failures show
 * an alert and keep the screen open.
 */
package com.caltatia.ui.home.chooselanguage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityChooseAppointmentLanguageBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.home.HomeFragment
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class ChooseAppointmentLanguageActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, since this screen reads nothing from its
         * launching intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ChooseAppointmentLanguageActivity::class.java)
        }
    }

    /**
     * Inflated on first access, which is the setContentView call, so every later setup step works
     * on that same view tree.
     */
    private val binding by lazy { ActivityChooseAppointmentLanguageBinding.inflate(layoutInflater) }
    private val viewModel: ChooseAppointmentLanguageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Back press is consumed and ignored on this screen
        addOnBackPressedListener {
        }

        // These run after setContentView, so the bound views exist when their listeners and the
        // observer are attached.
        setupToolbar()
        setupCountries()
        setupAppointmentLanguages()
        setupObservers()

        binding.btnSave.setOnClickListener {
            // Nothing is sent back here; the result of the update arrives only through the
            // getViewState observer.
            viewModel.updateCountryAndAppointmentLanguage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another activity logs the view
        // again.
        mFirebaseUtils.logScreenViewEvent("Country View", ChooseAppointmentLanguageActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.country_and_appointment_language))
    }

    private fun setupCountries() {
        binding.edtCountry.setOnClickListener { v ->
            hideKeyboard(v)
            // Both the id and the displayed name are updated together, so the text the user sees
            // matches the id that will be saved.
            SelectionBottomSheetDialog(list = viewModel.countriesList) {
                viewModel.updateSelectedCountryId(it.id)
                binding.edtCountry.setText(it.name)
            }.show(this)
        }
    }

    private fun setupAppointmentLanguages() {
        binding.edtAppointmentLanguage.setOnClickListener { v ->
            hideKeyboard(v)
            // The language list is fixed here: Turkish maps to id 1 and English to id 0, and only
            // that id reaches the view model.
            SelectionBottomSheetDialog(
                list = listOf(
                    SelectionDialogItem(name = getString(R.string.turkish), id = 1),
                    SelectionDialogItem(name = getString(R.string.english), id = 0)
                )
            ) {
                viewModel.updateSelectedAppointmentLanguageId(it.id)
                binding.edtAppointmentLanguage.setText(it.name)
            }.show(this)
        }
    }

    private fun setupObservers() {
        // The observer is tied to this activity's lifecycle, so states emitted while it is stopped
        // are delivered on return.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is ChooseAppointmentLanguageViewState.LoadingState -> {
                    showProgressDialog()
                }
                is ChooseAppointmentLanguageViewState.SuccessState -> {
                    dismissProgressDialog()
                    // The returned intent carries no extras, so the caller can only check the
                    // RESULT_OK code.
                    setResult(
                        Activity.RESULT_OK,
                        Intent(this, HomeFragment::class.java)
                    )
                    finish()
                }
                is ChooseAppointmentLanguageViewState.ErrorState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        getString(R.string.error),
                        viewState.message
                    )

                }
                is ChooseAppointmentLanguageViewState.WarningState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )

                }
                is ChooseAppointmentLanguageViewState.ValidationState -> {

                    dismissProgressDialog()

                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.validationErrorList.joinToString(
                            separator = "\n"
                        ) { getString(it) }
                    )

                }
            }
        }
    }

}
