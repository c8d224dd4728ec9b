// Stand-in for Huawei HMS Maps (not served by any registry): com.huawei.hms.maps.CameraUpdateFactory.
// Only newLatLngZoom, the one factory the app calls.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
