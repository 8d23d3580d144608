/*
 * Checks the life-order list and an order's detail against one order seeded for user 1. It also
 * checks that a pager tab still has its list after the pager moves away and back. The unpaid tab
 * shows three rows for the single order: row 0 shows its status, row 1 its one item, and tapping
 * row 1 opens the detail.
 */
package com.cyremex.babasmart.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.life.mall.LifeAllOrderActivity;
import com.cyremex.babasmart.life.mall.LifeAllOrderFragment;
import com.cyremex.babasmart.life.mall.LifeOrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** My life orders: the unpaid tab and an order's detail. */
public class LifeOrderTest extends LifeAppTest {

    /**
     * One unpaid order (orderStatus 0) with one item. realPayAmount 35.90 differs from totalAmount
     * 29.90, and the detail is checked to show realPayAmount.
     */
    private static void seedOrder() {
        JsonObject item = new JsonObject();
        item.addProperty("itemName", "洗衣液 2kg");
        item.addProperty("itemSpec", "2kg");
        item.addProperty("price", "29.9");
        item.addProperty("buyCounts", 1);
        item.addProperty("url", "");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", "L-TEST-1");
        order.addProperty("orderStatus", 0);
        order.addProperty("totalAmount", "29.90");
        order.addProperty("realPayAmount", "35.90");
        order.addProperty("createdTime", "1714528800000");
        order.addProperty("payTime", "");
        order.addProperty("agentName", "社区便利店");
        order.addProperty("userAddess", "甘肃省庆阳市西峰区南大街1号");
        order.add("items", items);
        seed("lifeOrders", order);
    }

    @Test
    public void unpaidTabListsTheOrderAndOpensItsDetail() {
        keep("lifeOrders");
        synchronized (backend()) {
            // After keeping the collection, user 1's orders are removed so the seeded order is the
            // only one listed.
            backend().list("lifeOrders").removeIf(o -> o.get("_uid").getAsInt() == 1);
        }
        seedOrder();
        LifeAllOrderActivity orders = open(LifeAllOrderActivity.class, new Intent().putExtra("orderType", 0));
        View unpaid = null;
        // The pager holds one fragment per order type, and the one whose orderType argument is 0
        // is the unpaid tab.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeAllOrderFragment && f.getArguments().getInt("orderType") == 0) {
                unpaid = f.getView();
            }
        }
        // Copied to an effectively final local so the lambda below can use it.
        View tab = unpaid;
        RecyclerView list = rows(() -> laid(tab, R.id.order_recyclerView), 3);
        assertEquals("待支付", text(row(list, 0), R.id.itemOS_tv_order_state));
        assertEquals("洗衣液 2kg", text(row(list, 1), R.id.itemOG_tv_title));
        assertEquals("x 1", text(row(list, 1), R.id.itemOG_tv_count));
        tap(row(list, 1));
        LifeOrderDetailActivity detail = next(orders, LifeOrderDetailActivity.class);
        // The detail fills in after a load, so the order number is polled before the other fields
        // are read.
        await("the detail", () -> "L-TEST-1".equals(text(detail, R.id.orderD_tv_order_number)));
        assertEquals("商户名称：社区便利店", text(detail, R.id.tv_shop_name));
        assertEquals("甘肃省庆阳市西峰区南大街1号", text(detail, R.id.orderD_tv_address));
        assertEquals("￥ 35.90", text(detail, R.id.orderD_tv_real_money));
    }

    @Test
    public void aTabComesBackAfterThePagerDroppedItsView() {
        LifeAllOrderActivity orders = open(LifeAllOrderActivity.class, new Intent().putExtra("orderType", 0));
        ViewPager pager = seen(orders.findViewById(R.id.myO_viewPager));
        // Jumps to page 4 and back to page 1 without animation, with a frame after each move to
        // lay it out. Page 1's view then has to be made again, and it must still contain its list.
        pager.setCurrentItem(4, false);
        frame();
        pager.setCurrentItem(1, false);
        frame();
        assertNotNull(laid(pager, R.id.order_recyclerView));
    }
}
