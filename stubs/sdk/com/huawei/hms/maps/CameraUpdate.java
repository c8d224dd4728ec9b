// Stand-in for Huawei HMS Maps (not served by any registry): com.huawei.hms.maps.CameraUpdate,
// the value CameraUpdateFactory makes and HuaweiMap.moveCamera applies.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
