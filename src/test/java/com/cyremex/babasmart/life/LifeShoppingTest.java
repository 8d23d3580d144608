package com.cyremex.babasmart.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.life.mall.LifeCartActivity;
import com.cyremex.babasmart.life.mall.LifeStoreOrderActivity;
import com.cyremex.babasmart.mall.store.ReceiveAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Life goods: pick a style and add to the cart, the cart, buy now, confirm the order and pay (left unpaid). */
public class LifeShoppingTest extends LifeAppTest {

    /**
     * Opens the detail for itemCode and waits until its list has the given row count; both L1001
     * and L1003 give 4.
     */
    private static LifeGoodsDetailActivity detail(String itemCode, int rows) {
        LifeGoodsDetailActivity detail = open(LifeGoodsDetailActivity.class, new Intent().putExtra("itemCode", itemCode));
        rows(() -> laid(detail, R.id.goodsD_recyclerview), rows);
        return detail;
    }

    /**
     * One cart line for user 1: a 1kg pack of L1003 at 8.8, count 1.
     */
    private static void seedCartItem() {
        JsonObject item = new JsonObject();
        item.addProperty("id", 901);
        item.addProperty("itemCode", "L1003");
        item.addProperty("itemName", "静宁苹果");
        item.addProperty("itemSpecId", "S1003-1");
        item.addProperty("itemSpecName", "1kg");
        item.addProperty("price", 8.8);
        item.addProperty("url", "");
        item.addProperty("count", 1);
        seed("lifeCart", item);
    }

    @Test
    public void pickAStyleAndCountAddToTheCartThenSettleIt() {
        keep("lifeCart");
        LifeGoodsDetailActivity detail = detail("L1003", 4);
        RecyclerView rows = laid(detail, R.id.goodsD_recyclerview);
        View content = row(rows, 1);
        assertEquals("1kg", text(content, R.id.tv_style));
        tap(content.findViewById(R.id.ll_style));
        // The style dialog is found as the shown dialog holding its OK button.
        View styles = dialog(R.id.dialogSS_btn_ok);
        // The dialog lists two styles, and row 1 is the 5kg one priced 39.0.
        tap(row(rows(() -> laid(styles, R.id.dialogSS_recyclerview), 2), 1));
        assertEquals("39.0￥", text(styles, R.id.dialogSS_tv_price));
        tap(styles.findViewById(R.id.dialogSS_btn_ok));
        assertEquals("5kg", text(content, R.id.tv_style));
        assertEquals("价格：￥ 39.0", text(content, R.id.tv_price));
        // Rebinding row 1 shows the chosen style survives a redraw, not only the direct view
        // update.
        rows.getAdapter().notifyItemChanged(1);
        assertEquals("5kg", text(row(rows, 1), R.id.tv_style));
        // The plus button raises the count from 1 to 2, which is saved with the 5kg spec id
        // S1003-2.
        tap(row(rows, 2).findViewById(R.id.iv_goods_account_plus));
        click(detail, R.id.goodsD_tv_join_cart);
        await("the cart", () -> toastShown("添加成功"));
        JsonObject item = mine("lifeCart", c -> c.get("itemCode").getAsString().equals("L1003")).get(0);
        assertEquals("S1003-2", item.get("itemSpecId").getAsString());
        assertEquals(2, item.get("count").getAsInt());

        click(detail, R.id.goodsD_tv_cart);
        LifeCartActivity cart = next(detail, LifeCartActivity.class);
        // Tapping the only cart row selects it. The total is 2 × 39.0 = 78.0, and the button
        // counts one selected line.
        tap(row(rows(() -> laid(cart, R.id.cart_recyclerview), 1), 0));
        assertEquals("78.0元", text(cart, R.id.cart_tv_price));
        assertEquals("结算(1)", text(cart, R.id.cart_tv_count));
        click(cart, R.id.cart_tv_count);
        LifeStoreOrderActivity order = next(cart, LifeStoreOrderActivity.class);
        // The confirm screen counts pieces, not lines: one line of two gives 共2件商品.
        assertEquals("共2件商品", text(order, R.id.confirmO_tv_goods_count));
        assertEquals("78.0￥", text(order, R.id.confirmO_tv_total_money));
        click(order, R.id.confirmO_rl_goods_detail);
        // The goods dialog lists the one cart line.
        rows(() -> laid(dialog(R.id.dialogSG_recyclerview), R.id.dialogSG_recyclerview), 1);
    }

    @Test
    public void cartCountChangeIsSaved() {
        keep("lifeCart");
        seedCartItem();
        LifeCartActivity cart = open(LifeCartActivity.class, new Intent());
        View apples = row(rows(() -> laid(cart, R.id.cart_recyclerview), 1), 0);
        assertEquals("静宁苹果/1kg", text(apples, R.id.itemCA_tv_name));
        tap(apples.findViewById(R.id.itemCA_iv_plus));
        // The tap alone saves the count on the server, so the test polls for the stored value.
        await("the new count on the server", () -> mine("lifeCart", c -> c.get("count").getAsInt() == 2).size() == 1);
    }

