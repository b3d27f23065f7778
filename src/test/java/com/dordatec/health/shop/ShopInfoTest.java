/*
 * Drives the product screen under Robolectric against the stub server in two scenarios: an
 * ordinary product opened by its id, and points goods opened with a bean that points() builds. The
 * first test signs in member 9103 and waits for the loaded details. It then goes through the spec
 * dialog twice, once to add to the cart and once to buy now, reading each started intent before
 * the next click because getNextStartedActivity consumes it. The second test opens two points
 * goods for member 960 and checks that only the cheaper one leads to an order screen.
 */
package com.dordatec.health.shop;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.shop.ShopHomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.ShopParamsActivity;
import com.dordatec.health.other.shop.ShopUpOrderActivity;
import com.dordatec.health.other.shop.bean.IntegralShopBean;
import com.dordatec.health.other.shop.bean.IntegralShopInfoBean;
import com.dordatec.health.other.shop.bean.ShopSpeBean;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Product page: details, specs dialog, parameters, add to cart, buy now, points exchange. */
@RunWith(AppTestRunner.class)
public class ShopInfoTest {

    @Test
    public void goodsAreAddedToTheCartAndBoughtWithAChosenSpec() throws Exception {
        StubServer.ensureStarted();
        // The saved id is the member id the cart request carries; it reappears as "mid":"9103" in
        // the stored cart record below.
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("9103");
        // TYPE 1 is an ordinary product and SHOP is its id as a string; points goods instead pass
        // TYPE 2 with a bean under the same key.
        Activity info = Robolectric.buildActivity(ShopInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
                .putExtra("TYPE", 1).putExtra("SHOP", "901")).setup().get();
        TextView price = info.findViewById(R.id.shop_info_price);
        assertTrue(waitFor(() -> "¥：39.90 - 69.90".equals(price.getText().toString())
                && "深海鱼油软胶囊".equals(((TextView) info.findViewById(R.id.shop_info_title)).getText().toString())));
        assertEquals("总销量：120", ((TextView) info.findViewById(R.id.shop_info_sales_volume)).getText().toString());
        // Nothing is in the cart yet, so the badge is hidden until an add succeeds.
        assertEquals(View.GONE, info.findViewById(R.id.shop_num).getVisibility());
        // The banner's first child is a ViewPager, and its adapter only exists once the pictures
        // have loaded, so the test waits before counting the two pages.
        assertTrue(waitFor(() -> ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) info.findViewById(R.id.shop_info_banner))
                .getChildAt(0)).getAdapter() != null));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) info.findViewById(R.id.shop_info_banner)).getChildAt(0)).getAdapter().getCount());
        click(info, R.id.shop_info_layout);
        // The details row starts a screen whose WEB_URL extra holds the product's HTML body
        // itself, not an address.
        assertEquals("<p>深海鱼油，每日两粒。</p>", shadowOf(info).getNextStartedActivity().getStringExtra(com.dordatec.health.http.Constants.WEB_URL));

        click(info, R.id.shop_info_add_cart);
        Dialog specs = ShadowDialog.getLatestDialog();
        specs.findViewById(R.id.spec_button).performClick();
        // Confirming with no spec chosen only shows a toast; the dialog must stay open so the user
        // can pick one.
        assertEquals("请选取净含量分类！", ShadowToast.getTextOfLatestToast());
        assertTrue(specs.isShowing());
        specs.findViewById(R.id.spec_reduce).performClick();
        // The quantity does not go below 1: reduce from the starting 1 leaves it at 1.
        assertEquals("1", ((TextView) specs.findViewById(R.id.spec_show_number)).getText().toString());
        // Picks the second spec row, which the label check further down shows is 100粒; plus then
        // raises the quantity from 1 to 2.
        row(specs.findViewById(R.id.spec_recyclerView), 1).performClick();
        specs.findViewById(R.id.spec_plus).performClick();
        specs.findViewById(R.id.spec_button).performClick();
        TextView badge = info.findViewById(R.id.shop_num);
        // The badge shows 1 even though the quantity sent is 2, which matches one cart record for
        // the product.
        assertTrue(waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString())));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The stored request carries the product id, the quantity 2 chosen in the dialog and the
        // signed-in member id.
        assertTrue(StubServer.records("shop_cart").contains("\"pid\":\"901\",\"quantity\":\"2\",\"mid\":\"9103\""));
        assertEquals("已选：100粒", ((TextView) info.findViewById(R.id.shop_info_specifications)).getText().toString());

        click(info, R.id.shop_info_purchase);
        Dialog buy = ShadowDialog.getLatestDialog();
        // Buy now uses the first spec row, which has value id 9012, and leaves the quantity alone.
        row(buy.findViewById(R.id.spec_recyclerView), 0).performClick();
        buy.findViewById(R.id.spec_button).performClick();
        // peek waits without consuming the intent, so the following getNextStartedActivity still
        // returns it.
        assertTrue(waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
        Intent order = shadowOf(info).getNextStartedActivity();
        assertEquals(ShopUpOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("TYPE", 0));
        assertEquals(9012, ((ShopSpeBean.ValueBean) order.getSerializableExtra("valueBean")).getId());
        // The order gets quantity 1, so the 2 picked for the cart is not carried into buy now.
        assertEquals(1, order.getIntExtra("number", 0));
        assertEquals("901", order.getStringExtra("shopid"));
        assertEquals("深海鱼油软胶囊", order.getStringExtra("shopname"));

        click(info, R.id.shop_info_params_layout);
        Intent params = shadowOf(info).getNextStartedActivity();
        assertEquals("901", params.getStringExtra("id"));
        // The params screen is built from the very intent the product screen started, so it
        // receives the same id extra "901".
        Activity paramsScreen = Robolectric.buildActivity(ShopParamsActivity.class, params).setup().get();
        assertTrue(waitFor(() -> texts(paramsScreen.findViewById(R.id.c3_list)).containsAll(java.util.Arrays.asList("产地：挪威", "保质期：24个月"))));
    }

    @Test
    public void pointsGoodsAreExchangedOnlyWithEnoughPoints() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("960");
        Activity cup = points(951, 9511);
        // For points goods the price line shows the points cost instead of a ¥ range.
        assertTrue(waitFor(() -> "200积分".equals(((TextView) cup.findViewById(R.id.shop_info_price)).getText().toString())));
        assertEquals(View.GONE, cup.findViewById(R.id.shop_info_action_layout).getVisibility());
        click(cup, R.id.shop_info_action);
        assertTrue(waitFor(() -> shadowOf(cup).peekNextStartedActivity() != null));
        Intent order = shadowOf(cup).getNextStartedActivity();
        // Points goods open the order screen as TYPE 3 and hand it the loaded
        // IntegralShopInfoBean.ResultBean rather than a spec bean.
        assertEquals(3, order.getIntExtra("TYPE", 0));
        assertEquals(951, ((IntegralShopInfoBean.ResultBean) order.getSerializableExtra("mIntegralInfoBean")).getProduct());

        Activity band = points(953, 9531);
        assertTrue(waitFor(() -> "500积分".equals(((TextView) band.findViewById(R.id.shop_info_price)).getText().toString())));
        click(band, R.id.shop_info_action);
        // The 500-point band costs more than member 960 can spend here, while the 200-point cup
        // went through, so the refusal comes as a toast.
        assertTrue(waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        // Idling the main looper runs any posted work first, so a start queued after the toast
        // would show up in the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(band).getNextStartedActivity());
    }

    /**
     * Builds the product screen for points goods: TYPE 2 with an IntegralShopBean.ResultBean that
     * carries only the product and the spec value id.
     */
    private static Activity points(int product, int spec) {
        IntegralShopBean.ResultBean bean = new IntegralShopBean.ResultBean();
        bean.setProduct(product);
        bean.setSpec_value_id(spec);
        return Robolectric.buildActivity(ShopInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
                .putExtra("TYPE", 2).putExtra("SHOP", bean)).setup().get();
    }
}
