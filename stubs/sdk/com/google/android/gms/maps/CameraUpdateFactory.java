// Stand-in for Google Maps (play-services-maps, which needs Google Play services on a phone):
// com.google.android.gms.maps.CameraUpdateFactory. Only newLatLngZoom, the one factory the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        // Works without setup; Google Maps throws until the map is initialised.
        return new CameraUpdate(target, zoom);
    }
}
