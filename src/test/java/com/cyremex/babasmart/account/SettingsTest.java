/*
 * Robolectric tests that drive the Settings screen opened from the Mine tab, each starting from a
 * fresh user built by newUser(0). settings() opens MainActivity for that user, clicks the setting
 * entry and returns the SettingActivity it started, storing the MainActivity in main on the way.
 * Each test then clicks one settings row and checks the toast shown, the screen started next, the
 * stored flags and token, or the user's server record.
 */
package com.cyremex.babasmart.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.login.JZHLoginActivity;
import com.cyremex.babasmart.mine.LogoutActivity;
import com.cyremex.babasmart.mine.SettingActivity;
import com.cyremex.babasmart.mine.UserPrivacyPolicyActivity;
import com.cyremex.babasmart.mine.set.PushSetActivity;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings (from the Mine tab): cache, update check, policy pages, customer service, push switches, sign-out, account deletion. */
public class SettingsTest extends AccountTest {

    /**
     * The MainActivity that settings() opened last; the sign-out and deletion tests expect the
     * login screen to be started from it, not from the settings screen.
     */
    private MainActivity main;

    /**
     * Each test must call this first, because it is what sets main; it returns the SettingActivity
     * started by clicking the Mine tab's setting entry.
     */
    private SettingActivity settings(JsonObject user) {
        main = MineTest.mine(user);
        click(main, R.id.mine_tv_setting);
        return started(main, SettingActivity.class);
    }

    @Test
    public void clearTheCache() {
        SettingActivity settings = settings(newUser(0));
        click(settings, R.id.setting_rl_clear_cache);
        // The toast is read only after later(1000), so the clearing message is expected after a
        // delay rather than straight from the click.
        later(1000);
        assertEquals(settings.getString(R.string.clear_ok), lastToast());
    }

    @Test
    public void checkForAnUpdate() {
        SettingActivity settings = settings(newUser(0));
        click(settings, R.id.setting_rl_check_update);
        // The version check answers asynchronously, so the test polls until the expected toast
        // appears instead of reading the last toast at once.
        await("the version check", () -> toastShown("已是最新版本"));
    }

    @Test
    public void readThePrivacyPolicyFromSettings() {
        SettingActivity settings = settings(newUser(0));
        click(settings, R.id.setting_rl_yinsi);
        UserPrivacyPolicyActivity policy = started(settings, UserPrivacyPolicyActivity.class);
        // The policy page is shown in a WebView, and the Robolectric shadow reports the last URL
        // that view loaded.
        assertEquals("http://app.example/privacy", shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void openCustomerService() {
        SettingActivity settings = settings(newUser(0));
        click(settings, R.id.setting_rl_server);
        started(settings, MessageActivity.class);
    }

    @Test
    public void switchPushNoticesOnAndOff() {
        SettingActivity settings = settings(newUser(0));
        click(settings, R.id.setting_push_set);
        PushSetActivity push = started(settings, PushSetActivity.class);
        // The flag is read before the first click, so the test holds whichever way it starts: the
        // click must invert it, and the second click must restore it.
        boolean before = UserInfoManager.getInstance().getNoticeFlag();
        click(push, R.id.push_set_switch1);
        assertEquals(!before, UserInfoManager.getInstance().getNoticeFlag());
        later(1000);
        // If notices were on (before is true), the click turns them off and the "closed" text is
        // expected; otherwise the "opened" text is expected.
        assertEquals(before ? "已关闭" : "已开启", lastToast());
        click(push, R.id.push_set_switch1);
        assertEquals(before, UserInfoManager.getInstance().getNoticeFlag());
    }

    @Test
    public void signOut() {
        SettingActivity settings = settings(newUser(0));
        click(settings, R.id.setting_btn_out);
        started(main, JZHLoginActivity.class);
        // Signing out leaves an empty token in UserInfoManager and finishes the settings screen.
        assertEquals("", UserInfoManager.getInstance().getToken());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteTheAccount() {
        JsonObject user = newUser(0);
        SettingActivity settings = settings(user);
        click(settings, R.id.setting_logout);
        LogoutActivity logout = started(settings, LogoutActivity.class);
        click(logout, R.id.logout_ok);
        confirm();
        started(main, JZHLoginActivity.class);
        assertTrue(ShadowToast.showedToast(logout.getString(R.string.commit_ok)));
        // After confirm() accepts the deletion, the user's server record must have its state field
        // set to "0", and the local token must be cleared.
        assertEquals("0", field(user, "state"));
        assertEquals("", UserInfoManager.getInstance().getToken());
    }
}
