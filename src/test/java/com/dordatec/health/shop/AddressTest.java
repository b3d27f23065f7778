/*
 * Covers the delivery address list and its add-or-edit form. The ShopFlow helpers sign in, open
 * screens from captured intents, and read rows and stored shop_addresses records from the stub
 * server. The list is opened from a host activity with a selected address id and a shop flag. The
 * form runs as its own screen and its result is handed back to the list by hand. Each change is
 * checked both on screen and in the stored record.
 */
package com.dordatec.health.shop;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.shop.ShopFlow.host;
import static com.dordatec.health.TestSupport.next;
import static com.dordatec.health.shop.ShopFlow.open;
import static com.dordatec.health.shop.ShopFlow.record;
import static com.dordatec.health.shop.ShopFlow.row;
import static com.dordatec.health.shop.ShopFlow.signIn;
import static com.dordatec.health.shop.ShopFlow.text;
import static com.dordatec.health.shop.ShopFlow.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.address.AddOrEditAddressActivity;
import com.dordatec.health.other.address.AddressListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: the list from "收货地址" or the order screen, the form with its region picker and checks. */
@RunWith(AppTestRunner.class)
public class AddressTest {

    /**
     * Sets the text directly on the EditText, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the region field and, in the picker, the province, city and area; answers the picker. */
    private static Dialog pickRegion(Activity form, String... names) {
        // The picker dialog may appear only after loading, so the test waits until the latest
        // dialog is showing before using it.
        click(form, R.id.select_address);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picker = ShadowDialog.getLatestDialog();
        // waitRow is used at each level because the next level's rows only appear after the
        // previous name is tapped.
        for (String name : names) waitRow(picker.findViewById(R.id.address_recyclerView), name).performClick();
        return picker;
    }

    /**
     * The first test passes -1, so no address is selected. The second passes 960 with the shop
     * flag set, which makes that address the selected, undeletable one.
     */
    private static AddressListActivity list(int selected, boolean shop) throws Exception {
        Activity host = host();
        AddressListActivity.actionActivity(host, selected, shop);
        return open(AddressListActivity.class, next(host));
    }

