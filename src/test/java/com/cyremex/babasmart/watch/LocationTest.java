/*
 * Checks the position screen SeeLocationActivity and the fence screens on AMap map views.
 * seeLocation prepares the device, the location permissions and an MQTT connection before opening
 * the screen. fences reaches ManageFenceActivity as a user would, through the more popup. The
 * fence tests seed or read the backend's fences collection and compare the saved coordinates and
 * radius with what was tapped or typed. tapMap turns a pixel offset into the marker position
 * placed on the fence map.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.home.watch.SeeLocationActivity;
import com.cyremex.babasmart.home.watch.fence.ChangeFenceActivity;
import com.cyremex.babasmart.home.watch.fence.LocationTrackActivity;
import com.cyremex.babasmart.home.watch.fence.ManageFenceActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The watch's position and its fences. */
public class LocationTest extends WatchAppTest {

    private static SeeLocationActivity seeLocation() {
        openDevice(WATCH, "0");
        grantLocation();
        // Here MQTT is connected before the screen opens;
        // thePositionComesWhenMqttConnectsAfterTheScreenOpened covers the opposite order.
        mqttConnected();
        return open(SeeLocationActivity.class, new Intent());
    }

    private static ManageFenceActivity fences() {
        SeeLocationActivity see = seeLocation();
        click(see, R.id.base_tv_op1);
        // Robolectric's latest popup window is the more menu that the click on base_tv_op1 has
        // just shown.
        PopupWindow more = popup();
        touch(more.getContentView().findViewById(R.id.wa_pop_fence));
        return next(see, ManageFenceActivity.class);
    }

    private static PopupWindow popup() {
        // Only the most recent popup is returned, so callers read it straight after the click that
        // showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static AMap map(ChangeFenceActivity change) {
        return ((MapView) change.findViewById(R.id.fence_mapView)).getMap();
    }

    /** The user taps the map dx, dy pixels from its centre. */
    private static LatLng tapMap(ChangeFenceActivity change, float dx, float dy) {
        // x and y are the view's centre plus the offset. For example, a 1080 by 1920 view tapped
        // with 120, -80 is hit at 660, 880.
        MapView view = seen(change.findViewById(R.id.fence_mapView));
        float x = view.getWidth() / 2f + dx, y = view.getHeight() / 2f + dy;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down event followed by an up event 50 ms later at the same point forms a tap. The
        // first marker afterwards is taken as the point the screen placed.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return map(change).getMapScreenMarkers().get(0).getPosition();
    }

    private static JsonObject fence(String name) {
        return record("fences", "name", name);
    }

