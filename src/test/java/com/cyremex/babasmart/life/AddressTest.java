package com.cyremex.babasmart.life;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mall.store.AddedEditAddressActivity;
import com.cyremex.babasmart.mall.store.ReceiveAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Delivery addresses: add one and edit one; the list reloads on event 1009. */
public class AddressTest extends LifeAppTest {

    /**
     * Sets the field's text directly rather than by key events.
     */
    private static void type(AddedEditAddressActivity edit, int id, String text) {
        seen((EditText) edit.findViewById(id)).setText(text);
    }

    @Test
    public void addAnAddressWithAPickedRegion() {
        keep("addresses");
        ReceiveAddressActivity list = open(ReceiveAddressActivity.class, new Intent());
        rows(() -> laid(list, R.id.shipAD_recyclerView), 1);
        click(list, R.id.base_tv_op1);
        AddedEditAddressActivity add = next(list, AddedEditAddressActivity.class);
        type(add, R.id.addADD_et_name, "李华");
        type(add, R.id.addADD_et_phone, "13900139000");
        type(add, R.id.addADD_et_detail_address, "北大街9号");
        click(add, R.id.addADD_et_area);
        // dialogText throws while the picker is not shown yet, and that throw is read as "not yet"
        // so the poll continues.
        await("the region picker", () -> {
            try {
                return dialogText("确定") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        tap(dialogText("确定"));
        // Accepting the picker as it opens fills the area field with 广东省深圳市罗湖区.
        assertEquals("广东省深圳市罗湖区", text(add, R.id.addADD_et_area));
        click(add, R.id.addADD_ll_add);
        await("the save", () -> toastShown("保存成功") && add.isFinishing());
        // The new address is expected as the second of two rows, after the seeded one.
        assertEquals("李华", text(row(rows(() -> laid(list, R.id.shipAD_recyclerView), 2), 1), R.id.itemSA_tv_name));
        JsonObject saved = mine("addresses", a -> a.get("name").getAsString().equals("李华")).get(0);
        // The saved detail is the picked region joined to the typed street: 广东省深圳市罗湖区 + 北大街9号.
        assertEquals("广东省深圳市罗湖区北大街9号", saved.get("detail").getAsString());
        assertEquals("13900139000", saved.get("mobile").getAsString());
    }

    @Test
    public void editAnAddress() {
        keep("addresses");
        ReceiveAddressActivity list = open(ReceiveAddressActivity.class, new Intent());
        tap(row(rows(() -> laid(list, R.id.shipAD_recyclerView), 1), 0).findViewById(R.id.itemSA_iv_edit));
        AddedEditAddressActivity edit = next(list, AddedEditAddressActivity.class);
        assertEquals("张晓明", text(edit, R.id.addADD_et_name));
        type(edit, R.id.addADD_et_name, "张大明");
        click(edit, R.id.addADD_ll_add);
        await("the save", () -> toastShown("修改成功") && edit.isFinishing());
        await("the list", () -> "张大明".equals(text(row(laid(list, R.id.shipAD_recyclerView), 0), R.id.itemSA_tv_name)));
        // Exactly one record must have id 1 with the new name and the unchanged detail, so the
        // edit updated the seeded address in place.
        assertEquals(1, mine("addresses", a -> a.get("name").getAsString().equals("张大明") && a.get("id").getAsInt() == 1
                && a.get("detail").getAsString().equals("甘肃省庆阳市西峰区南大街1号")).size());
    }
}
