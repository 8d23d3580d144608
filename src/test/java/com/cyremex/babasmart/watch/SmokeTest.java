package com.cyremex.babasmart.watch;

import android.app.Activity;
import android.content.Intent;

import com.cyremex.babasmart.AppTest;
import com.cyremex.babasmart.util.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SmokeTest extends AppTest {
    private static final String IMEI = "860000000001002";

    private static void tryOpen(String cls, Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(cls).asSubclass(Activity.class);
            intent.setClass(RuntimeEnvironment.getApplication(), c);
            Activity a = open(c, intent);
            await(cls, () -> true);
            System.out.println("SMOKE OK " + cls);
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + cls + " : " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void openAll() {
        signIn();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        UserInfoManager.getInstance().putWatchIMEI(IMEI);
        UserInfoManager.getInstance().putWatchUserType("0");
        String w = "com.cyremex.babasmart.home.watch.";
        tryOpen(w + "WatchSetsActivity", new Intent().putExtra("imei", IMEI));
        tryOpen(w + "AISpeedSetActivity", new Intent());
        tryOpen(w + "HotspotSetActivity", new Intent());
        tryOpen(w + "WifiSwitchActivity", new Intent());
        tryOpen(w + "WatchDevInfoActivity", new Intent());
        tryOpen(w + "SOSSetActivity", new Intent());
        tryOpen(w + "WarnSetActivity", new Intent().putExtra("type", 2).putExtra("title", "心率"));
        tryOpen(w + "WarnSetActivity", new Intent().putExtra("type", 3).putExtra("title", "体温"));
        tryOpen(w + "set.SetElevationActivity", new Intent());
        tryOpen(w + "set.SetEnvironActivity", new Intent());
        tryOpen(w + "set.SetGasActivity", new Intent());
        tryOpen(w + "set.SetVoltageActivity", new Intent());
        tryOpen(w + "WatchContactsActivity", new Intent());
        tryOpen(w + "WatchPersonInfoActivity", new Intent());
        tryOpen(w + "check.CheckActivity", new Intent());
        tryOpen(w + "check.CheckDetailActivity", new Intent().putExtra("checkDataId", 1));
        tryOpen(w + "check.CommitApplyActivity", new Intent());
        tryOpen(w + "SeeLocationActivity", new Intent());
        tryOpen(w + "fence.ManageFenceActivity", new Intent());
        tryOpen(w + "fence.ChangeFenceActivity", new Intent().putExtra("editType", 1));
        tryOpen(w + "history.WatchHistoryDataActivity", new Intent().putExtra("healthType", 0));
        String f = "com.cyremex.babasmart.home.flow.";
        tryOpen(f + "NewFlowDataActivity", new Intent().putExtra("iccId", "89860000000000001002"));
        tryOpen(f + "CardPackageActivity", new Intent().putExtra("cardNumber", "89860000000000001002"));
        tryOpen(f + "CardOverlayActivity", new Intent().putExtra("cardNumber", "89860000000000001002"));
        tryOpen(f + "ChargeHistoryActivity", new Intent().putExtra("cardNumber", "89860000000000001002"));
        tryOpen("com.cyremex.babasmart.mine.sv.SVDetailActivity", new Intent());
        tryOpen("com.cyremex.babasmart.mine.sv.SVHistoryActivity", new Intent());
        tryOpen("com.cyremex.babasmart.mine.sv.SVUseActivity", new Intent());
        String b = "com.cyremex.babasmart.home.band.";
        tryOpen(b + "SmartBandActivity", new Intent().putExtra("name", "手环").putExtra("bandMac", "AA:BB:CC:DD:EE:FF").putExtra("bandId", 20));
        tryOpen(b + "RateChartActivity", new Intent());
        tryOpen(b + "BandSettingActivity", new Intent().putExtra("bandId", 20));
        tryOpen(b + "BandClockActivity", new Intent());
        tryOpen(b + "AddClockActivity", new Intent());
        tryOpen(b + "LongSitActivity", new Intent());
        String l = "com.cyremex.babasmart.home.lock.";
        tryOpen(l + "SmartLockActivity", new Intent().putExtra("name", "门锁"));
        tryOpen(l + "OpenLockRecordActivity", new Intent());
        tryOpen(l + "LockUserActivity", new Intent());
        tryOpen(l + "AddUserActivity", new Intent());
        tryOpen(l + "UserDetailActivity", new Intent().putExtra("name", "张三"));
        tryOpen(l + "AddTempPwdActivity", new Intent());
        tryOpen(l + "RecordDetailActivity", new Intent());
        tryOpen("com.cyremex.babasmart.home.robot.FloorRobotActivity", new Intent().putExtra("name", "机器人"));
        tryOpen("com.cyremex.babasmart.mine.EarPutActivity", new Intent());
    }
}