    @Test
    public void theWatchsPositionIsShownOnTheMap() {
        SeeLocationActivity see = seeLocation();
        AMap map = ((MapView) see.findViewById(R.id.seeL_map)).getMap();
        await("the watch's position", () -> !map.getMapScreenMarkers().isEmpty());
        // Latitude is read from the marker and longitude from the camera target, so both the
        // marker and the camera must have moved to the watch.
        assertEquals(35.7097, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(107.6432, map.getCameraPosition().target.longitude, 1e-6);
        // The toast 下发成功 is expected as the answer to the location command.
        await("the location command's answer", () -> toastShown("下发成功"));
    }

    /** Opened before MQTT is up, the screen asks once the main screen's connect event (1022) comes. */
    @Test
    public void thePositionComesWhenMqttConnectsAfterTheScreenOpened() {
        openDevice(WATCH, "0");
        grantLocation();
        // Disconnecting first makes the screen open without MQTT. The test then waits until MQTT
        // is connected again before posting the event.
        MQTTManager.getInstance().disconnect();
        SeeLocationActivity see = open(SeeLocationActivity.class, new Intent());
        await("the MQTT connection", () -> MQTTManager.getInstance().isConnected());
        // Posting EventNormal(1022) on the default EventBus stands for the main screen's connect
        // event, after which the screen must ask for the position.
        EventBus.getDefault().post(new EventNormal(1022));
        AMap map = ((MapView) see.findViewById(R.id.seeL_map)).getMap();
        await("the watch's position", () -> !map.getMapScreenMarkers().isEmpty());
    }

    /** A day's track, opened with its date as the location history's rows open it. */
    @Test
    public void aDaysTrackIsDrawn() {
        openDevice(WATCH, "0");
        LocationTrackActivity track = open(LocationTrackActivity.class, new Intent().putExtra("date", "2024-05-01 08:00:00"));
        AMap map = ((MapView) track.findViewById(R.id.track_map)).getMap();
        await("the track", () -> !map.getMapScreenMarkers().isEmpty());
        // A tolerance of 0.01 is used because the camera is only expected to be near the track,
        // not on one exact point.
        assertEquals(35.7097, map.getCameraPosition().target.latitude, 0.01);
    }

    @Test
    public void addAFenceWhereTheUserTaps() {
        ManageFenceActivity manage = fences();
        click(manage, R.id.base_tv_op1);
        ChangeFenceActivity change = next(manage, ChangeFenceActivity.class);
        click(change, R.id.changeF_tv_type);
        // pop_fence_dz in the type popup picks the fence type; the list later shows the name as
        // 学校(普通围栏).
        touch(popup().getContentView().findViewById(R.id.pop_fence_dz));
        type(change, R.id.changeF_tv_fence_name, "学校");
        type(change, R.id.changeF_tv_fence_range, "300");
        // The marker's position is kept so that the saved lat and lon can be compared with it to
        // within 1e-9.
        LatLng tapped = tapMap(change, 120, -80);
        click(change, R.id.base_tv_op1);
        // The fence screen finishing marks the end of the save; the backend record is read only
        // after that.
        await("the new fence", change::isFinishing);
        JsonObject fence = fence("学校");
        assertEquals(tapped.latitude, fence.get("lat").getAsDouble(), 1e-9);
        assertEquals(tapped.longitude, fence.get("lon").getAsDouble(), 1e-9);
        assertEquals("300", value(fence, "radius"));
        // A fresh ManageFenceActivity is opened so that the list is loaded after the save.
        ManageFenceActivity again = open(ManageFenceActivity.class, new Intent());
        await("the list", () -> rowShowing(again, R.id.fence_recyclerView, "学校(普通围栏)") != null);
    }

    @Test
    public void changeAFencesRange() {
        standIns.backend().list("fences").add(JsonParser.parseString("{\"id\": \"901\", \"_uid\": 1, \"imei\": \"" + WATCH
                + "\", \"name\": \"公园\", \"type\": 0, \"lat\": \"35.71\", \"lon\": \"107.64\", \"radius\": \"200\"}").getAsJsonObject());
        ManageFenceActivity manage = fences();
        await("the fences", () -> rowShowing(manage, R.id.fence_recyclerView, "公园") != null);
        touch(rowShowing(manage, R.id.fence_recyclerView, "公园"));
        ChangeFenceActivity change = next(manage, ChangeFenceActivity.class);
        // Before any edit, the marker must already sit at the seeded latitude of 35.71.
        assertEquals(35.71, map(change).getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        type(change, R.id.changeF_tv_fence_range, "500");
        click(change, R.id.base_tv_op1);
        await("the change", change::isFinishing);
        assertEquals("500", value(fence("公园"), "radius"));
        // Only the radius changes; lat keeps the seeded string 35.71.
        assertEquals("35.71", value(fence("公园"), "lat"));
    }

    @Test
    public void deleteAFence() {
        standIns.backend().list("fences").add(JsonParser.parseString("{\"id\": \"902\", \"_uid\": 1, \"imei\": \"" + WATCH
                + "\", \"name\": \"超市\", \"type\": 1, \"lat\": \"35.70\", \"lon\": \"107.65\", \"radius\": \"100\"}").getAsJsonObject());
        ManageFenceActivity manage = fences();
        await("the fences", () -> rowShowing(manage, R.id.fence_recyclerView, "超市") != null);
        touch(rowShowing(manage, R.id.fence_recyclerView, "超市"));
        ChangeFenceActivity change = next(manage, ChangeFenceActivity.class);
        click(change, R.id.base_tv_op2);
        // Presses the positive button of the delete dialog.
        confirm();
        await("the deletion", change::isFinishing);
        assertEquals("删除成功", lastToast());
        assertNull(fence("超市"));
        // A fence named 家 must still exist, so the deletion removes only the chosen fence.
        assertNotNull(fence("家"));
    }
}
