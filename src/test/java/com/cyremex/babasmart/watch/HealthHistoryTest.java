/*
 * Seeds the backend's health collection with one record for WATCH and checks two screens. One is
 * the week list, WatchHistoryDataActivity. The other is the date list, HealthHistoryActivity,
 * which opens WatchHistoryDataActivity for a tapped date with the same healthType.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.watch.history.HealthHistoryActivity;
import com.cyremex.babasmart.home.watch.history.WatchHistoryDataActivity;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The watch's health history of the last week (a tile of the watch home). */
public class HealthHistoryTest extends WatchAppTest {

    @Test
    public void thisWeeksHeartRatesAreListed() {
        // The record is stamped with the current time in the yyyy-MM-dd HH:mm:ss format so that it
        // falls within this week; the row is then also found by that exact string.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        standIns.backend().list("health").add(JsonParser.parseString("{\"_uid\": 1, \"imei\": \"" + WATCH
                + "\", \"healthDataType\": 0, \"createTime\": \"" + now + "\", \"dataValue\": \"76\"}").getAsJsonObject());
        openDevice(WATCH, "0");
        WatchHistoryDataActivity history = open(WatchHistoryDataActivity.class, new Intent().putExtra("healthType", 0));
        await("the history", () -> rowShowing(history, R.id.wa_his_recyclerview, "心率：76") != null);
        assertNotNull(rowShowing(history, R.id.wa_his_recyclerview, now));
    }

    /** The older date list (a history tile of the first watch home) opens that date's records of the same kind. */
    @Test
    public void aDateOfTheStepHistoryOpensStepRecords() {
        standIns.backend().list("health").add(JsonParser.parseString("{\"_uid\": 1, \"imei\": \"" + WATCH
                + "\", \"healthDataType\": 3, \"createTime\": \"2024-05-01 09:00:00\", \"dataValue\": \"3200\"}").getAsJsonObject());
        openDevice(WATCH, "0");
        // The screen is opened with healthType 1 although the seeded record has healthDataType 3.
        // The test only checks that the tapped date passes the screen's own type on.
        HealthHistoryActivity dates = open(HealthHistoryActivity.class, new Intent().putExtra("healthType", 1));
        await("the dates", () -> count(dates, R.id.lh_recyclerview) > 0);
        touch(item(dates, R.id.lh_recyclerview, 0));
        // Takes the launch Intent produced by touching the first date, so that its target class
        // and extra can be checked.
        Intent records = shadowOf(dates).getNextStartedActivity();
        assertEquals(WatchHistoryDataActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("healthType", -1));
    }
}