    @Test
    public void longPressRemovesGoodsFromTheCart() {
        keep("lifeCart");
        seedCartItem();
        LifeCartActivity cart = open(LifeCartActivity.class, new Intent());
        hold(row(rows(() -> laid(cart, R.id.cart_recyclerview), 1), 0));
        // This dialog is a framework AlertDialog, unlike the androidx one in the invoice test, so
        // ShadowAlertDialog is used.
        touch(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        await("the removal", () -> laid(cart, R.id.cart_recyclerview).getAdapter().getItemCount() == 0);
        assertEquals(0, mine("lifeCart", c -> true).size());
    }

    @Test
    public void orderWithoutAnAddressIsNotPaid() {
        keep("addresses");
        synchronized (backend()) {
            // With every address of user 1 removed, the order screen shows the go_create_address
            // text in place of an address.
            backend().list("addresses").removeIf(a -> a.get("_uid").getAsInt() == 1);
        }
        LifeGoodsDetailActivity detail = detail("L1001", 4);
        click(detail, R.id.goodsD_tv_buy);
        LifeStoreOrderActivity order = next(detail, LifeStoreOrderActivity.class);
        await("no address", () -> order.getString(R.string.go_create_address).equals(text(order, R.id.confirmO_tv_detail)));
        click(order, R.id.confirmO_btn_pay);
        // Paying is refused with the 请选择地址 toast, and the pay dialog is not shown.
        assertEquals("请选择地址", lastToast());
        assertNull(dialog(R.id.payM_btn_pay));
    }

    @Test
    public void buyNowToAnotherAddressLeavesTheOrderWaitingForPayment() {
        // Orders and payments are kept as well, since paying creates one of each.
        keep("addresses", "lifeOrders", "payments");
        JsonObject address = new JsonObject();
        address.addProperty("id", 2);
        address.addProperty("name", "李华");
        address.addProperty("mobile", "13900139000");
        address.addProperty("consignee_address_path", "甘肃省庆阳市西峰区");
        address.addProperty("detail", "甘肃省庆阳市西峰区北大街9号");
        seed("addresses", address);
        LifeGoodsDetailActivity detail = detail("L1001", 4);
        click(detail, R.id.goodsD_tv_buy);
        LifeStoreOrderActivity order = next(detail, LifeStoreOrderActivity.class);
        assertEquals("29.9￥", text(order, R.id.confirmO_tv_total_money));
        await("the first address", () -> "甘肃省庆阳市西峰区南大街1号".equals(text(order, R.id.confirmO_tv_detail)));
        // The freight of 6.00 is shown on its own line, while the pay dialog below still totals
        // 29.9.
        await("the freight", () -> "￥ 6.00".equals(text(order, R.id.tv_transport_price)));
        click(order, R.id.confirmO_rl_address);
        ReceiveAddressActivity pick = next(order, ReceiveAddressActivity.class);
        tap(row(rows(() -> laid(pick, R.id.shipAD_recyclerView), 2), 1));
        // The pick screen's result is handed to the order screen by hand, because Robolectric does
        // not deliver it. The next assertion checks that the chosen address took effect.
        shadowOf(order).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("李华  13900139000", text(order, R.id.confirmO_tv_person));
        click(order, R.id.confirmO_btn_pay);
        View pay = dialog(R.id.payM_btn_pay);
        assertEquals("29.9￥", text(pay, R.id.payM_tv_total_money));
        tap(pay.findViewById(R.id.payM_btn_pay));
        // The order is found by the new address's detail, which shows the picked address was used.
        await("the order", () -> mine("lifeOrders", o -> o.get("userAddess").getAsString().equals("甘肃省庆阳市西峰区北大街9号")).size() == 1);
        JsonObject placed = mine("lifeOrders", o -> o.get("userAddess").getAsString().equals("甘肃省庆阳市西峰区北大街9号")).get(0);
        assertEquals(0, placed.get("orderStatus").getAsInt());
        String code = placed.get("orderCode").getAsString();
        await("its payment", () -> mine("payments", p -> p.get("orderNo").getAsString().equals(code)).size() == 1);
        JsonObject payment = mine("payments", p -> p.get("orderNo").getAsString().equals(code)).get(0);
        assertEquals("29.9", payment.get("payAmount").getAsString());
        // The payment stays NOTPAY, and the order screen neither finishes nor starts another
        // screen.
        assertEquals("NOTPAY", payment.get("platformStatus").getAsString());
        assertFalse(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
