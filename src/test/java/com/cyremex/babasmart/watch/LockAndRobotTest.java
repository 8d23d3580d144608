/*
 * Opens the smart-lock and floor-robot screens after signing in and checks what they show from
 * fixed rows. The checks cover the lock title taken from the name extra, one user's detail, three
 * unlock records, and a robot tile that toasts its own label. No backend records are seeded or
 * read.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.lock.LockUserActivity;
import com.cyremex.babasmart.home.lock.OpenLockRecordActivity;
import com.cyremex.babasmart.home.lock.SmartLockActivity;
import com.cyremex.babasmart.home.lock.UserDetailActivity;
import com.cyremex.babasmart.home.robot.FloorRobotActivity;

import org.junit.Test;

/** The smart lock and the floor robot: screens without a device or server behind them (fixed rows, toasts). */
public class LockAndRobotTest extends WatchAppTest {

    private static SmartLockActivity lock() {
        signIn();
        return open(SmartLockActivity.class, new Intent().putExtra("name", "大门锁"));
    }

    @Test
    public void seeALockUser() {
        SmartLockActivity lock = lock();
        assertEquals("大门锁", text(lock, R.id.base_tv_title));
        click(lock, R.id.smartL_rl_user_manage);
        LockUserActivity users = next(lock, LockUserActivity.class);
        // 李四1 is one of the lock's fixed user rows, and its detail screen must show the same name.
        touch(rowShowing(users, R.id.lockU_recyclerview, "李四1"));
        UserDetailActivity user = next(users, UserDetailActivity.class);
        assertEquals("李四1", text(user, R.id.userD_tv_name));
    }

    @Test
    public void seeTheUnlockRecords() {
        SmartLockActivity lock = lock();
        click(lock, R.id.smartL_rl_record);
        OpenLockRecordActivity records = next(lock, OpenLockRecordActivity.class);
        // Exactly three unlock records are expected in the list.
        assertEquals(3, count(records, R.id.openL_recyclerview));
    }

    @Test
    public void aRobotFunctionTileAnswers() {
        signIn();
        FloorRobotActivity robot = open(FloorRobotActivity.class, new Intent().putExtra("name", "扫地机器人"));
        touch(rowShowing(robot, R.id.floorR_recyclerview, "回冲"));
        // Touching a tile shows its label as a toast, in this case 回冲.
        assertEquals("回冲", lastToast());
    }
}
