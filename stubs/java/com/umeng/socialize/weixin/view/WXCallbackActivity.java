/*
 * The activity WeChat starts with a login or share result. Stand-in for UMeng social share's
 * WeChat handler (com.umeng.socialize.weixin, host service not rebuilt): results are reported by
 * the stand-in UMShareAPI and ShareAction directly, so this screen only closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
