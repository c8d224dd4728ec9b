// Stand-in for Google Maps (play-services-maps, which needs Google Play services on a phone):
// com.google.android.gms.maps.model.BitmapDescriptor, the marker icon BitmapDescriptorFactory makes (here: the
// drawable resource it names).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
