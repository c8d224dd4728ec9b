// Stand-in for Huawei HMS Maps (not served by any registry): com.huawei.hms.maps.OnMapReadyCallback.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
