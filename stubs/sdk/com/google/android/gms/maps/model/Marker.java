// Stand-in for Google Maps (play-services-maps, which needs Google Play services on a phone):
// com.google.android.gms.maps.model.Marker. A marker placed by GoogleMap.addMarker; it keeps its options and
// whether its info window is shown. showInfoWindow, the member the app calls, and the getters to read them.
package com.google.android.gms.maps.model;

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

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
