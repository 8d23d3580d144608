// Stand-in for AMap's CameraUpdate (served 3dmap jar; its map renderer is native GL code Robolectric cannot load): where to move the stand-in map's camera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
