/*
 * Signs in a new user with roleId 1 for each test, opens the Mine tab and follows one admin entry
 * through the activities it starts. Reviews are checked both on screen and in the backend's
 * records: approving post 3 sets its status to 1, and rejecting video 3 sets its approvalStatus to
 * 2. The order and message tests check only what the detail and list screens show.
 */
package com.cyremex.babasmart.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mall.order.SaleOrderActivity;
import com.cyremex.babasmart.mall.serve.CustomerMsgActivity;
import com.cyremex.babasmart.mall.store.StoreOrderDetailActivity;
import com.cyremex.babasmart.mine.check.AllBBSActivity;
import com.cyremex.babasmart.mine.check.AllVideoActivity;
import com.cyremex.babasmart.mine.check.CheckDetailActivity;
import com.cyremex.babasmart.mine.check.CheckPlayLiveActivity;

import org.junit.Test;

/** The Mine tab's admin entries (roleId 1): review posts and videos, sale orders, customer messages. */
public class AdminTest extends AccountTest {

    private static MainActivity admin() {
        // A new user per test keeps these state-changing reviews away from other tests' users.
        return MineTest.mine(newUser(1));
    }

    @Test
    public void approveAPendingPost() {
        MainActivity main = admin();
        click(main, R.id.mine_tv_bbs_check);
        AllBBSActivity posts = started(main, AllBBSActivity.class);
        touch(rowWith(posts, R.id.ab_recyclerview, "小区停车位转让"));
        CheckDetailActivity detail = started(posts, CheckDetailActivity.class);
        // Waiting for the pending state makes sure the detail has loaded before the pass button is
        // used.
        await("the post's state", () -> "待审核".equals(text(detail, R.id.ap_tv_check_state)));
        click(detail, R.id.ck_tv_pass);
        confirm();
        await("the review", detail::isFinishing);
        // After an approval, the detail screen reports RESULT_OK to the list that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("1", field(standIns.backend().find("posts", "id", "3"), "status"));
    }

    @Test
    public void rejectAPendingVideo() {
        MainActivity main = admin();
        click(main, R.id.mine_tv_video_check);
        AllVideoActivity videos = started(main, AllVideoActivity.class);
        // The first row is expected to be the pending video whose title is checked next.
        touch(row(videos, R.id.av_recyclerview, 0));
        CheckPlayLiveActivity video = started(videos, CheckPlayLiveActivity.class);
        assertEquals("广场舞比赛", text(video, R.id.acp_tv_2));
        click(video, R.id.acp_tv_not_pass);
        confirm();
        await("the review", video::isFinishing);
        assertEquals("2", field(standIns.backend().find("videos", "videoId", "3"), "approvalStatus"));
    }

    @Test
    public void readASaleOrder() {
        MainActivity main = admin();
        click(main, R.id.mine_tv_sale_order);
        SaleOrderActivity orders = started(main, SaleOrderActivity.class);
        // Sale order rows come in more than one layout; only a row holding the order-detail view
        // can be tapped through to the order.
        touch(rowWhere(orders, R.id.so_recyclerView, "the totals row", row -> row.findViewById(R.id.itemOO_tv_order_detail) != null)
                .findViewById(R.id.itemOO_tv_order_detail));
        StoreOrderDetailActivity detail = started(orders, StoreOrderDetailActivity.class);
        await("the order", () -> "S202405010001".equals(text(detail, R.id.orderD_tv_order_number)));
        assertEquals("13700000001", text(detail, R.id.orderD_tv_name_phone));
    }

    @Test
    public void readCustomerMessages() {
        MainActivity main = admin();
        click(main, R.id.mine_tv_msg);
        CustomerMsgActivity messages = started(main, CustomerMsgActivity.class);
        // Passes once a message row showing that name appears before the wait gives up.
        rowWith(messages, R.id.cm_rv, "王芳");
    }
}
