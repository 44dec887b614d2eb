// Stand-in for Google Maps' SupportMapFragment (Maps is not served here): a support fragment that
// shows a plain placeholder instead of map tiles and hands its one GoogleMap to getMapAsync.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View placeholder = new View(inflater.getContext());
        placeholder.setBackgroundColor(0xffa5d6a7);
        return placeholder;
    }

    /**
     * Calls back at once; Maps' waits till ready.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
