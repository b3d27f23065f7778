/*
 * Empty subclass whose WeChat callback handling all comes from WXCallbackActivity.
 */
package com.dordatec.health.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
