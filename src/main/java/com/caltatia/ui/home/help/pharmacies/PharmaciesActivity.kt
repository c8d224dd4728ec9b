/*
 * Lists pharmacies on duty, either near the device or for a chosen city and district, as a list or
 * as a map with a horizontal card strip. The view model holds the chosen list type, map mode,
 * location, city, district and the cached lists; this activity reads them to restore the screen
 * and writes changes back. The location comes through the permission launcher and LocationHelper,
 * and the first result triggers the nearby request. Picking a city or district triggers the
 * address request. Every result passes through setList, which fills both adapters, toggles the
 * empty view and redraws the map markers.
 */
package com.caltatia.ui.home.help.pharmacies

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.MapViewType
import com.caltatia.data.enums.PharmacyListType
import com.caltatia.data.models.Pharmacy
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityPharmaciesBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.home.help.pharmacies.detail.PharmacyDetailActivity
import com.caltatia.ui.hospitals.LocationHelperCallback
import com.caltatia.utils.callPhone
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import unnamed.LocationHelper

class PharmaciesActivity : BaseActivity(), LocationHelperCallback, OnMapReadyCallback {

    companion object {
        fun createIntent(context: Context) = Intent(context, PharmaciesActivity::class.java)
    }

    private val binding by lazy { ActivityPharmaciesBinding.inflate(layoutInflater) }
    private val viewModel: PharmaciesViewModel by viewModels()
    /**
     * Created on first use with this activity as both context and callback, so its results arrive
     * in onLocationHelperResult.
     */
    private val locationHelper by lazy { LocationHelper(this, this) }
    /**
     * Null until onMapReady; showMarkers does nothing before then.
     */
    private var googleMap: GoogleMap? = null

    private val pharmaciesAdapter by lazy {
        PharmaciesAdapter { navigateToPharmacyDetail(it) }
    }

