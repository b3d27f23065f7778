/*
 * Opens the order confirmation screen in its three modes (buy now as TYPE 1, the cart as TYPE 2
 * and a points exchange as TYPE 3) and follows each one to the stored order. Each test signs a
 * member in, calls one of the actionActivity methods on a host activity, and builds the screen
 * from the intent that host started. Beans are filled from JSON literals, so only the listed
 * fields are set. Address and coupon pickers are opened from the started intents, and their result
 * intents are fed back by hand. The stored order is then looked up in the stub server's
 * shop_orders records. The totals tie together as goods plus a freight of 10 on screen, with the
 * stored cost leaving the freight out.
 */
package com.dordatec.health.shop;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.shop.ShopFlow.host;
import static com.dordatec.health.TestSupport.next;
import static com.dordatec.health.shop.ShopFlow.open;
import static com.dordatec.health.shop.ShopFlow.record;
import static com.dordatec.health.shop.ShopFlow.signIn;
import static com.dordatec.health.shop.ShopFlow.text;
import static com.dordatec.health.TestSupport.waitNext;
import static com.dordatec.health.shop.ShopFlow.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.address.AddressListActivity;
import com.dordatec.health.other.shop.OrderActivity;
import com.dordatec.health.other.shop.PayActivity;
import com.dordatec.health.other.shop.ShopSelectorCardTicketActivity;
import com.dordatec.health.other.shop.ShopUpOrderActivity;
import com.dordatec.health.other.shop.bean.IntegralShopInfoBean;
import com.dordatec.health.other.shop.bean.ShopCartBean;
import com.dordatec.health.other.shop.bean.ShopInfoBean;
import com.dordatec.health.other.shop.bean.ShopSpeBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Order confirmation: from buy now, the cart and a points exchange, with address, coupon and total. */
@RunWith(AppTestRunner.class)
public class ShopOrderTest {

    /**
     * Gson builds the beans straight from the JSON literals, so every field not named in a literal
     * keeps its default.
     */
    private final Gson gson = new Gson();

