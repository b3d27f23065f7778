/*
 * Opens the member's points screen, then checks the balance, today's and used figures, and the
 * history rows once they load. It follows its links to the rules page and to the points mall. The
 * mall must show a two-column grid. Tapping an item must start the goods screen with TYPE 2 and
 * the whole item bean as the serializable "SHOP" extra.
 */
package com.dordatec.health.shop;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.shop.ShopFlow.host;
import static com.dordatec.health.TestSupport.next;
import static com.dordatec.health.shop.ShopFlow.open;
import static com.dordatec.health.shop.ShopFlow.signIn;
import static com.dordatec.health.shop.ShopFlow.text;
import static com.dordatec.health.shop.ShopFlow.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.integralmall.IntegralInfoActivity;
import com.dordatec.health.other.integralmall.IntegralMallActivity;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.bean.IntegralShopBean;
import com.dordatec.health.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Points: my points (balance, today, used, history) and the points mall grid. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PointsTest {

    @Test
    public void myPointsShowBalanceAndHistoryAndExchangeOpensTheMallGrid() throws Exception {
        signIn("960", "周立");
        Activity host = host();
        IntegralInfoActivity.actionActivity(host);
        IntegralInfoActivity info = open(IntegralInfoActivity.class, next(host));
        // The balance is awaited first, because every figure on this screen arrives from the same
        // asynchronous load.
        assertTrue(waitFor(() -> text(info, R.id.integral_number).equals("320")));
        // The two figures are joined into one string, so a failure shows both values at once.
        assertEquals("今日获得:10/累计使用:80", text(info, R.id.integral_get_today) + "/" + text(info, R.id.integral_cumulative_use));
        RecyclerView history = info.findViewById(R.id.integral_recycler_view);
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 3));
        // A history row shows the item, the time and a signed amount. The third row is a spending,
        // so its amount is negative.
        assertEquals(Arrays.asList("测量血压", "2026-12-10 08:05:00", "+10"), texts(history.getChildAt(0)));
        assertTrue(texts(history.getChildAt(2)).contains("-80"));

        // The more-points link opens the rules page in WebViewActivity; the intent is only
        // inspected, not driven.
        click(info, R.id.more_integral);
        Intent rules = next(info);
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        click(info, R.id.integral_action);
        IntegralMallActivity mall = open(IntegralMallActivity.class, next(info));
        RecyclerView grid = mall.findViewById(R.id.smart_recyclerView);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 3));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitRow(grid, "定制保温杯");
        assertTrue(texts(waitRow(grid, "血压计腕带")).contains("120积分"));
        // A mall item passes its whole ResultBean rather than an id, so the product is read back
        // from the bean; here it is 951.
        waitRow(grid, "定制保温杯").performClick();
        Intent goods = next(mall);
        assertEquals(ShopInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(2, goods.getIntExtra("TYPE", 0));
        assertEquals(Integer.valueOf(951), ((IntegralShopBean.ResultBean) goods.getSerializableExtra("SHOP")).getProduct());
    }
}