    @Test
    public void anAddressIsAddedThroughTheRegionPickerMadeDefaultEditedAndDeleted() throws Exception {
        signIn("963", "冯雪");
        AddressListActivity list = list(-1, false);
        RecyclerView rows = list.findViewById(R.id.smart_recyclerView);
        waitRow(rows, "广东省广州市天河区   珠江新城5号");
        click(list, R.id.address_add);
        Intent addIntent = next(list);
        AddOrEditAddressActivity add = open(AddOrEditAddressActivity.class, addIntent);
        type(add, R.id.input_name, "冯雪");
        type(add, R.id.input_phone, "13800009631");
        // Tapping the third level closes the picker and writes the three names into the region
        // field.
        assertFalse(pickRegion(add, "广东省", "深圳市", "南山区").isShowing());
        assertEquals("广东省  深圳市  南山区", text(add, R.id.select_address));
        type(add, R.id.input_address, "后海大道8号");
        add.findViewById(R.id.set_default_address).performClick();
        click(add, R.id.save_address);
        assertTrue(waitFor(add::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject added = record("shop_addresses", "address", "后海大道8号");
        // The stored record joins the member id, the phone, the province, city and area codes of
        // the picked region, and the state, which the save leaves at 0. The existing record 965
        // keeps state 1.
        assertEquals("963/13800009631/44/4403/440305/0", String.join("/", added.get("member").getAsString(), added.get("phone").getAsString(),
                added.get("province").getAsString(), added.get("city").getAsString(), added.get("area").getAsString(), added.get("state").getAsString()));
        assertEquals("1", record("shop_addresses", "id", "965").get("state").getAsString());

        // Handing RESULT_OK back makes the list reload; the new address then shows first, carrying
        // the default label.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> texts(rows.getChildAt(0)).contains("广东省深圳市南山区   后海大道8号")));
        assertTrue(texts(rows.getChildAt(0)).contains("默认地址"));
        // Making the older address default must flip both rows on screen and both stored states.
        row(rows, "广东省广州市天河区   珠江新城5号").findViewById(R.id.item_is_set_default).performClick();
        assertTrue(waitFor(() -> texts(row(rows, "广东省广州市天河区   珠江新城5号")).contains("默认地址")));
        assertTrue(texts(row(rows, "广东省深圳市南山区   后海大道8号")).contains("设为默认"));
        assertEquals("0", record("shop_addresses", "id", "965").get("state").getAsString());
        assertEquals("1", record("shop_addresses", "address", "后海大道8号").get("state").getAsString());

        row(rows, "广东省深圳市南山区   后海大道8号").findViewById(R.id.item_address_edit).performClick();
        Intent editIntent = next(list);
        AddOrEditAddressActivity edit = open(AddOrEditAddressActivity.class, editIntent);
        // The edit form is filled from the chosen row, region included, so only the street is
        // retyped.
        assertEquals("冯雪/13800009631/广东省  深圳市  南山区", text(edit, R.id.input_name) + "/" + text(edit, R.id.input_phone) + "/" + text(edit, R.id.select_address));
        type(edit, R.id.input_address, "后海大道9号");
        click(edit, R.id.save_address);
        assertTrue(waitFor(edit::isFinishing));
        // The edit keeps the record's id and region codes; only the street changes.
        JsonObject edited = record("shop_addresses", "id", added.get("id").getAsString());
        assertEquals("后海大道9号/44/4403/440305", String.join("/", edited.get("address").getAsString(), edited.get("province").getAsString(),
                edited.get("city").getAsString(), edited.get("area").getAsString()));

        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        // Deleting must remove both the row, for which row then returns null, and its stored
        // record.
        waitRow(rows, "广东省深圳市南山区   后海大道9号").findViewById(R.id.tv_delete).performClick();
        assertTrue(waitFor(() -> row(rows, "广东省深圳市南山区   后海大道9号") == null));
        assertNull(record("shop_addresses", "id", added.get("id").getAsString()));
    }

    @Test
    public void theFormChecksEachFieldAndTheDefaultOrSelectedAddressIsNotDeleted() throws Exception {
        signIn("960", "周立");
        AddressListActivity list = list(960, true);
        RecyclerView rows = list.findViewById(R.id.smart_recyclerView);
        int before = ShopFlow.count("shop_addresses");
        // Deleting the default address, deleting the selected address and setting default on the
        // default address again are each refused with their own toast.
        waitRow(rows, "广东省深圳市南山区   科技园1栋").findViewById(R.id.tv_delete).performClick();
        assertEquals("默认地址不可以删除！", ShadowToast.getTextOfLatestToast());
        row(rows, "北京市北京市朝阳区   建国路88号").findViewById(R.id.tv_delete).performClick();
        assertEquals("已选中的地址不可以删除", ShadowToast.getTextOfLatestToast());
        row(rows, "广东省深圳市南山区   科技园1栋").findViewById(R.id.item_is_set_default).performClick();
        assertEquals("已经是默认地址了", ShadowToast.getTextOfLatestToast());
        // The predicate is never true, so this waits out the full timeout, giving any request the
        // taps might have sent time to land before the count is compared.
        waitFor(() -> false);
        assertEquals(before, ShopFlow.count("shop_addresses"));

        click(list, R.id.address_add);
        AddOrEditAddressActivity add = open(AddOrEditAddressActivity.class, next(list));
        // Save checks the fields in a fixed order (name, phone, region, street) and reports only
        // the first failure, so each fix reveals the next message.
        click(add, R.id.save_address);
        assertEquals("请输入收货人姓名！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.input_name, "周立");
        // A ten-digit phone fails the phone check, while the eleven-digit one below passes it.
        type(add, R.id.input_phone, "1380000960");
        click(add, R.id.save_address);
        assertEquals("手机号码输入有误！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.input_phone, "13800009600");
        click(add, R.id.save_address);
        assertEquals("请选择所在区域！", ShadowToast.getTextOfLatestToast());
        pickRegion(add, "广东省", "广州市", "天河区");
        click(add, R.id.save_address);
        assertEquals("请输入详细地址信息！", ShadowToast.getTextOfLatestToast());
        // None of the failed saves finishes the form or stores a record.
        assertFalse(add.isFinishing());
        assertEquals(before, ShopFlow.count("shop_addresses"));
    }
}
