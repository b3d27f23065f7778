/*
 * Checks the coupon screen for user 712. The default tab lists three coupons from StubServer, and
 * tapping each one opens, in order, a shop home, a shop's goods list and a product page. The used
 * and expired tabs then show one coupon each. row scrolls to a position and idles, so the
 * RecyclerView has bound that holder before it is read.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.more.CardTicketActivity;
import com.dordatec.health.other.shop.ShopHomeActivity;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.ShopListActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Coupons: the user's coupons by tab; a coupon opens the shop, a shop's goods or a product. */
@RunWith(AppTestRunner.class)
public class CardTicketTest {

    @Test
    public void tabsSortCouponsAndACouponOpensWhereItApplies() throws Exception {
        StubServer.ensureStarted();
        // Only the user id is saved before the screen is built.
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("712");
        CardTicketActivity tickets = Robolectric.buildActivity(CardTicketActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.smart_recyclerView);
        // The adapter stays null until the first answer arrives, so it is checked before its
        // count.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        assertTrue(texts(row(list, 0)).toString(), texts(row(list, 0)).containsAll(java.util.Arrays.asList("全平台通用券", "去使用")));

        // The order matches the three rows of the first tab.
        String[] opens = {ShopHomeActivity.class.getName(), ShopListActivity.class.getName(), ShopInfoActivity.class.getName()};
        for (int i = 0; i < 3; i++) {
            row(list, i).performClick();
            Intent next = shadowOf(tickets).getNextStartedActivity();
            // A coupon may start its screen through the activity or through the application
            // context, so the application's queue is the fallback.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(opens[i], next.getComponent().getClassName());
        }

        ((RadioButton) tickets.findViewById(R.id.card_ticket_already_used)).setChecked(true);
        // Checking the tab reloads the list, and the asserts expect one idle to be enough for the
        // new rows, with no polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).toString(), list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).containsAll(java.util.Arrays.asList("新人券", "已用")));
        ((RadioButton) tickets.findViewById(R.id.card_ticket_expired)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).toString(), list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).containsAll(java.util.Arrays.asList("双十一券", "已过期")));
    }

    private static android.view.View row(RecyclerView list, int position) {
        // Scrolling brings the position on screen and idling lets the layout pass bind it; without
        // both, findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
