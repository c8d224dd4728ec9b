// Stand-in for Huawei HMS Maps (not served by any registry): com.huawei.hms.maps.MapView.
// A FrameLayout that renders no tiles; it owns one HuaweiMap, which keeps the markers and camera it
// is given. Only the members the app calls: the layout constructors, getMapAsync, onResume, onPause.
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final HuaweiMap map = new HuaweiMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the map to the callback on the main thread, as HMS does once the map is ready. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** Lifecycle forwarding; this stand-in draws nothing, so there is nothing to resume. */
    public void onResume() {
    }

    /** Lifecycle forwarding; this stand-in draws nothing, so there is nothing to pause. */
    public void onPause() {
    }
}
