/*
 * Robolectric tests of the advert placement flow. The flow goes from advert type, through area
 * down to a community, to the auction list and the advert detail. The tests also cover paying a
 * deposit, bidding, raising a bid from the history, and listing my running auctions. Expected
 * values are read from the backend collections "adverts", "payments" and "bids" through records
 * and s, so the tests work from what the server holds rather than from fixed counts. detail opens
 * the detail screen for an advert id, and maxPrice reads that advert's current highest price.
 */
package com.cyremex.babasmart.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.Test;

/** Placing an advert: type, area, auctions, deposit, bids, my ads. */
public class AuctionTest extends JobBase {

    /**
     * The same id goes in as both "type" and "advertId", with the area code "621002". Advert 1 is
     * used where the deposit is still unpaid, and advert 2 where the paid deposit lets bidding
     * show.
     */
    private static AdvertDetailActivity detail(int advertId) {
        return open(AdvertDetailActivity.class, intent(AdvertDetailActivity.class)
                .putExtra("type", advertId).putExtra("code", "621002").putExtra("advertId", advertId));
    }

    /**
     * Reads the advert record's maxPrice from the server. s returns "" for a missing key, so
     * parseDouble throws if the advert or the field is absent.
     */
    private static double maxPrice(int advertId) {
        return Double.parseDouble(s(standIns.backend().find("adverts", "id", String.valueOf(advertId)), "maxPrice"));
    }

    @Test
    public void pickATypeAndACommunityThenOpenAnAuction() {
        AdvertTypeActivity types = open(AdvertTypeActivity.class, intent(AdvertTypeActivity.class));
        click(types, R.id.rl_door_ad);
        SelectAdvertAreaActivity area = next(types, SelectAdvertAreaActivity.class);
        // Province, city and district are picked in turn. Each tap goes through row, which runs
        // frames, so the next list can load before it is read.
        tap(row(area.findViewById(R.id.province_recyclerview), 0));
        tap(row(area.findViewById(R.id.city_recyclerview), 0));
        tap(row(area.findViewById(R.id.area_recyclerview), 0));
        // Choosing the district opens the community list in a dialog, so the test waits until the
        // latest dialog contains that list.
        await("the communities", () -> dialog().findViewById(R.id.sa_recyclerview) != null);
        RecyclerView rooms = dialog().findViewById(R.id.sa_recyclerview);
        assertEquals("幸福小区（设备数：12）", rowText(rooms, 0, R.id.tv_name));
        tap(row(rooms, 0));
        // The area label joins province, city and district with spaces, followed by the chosen
        // community's name.
        assertEquals("选择区域：甘肃省 庆阳市 西峰区 幸福小区", text(area, R.id.tv_area));

        click(area, R.id.btn_type_ok);
        AllAuctionActivity auctions = next(area, AllAuctionActivity.class);
        RecyclerView list = auctions.findViewById(R.id.recyclerview);
        assertEquals("小区电梯屏 5月档", rowText(list, 0, R.id.tv_title));
        // Only one auction is listed for this type and community.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, 0));
        AdvertDetailActivity detail = next(auctions, AdvertDetailActivity.class);
        assertEquals("广告区域：甘肃省 庆阳市 西峰区 幸福小区", text(detail, R.id.tv_area));
        assertEquals("广告屏数量：12", text(detail, R.id.tv_door_count));
    }

    @Test
    public void confirmingWithoutAnAreaIsRefused() {
        SelectAdvertAreaActivity area = open(SelectAdvertAreaActivity.class, intent(SelectAdvertAreaActivity.class).putExtra("type", 1));
        click(area, R.id.btn_type_ok);
        assertEquals("所选区域没有设备！", lastToast());
    }

