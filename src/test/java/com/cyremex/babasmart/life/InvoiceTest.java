package com.cyremex.babasmart.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mine.AddInvoiceActivity;
import com.cyremex.babasmart.mine.InvoiceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Invoice details: add, edit and delete; the list reloads on event 1016. */
public class InvoiceTest extends LifeAppTest {

    /**
     * Removes every invoice of user 1 (matched by _uid) under the backend lock, then seeds one
     * when name is non-null. With null, the list starts empty.
     */
    private void onlyInvoice(String name) {
        keep("mallInvoice");
        synchronized (backend()) {
            backend().list("mallInvoice").removeIf(i -> i.get("_uid").getAsInt() == 1);
        }
        if (name != null) {
            JsonObject invoice = new JsonObject();
            invoice.addProperty("uid", "701");
            invoice.addProperty("name", name);
            invoice.addProperty("phoneNumber", "13800138000");
            invoice.addProperty("email", "zxm@example.com");
            // Type "1" is shown as 个人：name after editing, while the company invoice added below is
            // saved with type "0" and shown as 企业：name.
            invoice.addProperty("type", "1");
            invoice.addProperty("companyAddress", "");
            seed("mallInvoice", invoice);
        }
    }

    private static void type(AddInvoiceActivity add, int id, String text) {
        seen((EditText) add.findViewById(id)).setText(text);
    }

    @Test
    public void addACompanyInvoice() {
        onlyInvoice(null);
        InvoiceActivity list = open(InvoiceActivity.class, new Intent());
        click(list, R.id.base_tv_op1);
        AddInvoiceActivity add = next(list, AddInvoiceActivity.class);
        // The company box is ticked first. The end of the test checks that the record was saved
        // with type "0" and a taxNumber.
        click(add, R.id.addIN_cb_company);
        type(add, R.id.addIN_et_name, "庆阳智慧社区");
        type(add, R.id.addIN_et_phone, "13800138000");
        type(add, R.id.addIN_et_email, "zxm@example.com");
        type(add, R.id.addIN_et_address, "甘肃省庆阳市西峰区南大街1号");
        type(add, R.id.addIN_et_code, "91621000MA7XXXXX1");
        type(add, R.id.addIN_et_bank_name, "庆阳银行");
        type(add, R.id.addIN_et_bank_number, "6228480000000000");
        click(add, R.id.invoice_ll_save);
        await("the save", () -> toastShown("保存成功") && add.isFinishing());
        assertEquals("企业：庆阳智慧社区", text(row(rows(() -> laid(list, R.id.invoice_recyclerview), 1), 0), R.id.itemIN_tv_name));
        // The condition matches every invoice of the user, which is only the new one because
        // onlyInvoice(null) left none.
        JsonObject saved = mine("mallInvoice", i -> true).get(0);
        assertEquals("0", saved.get("type").getAsString());
        assertEquals("91621000MA7XXXXX1", saved.get("taxNumber").getAsString());
    }

    @Test
    public void editAnInvoice() {
        onlyInvoice("张晓明");
        InvoiceActivity list = open(InvoiceActivity.class, new Intent());
        tap(row(rows(() -> laid(list, R.id.invoice_recyclerview), 1), 0).findViewById(R.id.itemIN_iv_edit));
        AddInvoiceActivity edit = next(list, AddInvoiceActivity.class);
        assertEquals("张晓明", text(edit, R.id.addIN_et_name));
        type(edit, R.id.addIN_et_name, "庆阳智慧社区");
        click(edit, R.id.invoice_ll_save);
        await("the save", () -> toastShown("保存成功") && edit.isFinishing());
        // The list reloads after the save, so the row is looked up again on each poll until its
        // text changes.
        await("the list", () -> "个人：庆阳智慧社区".equals(text(row(laid(list, R.id.invoice_recyclerview), 0), R.id.itemIN_tv_name)));
        // "701" is the seeded record's uid, so this shows the edit updated that record instead of
        // adding another.
        assertEquals("庆阳智慧社区", mine("mallInvoice", i -> i.get("uid").getAsString().equals("701")).get(0).get("name").getAsString());
    }

    @Test
    public void longPressDeletesAnInvoice() {
        onlyInvoice("张晓明");
        InvoiceActivity list = open(InvoiceActivity.class, new Intent());
        hold(row(rows(() -> laid(list, R.id.invoice_recyclerview), 1), 0));
        // The long press opens an androidx AlertDialog, and its positive button confirms the
        // delete.
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await("the removal", () -> laid(list, R.id.invoice_recyclerview).getAdapter().getItemCount() == 0);
        assertTrue(mine("mallInvoice", i -> true).isEmpty());
    }
}
