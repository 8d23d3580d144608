/*
 * Drives the shop screens through Robolectric and checks both what the screens show and what ends
 * up in the backend tables of the base test. The first test picks a SKU and a count in the goods
 * detail, adds them to the cart and reads the line back on the cart screen. The second seeds one
 * checked cart line, settles it, picks an invoice and pays. The third opens a seeded mall order.
 * The cart tests first drop every cart line of user 1, so lines left by earlier runs cannot change
 * the counts or totals.
 */
package com.cyremex.babasmart.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mall.store.GoodsDetailActivity;
import com.cyremex.babasmart.mall.store.ShopActivity;
import com.cyremex.babasmart.mall.store.StoreCartActivity;
import com.cyremex.babasmart.mall.store.StoreOrderActivity;
import com.cyremex.babasmart.mine.InvoiceActivity;
import com.cyremex.babasmart.mine.shop.OrderDetailActivity;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The electric shop: goods to the cart with a SKU, then the cart settled and paid (left unpaid). */
public class ShopTest extends LifeAppTest {

    @Test
    public void shopGoodsWithAPickedSkuGoIntoTheCart() {
        keep("cart");
        // The removal runs under the backend's lock so it cannot interleave with other code using
        // the same lists.
        synchronized (backend()) {
            backend().list("cart").removeIf(c -> c.get("_uid").getAsInt() == 1);
        }
        ShopActivity shop = open(ShopActivity.class, new Intent());
        RecyclerView sections = rows(() -> laid(shop, R.id.shop_recyclerView), 4);
        tapText(sections, "智能手表");
        GoodsDetailActivity detail = next(shop, GoodsDetailActivity.class);
        View content = row(rows(() -> laid(detail, R.id.goodsD_recyclerview), 3), 1);
        assertEquals("智能手表", text(content, R.id.itemGC_tv_name));
        // The style row is tapped again on each poll until the SKU dialog exists, because the
        // dialog may not be up after the first tap.
        await("the SKUs", () -> {
            tap(content.findViewById(R.id.itemGC_ll_style));
            return dialog(R.id.dialogSS_btn_ok) != null;
        });
        View skus = dialog(R.id.dialogSS_btn_ok);
        // Picks the second SKU row (index 1) and taps plus once, taking the count to 2. The style
        // line then shows the SKU with x 2, and the cart line stores product_num 2.
        tap(row(rows(() -> laid(skus, R.id.dialogSS_recyclerview), 2), 1));
        tap(skus.findViewById(R.id.dialogSS_iv_plus));
        tap(skus.findViewById(R.id.dialogSS_btn_ok));
        assertEquals("银色  x 2", text(content, R.id.itemGC_tv_style));
        click(detail, R.id.goodsD_tv_join_cart);
        await("the cart", () -> toastShown("添加成功"));
        // Only the cart line whose product_id is SKU-1-2 is read, which is the SKU the picked row
        // stands for.
        assertEquals(2, mine("cart", c -> c.get("product_id").getAsString().equals("SKU-1-2")).get(0).get("product_num").getAsInt());
        click(detail, R.id.goodsD_tv_cart);
        StoreCartActivity cart = next(detail, StoreCartActivity.class);
        View item = row(rows(() -> laid(cart, R.id.cart_recyclerview), 1), 0);
        assertEquals("智能手表 银色", text(item, R.id.itemCA_tv_name));
        assertEquals("2", text(item, R.id.itemCA_tv_count));
    }

