/*
 * Opens screens directly, each with the extras its caller would pass, and checks the first visible
 * result. The cases cover a settings row starting the Bluetooth test screen, a web view loading
 * its page, the video and audio call screens launched through their static starters, and the store
 * fragment loading a web page. Backend startup, sign-in and closing of opened screens come from
 * the AppTest helpers.
 */
package com.cyremex.babasmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.cyremex.babasmart.call.callaudio.TRTCAudioCallActivity;
import com.cyremex.babasmart.call.callvideo.TRTCVideoCallActivity;
import com.cyremex.babasmart.fragment.StoreFragment;
import com.cyremex.babasmart.home.sound.WebViewActivity;
import com.cyremex.babasmart.mine.SettingActivity;
import com.cyremex.babasmart.test.TestBleActivity;
import com.tencent.trtc.TRTCCloud;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The screens the code starts but no job test reaches: each opens with the extras its caller passes. */
public class ScreensTest extends AppTest {

    @Test
    public void settingsBluetoothRowOpensTheBluetoothTest() {
        // Stores the seeded user's token and profile, so the settings screen opens with a saved
        // session as after login.
        signIn();
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // click goes through AppTest.touch, so the row must be laid out, on screen and drawing
        // something before it is clicked.
        click(settings, R.id.setting_rl_ble);
        // Fails unless the most recently started intent targets TestBleActivity, then opens that
        // screen.
        next(settings, TestBleActivity.class);
    }

    @Test
    public void soundBoxPagesOpenInTheWebView() {
        WebViewActivity page = open(WebViewActivity.class, new Intent().putExtra("target", "skills").putExtra("device_id", "s1"));
        // Checks only that the HTML passed to loadDataWithBaseURL contains the target extra's
        // value.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("skills"));
    }

    @Test
    public void watchCallsOpenTheVideoAndAudioCallScreens() {
        FragmentActivity watchHome = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TRTCVideoCallActivity.UserInfo watch = new TRTCVideoCallActivity.UserInfo();
        watch.userId = "860000000001002";
        watch.userName = "小明";
        List<TRTCVideoCallActivity.UserInfo> videoCallees = Collections.singletonList(watch);
        // A plain FragmentActivity serves as the starting context, and the second argument is
        // passed as null.
        TRTCVideoCallActivity.startCallSomeone(watchHome, null, videoCallees);
        // getNextStartedActivity removes the intent it returns, so the later lookup sees the audio
        // call's intent.
        Intent video = shadowOf(watchHome).getNextStartedActivity();
        // The calling label must read a fixed prefix followed by the callee's userName.
        assertEquals("正在呼叫 小明", text(open(TRTCVideoCallActivity.class, video), R.id.rtc_audio));
        // the call waits in the room named by the watch's id, which the watch, told over MQTT, can join
        assertEquals(watch.userId, ReflectionHelpers.getField(TRTCCloud.sharedInstance(watchHome), "mRoomId"));
        // The audio screen has its own UserInfo type, so the callee's id and name are copied
        // across.
        TRTCAudioCallActivity.UserInfo caller = new TRTCAudioCallActivity.UserInfo();
        caller.userId = watch.userId;
        caller.userName = watch.userName;
        List<TRTCAudioCallActivity.UserInfo> audioCallees = Collections.singletonList(caller);
        TRTCAudioCallActivity.startCallSomeone(watchHome, null, audioCallees);
        Intent audio = shadowOf(watchHome).getNextStartedActivity();
        assertEquals(TRTCAudioCallActivity.class.getName(), audio.getComponent().getClassName());
        // Passes as long as the audio call screen is created, started and resumed without
        // throwing.
        open(TRTCAudioCallActivity.class, audio);
    }

    @Test
    public void storeFragmentShowsTheShopPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreFragment store = new StoreFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        // Only the scheme is checked: any URL starting with http, including https, passes.
        assertTrue(shadowOf((WebView) store.getView().findViewById(R.id.product_webView)).getLastLoadedUrl().startsWith("http"));
    }
}
