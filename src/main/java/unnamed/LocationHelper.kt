/*
 * Wraps the fused location client for a fragment activity. getLastLocation first checks for a last
 * known location, then starts a short burst of high-accuracy updates, and each result goes to the
 * callback passed in at construction. The client and the forwarding callback are both set up in
 * init, so they are ready before any request is made. A companion helper works out the distance in
 * meters between two latitude/longitude pairs with Location.distanceTo.
 */
package unnamed

import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.caltatia.ui.hospitals.LocationHelperCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY

class LocationHelper(fragmentActivity: FragmentActivity, locationHelperCallback: LocationHelperCallback) {

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private val mLocationCallback: LocationCallback

    init {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(fragmentActivity)

        // Each batch of updates is passed straight to the caller's callback; this class keeps none
        // of the results.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationHelperCallback.onLocationHelperResult(locationResult)
            }
        }
    }

    fun getLastLocation() {
        fusedLocationProviderClient?.let {
            it.lastLocation?.let { locationTask ->
                locationTask.addOnCompleteListener { task ->
                    // Only start live updates once a last known location exists
                    if (task.isSuccessful && task.result != null) {
                        // Asks for at most three updates about every 3000 ms, delivered on the
                        // main looper, so the request ends on its own after the third result.
                        fusedLocationProviderClient!!.requestLocationUpdates(
                            LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 3000)
                                .setWaitForAccurateLocation(true)
                                .setMinUpdateIntervalMillis(3000)
                                .setMaxUpdates(3)
                                .setMaxUpdateDelayMillis(1000)
                                .build(), mLocationCallback, Looper.getMainLooper()
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun calculateDistanceBetween(
            sLatitude: Double,
            sLongitude: Double,
            eLatitude: Double,
            eLongitude: Double
        ): Double {
            val startPosition = Location("")
            startPosition.latitude = sLatitude
            startPosition.longitude = sLongitude

            val endPosition = Location("")
            endPosition.latitude = eLatitude
            endPosition.longitude = eLongitude

            // distanceTo gives meters as a Float, which is widened to Double for callers.
            return startPosition.distanceTo(endPosition).toDouble()
        }
    }
}
