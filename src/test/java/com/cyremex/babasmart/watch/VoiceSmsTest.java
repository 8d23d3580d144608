/*
 * Tests the voice and SMS screen SVDetailActivity, which holds a package list, an overlay list and
 * a phone field. packages waits until both lists have rows. Buying needs a typed phone number and
 * leaves a NOTPAY order in payments, keyed by that phone, which also appears in SVHistoryActivity.
 * SVUseActivity lists usage per phone.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mine.sv.SVDetailActivity;
import com.cyremex.babasmart.mine.sv.SVHistoryActivity;
import com.cyremex.babasmart.mine.sv.SVUseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Voice and SMS packages (Mine → 语音短信): buy for a phone (WeChat pay is not here), history, usage. */
public class VoiceSmsTest extends WatchAppTest {

    private static SVDetailActivity packages() {
        signIn();
        SVDetailActivity sv = open(SVDetailActivity.class, new Intent());
        await("the packages", () -> count(sv, R.id.sv_recyclerview) > 0 && count(sv, R.id.sv_recyclerview_overlay) > 0);
        return sv;
    }

    @Test
    public void aPackageOrderForAPhoneWaitsForPaymentAndIsInTheHistory() {
        SVDetailActivity sv = packages();
        // The phone must be typed before a row is touched; aPhoneIsNeededToBuy shows the toast
        // that appears when the field is empty.
        type(sv, R.id.sv_et_phone, "13600136000");
        touch(rowShowing(sv, R.id.sv_recyclerview_overlay, "语音包 100分钟"));
        // The row opens a pay dialog as the latest dialog, and touching its pay button writes the
        // order.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.payM_btn_pay));
        await("the order", () -> record("payments", "phone", "13600136000") != null);
        assertEquals("NOTPAY", value(record("payments", "phone", "13600136000"), "platformStatus"));
        click(sv, R.id.base_tv_op1);
        SVHistoryActivity history = next(sv, SVHistoryActivity.class);
        await("the history", () -> rowShowing(history, R.id.svh_recyclerview, "13600136000") != null);
        TextView state = rowShowing(history, R.id.svh_recyclerview, "13600136000").findViewById(R.id.itemCH_tv_pay_time);
        assertEquals("手机号：13600136000，未支付", state.getText().toString());
    }

    @Test
    public void aPhoneIsNeededToBuy() {
        SVDetailActivity sv = packages();
        touch(rowShowing(sv, R.id.sv_recyclerview, "短信包 100条"));
        assertEquals("请输入手机号", lastToast());
    }

    @Test
    public void usageOfTheUsersPhoneIsShown() {
        SVDetailActivity sv = packages();
        click(sv, R.id.base_tv_op2);
        SVUseActivity use = next(sv, SVUseActivity.class);
        // The usage row is found by 13800138000, a number this test never types, so it comes from
        // data already held for the user.
        await("the usage", () -> rowShowing(use, R.id.svs_recyclerview, "13800138000") != null);
        TextView left = rowShowing(use, R.id.svs_recyclerview, "13800138000").findViewById(R.id.isv_tv_msg_sy);
        assertEquals("剩余条数：88", left.getText().toString());
    }
}
