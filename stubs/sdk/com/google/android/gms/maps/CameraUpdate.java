// Stand-in for Google Maps (play-services-maps, which needs Google Play services on a phone):
// com.google.android.gms.maps.CameraUpdate, the value CameraUpdateFactory makes and GoogleMap.moveCamera applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
