/*
 * Robolectric tests of buying advert slots. They pick a community, times and a video length on the
 * slot form and add it to the advert cart, then pay the cart into an order awaiting payment. They
 * also delete a cart row and upload an advert video for a paid order. cartRow seeds cart rows in
 * the backend with ids from a counter, and myCart reads back the signed-in user's open rows.
 * pickTime drives the time picker dialog: collect finds its wheel views, and the button showing
 * the confirm text is tapped.
 */
package com.cyremex.babasmart.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.device.AdvertPutActivity;
import com.cyremex.babasmart.mine.AdvertCartActivity;
import com.cyremex.babasmart.mine.AdvertOrderActivity;
import com.cyremex.babasmart.mine.AdvertOrderDetailActivity;
import com.cyremex.babasmart.mine.AdvertPushActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import cn.qqtheme.framework.widget.WheelView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Buying advert slots: the slot form, the advert cart and its payment, orders and the advert video. */
public class SlotsTest extends JobBase {

    /**
     * Next id for seeded cart rows; it is static and starts at 9100, so each cartRow call in a run
     * gets a new id.
     */
    private static int nextId = 9100;

    /** A cart row of the signed-in user, as the slot form stores it. */
    private static int cartRow(String fee) {
        // Both fee and feeAmount hold the given text. state 0 makes myCart count the row, and _uid
        // 1 ties it to the signed-in user; the id is returned so tests can find the row again.
        JsonObject row = new JsonObject();
        int id = nextId++;
        row.addProperty("id", id);
        row.addProperty("housingId", 1);
        row.addProperty("housingName", "幸福小区");
        row.addProperty("housingProvince", "甘肃省庆阳市西峰区");
        row.addProperty("startTime", "2030-01-01 08:00:00");
        row.addProperty("endTime", "2030-01-02 08:00:00");
        row.addProperty("lengths", 10);
        row.addProperty("fee", fee);
        row.addProperty("feeAmount", fee);
        row.addProperty("feeState", 0);
        row.addProperty("state", 0);
        row.addProperty("_uid", 1);
        // The backend list is changed under the same lock records reads with.
        synchronized (standIns.backend()) {
            standIns.backend().list("advertCart").add(row);
        }
        return id;
    }

    private static List<JsonObject> myCart() {
        // The open cart is user "1"'s rows with state "0".
        return records("advertCart", c -> s(c, "_uid").equals("1") && s(c, "state").equals("0"));
    }

    /**
     * Opens the picker for the given field, selects index yearsLater on the first wheel, then taps
     * the confirm button found by its text. Passing 0 for the start and 1 for the end places the
     * end one step later on that wheel.
     */
    private static void pickTime(AdvertPushActivity push, int field, int yearsLater) {
        click(push, field);
        Dialog picker = dialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setSelectedIndex(yearsLater);
        tap(withText(picker.getWindow().getDecorView(), "确定"));
    }

