/*
 * A screen listing hospitals with distances from the user. onViewCreated wires the list to
 * HospitalsAdapter, starts observing the view model, asks for the hospital list, and, only if fine
 * location is already granted, asks LocationHelper for the last location with this fragment as its
 * callback. The two results feed the adapter separately: hospital data through the SuccessState
 * observer and the location through onLocationHelperResult. Without the permission the list still
 * loads but distances stay blank.
 */
package com.caltatia.ui.hospitals

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.databinding.FragmentHospitalsBinding
import com.caltatia.ui.base.BaseFragment
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme
import com.google.android.gms.location.LocationResult
import unnamed.LocationHelper

class HospitalsFragment : BaseFragment(), LocationHelperCallback {

    private val binding: FragmentHospitalsBinding by lazy {
        FragmentHospitalsBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<HospitalsViewModel>()

    private val hospitalsAdapter by lazy { HospitalsAdapter() }

    /**
     * No super call: the lazily inflated binding supplies the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvHospitals.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = hospitalsAdapter
        }
        setupObservers()
        viewModel.requestGetHospitals()
        // The permission is only checked here, never requested.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            LocationHelper(requireActivity(), this).getLastLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Hospitals View", HospitalsFragment::class.java.name)
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.getViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is HospitalsViewState.LoadingState -> showProgressDialog()
                is HospitalsViewState.SuccessState -> {
                    dismissProgressDialog()
                    // Replaces the list; distances use whatever location the adapter already
                    // holds.
                    hospitalsAdapter.setHospitals(viewState.hospitals)
                }
                is HospitalsViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is HospitalsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
            }
        }
    }

    override fun onLocationHelperResult(locationResult: LocationResult) {
        // A result without a last location is ignored, leaving distances as they were.
        locationResult.lastLocation?.let { hospitalsAdapter.setLocation(it) }
    }
}
