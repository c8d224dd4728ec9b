// Stand-in for Huawei HMS Maps (not served by any registry): com.huawei.hms.maps.model.BitmapDescriptor,
// the marker icon BitmapDescriptorFactory makes (here: the drawable resource it names).
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
