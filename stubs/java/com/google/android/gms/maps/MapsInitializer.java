// Stand-in for Google Maps' MapsInitializer (Maps is not served here): the stand-in map needs no
// set-up, so there is nothing to initialise.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    /**
     * Empty here; Maps' initialize readies CameraUpdateFactory and its kin.
     */
    public static void initialize(Context context) {
    }
}
