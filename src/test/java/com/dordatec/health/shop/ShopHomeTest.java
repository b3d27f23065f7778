/*
 * Opens the shop home for a seeded member and waits for all four asynchronous loads: categories,
 * recommended goods, the flash sale and the cart badge. It then checks the flash-sale countdown
 * against the wall clock. Finally it taps each part in turn, checking the screen it starts with
 * assertOpened. row and assertOpened are shared with the browse and cart tests. row scrolls a list
 * item into place before returning its view. assertOpened consumes the next started intent, so the
 * checks must follow each tap in order.
 */
package com.dordatec.health.shop;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.shop.EackillMoreActivity;
import com.dordatec.health.other.shop.OrderActivity;
import com.dordatec.health.other.shop.ShopCartActivity;
import com.dordatec.health.other.shop.ShopHomeActivity;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.ShopListActivity;
import com.dordatec.health.other.shop.ShopSearchActivity;
import com.dordatec.health.other.shop.ShopTypeActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalTime;

import stubserver.StubServer;

/** Shop home: banner, categories with 更多, the flash sale counting down by the clock, recommendations, cart badge. */
@RunWith(AppTestRunner.class)
public class ShopHomeTest {

    @Test
    public void homeShowsItsPartsAndEachOpensItsScreen() throws Exception {
        StubServer.ensureStarted();
        // The saved member's cart holds one item, which is why the badge shows "1".
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("9101");
        Activity home = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        RecyclerView types = home.findViewById(R.id.shop_type_recyclerView);
        RecyclerView goods = home.findViewById(R.id.shop_list_recyclerView);
        RecyclerView seckill = home.findViewById(R.id.seckill_list_shop);
        TextView badge = home.findViewById(R.id.shop_num);
        assertTrue(waitFor(() -> types.getAdapter().getItemCount() == 4 && goods.getAdapter().getItemCount() == 2
                && seckill.getAdapter().getItemCount() == 2 && badge.getVisibility() == View.VISIBLE));
        assertEquals("1", badge.getText().toString());
        assertTrue(texts(types).toString(), texts(types).containsAll(java.util.Arrays.asList("保健品", "血压计", "营养品", "更多")));
        assertTrue(texts(goods).contains("深海鱼油软胶囊") && texts(goods).contains("¥199.00"));

        // the countdown runs to the end of the round the clock is in (rounds 00:00-12:00, 12:00-23:59:59)
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_seckill).getVisibility());
        assertEquals("距离本场结束:", ((TextView) home.findViewById(R.id.tv_seckill)).getText().toString());
        // The timer text is H:M:S, and it is converted to seconds for comparison. For example,
        // 01:02:03 gives 3600 + 120 + 3 = 3723.
        String[] hms = ((TextView) home.findViewById(R.id.timer_homepage_seckill)).getText().toString().split(":");
        long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        LocalTime now = LocalTime.now();
        // Seconds left until the end of the current round. At 11:00:00 that is 3600 to noon; at
        // 13:00:00 it is 39599 to 23:59:59. The shown value may run up to 2 seconds over, and must
        // be less than 60 below, to allow for time passing between drawing and checking.
        long left = Duration.between(now, now.isBefore(LocalTime.NOON) ? LocalTime.NOON : LocalTime.of(23, 59, 59)).getSeconds();
        assertTrue(shown + " vs " + left, shown <= left + 2 && shown > left - 60);

        // The banner's first child is its pager, and its first page links to product 901.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.shop_banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertOpened(home, ShopInfoActivity.class, "901");
        row(types, 0).performClick();
        assertOpened(home, ShopListActivity.class, null);
        // The fourth category tile is the more entry, which opens the full category screen instead
        // of a goods list.
        row(types, 3).performClick();
        assertOpened(home, ShopTypeActivity.class, null);
        row(goods, 1).performClick();
        assertOpened(home, ShopInfoActivity.class, "903");
        row(seckill, 0).performClick();
        assertOpened(home, ShopInfoActivity.class, "901");
        click(home, R.id.tv_more);
        assertOpened(home, EackillMoreActivity.class, null);
        click(home, R.id.shop_cart);
        assertOpened(home, ShopCartActivity.class, null);
        click(home, R.id.shop_search);
        assertOpened(home, ShopSearchActivity.class, null);
        click(home, R.id.shop_order);
        assertOpened(home, OrderActivity.class, null);
    }

    /**
     * Some taps start from the application context rather than the activity, so both queues are
     * checked. Each check consumes the intent. The "SHOP" extra is compared only when a product id
     * is given, and a tap that started nothing fails with a NullPointerException.
     */
    static void assertOpened(Activity from, Class<?> screen, String shop) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (shop != null) assertEquals(shop, next.getStringExtra("SHOP"));
    }

    /**
     * Scrolling and then idling the main looper lays out the item, so its view holder exists.
     * Without this, findViewHolderForAdapterPosition returns null for an item off screen.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
