/*
 * Starts the shop's browsing screens directly with Robolectric against the stub server, then
 * checks what each list shows after its asynchronous load. The category screens need the
 * categories as a ShopTypeBean in "TypeList". That bean is built from the stub server's
 * shop_categories records, and start points each intent at the screen under test. Search history
 * lives in MMKVUtils and is cleared first, so the history panel starts hidden. Taps that leave a
 * screen are checked with ShopHomeTest.assertOpened, which consumes the started intent.
 */
package com.dordatec.health.shop;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.shop.ShopHomeTest.assertOpened;
import static com.dordatec.health.shop.ShopHomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.shop.EackillMoreActivity;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.ShopListActivity;
import com.dordatec.health.other.shop.ShopSearchActivity;
import com.dordatec.health.other.shop.ShopSearchListActivity;
import com.dordatec.health.other.shop.ShopTypeActivity;
import com.dordatec.health.other.shop.bean.ShopTypeBean;
import com.dordatec.health.other.utils.MMKVUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Browsing the shop: categories, goods lists, search with its history, results, flash sale. */
@RunWith(AppTestRunner.class)
public class ShopBrowseTest {

    @Test
    public void categoriesAndListsShowTheGoodsOfTheChosenCategory() throws Exception {
        StubServer.ensureStarted();
        // The stub records come as a JSON array; wrapping them under "result" gives the shape Gson
        // maps onto ShopTypeBean.
        List<ShopTypeBean.ResultBean> types = new Gson().fromJson("{\"result\":" + StubServer.records("shop_categories") + "}", ShopTypeBean.class).getResult();
        // Position 3 preselects the fourth category, whose goods are the two supplements awaited
        // next.
        Activity type = start(ShopTypeActivity.class, new Intent().putExtra("TypeList", bean(types)).putExtra("position", 3));
        RecyclerView grid = type.findViewById(R.id.shop_RecyclerView);
        assertTrue(waitFor(() -> texts(grid).containsAll(Arrays.asList("深海鱼油软胶囊", "复合维生素片"))));
        // Choosing the second category in the left list must replace the grid with that category's
        // single product.
        row(type.findViewById(R.id.type_RecyclerView), 1).performClick();
        assertTrue(waitFor(() -> texts(grid).equals(Arrays.asList("上臂式电子血压计"))));
        row(grid, 0).performClick();
        assertOpened(type, ShopInfoActivity.class, "903");
        click(type, R.id.layout_type_search);
        assertOpened(type, ShopSearchActivity.class, null);

        // TYPE 1 lists the goods of the category at "position" and takes the title from that
        // category. TYPE 2 with an "id" lists the goods behind a banner instead.
        Activity list = start(ShopListActivity.class, new Intent().putExtra("TYPE", 1).putExtra("TypeList", bean(types)).putExtra("position", 2));
        RecyclerView goods = list.findViewById(R.id.c3_list);
        assertTrue(waitFor(() -> goods.getAdapter().getItemCount() == 1 && texts(goods).contains("高钙奶粉")));
        assertEquals("营养品", ((TextView) list.findViewById(R.id.app_title)).getText().toString());
        // The strip across the top switches category in place, and the list must then hold only
        // that category's product.
        row(list.findViewById(R.id.c3_strip), 1).performClick();
        assertTrue(waitFor(() -> texts(goods).contains("上臂式电子血压计") && goods.getAdapter().getItemCount() == 1));
        Activity byBanner = start(ShopListActivity.class, new Intent().putExtra("TYPE", 2).putExtra("id", "91"));
        RecyclerView bannerGoods = byBanner.findViewById(R.id.c3_list);
        assertTrue(waitFor(() -> bannerGoods.getAdapter().getItemCount() == 2));
    }

    @Test
    public void searchKeepsAndClearsItsHistoryAndShowsResults() throws Exception {
        StubServer.ensureStarted();
        // History is cleared so that search_old_layout starts GONE and the saved order can be
        // checked exactly.
        MMKVUtils.deleteSearchOld();
        Activity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.hot_search_recycler_view);
        assertTrue(waitFor(() -> texts(hot).containsAll(Arrays.asList("1  鱼油", "2  血压计", "3  维生素"))));
        assertEquals(View.GONE, search.findViewById(R.id.search_old_layout).getVisibility());
        EditText input = search.findViewById(R.id.layout_search_input);
        input.setText("鱼油");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search from the keyboard starts the results screen with the keyword as "content";
        // tapping a hot keyword does the same.
        Intent results = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals("鱼油", results.getStringExtra("content"));
        row(hot, 1).performClick();
        assertEquals("血压计", org.robolectric.Shadows.shadowOf(search).getNextStartedActivity().getStringExtra("content"));
        // The most recent search comes first: the hot keyword tapped second heads the saved list.
        assertEquals(Arrays.asList("血压计", "鱼油"), MMKVUtils.getSearchData());
        click(search, R.id.search_old_delete);
        assertTrue(MMKVUtils.getSearchData().isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.search_old_layout).getVisibility());

        // The component is cleared and start sets it again, so the saved results intent with its
        // "content" extra drives ShopSearchListActivity.
        Activity found = start(ShopSearchListActivity.class, results.setComponent(null));
        RecyclerView grid = found.findViewById(R.id.smart_recyclerView);
        assertTrue(waitFor(() -> texts(grid).contains("深海鱼油软胶囊") && grid.getAdapter().getItemCount() == 1));
        EditText again = found.findViewById(R.id.layout_search_input);
        again.setText("维生素");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> texts(grid).contains("复合维生素片") && grid.getAdapter().getItemCount() == 1));
        row(grid, 0).performClick();
        assertOpened(found, ShopInfoActivity.class, "902");
        again.setText("没有的商品");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match leaves the grid alone and shows a toast instead.
        assertTrue(waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void flashSaleCountsDownAndOnlyGoodsInStockCanBeGrabbed() throws Exception {
        StubServer.ensureStarted();
        Activity sale = Robolectric.buildActivity(EackillMoreActivity.class).setup().get();
        RecyclerView rows = sale.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2));
        assertEquals("距离结束时间", ((TextView) sale.findViewById(R.id.tv_miao)).getText().toString());
        // Any value other than all zeros shows that the countdown has a time left to run.
        assertFalse("00:00:00".equals(((TextView) sale.findViewById(R.id.timer_homepage_seckill)).getText().toString()));
        assertTrue(texts(row(rows, 0)).contains("已抢12件"));
        assertTrue(row(rows, 0).findViewById(R.id.btn_qiang).isEnabled());
        // The second item's grab button is disabled, so only the first item can be tapped through
        // to its goods screen.
        assertFalse(row(rows, 1).findViewById(R.id.btn_qiang).isEnabled());
        row(rows, 0).findViewById(R.id.btn_qiang).performClick();
        assertOpened(sale, ShopInfoActivity.class, "901");
    }

    /**
     * The category screens read the whole bean from "TypeList", so the list is wrapped rather than
     * passed alone.
     */
    private static ShopTypeBean bean(List<ShopTypeBean.ResultBean> types) {
        ShopTypeBean bean = new ShopTypeBean();
        bean.setResult(types);
        return bean;
    }

    /**
     * setClass replaces any component the intent already has, and setup drives the activity
     * through create, start and resume before it is returned.
     */
    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
