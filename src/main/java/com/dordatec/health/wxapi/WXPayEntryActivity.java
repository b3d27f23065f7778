/*
 * Receives WeChat pay results, shows a toast and broadcasts a PayDoneEvent over RxBus, then closes
 * itself. The IWXAPI handle is created in onCreate and reused by onNewIntent, so onCreate must run
 * first. Both hand the current intent to handleIntent, which dispatches the response to onResp.
 */
package com.dordatec.health.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dordatec.health.pay.PayDoneEvent;
import com.dordatec.health.utils.LogUtils;
import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result intent when this activity
        // instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("===", "" + resp.errCode + resp.getType());
        // Only type 5 responses are handled. Any other type, or any error code besides -2, 0 and
        // -1, posts no event but still finishes the activity.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case -2:
                    //用户取消
                    Toast.makeText(this, "微信支付取消", Toast.LENGTH_SHORT).show();
                    // Cancel and failure post the same PayDoneEvent(false, true); only success
                    // sets the first flag.
                    RxBus.get().post(new PayDoneEvent(false, true));
                    break;
                case 0:
                    Toast.makeText(this, "微信支付成功", Toast.LENGTH_SHORT).show();
                    RxBus.get().post(new PayDoneEvent(true, true));
                    break;
                case -1:
                    Toast.makeText(this, "微信支付失败", Toast.LENGTH_SHORT).show();
                    RxBus.get().post(new PayDoneEvent(false, true));
                    break;
            }
        }
        finish();
    }
}
