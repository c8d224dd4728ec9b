// Stand-in for Google Maps (play-services-maps, which needs Google Play services on a phone):
// com.google.android.gms.maps.GoogleMap. Keeps the markers added to it and the camera it was moved to; only
// addMarker, moveCamera and clear, the members the app calls, and getCameraPosition and getMarkers (the latter
// the stand-in's own) to read them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = CameraPosition.fromLatLngZoom(update.target, update.zoom);
    }

    public void clear() {
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
