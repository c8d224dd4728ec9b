// Stand-in for Google Maps (play-services-maps, which needs Google Play services on a phone):
// com.google.android.gms.maps.model.BitmapDescriptorFactory. Only fromResource, the one factory the app calls.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // Works without setup; Google Maps throws until the map is initialised.
        return new BitmapDescriptor(resourceId);
    }
}
