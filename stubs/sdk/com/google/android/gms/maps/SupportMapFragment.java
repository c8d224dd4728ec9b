// Stand-in for Google Maps (play-services-maps, which draws and calls back only with Google Play services on a
// phone): com.google.android.gms.maps.SupportMapFragment. A Fragment, inflated by the layouts'
// FragmentContainerView, whose view renders no tiles; it owns one GoogleMap, which keeps the markers and camera it
// is given. Only getMapAsync, the member the app calls.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Hands the map to the callback on the main thread, as Google Maps does once the map is ready. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // Any thread may call this; Google Maps throws off the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
