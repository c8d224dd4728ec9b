// Stand-in for Huawei HMS Maps (not served by any registry): com.huawei.hms.maps.model.Marker.
// A marker placed by HuaweiMap.addMarker; it keeps its options and whether its info window is shown.
package com.huawei.hms.maps.model;

public final class Marker {

    private final BitmapDescriptor icon;
    private final LatLng position;
    private final String title;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        icon = options.icon;
        position = options.position;
        title = options.title;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
