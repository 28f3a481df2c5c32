// Stand-in for AMap 3D map (com.amap.api:3dmap is served, but it loads native libraries that can't run on the JVM
// or under Robolectric): the source of the map's my-location fixes.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
