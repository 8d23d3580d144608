/*
 * Drives the flow-card screens for WATCH and its card ICCID, starting from NewFlowDataActivity and
 * going into the package, overlay, charge-history and real-name screens. Purchases go through buy,
 * which closes the real-name hint dialog, picks a product and touches pay. The results are then
 * read from the backend's payments and cards collections. order scans payments for this card and
 * an amount, and tests await it because the order is written only after pay is touched.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.flow.CardOverlayActivity;
import com.cyremex.babasmart.home.flow.CardPackageActivity;
import com.cyremex.babasmart.home.flow.ChargeHistoryActivity;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The device's SIM (flow) card: usage, packages and overlays (paid by WeChat, which is not here), real name, history. */
public class FlowCardTest extends WatchAppTest {

    /** As a device screen opens the card. */
    private static NewFlowDataActivity card() {
        openDevice(WATCH, "0");
        NewFlowDataActivity card = open(NewFlowDataActivity.class, new Intent().putExtra("iccId", ICCID));
        // Waiting for the used label to contain MB makes sure the card's data has loaded before
        // any test reads labels or clicks; usageIsShown depends on it.
        await("the card's usage", () -> text(card, R.id.fd_tv_used).contains("MB"));
        return card;
    }

    /** The order for the card, waiting for payment, or null. */
    private static JsonObject order(String amount) {
        // Iterates while holding the backend object's monitor, the same lock that record in
        // WatchAppTest takes.
        synchronized (standIns.backend()) {
            for (JsonObject p : standIns.backend().list("payments")) {
                // A payment matches only when both its cardNumber and its payAmount are equal. For
                // example, order("100.00") finds the annual package's order but not the 5.00
                // overlay order.
                if (ICCID.equals(value(p, "cardNumber")) && amount.equals(value(p, "payAmount"))) return p;
            }
        }
        return null;
    }

    private static android.app.Dialog realNameHint() {
        // Both conditions are needed: a latest dialog without the hint view, such as the pay
        // dialog, does not count.
        await("the real-name hint", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.real_tv_card_hint) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Shuts the real-name hint the card screens show for a card without real name, then picks a product and pays. */
    private static void buy(android.app.Activity screen, int list, String product) {
        // The hint must be closed first, and the pay dialog below is read as the latest dialog
        // only after the product row has been touched.
        touch(realNameHint().findViewById(R.id.real_tv_cancel));
        await("the products", () -> rowShowing(screen, list, product) != null);
        touch(rowShowing(screen, list, product));
        View pay = ShadowDialog.getLatestDialog().findViewById(R.id.payM_btn_pay);
        touch(pay);
    }

    @Test
    public void usageIsShown() {
        NewFlowDataActivity card = card();
        assertEquals("已使用223.5MB", text(card, R.id.fd_tv_used));
        assertEquals("800.5MB", text(card, R.id.fd_tv_remain));
        assertEquals("卡状态：在用", text(card, R.id.fd_tv_sim_state));
    }

    @Test
    public void buyingAPackageLeavesAnOrderAwaitingPayment() {
        NewFlowDataActivity card = card();
        click(card, R.id.fd_tv_pkg_buy);
        CardPackageActivity packages = next(card, CardPackageActivity.class);
        buy(packages, R.id.cardP_recyclerview, "年包 12GB");
        await("the order", () -> order("100.00") != null);
        // The order stays NOTPAY because payment itself is never carried out in these tests.
        assertEquals("NOTPAY", value(order("100.00"), "platformStatus"));
    }

    @Test
    public void anOverlayOrderIsInTheChargeHistoryUnpaid() {
        NewFlowDataActivity card = card();
        click(card, R.id.fd_tv_overlay);
        CardOverlayActivity overlays = next(card, CardOverlayActivity.class);
        buy(overlays, R.id.cardP_recyclerview, "叠加包 500MB");
        await("the order", () -> order("5.00") != null);
        // base_tv_op1 on the card screen leads to the charge history, where the overlay order must
        // appear.
        click(card, R.id.base_tv_op1);
        ChargeHistoryActivity history = next(card, ChargeHistoryActivity.class);
        await("the history", () -> rowShowing(history, R.id.ch_recyclerview, "5.00") != null);
        TextView state = rowShowing(history, R.id.ch_recyclerview, "5.00").findViewById(R.id.itemCH_tv_pay_time);
        // The pay-time field of the 5.00 row must end with (未支付), because the order was left
        // unpaid.
        assertTrue(state.getText().toString().endsWith("(未支付)"));
    }

    @Test
    public void aCardWithoutRealNameIsHintedToTheForm() {
        NewFlowDataActivity card = card();
        click(card, R.id.fd_tv_pkg_buy);
        CardPackageActivity packages = next(card, CardPackageActivity.class);
        TextView hint = realNameHint().findViewById(R.id.real_tv_card_hint);
        assertTrue(hint.getText().toString().contains(ICCID));
        touch(realNameHint().findViewById(R.id.real_tv_go));
        // The form is not started directly: the started Intent carries the web Intent as
        // EXTRA_INTENT, and that Intent's data URL must contain certif_entry.
        Intent web = shadowOf(packages).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(web.getDataString().contains("certif_entry"));
    }

    @Test
    public void realNameSendsTheCardAndOpensTheForm() {
        NewFlowDataActivity card = card();
        click(card, R.id.flowD_tv_real_name);
        Intent web = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(web.getDataString().contains("certif_entry"));
        // Besides opening the form, the tap sends the card: the cards record for ICCID must come
        // to hold WATCH as its imei.
        await("the real-name record", () -> WATCH.equals(value(record("cards", "cardNumber", ICCID), "imei")));
    }
}
