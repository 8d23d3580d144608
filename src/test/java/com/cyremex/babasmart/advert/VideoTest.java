/*
 * Robolectric tests of the video features: my videos page with its like, fans and follow counts,
 * the liked tab, and the video feed. In the feed the tests like, follow, comment, mark a video not
 * interesting, report and delete. Video records from the backend's "videos" collection are parsed
 * with Gson into FindVideoInfo. They are passed to VideoDetailActivity as a serializable list,
 * with start position 0 and a video type. page returns the feed's first row. Each action is then
 * checked against the collections "likes", "follows", "comments", "uninterest" and "reports".
 */
package com.cyremex.babasmart.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.find.VideoDetailActivity;
import com.cyremex.babasmart.find.comment.ReportActivity;
import com.cyremex.babasmart.mine.video.LikeVideoFragment;
import com.cyremex.babasmart.mine.video.VideoControlActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My videos and liked videos, the feed (like, follow, delete), comments, not interested and reports. */
public class VideoTest extends JobBase {

    /** The server's videos as the list screens parse them. */
    private static ArrayList<FindVideoInfo> videos(Predicate<JsonObject> which) {
        // Each matching record is parsed with a new Gson into FindVideoInfo, in the order records
        // returns.
        ArrayList<FindVideoInfo> list = new ArrayList<>();
        for (JsonObject v : records("videos", which)) list.add(new Gson().fromJson(v, FindVideoInfo.class));
        return list;
    }

    /** The feed as the liked tab (type 10) or my videos tab (type 11) opens it. */
    private static VideoDetailActivity feed(ArrayList<FindVideoInfo> list, int type) {
        Bundle extras = new Bundle();
        // The list goes in as a Serializable extra. With videoPosition 0 the feed opens on the
        // first video.
        extras.putSerializable("videoList", list);
        return open(VideoDetailActivity.class, intent(VideoDetailActivity.class).putExtras(extras)
                .putExtra("videoPosition", 0).putExtra("videoType", type));
    }

    private static View page(VideoDetailActivity feed) {
        // The feed's first row is the page of the first video; row runs frames so the row is laid
        // out.
        return row(feed.findViewById(R.id.find_recyclerView), 0);
    }

    private static VideoDetailActivity othersVideo() {
        // Video 1, opened as from the liked tab (type 10), is another user's video and is used for
        // the like, follow, comment and report actions.
        return feed(videos(v -> s(v, "videoId").equals("1")), 10);
    }

    private static long count(String collection, Predicate<JsonObject> which) {
        return records(collection, which).size();
    }

    /** The Mine video page once it shows these like, fans and follow counts, and the feed of its first video. */
    private static View myFirstVideo(String counts, int videos) {
        // Waits until the three counts, joined as "likes,fans,follows", match the expected text,
        // for example "5,2,1".
        VideoControlActivity mine = open(VideoControlActivity.class, intent(VideoControlActivity.class));
        await("the counts", () -> counts.equals(text(mine, R.id.myVideo_tv_like_count) + "," + text(mine, R.id.myVideo_tv_fans_count)
                + "," + text(mine, R.id.myVideo_tv_follow_count)));
        assertEquals("张晓明", text(mine, R.id.myVideo_tv_title));
        RecyclerView grid = mine.findViewById(R.id.myVideo_recyclerview);
        await("my videos", () -> grid.getAdapter().getItemCount() == videos);
        tap(row(grid, 0));
        // Tapping the first grid item opens the feed, and its first page is returned.
        return page(next(mine, VideoDetailActivity.class));
    }

    @Test
    public void myVideosAndTheirCounts() {
        List<JsonObject> own = records("videos", v -> s(v, "userPhone").equals(PHONE));
        int likes = 0;
        // The expected like count is the sum of agreeNumber over all of my videos.
        for (JsonObject v : own) likes += v.get("agreeNumber").getAsInt();
        // Fans are active follows (status 1) whose followUserPhone is mine; follows are those
        // whose followPostPhone is mine.
        String follows = "," + count("follows", f -> s(f, "followUserPhone").equals(PHONE) && s(f, "status").equals("1"))
                + "," + count("follows", f -> s(f, "followPostPhone").equals(PHONE) && s(f, "status").equals("1"));
        View page = myFirstVideo(likes + follows, own.size());
        // On my own video the delete icon shows, and the operate and follow icons are hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.itemFD_iv_delete).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.itemFD_iv_operate).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.itemFD_iv_attention).getVisibility());

        // a like and its undoing stay in the counts when the page is opened again
        String id = s(own.get(0), "videoId");
        int agree = own.get(0).get("agreeNumber").getAsInt();
        // The first pass likes the video and the second undoes the like. Each time, one likes
        // record with that isLike value must exist. Reopening must then show total likes + like on
        // the page and agree + like on the video.
        for (int like : new int[]{1, 0}) {
            tap(page.findViewById(R.id.itemFD_btn_like));
            await("the like", () -> count("likes", l -> s(l, "videoId").equals(id) && s(l, "isLike").equals(like + "")) == 1);
            page = myFirstVideo((likes + like) + follows, own.size());
            assertEquals(agree + like + "", ((TextView) page.findViewById(R.id.itemFD_tv_like_count)).getText().toString());
        }
    }