    private val pharmaciesMapAdapter by lazy {
        PharmaciesMapAdapter(
            onCallClick = { callPhone(it) },
            onGetDirectionClick = { openNavigation(it) },
            onNavigateClick = { navigateToPharmacyDetail(it) }
        )
    }

    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires. A denial only shows an alert pointing to the app
     * settings.
     */
    private val locationPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                getLocation()
            } else {
                showAlertDialogTheme(
                    getString(R.string.warning),
                    getString(R.string.please_grant_permission_from_application_settings)
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupRecyclerViews()
        setupObservers()
        setupUI()
        setupTabLayout()
        // Runs last, after the tabs and views exist, to show the cached list for the stored list
        // type.
        setupListType()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Pharmacies View", PharmaciesActivity::class.java.name)
    }

    private fun setupToolbar() = binding.toolbar.apply {
        setTitle(getString(R.string.pharmacies_on_duty))
        onBackClick { onBackPressedDispatcher.onBackPressed() }
        // The right icon switches between list and map modes, and setupMapViewType swaps the icon
        // to offer the other mode.
        setRightImageView(R.drawable.ic_map_view) { toggleMapViewType() }
    }

    private fun setupRecyclerViews() = binding.apply {
        rvPharmaciesOnDuty.apply {
            adapter = pharmaciesAdapter
            layoutManager = LinearLayoutManager(context)
        }
        rvPharmaciesForMap.apply {
            adapter = pharmaciesMapAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setupUI() = binding.apply {
        huaweiMapView.setGone()
        // The other map view is hidden and the SupportMapFragment is shown; its map arrives later
        // in onMapReady.
        fragmentMap.setVisible()
        (supportFragmentManager.findFragmentById(R.id.fragmentMap) as SupportMapFragment).getMapAsync(this@PharmaciesActivity)

        emptyView.hideArrow()
        tvCity.setOnClickListener { viewModel.requestGetCities() }
        tvDistrict.setOnClickListener {
            // Districts depend on the city, so without a city only a warning is shown.
            if (viewModel.selectedCity.isNullOrEmpty()) {
                showAlertDialogTheme(getString(R.string.warning), getString(R.string.select_city))
            } else {
                viewModel.requestGetDistricts()
            }
        }
        swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once; any progress is shown by the observer's
            // progress dialog instead.
            swipeRefreshLayout.isRefreshing = false
            refreshList()
        }
        setupMapViewType()
    }

    private fun setupTabLayout() = binding.tabLayout.apply {
        // The second argument selects the tab that matches the stored list type. Tabs are added in
        // order, so position 0 is nearby and position 1 is select address.
        addTab(newTab().setText(getString(R.string.nearby)), viewModel.selectedListType == PharmacyListType.NEARBY)
        addTab(newTab().setText(getString(R.string.select_address)), viewModel.selectedListType == PharmacyListType.SELECT_ADDRESS)
        // The listener is added after both tabs, so their initial selection does not call it;
        // onCreate calls setupListType itself.
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position is turned into a list type by PharmacyListType.fromInt and
                // stored before the screen is rebuilt.
                viewModel.updateSelectedListType(PharmacyListType.fromInt(tab.position))
                setupListType()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is PharmaciesViewState.LoadingState -> showProgressDialog()
                is PharmaciesViewState.SuccessState -> {
                    dismissProgressDialog()
                    // Results replace both lists and the map markers through setList.
                    setList(viewState.sortedList)
                }
                is PharmaciesViewState.CitiesSuccessState -> {
                    dismissProgressDialog()
                    showCities()
                }
                is PharmaciesViewState.DistrictsSuccessState -> {
                    dismissProgressDialog()
                    showDistricts()
                }
                is PharmaciesViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
                is PharmaciesViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setupListType() {
        when (viewModel.selectedListType) {
            PharmacyListType.NEARBY -> {
                binding.llSelectAddressView.setGone()
                // Shows the cached nearby list at once and asks for a location only when none is
                // stored, so switching back to this tab does not fetch again.
                setList(viewModel.nearbyPharmacies)
                if (viewModel.location == null) checkLocationPermission()
            }
            PharmacyListType.SELECT_ADDRESS -> {
                binding.llSelectAddressView.setVisible()
                // The address list is shown as cached; nothing is requested until a city or
                // district is picked or the list is refreshed.
                setList(viewModel.pharmaciesAtAddress)
            }
        }
    }

    private fun refreshList() {
        when (viewModel.selectedListType) {
            // With a stored location, the list is fetched again for it. Without one, the
            // permission and location flow runs instead, and its result does the fetch.
            PharmacyListType.NEARBY -> viewModel.location?.let {
                viewModel.requestGetPharmaciesByLocation(it.latitude, it.longitude)
            } ?: checkLocationPermission()
            PharmacyListType.SELECT_ADDRESS -> {
                // Without a city there is nothing to search, so the refresh does nothing.
                if (!viewModel.selectedCity.isNullOrEmpty()) viewModel.requestGetPharmacies()
            }
        }
    }

    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            getLocation()
        } else {
            locationPermissionResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun getLocation() {
        // The toast asks the user to wait because the location arrives later, through
        // onLocationHelperResult.
        Toast.makeText(this, getString(R.string.get_location_please_wait), Toast.LENGTH_SHORT).show()
        locationHelper.getLastLocation()
    }

    override fun onLocationHelperResult(locationResult: LocationResult) {
        // A result with no lastLocation is ignored.
        val location = locationResult.lastLocation ?: return
        // Only the first location is used: once one is stored, later results neither replace it
        // nor fetch again.
        if (viewModel.location == null) {
            viewModel.updateLocation(location)
            viewModel.requestGetPharmaciesByLocation(location.latitude, location.longitude)
        }
    }

    private fun showCities() {
        SelectionBottomSheetDialog(
            title = getString(R.string.select_city),
            list = viewModel.cities.orEmpty().map { SelectionDialogItem(name = it.cities, value = it.slug) }
        ) {
            // A new city clears the district name, the district code and the shown district text,
            // so a district from another city is never sent. Pharmacies are then requested for the
            // city alone.
            viewModel.updateSelectedCity(it.name)
            viewModel.updateSelectedCityCode(it.value)
            viewModel.updateSelectedDistrict("")
            viewModel.updateSelectedDistrictCode("")
            binding.tvCity.text = it.name
            binding.tvDistrict.text = ""
            viewModel.requestGetPharmacies()
        }.show(this)
    }

    private fun showDistricts() {
        SelectionBottomSheetDialog(
            title = getString(R.string.select_district),
            list = viewModel.districts.orEmpty().map { SelectionDialogItem(name = it.cities, value = it.slug) }
        ) {
            // Keeps the chosen city and adds the district before requesting pharmacies for both.
            viewModel.updateSelectedDistrict(it.name)
            viewModel.updateSelectedDistrictCode(it.value)
            binding.tvDistrict.text = it.name
            viewModel.requestGetPharmacies()
        }.show(this)
    }

    /**
     * Both adapters get the same list so the list and map views match. An empty list shows the
     * empty view and leaves the map with no markers.
     */
    private fun setList(list: List<Pharmacy>) {
        pharmaciesAdapter.updateAdapter(list)
        pharmaciesMapAdapter.updateAdapter(list)
        binding.emptyView.apply {
            if (list.isEmpty()) setVisible() else setGone()
        }
        showMarkers(list)
    }

    private fun toggleMapViewType() {
        // Flips the mode: LIST becomes MAP_LIST, and any other value becomes LIST.
        viewModel.updateSelectedMapViewType(
            if (viewModel.selectedMapViewType == MapViewType.LIST) MapViewType.MAP_LIST else MapViewType.LIST
        )
        setupMapViewType()
    }

    /**
     * LIST shows the swipe list and offers the map icon; MAP_LIST shows the map section and offers
     * the list icon.
     */
    private fun setupMapViewType() = binding.apply {
        when (viewModel.selectedMapViewType) {
            MapViewType.LIST -> {
                swipeRefreshLayout.setVisible()
                rlMapView.setGone()
                toolbar.changeRightImageView(R.drawable.ic_map_view)
            }
            MapViewType.MAP_LIST -> {
                swipeRefreshLayout.setGone()
                rlMapView.setVisible()
                toolbar.changeRightImageView(R.drawable.ic_list_view)
            }
        }
    }

    private fun showMarkers(list: List<Pharmacy>) {
        // Old markers are cleared first, so each call shows only the given list.
        googleMap?.let { map ->
            map.clear()
            list.forEach { pharmacy ->
                val latitude = pharmacy.latitude?.toDoubleOrNull() ?: return@forEach
                val longitude = pharmacy.longitude?.toDoubleOrNull() ?: return@forEach
                map.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pharmacy_maps))
                        .position(LatLng(latitude, longitude))
                        .title(pharmacy.pharmacyName)
                )
            }
            // The camera centers on the first pharmacy at zoom 13 only when it has valid
            // coordinates. If the first one lacks them, the camera stays put even when later
            // pharmacies have them.
            val first = list.firstOrNull() ?: return
            val latitude = first.latitude?.toDoubleOrNull() ?: return
            val longitude = first.longitude?.toDoubleOrNull() ?: return
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 13f))
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Markers for a list that was set before the map was ready are drawn now from the map
        // adapter's data.
        showMarkers(pharmaciesMapAdapter.dataList)
    }

    private fun openNavigation(pharmacy: Pharmacy) {
        val lat = pharmacy.latitude
        val lng = pharmacy.longitude
        // Builds a geo URI at the pharmacy's coordinates with its name as the label, then hands it
        // to an app that handles the view action.
        val uriString = "geo:$lat, $lng?q=" + Uri.encode("$lat, $lng(${pharmacy.pharmacyName})&z=17.75")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)))
    }

    private fun navigateToPharmacyDetail(pharmacy: Pharmacy) {
        startActivity(PharmacyDetailActivity.createIntent(this, pharmacy))
    }
}