    @Test
    public void buyNowTakesTheDefaultAddressAPickedOneAndSubmittingStoresTheOrder() throws Exception {
        signIn("960", "周立");
        Activity host = host();
        // Buy now for one spec at 199.00 with quantity 2; the trailing strings are the picture,
        // the name and the product id "960".
        ShopUpOrderActivity.actionActivity(host, 1, gson.fromJson("{\"id\":9601,\"name\":\"标准款\",\"price\":\"199.00\"}",
                ShopSpeBean.ValueBean.class), 2, gson.fromJson("{\"id\":960,\"name\":\"电子血压计\"}", ShopInfoBean.class),
                "goods960.png", "电子血压计", "960");
        ShopUpOrderActivity order = open(ShopUpOrderActivity.class, next(host));
        View screen = order.getWindow().getDecorView();
        // The member's default address loads asynchronously and is shown with two spaces between
        // the region and the street.
        assertTrue(waitFor(() -> texts(screen).contains("广东省深圳市南山区  科技园1栋")));
        // The total "¥408.0" is 199.00 × 2 = 398 plus the freight of 10; member 960 has no usable
        // coupon, hence "暂无优惠券".
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("电子血压计", "¥：199.00", "X2", "¥408.0", "暂无优惠券")));
        click(order, R.id.up_order_button);
        // With no pay method picked, submitting is refused before any order is stored.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(order, R.id.up_order_address_layout);
        Intent pick = next(order);
        // With an address on screen, the picker is opened with IS_SELECTOR 961; without one it
        // gets -1, as the last test shows.
        assertEquals(961, pick.getIntExtra("IS_SELECTOR", 0));
        AddressListActivity list = open(AddressListActivity.class, pick);
        // The list row shows three spaces between region and street, while the order line below
        // shows two, so each string must match its own screen exactly.
        waitRow(list.findViewById(R.id.smart_recyclerView), "北京市北京市朝阳区   建国路88号").findViewById(R.id.item_address_layout).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not route results between activities built separately, so the list's
        // result intent is delivered to the order screen by hand.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("北京市北京市朝阳区  建国路88号", text(order, R.id.up_order_user_address));

        order.findViewById(R.id.up_order_ali).performClick();
        click(order, R.id.up_order_button);
        Intent pay = waitNext(order);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen's OID extra is the id of the stored order, which is how the record is
        // found.
        JsonObject stored = record("shop_orders", "id", pay.getStringExtra("OID"));
        // Alipay is stored as pay method 1 (WeChat gives 3 in the next test), and cost 398.0 is
        // the goods alone, 199.00 × 2 without the freight of 10 shown on screen.
        assertEquals("960/960/1/398.0/960/9601/2", String.join("/", stored.get("member").getAsString(), stored.get("member_item").getAsString(),
                stored.get("pay_method").getAsString(), stored.get("cost").getAsString(), stored.get("product").getAsString(),
                stored.get("spec_value_id").getAsString(), stored.get("quantity").getAsString()));
        assertEquals("电子血压计", stored.getAsJsonArray("order_items").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(order.isFinishing());
    }

    @Test
    public void cartOrderTotalIsGoodsMinusThePickedCouponPlusFreightAndPayShowsIt() throws Exception {
        signIn("962", "郑强");
        Activity host = host();
        // Two cart lines: 2 × 29.90 + 1 × 199.00 = 258.8 of goods, plus the freight of 10 gives
        // the 268.8 expected below.
        ShopUpOrderActivity.actionActivity2(host, 2, new ArrayList<>(Arrays.asList(gson.fromJson("[{\"id\":960,\"cart\":962,"
                + "\"product\":961,\"spec_value_id\":9611,\"quantity\":2,\"price\":\"29.90\",\"name\":\"血糖试纸\"},{\"id\":961,"
                + "\"cart\":962,\"product\":960,\"spec_value_id\":9601,\"quantity\":1,\"price\":\"199.00\",\"name\":\"电子血压计\"}]",
                ShopCartBean[].class))));
        ShopUpOrderActivity order = open(ShopUpOrderActivity.class, next(host));
        // The coupon count only appears after the coupon request answers, so the test waits on it
        // before reading the total.
        assertTrue(waitFor(() -> text(order, R.id.up_order_coupon).equals("可选优惠券（2）张")));
        assertEquals("¥268.8", text(order, R.id.up_order_shop_total));
        click(order, R.id.up_order_coupon);
        Intent pick = next(order);
        ShopSelectorCardTicketActivity coupons = open(ShopSelectorCardTicketActivity.class, pick);
        // Goods of 258.8 reach the 200 threshold, so this coupon applies, and the total drops from
        // 268.8 to 238.8.
        waitRow(coupons.findViewById(R.id.selector_card_recycler), "满200减30").performClick();
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("减30元", text(order, R.id.up_order_coupon));
        assertEquals("¥238.8", text(order, R.id.up_order_shop_total));

        assertTrue(waitFor(() -> text(order, R.id.up_order_user_address).equals("北京市北京市东城区  东直门1号")));
        order.findViewById(R.id.up_order_weixin).performClick();
        click(order, R.id.up_order_button);
        Intent payIntent = waitNext(order);
        JsonObject stored = record("shop_orders", "id", payIntent.getStringExtra("OID"));
        // The stored cost is 258.8 − 30 = 228.8 without the freight; WeChat is pay method 3, and
        // cartItems joins the two cart line ids in list order.
        assertEquals("228.8/960/3/962/960,961", String.join("/", stored.get("cost").getAsString(), stored.get("discounts").getAsString(),
                stored.get("pay_method").getAsString(), stored.get("cart").getAsString(), stored.get("cartItems").getAsString()));
        assertEquals(2, stored.getAsJsonArray("order_items").size());
        assertEquals("238.8", stored.get("amount_paid").getAsString()); // the goods less the coupon, plus the freight 10

        PayActivity pay = open(PayActivity.class, payIntent);
        View screen = pay.getWindow().getDecorView();
        // The pay screen loads the order itself and shows the amount paid, which includes the
        // freight.
        assertTrue(waitFor(() -> texts(screen).contains("实付款:¥ 238.8")));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("郑强", "东直门1号", "血糖试纸", "X2", "电子血压计")));
        RecyclerView goods = pay.findViewById(R.id.shop_list_recyclerView);
        // Pictures load asynchronously, so the test waits until the first goods row has a
        // drawable.
        assertTrue(waitFor(() -> ((ImageView) goods.getChildAt(0).findViewById(R.id.up_order_shop_image)).getDrawable() != null));

        // 我的订单 lists it with the goods' picture and the amount paid
        OrderActivity.start(host);
        // The 全部 tab lists every order, and the new one is found by its sn from the stored record.
        RecyclerView all = OrdersTest.tab(open(OrderActivity.class, next(host)), "全部");
        View row = waitRow(all, "订单号：" + stored.get("sn").getAsString());
        assertTrue(texts(row).toString(), texts(row).stream().anyMatch(t -> t.endsWith("合计：¥238.8")));
        assertTrue(waitFor(() -> ((ImageView) row.findViewById(R.id.c3_goods_image)).getDrawable() != null));
    }

    @Test
    public void pointsExchangeShowsThePointsWithoutPayOrCouponAndStoresAPaidOrder() throws Exception {
        signIn("960", "周立");
        Activity host = host();
        // Points exchange hands over an IntegralShopInfoBean.ResultBean whose number "200" is the
        // points price.
        ShopUpOrderActivity.actionActivity3(host, 3, gson.fromJson("{\"product\":951,\"spec_value_id\":9511,\"name\":\"定制保温杯\","
                + "\"image\":\"integral951.png\",\"number\":\"200\"}", IntegralShopInfoBean.ResultBean.class));
        ShopUpOrderActivity order = open(ShopUpOrderActivity.class, next(host));
        // The address layout becomes visible only after the address has loaded, so its visibility
        // is what the test waits on.
        assertTrue(waitFor(() -> order.findViewById(R.id.up_order_address_layout).getVisibility() == View.VISIBLE));
        // A points order needs no pay method or coupon, so both sections stay hidden.
        assertEquals(View.GONE, order.findViewById(R.id.pay_switch_layout).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.coupon_layout).getVisibility());
        assertEquals("200", text(order, R.id.integral_show));
        // The total is the points price formatted as a double: "200" becomes "200.0积分".
        assertEquals("200.0积分", text(order, R.id.up_order_shop_total));
        // No pay screen follows a points order, so success is judged by the screen finishing and
        // the order count rising by one.
        int before = ShopFlow.count("shop_orders");
        click(order, R.id.up_order_button);
        assertTrue(waitFor(order::isFinishing));
        assertEquals(before + 1, ShopFlow.count("shop_orders"));
        JsonObject stored = record("shop_orders", "product", "951");
        // The record is stored with integral 1 and payment_status 1, so it counts as paid without
        // a pay step.
        assertEquals("1/1/951/定制保温杯", String.join("/", stored.get("integral").getAsString(), stored.get("payment_status").getAsString(),
                stored.get("product").getAsString(), stored.getAsJsonArray("order_items").get(0).getAsJsonObject().get("name").getAsString()));
    }

    @Test
    public void withoutAnAddressSubmittingIsRefusedAndTheAddressLineOpensTheList() throws Exception {
        signIn("969", "新用户");
        Activity host = host();
        ShopUpOrderActivity.actionActivity2(host, 2, new ArrayList<>(Arrays.asList(gson.fromJson(
                "[{\"id\":969,\"cart\":969,\"product\":961,\"quantity\":1,\"price\":\"29.90\"}]", ShopCartBean[].class))));
        ShopUpOrderActivity order = open(ShopUpOrderActivity.class, next(host));
        // The condition never holds, so this call only spends the whole wait, giving the address
        // request time to answer; its result is ignored.
        waitFor(() -> false);
        assertEquals(View.VISIBLE, order.findViewById(R.id.up_order_no_address).getVisibility());
        // A pay method is picked first so that the refusal can come only from the missing address.
        order.findViewById(R.id.up_order_ali).performClick();
        click(order, R.id.up_order_button);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        click(order, R.id.up_order_no_address);
        Intent list = next(order);
        assertEquals(AddressListActivity.class.getName(), list.getComponent().getClassName());
        // With no address, the list is opened with IS_SELECTOR -1 instead of the 961 seen when an
        // address was shown.
        assertEquals(-1, list.getIntExtra("IS_SELECTOR", 0));
    }
}
