// Stand-in for Huawei HMS Maps (not served by any registry): com.huawei.hms.maps.model.MarkerOptions.
// Only the builder calls the app makes: icon, position, title.
package com.huawei.hms.maps.model;

public final class MarkerOptions {

    BitmapDescriptor icon;
    LatLng position;
    String title;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
