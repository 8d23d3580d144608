// Stand-in for AMap's UiSettings (served 3dmap jar; its map renderer is native GL code Robolectric cannot load): the map's control switches.
package com.amap.api.maps;

public class UiSettings {
    private boolean mMyLocationButtonEnabled;

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }
}
