/*
 * Drives the signed-in member's order list and order detail screens against seeded orders and
 * checks what each one shows. tab finds the list inside the status page whose "index" argument
 * matches a label. detail opens a fresh detail screen for an order id and returns its visible
 * texts once the status banner has loaded. Every test signs in first, because the orders listed
 * and the stored records read back depend on the member. The row-button test reads the stored
 * order record after each action to confirm the change reached storage, not just the list.
 */
package com.dordatec.health.shop;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.shop.ShopFlow.host;
import static com.dordatec.health.TestSupport.next;
import static com.dordatec.health.shop.ShopFlow.open;
import static com.dordatec.health.shop.ShopFlow.record;
import static com.dordatec.health.shop.ShopFlow.row;
import static com.dordatec.health.shop.ShopFlow.signIn;
import static com.dordatec.health.shop.ShopFlow.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.shop.OrderActivity;
import com.dordatec.health.other.shop.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** My orders: the status tabs, the rows' receipt, review and cancel, and the order detail with its status banner. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrdersTest {

    /**
     * Scans every fragment the activity's fragment manager holds and returns the order list of the
     * one whose "index" argument equals the label. The fragment's view must already exist, which
     * is why the status loop moves the pager before asking for a tab. Throws AssertionError when
     * no fragment carries the label.
     */
    static RecyclerView tab(OrderActivity orders, String label) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (label.equals(f.getArguments().getString("index"))) return f.getView().findViewById(R.id.rv_orders);
        }
        throw new AssertionError("no tab " + label);
    }

    /**
     * Opens a new detail activity on each call, so the result reflects the order's latest stored
     * state. The iv_state background is set only once the order has loaded, so waiting on it keeps
     * the texts from being collected from an empty screen.
     */
    private static List<String> detail(String oid) {
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("oid", oid));
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> detail.findViewById(R.id.iv_state).getBackground() != null));
        return texts(screen);
    }

    @Test
    public void eachStatusTabListsItsOrdersAndARowOpensTheDetail() throws Exception {
        signIn("961", "吴敏");
        Activity host = host();
        OrderActivity.start(host);
        OrderActivity orders = open(OrderActivity.class, next(host));
        RecyclerView all = tab(orders, "全部");
        // This member has four orders, and the All tab lists all of them; its first row is the
        // order awaiting review.
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 4));
        assertTrue(texts(all.getChildAt(0)).toString(), texts(all.getChildAt(0)).containsAll(Arrays.asList("订单号：SN20261204001", "待评价", "血糖试纸", "x2", "共2件商品  合计：¥59.8", "评价")));
        assertTrue(waitFor(() -> ((ImageView) all.getChildAt(0).findViewById(R.id.c3_goods_image)).getDrawable() != null)); // the goods' picture

        ViewPager pager = orders.findViewById(R.id.c3_pager);
        // Each pair is a tab label and the one order number expected under it. Page 0 of the pager
        // is All, so the status tab at index i sits on page i+1.
        String[][] tabs = {{"待支付", "SN20261201001"}, {"待发货", "SN20261202001"}, {"待收货", "SN20261203001"}, {"待评价", "SN20261204001"}};
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i + 1);
            RecyclerView rows = tab(orders, tabs[i][0]);
            View row = waitRow(rows, "订单号：" + tabs[i][1]);
            // Each status tab must hold exactly its one order; the label is passed as the
            // assertion message to name a failing tab.
            assertEquals(tabs[i][0], 1, rows.getChildCount());
            assertTrue(texts(row).contains(tabs[i][0]));
        }
        assertTrue(texts(tab(orders, "待支付").getChildAt(0)).containsAll(Arrays.asList("取消订单", "去支付")));

        // Tapping a row starts the detail screen with the order's stored id as "oid", which
        // differs from the order number shown on the row.
        waitRow(tab(orders, "待收货"), "订单号：SN20261203001").performClick();
        Intent open = next(orders);
        assertEquals("962", open.getStringExtra("oid"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, open);
        View screen = detail.getWindow().getDecorView();
        // The detail loads asynchronously, so the shipped status text is awaited before the
        // address, payment and shipping fields are checked.
        assertTrue(waitFor(() -> texts(screen).contains("卖家已发货")));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("请及时确认收货", "吴敏", "13800009610", "体育西路1号",
                "SN20261203001", "支付宝", "快递", "顺丰速运", "SF1000962", "电子血压计", "x1")));
    }

    @Test
    public void theDetailBannerFollowsPaymentShippingReceiptAndReview() throws Exception {
        signIn("961", "吴敏");
        // Each id is an order at a different stage, so the banner title and its hint change with
        // the status; the paid order also shows its payment method.
        assertTrue(detail("960").containsAll(Arrays.asList("等待买家付款", "请及时付款")));
        assertTrue(detail("961").containsAll(Arrays.asList("买家已付款", "请耐心等待卖家发货", "微信")));
        assertTrue(detail("963").containsAll(Arrays.asList("交易成功", "请及时对您的订单做出评价")));
    }

    @Test
    public void rowButtonsConfirmReceiptTakeAReviewAndCancelAnUnpaidOrder() throws Exception {
        signIn("966", "孙悦");
        Activity host = host();
        OrderActivity.start(host);
        OrderActivity orders = open(OrderActivity.class, next(host));
        RecyclerView all = tab(orders, "全部");
        // On an order awaiting receipt, the first action button confirms receipt. The row moves to
        // awaiting review, and the stored order_status becomes "2".
        waitRow(all, "订单号：SN20261205001").findViewById(R.id.c3_order_action1).performClick();
        assertTrue(waitFor(() -> texts(row(all, "订单号：SN20261205001")).contains("待评价")));
        assertEquals("2", record("shop_orders", "id", "964").get("order_status").getAsString());
        assertTrue(detail("964").contains("交易成功")); // the detail follows the list: a review is due

        // The same button now offers a review and opens a dialog; ShadowDialog hands back the most
        // recently shown one.
        row(all, "订单号：SN20261205001").findViewById(R.id.c3_order_action1).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        ((EditText) review.findViewById(R.id.dialog_input_content)).setText("试纸很准");
        review.findViewById(R.id.dialog_determine).performClick();
        assertTrue(waitFor(() -> texts(row(all, "订单号：SN20261205001")).contains("已完成")));
        assertEquals("试纸很准", record("shop_orders", "id", "964").get("content").getAsString());
        assertTrue(detail("964").containsAll(Arrays.asList("评价成功", "感谢您的评价")));

        // On an unpaid order, the first action button cancels it. Both the row and the stored
        // record disappear, so record returns null.
        row(all, "订单号：SN20261206001").findViewById(R.id.c3_order_action1).performClick();
        assertTrue(waitFor(() -> row(all, "订单号：SN20261206001") == null));
        assertNull(record("shop_orders", "id", "965"));
    }
}
