// Stand-in for Huawei HMS Maps (not served by any registry):
// com.huawei.hms.maps.model.BitmapDescriptorFactory. Only fromResource, the one factory the app calls.
package com.huawei.hms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
