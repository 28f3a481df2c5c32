// Stand-in for AMap 3D map (com.amap.api:3dmap is served, but it loads native libraries that can't run on the JVM
// or under Robolectric): the map controller of a TextureMapView. Nothing is drawn.
package com.amap.api.maps;

public class AMap {

    AMap() {
    }
}
