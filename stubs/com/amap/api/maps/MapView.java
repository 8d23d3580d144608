// Stand-in for AMap's MapView (served 3dmap jar): the jar draws the map with native GL code that Robolectric cannot load, so its map never moves, shows no markers and takes no taps; this view hosts the stand-in AMap, hands the SDK its context as the real one does, and turns a tap into the point under the finger.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.mapcore.util.p;

public class MapView extends FrameLayout {
    private final AMap mMap = new AMap();

    // 同真正的 MapView：把 context 交给 SDK（BitmapDescriptorFactory.fromResource 等从这里读资源）
    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new p(0).setContext(context);
    }

    public AMap getMap() {
        return mMap;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        mMap.clear();
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mMap.tap(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
        }
        return true;
    }
}
