/*
 * Starts WXPayEntryActivity the way WeChat delivers a response and watches two effects: the RxBus
 * PayDoneEvent it posts and whether it finishes. The test registers itself on RxBus so that on()
 * collects every event into a list, answers once with a successful pay response and once with a
 * cancelled one, and then sends a login response that must post nothing. answer() builds each
 * intent from the response bundle plus the message extras.
 */
package com.dordatec.health.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.pay.PayDoneEvent;
import com.dordatec.health.wxapi.WXPayEntryActivity;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** WeChat's pay answer: WXPayEntryActivity posts PayDoneEvent for a pay response and closes for any response. */
@RunWith(AppTestRunner.class)
public class WXPayEntryTest {

    /**
     * Events arrive through on() in posting order; the assertions rely on index 0 being the
     * success and index 1 the cancel.
     */
    private final List<PayDoneEvent> events = new ArrayList<>();

    @Subscribe
    public void on(PayDoneEvent event) {
        events.add(event);
    }

    @Test
    public void aPayResponsePostsItsResultAndEveryResponseCloses() {
        // Registration must come before any answer, and the finally block unregisters so later
        // tests do not post into this instance.
        RxBus.get().register(this);
        try {
            assertTrue(answer(pay(0)).isFinishing());
            assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
            // Error code -2 is WeChat's user-cancel code, which gives the cancel toast and a
            // PayDoneEvent that is not a success.
            assertTrue(answer(pay(-2)).isFinishing());
            assertEquals("微信支付取消", ShadowToast.getTextOfLatestToast());
            assertEquals(2, events.size());
            assertTrue(events.get(0).isSuccess() && events.get(0).isWxpay());
            assertTrue(!events.get(1).isSuccess() && events.get(1).isWxpay());

            SendAuth.Resp login = new SendAuth.Resp();
            login.errCode = 0;
            // A login response still closes the screen, but the count stays at 2 because only pay
            // responses post an event.
            assertTrue(answer(login).isFinishing());
            assertEquals(2, events.size());
        } finally {
            RxBus.get().unregister(this);
        }
    }

    private static PayResp pay(int code) {
        PayResp resp = new PayResp();
        resp.errCode = code;
        resp.prepayId = "wx-prepay-1";
        return resp;
    }

    /** The activity started as WeChat starts it: the response's bundle with WeChat's message extras and checksum. */
    private static Activity answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response writes its own fields, such as errCode and prepayId, into the bundle that
        // becomes the intent extras.
        resp.toBundle(bundle);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int version = 0x27000D00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, pkg))
                .putExtra("_wxapi_command_type", resp.getType());
        // Only create() runs, and the main looper is then idled so that toasts and posted events
        // exist before the caller checks them.
        Activity screen = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
