/*
 * Receives a LocationResult; HospitalsFragment uses it to set hospital distances.
 */
package com.caltatia.ui.hospitals

import com.google.android.gms.location.LocationResult

interface LocationHelperCallback {
    fun onLocationHelperResult(locationResult: LocationResult)
}
