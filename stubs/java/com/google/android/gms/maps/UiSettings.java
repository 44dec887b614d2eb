// Stand-in for Google Maps' UiSettings (Maps is not served here): keeps the zoom controls setting.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControlsEnabled;

    /**
     * Only stores the flag; no zoom buttons change.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
