/*
 * Opens the notice list and the alarm log from their main-screen shortcuts and checks that a
 * seeded row of each is shown, with its detail text found inside the same row.
 */
package com.cyremex.babasmart.equip;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.notice.NoticeActivity;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;

import org.junit.Test;

/** The "公告" and "报警记录" shortcuts of the equip tab. */
public class NoticeWarnTest extends EquipBase {

    @Test
    public void readTheNotices() {
        MainActivity main = tapShortcut("公告");
        NoticeActivity notices = next(main, NoticeActivity.class);
        View row = awaitRow(notices.findViewById(R.id.noticeRecyclerView), "小区停水通知");
        assertNotNull(withText(row, "5月3日9:00-12:00停水检修。"));
    }

    @Test
    public void readTheAlarmsOfAllDevices() {
        MainActivity main = tapShortcut("报警记录");
        WatchMessageActivity warnings = next(main, WatchMessageActivity.class);
        // The log lists alarms of all devices, so the row is found by alarm type and its IMEI line
        // is checked within that row.
        View row = awaitRow(warnings.findViewById(R.id.waMSG_recyclerview), "SOS报警");
        assertNotNull(withText(row, "IMEI：860000000001002"));
    }
}