    @Test
    public void theDepositWaitsForPayment() {
        // Counts advert 1's payments before the click. records keeps list order, so the new order
        // is found at index before.
        long before = records("payments", p -> s(p, "advertId").equals("1")).size();
        AdvertDetailActivity detail = detail(1);
        click(detail, R.id.tv_auction);
        tap(dialog().findViewById(R.id.cn_tv_confirm));
        Dialog pay = dialog();
        // The pay dialog shows the deposit amount of 0.01.
        assertEquals("0.01￥", ((android.widget.TextView) pay.findViewById(R.id.payM_tv_total_money)).getText().toString());
        tap(pay.findViewById(R.id.payM_btn_pay));
        await("the deposit order", () -> records("payments", p -> s(p, "advertId").equals("1")).size() > before);
        JsonObject order = records("payments", p -> s(p, "advertId").equals("1")).get((int) before);
        assertEquals("NOTPAY", s(order, "platformStatus"));
        assertEquals("0.01", s(order, "payAmount"));
        // The order number must appear exactly once, so the pay tap must not create duplicate
        // orders.
        assertEquals(1, records("payments", p -> s(p, "orderNo").equals(s(order, "orderNo"))).size());

        // back on the screen the deposit still counts as unpaid: no bidding
        detail = detail(1);
        // An unpaid deposit keeps the auction button visible and hides the bidding area; frames
        // lets the reopened screen load before visibility is read.
        frames();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_auction).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_auction).getVisibility());
    }

    @Test
    public void bidAfterTheDepositThenRaiseFromTheHistory() {
        AdvertDetailActivity detail = detail(2);
        await("the paid deposit", () -> detail.findViewById(R.id.ll_auction).getVisibility() == View.VISIBLE);
        // Bids 10 above the current maximum, formatted to two decimals under Locale.US so the
        // separator is a dot; a maximum of 100 gives "110.00".
        String price = String.format(Locale.US, "%.2f", maxPrice(2) + 10);
        seen((EditText) detail.findViewById(R.id.et_add_price)).setText(price);
        click(detail, R.id.btn_sure);
        await("the bid", () -> toastShown("竞价成功"));
        // A successful bid becomes the advert's new maxPrice on the server.
        assertEquals(price, String.format(Locale.US, "%.2f", maxPrice(2)));

        AdvertAddPriceActivity history = next(detail, AdvertAddPriceActivity.class);
        RecyclerView bids = history.findViewById(R.id.pr_recyclerview);
        // The expected row count comes from the server. The newest bid sits in the last row, at
        // count - 1.
        int count = records("bids", b -> s(b, "advertId").equals("2")).size();
        await("the history", () -> bids.getAdapter().getItemCount() == count);
        assertEquals("￥ " + price, rowText(bids, count - 1, R.id.tv_price));
        assertEquals("张晓明", rowText(bids, count - 1, R.id.tv_name));

        click(history, R.id.tv_add);
        await("the raise", () -> toastShown("加价成功") && bids.getAdapter().getItemCount() == count + 1);
        // The raise adds 20 to the highest price, so a bid of 110.00 leaves maxPrice at 130.
        assertEquals(Double.parseDouble(price) + 20, maxPrice(2), 0.001);
    }

    @Test
    public void aBidNotAboveTheHighestIsRefused() {
        AdvertDetailActivity detail = detail(2);
        await("the paid deposit", () -> detail.findViewById(R.id.ll_auction).getVisibility() == View.VISIBLE);
        double max = maxPrice(2);
        // A bid equal to the maximum, not above it, must be refused and must leave the server
        // price unchanged.
        seen((EditText) detail.findViewById(R.id.et_add_price)).setText(String.valueOf(max));
        click(detail, R.id.btn_sure);
        await("the refusal", () -> toastShown("出价须高于当前最高价"));
        assertEquals(max, maxPrice(2), 0.001);
    }

    @Test
    public void myAdsListMyRunningBids() {
        // Seeds a running bid (status 2) of user 1 on advert 1 with id 8001.
        JsonObject bid = new JsonObject();
        bid.addProperty("id", 8001);
        bid.addProperty("advertId", "1");
        bid.addProperty("name", "我的竞拍广告位");
        bid.addProperty("earnestMoney", "100.00");
        bid.addProperty("auctionEndTime", "2030-05-31 23:59:59");
        bid.addProperty("status", 2);
        bid.addProperty("_uid", 1);
        synchronized (standIns.backend()) {
            // The bid is added only when id 8001 is absent, so repeated runs against the same
            // backend hold one copy. The lock is the same one records reads under.
            if (standIns.backend().find("bids", "id", "8001") == null) standIns.backend().list("bids").add(bid);
        }
        AdvertTypeActivity types = open(AdvertTypeActivity.class, intent(AdvertTypeActivity.class));
        click(types, R.id.rl_my_ad);
        MyAdvertActivity mine = next(types, MyAdvertActivity.class);
        click(mine, R.id.rl_my_auction);
        MyAuctionActivity auctions = next(mine, MyAuctionActivity.class);
        frames();
        RecyclerView running = auctions.findViewById(R.id.recyclerview);
        // The expected row count is every bid of user 1 with status "2", which includes the seeded
        // one.
        int rows = records("bids", b -> s(b, "_uid").equals("1") && s(b, "status").equals("2")).size();
        await("my running bids", () -> running.getAdapter().getItemCount() == rows);
        assertTrue(rows >= 1);
        boolean shown = false;
        // Every row is scanned, because the seeded bid's position in the list is not fixed.
        for (int i = 0; i < rows; i++) shown |= "我的竞拍广告位".equals(rowText(running, i, R.id.tv_title));
        assertTrue(shown);
    }
}
