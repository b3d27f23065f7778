/*
 * Opens the cart of a seeded member through the stub server, then checks that selecting, changing
 * quantity, deleting and checking out both update the screen and reach the stub's shop_cart
 * records. open saves the member id before the cart screen starts, so the cart loads that member's
 * two rows. cart wraps the stub read, so it can be called inside a waitFor lambda. total reads the
 * price line, which covers only the selected rows.
 */
package com.dordatec.health.shop;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.shop.ShopHomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.shop.ShopCartActivity;
import com.dordatec.health.other.shop.ShopUpOrderActivity;
import com.dordatec.health.other.shop.bean.ShopCartBean;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/** Cart: rows selected singly and all, quantity changed, a row deleted, checkout with the chosen rows. */
@RunWith(AppTestRunner.class)
public class ShopCartTest {

    @Test
    public void rowsAreChangedDeletedAndCheckedOut() throws Exception {
        // This member's cart holds two rows; the first shows name, spec, unit price and quantity.
        Activity cart = open("9102");
        RecyclerView rows = cart.findViewById(R.id.smart_recyclerView);
        assertTrue(texts(row(rows, 0)).containsAll(Arrays.asList("深海鱼油软胶囊", "规格：200粒", "¥:69.90", "2")));
        // Plus on the second row sends quantity 2 to the server. Both the stored record and the
        // row text are awaited, since the row only updates after the request completes.
        row(rows, 1).findViewById(R.id.spec_plus).performClick();
        assertTrue(waitFor(() -> cart().contains("\"id\":\"3\",\"cart\":\"9102\",\"member\":\"9102\",\"product\":\"903\",\"spec_value_id\":\"9031\",\"quantity\":\"2\"")
                && texts(row(rows, 1)).contains("2")));
        // Selecting all makes the total cover both rows at their current quantities, including the
        // just-raised second row.
        click(cart, R.id.action_all_selector_layout);
        assertEquals("¥537.8", total(cart));
        click(cart, R.id.action_payment);
        // Checkout starts the order screen with TYPE 2 and the chosen rows as parcelables under
        // "SHOP_LIST", in cart order.
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShopUpOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("TYPE", 0));
        ArrayList<ShopCartBean> chosen = order.getParcelableArrayListExtra("SHOP_LIST");
        assertEquals(Arrays.asList(901, 903), Arrays.asList(chosen.get(0).getProduct(), chosen.get(1).getProduct()));
        assertEquals(2, chosen.get(1).getQuantity());

        // Deleting the first row removes record id 2 from the stub store and leaves only the
        // monitor row.
        row(rows, 0).findViewById(R.id.item_pre_delete).performClick();
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertFalse(StubServer.records("shop_cart").contains("\"id\":\"2\","));
        assertTrue(texts(row(rows, 0)).contains("上臂式电子血压计"));
    }

    @Test
    public void theTotalCoversTheSelectedRowsAndQuantityStaysAtLeastOne() throws Exception {
        Activity cart = open("9104");
        RecyclerView rows = cart.findViewById(R.id.smart_recyclerView);
        // With nothing selected, checkout only shows a toast and starts no screen.
        click(cart, R.id.action_payment);
        assertEquals("请选择商品！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
        // Totals follow the selection. The second row alone gives 264.0 and both rows give 289.0,
        // so the first row is worth 289.0 - 264.0 = 25.0, which stays when the second row is
        // unselected.
        row(rows, 1).findViewById(R.id.item_cart_is_select).performClick();
        assertEquals("¥264.0", total(cart));
        row(rows, 0).findViewById(R.id.item_cart_is_select).performClick();
        assertEquals("¥289.0", total(cart));
        row(rows, 1).findViewById(R.id.item_cart_is_select).performClick();
        assertEquals("¥25.0", total(cart));

        // The first row is already at quantity 1, so reduce is refused with a toast rather than
        // sent.
        row(rows, 0).findViewById(R.id.spec_reduce).performClick();
        assertEquals("已经是最低数量了", ShadowToast.getTextOfLatestToast());
        // Reducing the second row does reach the store, but the total stays 25.0 because that row
        // is no longer selected.
        row(rows, 1).findViewById(R.id.spec_reduce).performClick();
        assertTrue(waitFor(() -> texts(row(rows, 1)).contains("2")));
        assertTrue(StubServer.records("shop_cart").contains("\"id\":\"4\",\"cart\":\"9104\",\"member\":\"9104\",\"product\":\"902\",\"spec_value_id\":\"9021\",\"quantity\":\"1\""));
        assertEquals("¥25.0", total(cart));
    }

    /**
     * The member id must be saved before the activity is built, since the cart request is made
     * during setup. The final idle lets pending layout finish, so rows can be read at once.
     */
    private static Activity open(String member) throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId(member);
        Activity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.smart_recyclerView);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2));
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }

    /**
     * StubServer.records throws a checked IOException, which a waitFor lambda cannot throw; it is
     * rethrown unchecked instead.
     */
    private static String cart() {
        try {
            return StubServer.records("shop_cart");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.action_all_price_show)).getText().toString();
    }
}