    @Test
    public void likeAVideoThenFindItAmongTheLikedOnes() {
        View page = page(othersVideo());
        tap(page.findViewById(R.id.itemFD_btn_like));
        // The like count changes straight after the tap, without waiting for the server.
        assertEquals("13", ((TextView) page.findViewById(R.id.itemFD_tv_like_count)).getText().toString());
        await("the like", () -> count("likes", l -> s(l, "videoId").equals("1") && s(l, "userPhone").equals(PHONE) && s(l, "isLike").equals("1")) == 1);

        VideoControlActivity mine = open(VideoControlActivity.class, intent(VideoControlActivity.class));
        // Tab 1 is the liked tab.
        tap(((TabLayout) mine.findViewById(R.id.video_tab_layout)).getTabAt(1).view);
        ViewPager pager = mine.findViewById(R.id.video_viewpager);
        // Robolectric draws no frames, and a pager moves between pages as it draws
        await("the liked tab", () -> {
            // Each pass draws a frame and lets the pager move its scroll; the liked page is in
            // place once scrollX equals one page width.
            frame();
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        RecyclerView liked = null;
        // The liked grid is found as the RecyclerView of the LikeVideoFragment among the
        // activity's fragments.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof LikeVideoFragment) liked = f.getView().findViewById(R.id.myVideo_recyclerview);
        }
        // Copied to an effectively final variable so the lambda below can use it.
        RecyclerView grid = liked;
        // The liked grid must hold one item for each active like of mine.
        long n = count("likes", l -> s(l, "userPhone").equals(PHONE) && s(l, "isLike").equals("1"));
        await("the liked videos", () -> grid.getAdapter().getItemCount() == n);
        tap(row(grid, 0));
        page = page(next(mine, VideoDetailActivity.class));
        assertEquals("小区春景", ((TextView) page.findViewById(R.id.itemFD_tv_desc)).getText().toString());
        assertEquals("13", ((TextView) page.findViewById(R.id.itemFD_tv_like_count)).getText().toString());
        // The liked video opens with its like button already checked, and with the operate icon
        // shown because it is another user's video.
        assertTrue(((ShineButton) page.findViewById(R.id.itemFD_btn_like)).isChecked());
        assertEquals(View.VISIBLE, page.findViewById(R.id.itemFD_iv_operate).getVisibility());
    }

    @Test
    public void followTheAuthor() {
        tap(page(othersVideo()).findViewById(R.id.itemFD_iv_attention));
        await("the follow", () -> toastShown("关注成功"));
        // followUserPhone holds the followed author of video 1, and followPostPhone holds the
        // signed-in user.
        assertEquals(1, count("follows", f -> s(f, "followUserPhone").equals("13900139000")
                && s(f, "followPostPhone").equals(PHONE) && s(f, "status").equals("1")));
    }

    @Test
    public void commentOnAVideo() {
        tap(page(othersVideo()).findViewById(R.id.itemFD_tv_discuss));
        Dialog comments = dialog();
        RecyclerView list = comments.findViewById(R.id.commentD_recyclerview);
        long before = count("comments", c -> s(c, "videoId").equals("1"));
        await("the comments", () -> list.getAdapter().getItemCount() == before);
        seen((EditText) comments.findViewById(R.id.commentD_et_content)).setText("真漂亮！");
        tap(comments.findViewById(R.id.commentD_btn_send));
        await("the comment", () -> list.getAdapter().getItemCount() == before + 1);
        // The new comment is shown in the top row, at index 0.
        assertEquals("真漂亮！", rowText(list, 0, R.id.commentV_tv_content));
        // The backend stores the comment's text in tcontent and its author's name in uname.
        JsonObject sent = records("comments", c -> s(c, "tcontent").equals("真漂亮！")).get(0);
        assertEquals("1", s(sent, "videoId"));
        assertEquals("张晓明", s(sent, "uname"));
    }

    @Test
    public void markAVideoNotInteresting() {
        tap(page(othersVideo()).findViewById(R.id.itemFD_iv_operate));
        Dialog operate = dialog();
        long before = count("uninterest", u -> s(u, "videoId").equals("1") && s(u, "userPhone").equals(PHONE));
        tap(operate.findViewById(R.id.vo_tv_dislike));
        await("the answer", () -> toastShown("操作成功"));
        // Answering closes the operate dialog and adds one uninterest record for this video and
        // user.
        assertFalse(operate.isShowing());
        assertEquals(before + 1, count("uninterest", u -> s(u, "videoId").equals("1") && s(u, "userPhone").equals(PHONE)));
    }

    @Test
    public void reportAVideo() {
        VideoDetailActivity feed = othersVideo();
        tap(page(feed).findViewById(R.id.itemFD_iv_operate));
        tap(dialog().findViewById(R.id.vo_tv_report));
        ReportActivity report = next(feed, ReportActivity.class);
        seen((EditText) report.findViewById(R.id.reportV_et_content)).setText("内容不实");
        click(report, R.id.reportV_btn_commit);
        await("the report", report::isFinishing);
        JsonObject sent = records("reports", r -> s(r, "reportReason").equals("内容不实")).get(0);
        assertEquals("1", s(sent, "videoId"));
        // The stored report is tied to video 1 and carries approvalStatus "4".
        assertEquals("4", s(sent, "approvalStatus"));
    }

    @Test
    public void deleteMyVideo() {
        // Seeds a video of the signed-in user with id 7001, so it can be deleted without touching
        // shared data.
        JsonObject video = new JsonObject();
        video.addProperty("videoId", 7001);
        video.addProperty("videoTitle", "旧视频");
        video.addProperty("userPhone", PHONE);
        video.addProperty("agreeNumber", 0);
        video.addProperty("approvalStatus", 1);
        synchronized (standIns.backend()) {
            standIns.backend().list("videos").add(video);
        }
        // Opened as type 11, my videos, so the delete icon is shown.
        VideoDetailActivity feed = feed(videos(v -> s(v, "videoId").equals("7001")), 11);
        tap(page(feed).findViewById(R.id.itemFD_iv_delete));
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The feed holds only this video, so deleting it finishes the screen.
        await("the last video gone", feed::isFinishing);
        assertTrue(records("videos", v -> s(v, "videoId").equals("7001")).isEmpty());
    }
}