    /**
     * Walks the tree depth-first and adds a parent before its children, so wheels come out in
     * layout order and index 0 is the first wheel.
     */
    private static void collect(android.view.View root, List<WheelView> out) {
        if (root instanceof WheelView) out.add((WheelView) root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) collect(((android.view.ViewGroup) root).getChildAt(i), out);
        }
    }

    @Test
    public void buySlotsForACommunity() {
        int before = myCart().size();
        AdvertPushActivity push = open(AdvertPushActivity.class, intent(AdvertPushActivity.class));
        RecyclerView houses = push.findViewById(R.id.adp_recyclerview);
        assertEquals("宝安花园", rowText(houses, 0, R.id.ip_tv_name));
        tap(row(houses, 0).findViewById(R.id.ip_box));
        // Ticking the first community's box adds it to the selected list.
        assertEquals(1, ((RecyclerView) push.findViewById(R.id.adp_selected_recyclerview)).getAdapter().getItemCount());
        pickTime(push, R.id.adp_tv_start_time, 0);
        pickTime(push, R.id.adp_tv_end_time, 1);
        seen((EditText) push.findViewById(R.id.adp_tv_video_length)).setText("15");
        click(push, R.id.adp_btn_add);
        await("the slots in the cart", () -> toastShown("添加成功。"));
        assertEquals(before + 1, myCart().size());
        // The new slot is appended, so it sits at index before.
        JsonObject slot = myCart().get(before);
        assertEquals("宝安花园", s(slot, "housingName"));
        assertEquals("15", s(slot, "lengths"));
        // After a successful add, the form clears the start time.
        assertEquals("", text(push, R.id.adp_tv_start_time));

        // The toolbar's op1 action leads to the cart.
        click(push, R.id.base_tv_op1);
        next(push, AdvertCartActivity.class);
    }

    @Test
    public void payingTheAdvertCartLeavesAnOrderAwaitingPayment() {
        int id = cartRow("2.50");
        // The total is summed over all open cart rows, including rows other tests left, because
        // the screen shows the whole cart. It is printed with Java's double-to-string, so 2.5
        // gives "2.5元".
        double total = 0;
        for (JsonObject c : myCart()) total += Double.parseDouble(s(c, "feeAmount"));
        AdvertCartActivity cart = open(AdvertCartActivity.class, intent(AdvertCartActivity.class));
        RecyclerView rows = cart.findViewById(R.id.adc_recyclerview);
        int count = myCart().size();
        await("the cart", () -> rows.getAdapter().getItemCount() == count);
        assertEquals(total + "元", text(cart, R.id.adc_tv_price));

        click(cart, R.id.adc_tv_count);
        tap(dialog().findViewById(R.id.payM_btn_pay));
        // The order is matched by a cardNumber containing the row id followed by a comma, which
        // marks it as one of the cart ids the order covers.
        await("the advert order", () -> !records("payments", p -> s(p, "cardNumber").contains(id + ",")).isEmpty());
        JsonObject order = records("payments", p -> s(p, "cardNumber").contains(id + ",")).get(0);
        assertEquals("advert", s(order, "payAim"));
        assertEquals("NOTPAY", s(order, "platformStatus"));

        click(cart, R.id.base_tv_op1);
        AdvertOrderActivity orders = next(cart, AdvertOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.aca_recyclerview);
        // n is every advert payment of user 1; the list must hold that many rows before it is
        // scanned.
        int n = records("payments", p -> s(p, "payAim").equals("advert") && s(p, "_uid").equals("1")).size();
        await("the orders", () -> list.getAdapter().getItemCount() == n);
        boolean waiting = false;
        for (int i = 0; i < n; i++) {
            // Finds the row whose order number matches, and checks whether its pay state shows the
            // unpaid text.
            if (rowText(list, i, R.id.iao_order_no).equals("订单号：" + s(order, "orderNo"))) {
                waiting = "未支付".equals(rowText(list, i, R.id.iao_tv_pay_state));
            }
        }
        assertTrue(waiting);
    }

    @Test
    public void deleteAnAdvertFromTheCart() {
        int id = cartRow("1.00");
        AdvertCartActivity cart = open(AdvertCartActivity.class, intent(AdvertCartActivity.class));
        RecyclerView rows = cart.findViewById(R.id.adc_recyclerview);
        int count = myCart().size();
        await("the cart", () -> rows.getAdapter().getItemCount() == count);
        // The seeded row was appended, so it is the last row. Its delete icon opens an
        // AlertDialog, which is confirmed with the positive button.
        tap(row(rows, count - 1).findViewById(R.id.iac_iv_del));
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await("the row gone", () -> rows.getAdapter().getItemCount() == count - 1);
        assertTrue(records("advertCart", c -> s(c, "id").equals(String.valueOf(id))).isEmpty());
    }

    @Test
    public void aPaidOrderTakesTheAdvertVideo() throws Exception {
        AdvertOrderActivity orders = open(AdvertOrderActivity.class, intent(AdvertOrderActivity.class));
        RecyclerView list = orders.findViewById(R.id.aca_recyclerview);
        // The first order is the seeded paid order A20240502001, whose detail lists two slots.
        assertEquals("订单号：A20240502001", rowText(list, 0, R.id.iao_order_no));
        assertEquals("已支付", rowText(list, 0, R.id.iao_tv_pay_state));
        tap(row(list, 0));
        AdvertOrderDetailActivity detail = next(orders, AdvertOrderDetailActivity.class);
        RecyclerView slots = detail.findViewById(R.id.aod_RecyclerView);
        assertEquals("楼栋名称：幸福小区", rowText(slots, 0, R.id.iad_tv_name));
        assertEquals(2, slots.getAdapter().getItemCount());
        click(detail, R.id.od_btn_upload);
        AdvertPutActivity put = next(detail, AdvertPutActivity.class);

        // Writes a small file and registers a 12000 ms duration for its path with the shadow
        // retriever, so the screen reads a length of 12 seconds from it.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "advert.mp4");
        Files.write(video.toPath(), "advert video bytes".getBytes());
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        // The picker's result listener is captured before the click. Once it changes, the picker
        // has been set up, and the new listener is called directly with the file, as a user's pick
        // would be.
        Object before = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        click(put, R.id.adv_btn_select_video);
        await("the video picker", () -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != before);
        LocalMedia media = LocalMedia.generateLocalMedia(video.getPath(), "video/mp4");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
        seen((EditText) put.findViewById(R.id.adv_et_name)).setText("春季促销");
        seen((EditText) put.findViewById(R.id.adv_et_phone)).setText(PHONE);
        seen((EditText) put.findViewById(R.id.adv_et_content)).setText("全场八折");
        click(put, R.id.adv_btn_publish);
        // Publishing finishes the screen at once; the upload goes on afterwards, so the advert
        // info is awaited.
        assertTrue(put.isFinishing());

        await("the advert info", () -> !records("advertInfos", a -> s(a, "advertName").equals("春季促销")).isEmpty());
        JsonObject info = records("advertInfos", a -> s(a, "advertName").equals("春季促销")).get(0);
        // The stored info lists the order's two slot ids and the entered text.
        assertEquals("9001,9002", s(info, "advertIds"));
        assertEquals("全场八折", s(info, "advertDescription"));
        // Opens the stored advertUrl and checks that it serves exactly the bytes written to the
        // file.
        try (InputStream in = new URL(s(info, "advertUrl")).openStream()) {
            assertEquals("advert video bytes", new String(in.readAllBytes()));
        }
    }
}
