/*
 * Follows the watch settings screen WatchSetsActivity into contacts, personal info and leave
 * approval. The tenant id is set before the screen opens: 1 in the tests that edit and approve,
 * and 0 in the one that applies for leave. Saves are checked in the backend's contacts, watchUsers
 * and checks collections once the editing screen finishes. editAContact also hands the result back
 * by hand: it keeps the request Intent, marshals the result through a Parcel and delivers it to
 * the contact list.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.watch.ChangeContactsActivity;
import com.cyremex.babasmart.home.watch.WatchContactsActivity;
import com.cyremex.babasmart.home.watch.WatchPersonInfoActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.home.watch.check.CheckActivity;
import com.cyremex.babasmart.home.watch.check.CheckDetailActivity;
import com.cyremex.babasmart.home.watch.check.CommitApplyActivity;
import com.cyremex.babasmart.util.UserInfoManager;

import org.junit.Test;

/** The watch wearer: contacts, personal info and leave approval. */
public class WatchPeopleTest extends WatchAppTest {

    private static WatchSetsActivity watchSettings(int tenantId) {
        openDevice(WATCH, "0");
        // The tenant id is stored after openDevice and before the settings screen is opened.
        UserInfoManager.getInstance().putTenantId(tenantId);
        return open(WatchSetsActivity.class, new Intent().putExtra("imei", WATCH));
    }

    /** The result as Android hands it over: marshalled, so its list is a copy. */
    private static Intent marshalled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writing the Intent out and reading it back from position 0 rebuilds it, so the values in
        // its extras are new objects rather than the ones the edit screen holds.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void editAContact() {
        WatchSetsActivity sets = watchSettings(1);
        tap(sets, R.id.waSet_rl_contacts);
        WatchContactsActivity contacts = next(sets, WatchContactsActivity.class);
        await("the contacts", () -> count(contacts, R.id.contacts_recyclerview) > 0);
        touch(item(contacts, R.id.contacts_recyclerview, 0));
        // peek reads the launch Intent without taking it from the queue; it is kept so that the
        // result can be matched to it later.
        Intent request = shadowOf(contacts).peekNextStartedActivity();
        ChangeContactsActivity change = next(contacts, ChangeContactsActivity.class);
        type(change, R.id.change_et_name, "晓明");
        type(change, R.id.change_et_phone, "13700137000");
        click(change, R.id.change_btn_save);
        await("the save", change::isFinishing);
        // The saved contact must carry WATCH as its imei.
        assertEquals(WATCH, value(record("contacts", "phone", "13700137000"), "imei"));
        // Delivers RESULT_OK with the marshalled result to the contact list, as if the edit screen
        // had returned; the first row must then show the new name.
        shadowOf(contacts).receiveResult(request, Activity.RESULT_OK, marshalled(shadowOf(change).getResultIntent()));
        TextView name = item(contacts, R.id.contacts_recyclerview, 0).findViewById(R.id.item_wa_name);
        assertEquals("晓明", name.getText().toString());
    }

    @Test
    public void editTheWearersInfo() {
        WatchSetsActivity sets = watchSettings(1);
        tap(sets, R.id.waSet_rl_personal);
        WatchPersonInfoActivity info = next(sets, WatchPersonInfoActivity.class);
        await("the wearer", () -> text(info, R.id.wp_et_name).length() > 0);
        // The seeded wearer shows 男, and after the save gender must still be stored as "0".
        assertEquals("男", text(info, R.id.wp_et_sex));
        type(info, R.id.wp_et_name, "张建华");
        click(info, R.id.wp_btn_save);
        await("the save", info::isFinishing);
        assertEquals("张建华", value(record("watchUsers", "imei", WATCH), "username"));
        assertEquals("0", value(record("watchUsers", "imei", WATCH), "gender"));
    }

    @Test
    public void approveALeaveRequest() {
        // The seeded check with formId 1 is reset to state 0 so that it shows 审批中; after approval
        // its state must read "1".
        record("checks", "formId", "1").addProperty("state", 0);
        WatchSetsActivity sets = watchSettings(1);
        tap(sets, R.id.waSet_rl_check);
        CheckActivity list = next(sets, CheckActivity.class);
        await("the requests", () -> count(list, R.id.check_recyclerview) > 0);
        touch(item(list, R.id.check_recyclerview, 0));
        CheckDetailActivity detail = next(list, CheckDetailActivity.class);
        await("the request", () -> text(detail, R.id.check_tv_state).equals("审批中"));
        type(detail, R.id.check_et_idea, "同意，注意休息");
        tap(detail, R.id.check_tv_agree);
        // Agreeing opens a confirmation dialog, and the positive button sends the approval.
        confirm();
        await("the approval", detail::isFinishing);
        assertEquals("审批成功", lastToast());
        assertEquals("1", value(record("checks", "formId", "1"), "state"));
    }

    @Test
    public void applyForLeave() {
        WatchSetsActivity sets = watchSettings(0);
        tap(sets, R.id.waSet_rl_check);
        CheckActivity list = next(sets, CheckActivity.class);
        touch(list.findViewById(R.id.base_tv_op1));
        CommitApplyActivity apply = next(list, CommitApplyActivity.class);
        type(apply, R.id.wp_et_type, "病假");
        type(apply, R.id.wp_et_reason, "复查");
        click(apply, R.id.wp_tv_start_time);
        // Each time field opens a picker dialog, and tapping its 确定 accepts the picker's time as
        // shown.
        tapText(latestDialog(), "确定");
        click(apply, R.id.wp_tv_end_time);
        tapText(latestDialog(), "确定");
        click(apply, R.id.ap_btn_save);
        await("the request", apply::isFinishing);
        // The typed type 病假 must be saved with formType "2", on a record that carries WATCH as its
        // imei.
        assertEquals("2", value(record("checks", "reason", "复查"), "formType"));
        assertEquals(WATCH, value(record("checks", "reason", "复查"), "imei"));
    }
}
