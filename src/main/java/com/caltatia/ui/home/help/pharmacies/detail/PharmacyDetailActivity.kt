/*
 * Shows a single pharmacy passed in the launch intent: its name in the toolbar, a call button when
 * it has a phone number, a map marker centered on its coordinates, and a directions button that
 * hands its location to an external maps app. The activity implements both the Google and the
 * Huawei map-ready callbacks. Each callback stores its map and runs the matching setupMap
 * overload, which reads the pharmacy from the intent again. The pharmacy extra must be present,
 * because setupToolbar, setupUI and both setupMap overloads read it back.
 */
package com.caltatia.ui.home.help.pharmacies.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.caltatia.R
import com.caltatia.custom.AOToolbar
import com.caltatia.data.models.Pharmacy
import com.caltatia.databinding.ActivityPharmacyDetailBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.callPhone
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView as HuaweiMapView

class PharmacyDetailActivity : BaseActivity(), OnMapReadyCallback,
    com.huawei.hms.maps.OnMapReadyCallback {

    companion object {
        private const val EXTRAS_DATA_PHARMACY = "EXTRAS_DATA_PHARMACY"
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"

        /**
         * Stores the pharmacy under EXTRAS_DATA_PHARMACY, the same key every setup method reads
         * back with getDataExtra.
         */
        fun createIntent(context: Context, pharmacy: Pharmacy): Intent {
            val intent = Intent(context, PharmacyDetailActivity::class.java)
            intent.putExtra(EXTRAS_DATA_PHARMACY, pharmacy)
            return intent
        }
    }

    private val binding by lazy { ActivityPharmacyDetailBinding.inflate(layoutInflater) }
    private var mapViewBundle: Bundle? = null
    private var googleMap: GoogleMap? = null
    private var huaweiMap: HuaweiMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // On a recreated activity, earlier map view state is read back under MAPVIEW_BUNDLE_KEY.
        // On a first launch the field stays null.
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }

        setupToolbar()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Pharmacy Detail View",
            screenClass = PharmacyDetailActivity::class.java.name
        )
        // The Huawei MapView gets its resume and pause calls forwarded here. Its map is requested
        // on every resume, so the Huawei onMapReady and its setupMap can run once per resume.
        binding.huaweiMapView.onResume()
        binding.huaweiMapView.getMapAsync(this)
    }

    override fun onPause() {
        super.onPause()
        binding.huaweiMapView.onPause()
    }

    /**
     * Sets up the toolbar with the appropriate title and right image.
     */
    private fun setupToolbar() {
        val pharmacy = intent.getDataExtra<Pharmacy>(EXTRAS_DATA_PHARMACY)
        binding.toolbar.apply {
            setTitle(pharmacy.pharmacyName.orEmpty())
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
            // A null or empty phone gets the overload without a drawable and an empty click
            // handler, so no call can be started from the toolbar.
            if (pharmacy.phone.isNullOrEmpty()) {
                setRightImageView { } // No action for right image view
            } else {
                setRightImageView(
                    R.drawable.ic_phone
                ) { callPhone(pharmacy.phone) } // Call phone on click
            }
        }
    }

    /**
     * Sets up the UI components with the appropriate click listeners.
     */
    private fun setupUI() {
        val pharmacy = intent.getDataExtra<Pharmacy>(EXTRAS_DATA_PHARMACY)
        binding.apply {
            btnGetDirection.setOnClickListener { openNavigation(pharmacy) }
        }

        // The layout must hold a SupportMapFragment with id fragmentMap. If the lookup returns
        // null or another type, this non-null cast throws.
        val fragmentMap = supportFragmentManager
            .findFragmentById(R.id.fragmentMap) as SupportMapFragment
        fragmentMap.getMapAsync(this)
        val mapView: HuaweiMapView =  binding.huaweiMapView
        // The Google fragment is shown and the Huawei view is hidden. The Huawei view is still
        // resumed and asked for its map in onResume.
        mapView.setGone()
        val googleMap: FragmentContainerView = binding.fragmentMap
        googleMap.setVisible()
    }

    /**
     * Places the pharmacy marker on the map and centers the camera on it.
     */
    private fun setupMap(map: GoogleMap) {
        val pharmacy = intent.getDataExtra<Pharmacy>(EXTRAS_DATA_PHARMACY)
        val latitude = pharmacy.latitude.orEmpty()
        val longitude = pharmacy.longitude.orEmpty()
        val position = LatLng(latitude.toDoubleOrNull() ?: return, longitude.toDoubleOrNull() ?: return)

        // addMarker's result is nullable here, so the info window is opened only when a marker
        // comes back.
        map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pharmacy_maps))
                .position(position)
                .title(pharmacy.pharmacyName)
        )?.showInfoWindow() // Show the marker's info window

        // Move the camera to the position with a zoom level of 15
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                position,
                15f
            )
        )
    }

    /**
     * Places the pharmacy marker on the map and centers the camera on it.
     */
    private fun setupMap(map: HuaweiMap?) {
        val pharmacy = intent.getDataExtra<Pharmacy>(EXTRAS_DATA_PHARMACY)
        val latitude = pharmacy.latitude.orEmpty()
        val longitude = pharmacy.longitude.orEmpty()
        // Uses the same parsing rule as the Google overload. The map itself can be null in this
        // callback, and then nothing is drawn.
        val position = com.huawei.hms.maps.model.LatLng(latitude.toDoubleOrNull() ?: return, longitude.toDoubleOrNull() ?: return)

        map?.let { map ->
            map.addMarker(
                com.huawei.hms.maps.model.MarkerOptions()
                    .icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_pharmacy_maps))
                    .position(position)
                    .title(pharmacy.pharmacyName)
            )?.showInfoWindow() // Show the marker's info window

            // Move the camera to the position with a zoom level of 15
            map.moveCamera(
                com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                    position,
                    15f
                )
            )
        }
    }

    /**
     * Opens the navigation app with the given pharmacy.
     */
    private fun openNavigation(pharmacy: Pharmacy) {
        val lat = pharmacy.latitude
        val lng = pharmacy.longitude
        val label = pharmacy.pharmacyName
        // With lat "41.0", lng "29.0" and label "X", the query becomes
        // "41.0%2C%2029.0(X)%26z%3D17.75". The zoom text is encoded inside q and is not sent as
        // its own parameter.
        val uriString = "geo:$lat, $lng?q=" + Uri.encode("$lat, $lng($label)&z=17.75")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        // startActivity throws ActivityNotFoundException if no installed app handles the geo URI.
        startActivity(intent)
    }

    /**
     * Called for the fragment map requested in setupUI.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        setupMap(map)
    }

    /**
     * Called for the Huawei map requested in onResume, possibly with a null map.
     */
    override fun onMapReady(map : HuaweiMap?) {
        huaweiMap = map
        setupMap(map)
    }
}