    @Test
    public void settleTheCartAndPayLeavesTheOrderWaitingForPayment() {
        keep("cart", "shopOrders", "payments", "mallInvoice");
        synchronized (backend()) {
            backend().list("cart").removeIf(c -> c.get("_uid").getAsInt() == 1);
        }
        // The seeded line is checked, with one unit at 199.00, so the settle button counts 1 and
        // the order total reads 199.0.
        JsonObject item = new JsonObject();
        item.addProperty("id", 801);
        item.addProperty("product_id", "SKU-2-1");
        item.addProperty("product_name", "NB有害气体报警器");
        item.addProperty("product_icon", "");
        item.addProperty("product_price", "199.00");
        item.addProperty("product_num", 1);
        item.addProperty("check", true);
        seed("cart", item);
        StoreCartActivity cart = open(StoreCartActivity.class, new Intent());
        rows(() -> laid(cart, R.id.cart_recyclerview), 1);
        assertEquals("结算(1)", text(cart, R.id.cart_tv_count));
        click(cart, R.id.cart_tv_count);
        StoreOrderActivity order = next(cart, StoreOrderActivity.class);
        assertEquals("199.0￥", text(order, R.id.confirmO_tv_total_money));
        // The address arrives after the order screen opens, so the test waits for it before going
        // on to the invoice.
        await("the address", () -> "甘肃省庆阳市西峰区南大街1号".equals(text(order, R.id.confirmO_tv_detail)));
        JsonObject invoice = new JsonObject();
        invoice.addProperty("uid", "702");
        invoice.addProperty("name", "庆阳智慧社区");
        invoice.addProperty("type", "0");
        // Seeded after the order screen is up but before the invoice list opens, so that list has
        // this company invoice to show.
        seed("mallInvoice", invoice);
        click(order, R.id.confirmO_tv_invoice_type);
        InvoiceActivity invoices = next(order, InvoiceActivity.class);
        tapText(rows(() -> laid(invoices, R.id.invoice_recyclerview), 1), "企业：庆阳智慧社区");
        // Robolectric does not pass results between separately built activities. The invoice
        // screen's result code and intent are therefore handed to the order screen by hand, paired
        // with the intent that started the invoice screen.
        shadowOf(order).receiveResult(invoices.getIntent(), shadowOf(invoices).getResultCode(), shadowOf(invoices).getResultIntent());
        assertEquals("庆阳智慧社区", text(order, R.id.confirmO_tv_invoice_type));
        click(order, R.id.confirmO_btn_pay);
        View pay = dialog(R.id.payM_btn_pay);
        tap(pay.findViewById(R.id.payM_btn_pay));
        // The order is found by its total, and its order number then links it to its payment
        // record.
        await("the order", () -> mine("shopOrders", o -> o.get("total_price").getAsString().equals("199.00")).size() == 1);
        JsonObject placed = mine("shopOrders", o -> o.get("total_price").getAsString().equals("199.00")).get(0);
        // A pay_status of 0 together with a NOTPAY payment shows that paying only created the
        // payment and the order is still unpaid.
        assertEquals("0", placed.get("pay_status").getAsString());
        String no = placed.get("order_no").getAsString();
        await("its payment", () -> mine("payments", p -> p.get("orderNo").getAsString().equals(no)).size() == 1);
        assertEquals("NOTPAY", mine("payments", p -> p.get("orderNo").getAsString().equals(no)).get(0).get("platformStatus").getAsString());
        // Placing the order leaves the user's cart empty, and the order screen stays open after
        // paying.
        assertEquals(0, mine("cart", c -> true).size());
        assertFalse(order.isFinishing());
    }

    @Test
    public void aMallOrderListsItsGoods() {
        keep("mallOrders");
        // Seeds an order with one product line of two units at 299.00. The detail screen is given
        // its id as the orderId extra.
        seed("mallOrders", JsonParser.parseString("{\"id\": \"9001\", \"order_number\": \"M202405010001\", \"order_status\": \"2\","
                + " \"order_time\": \"1714500000\", \"total_price\": \"598.00\", \"paytype\": \"1\","
                + " \"address\": {\"usName\": \"张晓明\", \"usPhone\": \"13800138000\", \"usAddress\": [\"甘肃省\", \"庆阳市\"], \"usAddressDtail\": \"南大街1号\"},"
                + " \"product\": [{\"post_title\": \"智能手表\", \"post_price\": \"299.00\", \"quantity\": 2, \"post_skus\": {\"attrsData\": \"银色\"}}]}").getAsJsonObject());
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", "9001"));
        // Waiting for the order number ensures the order has loaded before the goods list is read.
        await("the order", () -> "M202405010001".equals(text(detail, R.id.orderD_tv_order_number)));
        View goods = row(rows(() -> laid(detail, R.id.orderD_recyclerview), 1), 0);
        assertEquals("智能手表", text(goods, R.id.itemSG_tv_title));
    }
}
