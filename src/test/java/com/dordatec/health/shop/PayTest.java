/*
 * Drives the payment screen for an unpaid order through both payment routes, then through the
 * success screen. The Alipay PayTask used here answers unpaid until PayTask.paidByTest registers a
 * paid result. So the first tap must leave the screen open, with the stored payment_status still
 * "0". WeChat payment sends nothing back on its own, and its outcome arrives only as a
 * PayDoneEvent posted on RxBus. Only an event whose first flag is true moves on to the success
 * screen and finishes the payment screen.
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
import static com.dordatec.health.TestSupport.waitNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.shop.OrderActivity;
import com.dordatec.health.other.shop.PayActivity;
import com.dordatec.health.other.shop.PaySuccessActivity;
import com.dordatec.health.pay.PayDoneEvent;
import com.dordatec.health.ui.main.MainActivity;
import com.hwangjr.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Pay: the order summary; Alipay answers unpaid, WeChat sends nothing; a payment the test sets paid opens the success screen. */
@RunWith(AppTestRunner.class)
public class PayTest {

    @Test
    public void payStaysUnpaidUntilTheTestPaysThenSuccessOpensTheOrdersAndHome() throws Exception {
        signIn("961", "吴敏");
        Activity host = host();
        // Starts the payment screen for order id 960 from the host; next(host) returns the intent
        // it started, which is then driven by open.
        PayActivity.actionActivity1(host, "960");
        PayActivity pay = open(PayActivity.class, next(host));
        View screen = pay.getWindow().getDecorView();
        // The summary loads asynchronously, so the paid total is awaited before the address and
        // goods lines are checked.
        assertTrue(waitFor(() -> texts(screen).contains("实付款:¥ 408.0")));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("吴敏", "13800009610", "体育西路1号", "电子血压计", "X2")));

        click(pay, R.id.pay_button);
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());
        assertEquals("0", record("shop_orders", "id", "960").get("payment_status").getAsString());

        // Registers a paid answer for this order number and amount; the next tap on pay must then
        // succeed.
        PayTask.paidByTest("app_id=stub-alipay&out_trade_no=SN20261201001&total_amount=398.0");
        click(pay, R.id.pay_button);
        // waitNext keeps waiting until the payment screen has started another activity, because
        // the paid result arrives asynchronously.
        Intent success = waitNext(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(pay.isFinishing());

        PaySuccessActivity done = open(PaySuccessActivity.class, success);
        // The order button opens the order list and finishes the success screen. That is why a
        // second success screen is opened from the same intent to test the home button.
        click(done, R.id.to_order);
        assertEquals(OrderActivity.class.getName(), next(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
        PaySuccessActivity again = open(PaySuccessActivity.class, success);
        click(again, R.id.to_home);
        Intent home = next(again);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must carry FLAG_ACTIVITY_CLEAR_TASK, so the activities already in the
        // task are cleared before home starts.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void weChatPaySendsNothingSoTheOrderStaysUnpaidUntilTheTestPostsThePayDone() throws Exception {
        signIn("967", "钱进");
        Activity host = host();
        PayActivity.actionActivity1(host, "966");
        PayActivity pay = open(PayActivity.class, next(host));
        assertTrue(waitFor(() -> texts(pay.getWindow().getDecorView()).contains("实付款:¥ 39.9")));
        click(pay, R.id.pay_button);
        // waitFor on a condition that never holds simply runs pending work until its timeout; its
        // result is ignored on purpose.
        waitFor(() -> false);
        assertFalse(pay.isFinishing());
        assertEquals("0", record("shop_orders", "id", "966").get("payment_status").getAsString());

        // An event with a false first flag must leave the payment screen open; only the following
        // true event leads to success.
        RxBus.get().post(new PayDoneEvent(false, true));
        waitFor(() -> false);
        assertFalse(pay.isFinishing());
        RxBus.get().post(new PayDoneEvent(true, true));
        Intent success = waitNext(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }
}
