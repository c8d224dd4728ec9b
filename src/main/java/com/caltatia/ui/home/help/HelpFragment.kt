/*
 * Shows a bottom-sheet help menu whose cards place phone calls, open a WhatsApp chat, or launch
 * the pharmacies, first-aid and suggestion screens. onViewCreated sets the window animation,
 * subscribes to the view model's state, then wires the click listeners. The live-support card does
 * not open WhatsApp directly: it asks the view model for a status check, and the WhatsAppState
 * that comes back decides whether the chat opens or a warning appears. Each call or chat action
 * first logs an event through the view model under a fixed tag. SessionManager.isUserLogged
 * controls whether the suggestion card is shown and whether the pharmacies screen opens.
 */
package com.caltatia.ui.home.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.FragmentHelpBinding
import com.caltatia.ui.base.BaseBottomSheetDialogFragment
import com.caltatia.ui.home.help.firstaid.FirstAidActivity
import com.caltatia.ui.home.help.pharmacies.PharmaciesActivity
import com.caltatia.ui.home.help.sendsuggestion.SendSuggestionFragment
import com.caltatia.utils.callPhone
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.show

class HelpFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated once, on first access, from the fragment's own layoutInflater, so the inflater and
     * container passed to onCreateView are not used for it.
     */
    private val binding by lazy {
        FragmentHelpBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by super is discarded in favour of binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The null-aware chain skips the animation when there is no dialog or window yet.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogTheme
        setupObservers()
        setupUI()
    }

    private val viewModel: HelpViewModel by viewModels()

    companion object {
        fun newInstance(): HelpFragment {
            return HelpFragment()
        }
    }

    private fun setupObservers() {
        // Every state except LoadingState dismisses the progress dialog before acting, so a dialog
        // shown while loading is closed whichever result arrives.
        viewModel.getViewState.observe(this) {
            when (it) {
                is HelpViewState.LoadingState -> {
                    showProgressDialog()
                }
                is HelpViewState.SuccessState -> {
                    dismissProgressDialog()
                }
                is HelpViewState.WhatsAppState -> {
                    dismissProgressDialog()
                    checkWhatsAppState(it.isAvailable)
                }
                is HelpViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message,
                    )
                }
                is HelpViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text)),
                    )
                }
            }
        }
    }

    private fun setupUI() {
        with(binding) {
            fabDismiss.setOnClickListener {
                dismiss()
            }
            cvAmbulance.setOnClickListener {
                callAmbulance()
            }
            cvAloCaltatia.setOnClickListener {
                callCaltatia()
            }
            cvLiveSupport.setOnClickListener {
                // The chat opens only after the view model emits a WhatsAppState, which the
                // observer above passes to checkWhatsAppState.
                viewModel.requestWhatsappStatusCheck()
            }
            cvLifeClubCallCenter.setOnClickListener {
                callLifeClubCallCenter()
            }

            cvPharmaciesOnDuty.setOnClickListener {
                navigateToPharmaciesOnDuty()
            }

            cvSuggestionBox.apply {
                // Visibility is decided once, when setupUI runs; a login or logout while the sheet
                // is open does not update it.
                if (SessionManager.isUserLogged) {
                    setVisible()
                } else {
                    setGone()
                }
                setSafeOnClickListener {
                    navigateToSuggestionBox()
                }
            }

            cvFirstAid.setOnClickListener {
                navigateToFirstAid()
            }
        }
    }

    private fun checkWhatsAppState(isAvailable: Boolean) {
        // The two branches cover both Boolean values, so exactly one runs: true logs the event and
        // opens the chat, false shows a warning dialog.
        when {
            isAvailable -> {
                contactUs()
            }
            !isAvailable -> {
                showAlertDialogTheme(
                    title = getString(R.string.warning),
                    message = getString(R.string.whatsapp_unavailable_text),
                )
            }
        }
    }

    private fun contactUs() {
        // The event is logged before the intent starts, so it is recorded even if opening WhatsApp
        // then fails.
        viewModel.requestAddEventLog("whatsapp")
        openWhatsApp()
    }

    private fun openWhatsApp() {
        // startActivity throws when no activity can handle the link. The catch turns any exception
        // into a long toast saying WhatsApp is not installed and prints the stack trace.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://api.whatsapp.com/send?phone=900000000000")
                },
            )
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                getString(R.string.whatsapp_not_installed_text),
                Toast.LENGTH_LONG,
            ).show()
            e.printStackTrace()
        }
    }

    private fun callAmbulance() {
        // Each call helper logs its own tag first, then dials the number through the callPhone
        // extension on the context.
        viewModel.requestAddEventLog("ambulance")
        requireContext().callPhone("4440001")
    }

    private fun callCaltatia() {
        viewModel.requestAddEventLog("callcenter")
        requireContext().callPhone("4440002")
    }

    private fun callLifeClubCallCenter() {
        viewModel.requestAddEventLog("LifeClub")
        requireContext().callPhone("4440003")
    }

    private fun navigateToPharmaciesOnDuty() {
        // First aid opens for anyone, but the pharmacies screen needs a logged-in user; others get
        // a warning dialog instead.
        if (SessionManager.isUserLogged) {
            startActivity(PharmaciesActivity.createIntent(requireContext()))
        } else {
            showAlertDialogTheme(
                title = getString(R.string.warning),
                message = getString(R.string.login_to_see_pharmacies_on_duty_text),
            )
        }
    }

    private fun navigateToSuggestionBox() {
        // The suggestion sheet is shown against the host activity through the show helper, not
        // nested in this fragment.
        SendSuggestionFragment.newInstance().show(requireActivity())
    }

    private fun navigateToFirstAid() {
        startActivity(FirstAidActivity.createIntent(requireContext()))
    }
}
