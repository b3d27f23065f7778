/*
 * Shows one web page or HTML fragment in a WebView, picked by the "type" intent extra, and gives
 * that page native hooks for payment, sharing and app screens. initView reads type first, because
 * the WebView setup, the page loading and the back handlers all branch on it. Each page load shows
 * the loading dialog; when the page finishes, the dialog closes and the user id is passed into the
 * page through javascript: URLs. For Alipay, a page call goes to the presenter, then
 * getPayDataSuccess, then a worker thread running the SDK, then mHandler on the main thread, which
 * shows a toast and closes on success. A successful PayDoneEvent arriving over RxBus also closes
 * the screen, and onDestroy deletes the WebView caches, destroys the view and unregisters from
 * RxBus.
 */
package com.dordatec.health.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dordatec.health.R;
import com.dordatec.health.customclass.CustomShareListener;
import com.dordatec.health.http.Constants;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.healthplan.HealthPlanActivity;
import com.dordatec.health.other.healthplan.event.HealthPlanEvent;
import com.dordatec.health.other.inspect.ComboListActivity;
import com.dordatec.health.other.inspect.CompanyActivity;
import com.dordatec.health.other.integralmall.IntegralMallActivity;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.bean.IntegralShopBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.pay.CommonC;
import com.dordatec.health.pay.PayDoneEvent;
import com.dordatec.health.pay.PayResult;
import com.dordatec.health.presenter.PayPresenter;
import com.dordatec.health.ui.health.GetReportResultActivity2;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.ui.health.view.IGetPayDataView;
import com.dordatec.health.ui.health.view.IGetWXPayDataView;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.LogUtils;
import com.dordatec.health.utils.ToastShow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Map;

/**
 * Registered as both the Alipay and the WeChat pay-data view, so the presenter answers through the
 * get*PayData* callbacks below.
 */
public class WebViewActivity extends BaseActivity implements IGetPayDataView,IGetWXPayDataView {

    private static final String TAG = "WebViewActivity";
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
     @BindView(R.id.flayout_main)
    FrameLayout flayout_main;
    /**
     * Built in code in initWebView and added to flayout_main, not inflated from the layout;
     * onDestroy destroys it and empties the container.
     */
    private WebView webview;


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    //商品列表
    public static final String TYPE_SHOP = "3";

    private AlertDialog loadingDialog;
    private String web_content = "";

    private String product_type = "";
    private String product_para = "";
    private String sn = "";
    /**
     * Set once in initView before anything else reads it; the back click and key handlers call
     * type.equals, so they expect the extra to be present.
     */
    private String type;//tpye 作为区别访问类型

    /**
     * Appended to getFilesDir() for both the database and app-cache paths, and clearWebViewCache
     * deletes the same directory.
     */
    private static final String APP_CACAHE_DIRNAME = "/zjkwebcache";//webview缓存文件


    /**
     * The what value that links the pay thread's message to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private PayPresenter mPayPresenter;
    SPUtil1 spUtil1;
    /**
     * Created with the default constructor while the activity is being set up, so handleMessage
     * runs on the main looper even though the pay result comes from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only a successful payment closes the screen; on failure the page stays
                        // so the user can try again.
                        finish();

                    } else {
                        Toast.makeText(WebViewActivity.this, "支付失败，请重新支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.app_title_back, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.app_title_back:
                // Type "19" closes at once; every other type first steps back through the web
                // history through actionBack.
                if (type.equals("19")){
                    finish();
                }else {
                    actionBack();
                }

                break;
        }
    }

    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The extra stored under Constants.WEB_URL is read only by types 8 and 10, as HTML content,
     * and by type 13, as a URL.
     */
    public static void actionStart2(Context context, String type, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(Constants.WEB_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        spUtil1= SPUtil1.newInstance(this);
        // Paired with the unregister call in onDestroy; without it handlerWxPayResult gets no
        // events.
        RxBus.get().register(this);
        mPayPresenter=new PayPresenter(this);

        // Must be read before initWebView, since that method picks the page from it and the
        // WebView callbacks compare against it.
        type = getIntent().getStringExtra("type");
        initWebView();
        initEvent();
        // Assigned after loading has begun; onPageStarted and onPageFinished use it, but they run
        // later on the main thread, after initView returns.
        loadingDialog = DialogUtils.loadingDialog(this);


    }

    private void initEvent() {
        // Handles the back key only while the WebView has focus (initWebView requests it) and has
        // history.
        webview.setOnKeyListener(new View.OnKeyListener() {@Override public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webview.canGoBack()) {
                        // Types "6" and "7" close the screen instead of stepping back, even when
                        // there is history.
                        if (type.equals("6") || type.equals("7")){
                            finish();
                        }else {
                            webview.goBack();//返回上一页面
                        }

                        return true;
                    }

                }
            }
            // Returning false when there is no history lets the key reach the activity, where
            // onBackPressed finishes it.
            return false; }
        });
    }

    private void initWebView() {
        webview = new WebView(this);
        flayout_main.addView(webview);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hides the view for good; nothing here makes it visible again.
                webview.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // For the shop type, setUUID runs before the generic calls below.
                if (type.equals(TYPE_SHOP)) {
                    sendUserInfoToEstore(webview);
                }
                loadingDialog.dismiss();
                // Starts every audio element on the page;
                // setMediaPlaybackRequiresUserGesture(false) below lets this run without a tap.
                webview.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
                String url1 = "javascript:getUserId(\"" + spUtil1.getId() + "\")";
                webview.loadUrl(url1);
                // Unlike getUserId above, the id is not quoted here, so the page receives it as a
                // bare JavaScript literal rather than a string.
                webview.loadUrl("javascript:acquireUserId(" + spUtil1.getId() + ")");
                Log.e("WNMF", "---");
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the open site's own pages stay here, where the page reaches the app's bridge;
                // a link to another site opens in the browser.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                    // Hosts are compared without ports: from a page on app.example:9999, a link to
                    // app.example:9999/signIn/beans.html stays here, while one to m.qlchat.com
                    // goes to ACTION_VIEW. Returning true in both cases means the WebView never
                    // navigates by itself.
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

             @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown on every page start and dismissed in onPageFinished, so each in-view
                // navigation shows the dialog again.
                loadingDialog.show();
            }



        });

        // Wide viewport together with overview mode scales the page to the screen width.
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // 打开本地缓存
        webview.getSettings().setAppCacheEnabled(true);
        // 开启DOM storage API 功能
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        // 支持js
        webview.getSettings().setJavaScriptEnabled(true);
        // 设置可以自动播放音频
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Gives the WebView focus so the key listener from initEvent receives the back key.
        webview.requestFocus();
        // Pinch zoom stays possible while the on-screen zoom buttons are hidden.
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(false);

        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 默认缓存模式
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setDatabaseEnabled(true);
        // The same directory serves as the database path and the app-cache path.
        String cacheDirPath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        webview.getSettings().setDatabasePath(cacheDirPath);
        webview.getSettings().setAppCachePath(cacheDirPath);
        webview.getSettings().setAppCacheEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Downloads are not saved here; the URL goes to whatever app handles ACTION_VIEW.
        webview.setDownloadListener(new MyWebViewDownLoadListener());
        // Exposed as window.android, so page scripts call for example android.dopay(a, b) or
        // android.goToAppBack("0").
        webview.addJavascriptInterface(new JsInteration(this), "android");

        // Types 7, 11 and 14 load bundled asset pages; 8 and 10 render HTML passed in the intent;
        // 13 loads the passed URL; the others load fixed server pages, some with the user id
        // appended. Any other type sets no title and loads nothing.
        if ("7".equals(type)) {
            tv_title.setText("高血压中医辩证分型");
            webview.loadUrl("file:///android_asset/zyanalyse1/index.html");
        } else if ("8".equals(type)) {
            tv_title.setText("商品详情");
            webview.loadDataWithBaseURL(null, getIntent().getStringExtra(Constants.WEB_URL), "text/html", "UTF-8", null);
        } else if ("9".equals(type)) {
            tv_title.setText("我的订单");
            webview.loadUrl(Constants.SHOP_ORDER + HealthApp.getUserData().getId());
        } else if ("10".equals(type)) {
            // Wraps the passed fragment in a full document with a device-width viewport meta tag,
            // so the content is laid out at phone width rather than the wide default.
            String uu="<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\"><title>Document</title></head><body>";
            String ww="</body><html>";
            String  	alis= uu+getIntent().getStringExtra(Constants.WEB_URL)+ww;
            tv_title.setText("详情");
            webview.loadDataWithBaseURL(null,alis,"text/html","UTF-8", null);

        } else if ("11".equals(type)) {
            tv_title.setText("智能中医");
            webview.loadUrl("file:///android_asset/wisdomchinese/index.html");
        } else if ("12".equals(type)) {
            tv_title.setText("邀请新用户");
            webview.loadUrl("http://app.example:9999/patient/index.html?userId="+spUtil1.getId());
        } else if ("13".equals(type)||"13".equals(type)) {
            tv_title.setText("辩证分析检测报告");
            webview.loadUrl(getIntent().getStringExtra(Constants.WEB_URL));

        }  else if ("14".equals(type)) {
            tv_title.setText("健康计划");
            webview.loadUrl("file:///android_asset/healthPlan/index.html");
        } else if ("15".equals(type)) {
            tv_title.setText("签到");
            webview.loadUrl("http://app.example:9999/signIn/sign_in.html?userId="+spUtil1.getId());
        } else if ("16".equals(type)) {
            tv_title.setText("规则说明");
            webview.loadUrl("http://app.example:9999/signIn/upgrade.html");
        } else if ("17".equals(type)) {
            tv_title.setText("健康豆规则说明");
            webview.loadUrl("http://app.example:9999/signIn/beans.html");
        } else if ("18".equals(type)) {
            tv_title.setText("健康直播");
            webview.loadUrl("https://m.qlchat.com/wechat/page/live/2000008402008701");
        } else if ("19".equals(type)) {
            tv_title.setText("健康问卷");
            webview.loadUrl("http://survey.example:13501/api/LogOn?token=YOUR_TOKEN&source=partner&medical_code="+spUtil1.getIdCard()+"&back_url=app&url=%2FApp%2FGetQRisk");
        }
    }

    @Override
    public void getWXPayDataSuccess(String payData) {
    }

    @Override
    public void getWXPayDataFailed(String message) {
        LogUtils.e(TAG, "getPayDataFailed: " + Thread.currentThread());
        ToastShow.showMessage(message);
    }

    /**
     * Ignores mimetype and length; it only forwards the URL.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Called from the JS bridge through runOnUiThread, so the dialog is built on the main thread.
     */
    private void getDialog() {
        LayoutInflater inflater = LayoutInflater.from(WebViewActivity.this);
        LinearLayout textEntryView = (LinearLayout) inflater.inflate(
                R.layout.dialog_personal, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own content on first
        // show; setting the layout afterwards replaces it.
        dialog.show();
        dialog.getWindow().setContentView(textEntryView);// 设置弹出框加载的布局
        // A zero color is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        // Width is 80% of the screen, for example 1080 px wide gives (int)(1080 * 0.8) = 864 px.
        params.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);
        // Clearing this flag lets the dialog window receive the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView tv_personal = textEntryView.findViewById(R.id.to_personal);
        TextView tv_company = textEntryView.findViewById(R.id.to_Company);

        // Both choices open their list screen, close the dialog and finish this activity, so going
        // back does not return to the web page.
        tv_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WebViewActivity.this, ComboListActivity.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WebViewActivity.this, CompanyActivity.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });

    }

    public class JsInteration {
        Context context;

        public JsInteration(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void dopay(String sn, String oid) {
            Log.e("WebView", "***************************js传递过来参数sn==" + sn+"oid=="+oid);
            // Both page arguments are passed on in the same order; the presenter's answer comes
            // back through getPayDataSuccess or getPayDataFailed.
            getdatadopay(sn,oid);
        }

        @JavascriptInterface
        public void dopaywx(String sn, String oid) {
            Log.e("WebView", "***************************js传递过来参数sn==" + sn+"oid=="+oid);
            // Same order as dopay; the answer comes back through getWXPayDataSuccess or
            // getWXPayDataFailed.
            getdatadoWXpay(sn,oid);
        }

        @JavascriptInterface
        public void getResults() {
            GetReportResultActivity2.actionActivity(context);
        }

        @JavascriptInterface
        public void checking() {
            HospitalListActivity.actionStart(context);
        }

        @JavascriptInterface
        public void inviteFriends() {
            String url = "http://app.example:9999/invite/zc_two.html?userId=" + spUtil1.getId();
        }

        @JavascriptInterface
        public void toHome() {
           WebViewActivity.this.finish();
        }

        @JavascriptInterface
        public void goToAppBack(String str) {
            Log.e("SSM>FW", "---"+str);
            // "0" closes the screen, "1" and "2" both show the same choice dialog, and any other
            // value does nothing.
            if(str.equals("0")){
                WebViewActivity.this.finish();
            }else if(str.equals("1")){
                runOnUiThread(WebViewActivity.this::getDialog);
            } else if(str.equals("2")){
                runOnUiThread(WebViewActivity.this::getDialog);
            }
        }

        @JavascriptInterface
        public void shareRing() {
           // The user id is appended straight to the constant and followed by "&type=share";
           // shreFriend builds the same URL.
           String url = com.dordatec.health.myapp.Constants.UM_SHARE_CHINA_DOCTOR + spUtil1.getId()+"&type=share";
            Log.e(TAG, "shareRing: shareRing"+url );
            UMWeb web = new UMWeb(url);
            web.setTitle("智能医生震撼来袭，告别高血压,不再为血压高而烦恼,赶快来体验吧");//标题
            web.setThumb(new UMImage(WebViewActivity.this, R.mipmap.ic_logo2));  //缩略图
            web.setDescription("智能医生震撼来袭，告别高血压,不再为血压高而烦恼,赶快来体验吧");
            // Shares to WeChat Moments; shreFriend shares the same link to a WeChat chat, using
            // the app name as its title.
            new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(new CustomShareListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA share_media) {
                            ToastShow.showMessage("分享成功");
                        }
                    })
                    .share();
        }

        @JavascriptInterface
        public void shreFriend() {
            String url = com.dordatec.health.myapp.Constants.UM_SHARE_CHINA_DOCTOR + spUtil1.getId()+"&type=share";
            Log.e(TAG, "shareRing: shreFriend"+url );
            UMWeb web = new UMWeb(url);
            web.setTitle(WebViewActivity.this.getString(R.string.app_name));//标题
            web.setThumb(new UMImage(WebViewActivity.this, R.mipmap.ic_logo2));  //缩略图
            web.setDescription("智能医生震撼来袭，告别高血压,不再为血压高而烦恼,赶快来体验吧");
            new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(new CustomShareListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA share_media) {
                            ToastShow.showMessage("分享成功");
                        }
                    })
                    .share();

        }

        @JavascriptInterface
        public void toHealthPlan() {
            HealthPlanActivity.actionStart(WebViewActivity.this, 0, true);
                // Posted after the screen is started, to whatever RxBus subscribers handle
                // HealthPlanEvent.
                RxBus.get().post(new HealthPlanEvent());
        }

        @JavascriptInterface
        public void toIntegralDetail(String product_id, String spe_id) {
            Log.e(TAG, product_id+" :toIntegralDetail: "+spe_id );
            IntegralShopBean.ResultBean resultBean=new IntegralShopBean.ResultBean();
            // Both strings must be decimal integers: "12" and "3" give product 12 and spec 3,
            // while a non-number throws NumberFormatException on the bridge thread.
            resultBean.setProduct(Integer.valueOf(product_id));
            resultBean.setSpec_value_id(Integer.valueOf(spe_id));
            // ShopInfoActivity is opened with mode 2 and the bean built from these two ids.
            ShopInfoActivity.actionActivity(2, WebViewActivity.this,resultBean);
        }

        @JavascriptInterface
        public void toIntegralList() {
            IntegralMallActivity.actionActivity(context);
        }
    }


    /**
     * Reached from the bridge thread; only the request starts here, and the result arrives through
     * the IGetPayDataView callbacks.
     */
    private void getdatadopay(String orderId, String money) {
        LogUtils.e(TAG, "getdatadopay: " + Thread.currentThread());
        mPayPresenter.getPayData(orderId,money);
    }
    private void getdatadoWXpay(String orderId, String money) {
        LogUtils.e(TAG, "getdatadopay: " + Thread.currentThread());
        mPayPresenter.getWXPayData(orderId, money);
    }

    @Override
    public void getPayDataSuccess(String payData) {
        LogUtils.e(TAG, "getPayDataSuccess: " + Thread.currentThread());

        // An empty string and a JSON body that parses to null both end in the same invalid-data
        // toast; only code "0" goes on to payment.
        if (!TextUtils.isEmpty(payData)) {
            CommonC commonC = GsonUtils.getGson().fromJson(payData, CommonC.class);
            if (commonC != null && "0".equals(commonC.getCode())) {
                // The result object is turned into a string and used as the Alipay order string.
                yuanShengAliPay(commonC.getResult().toString());
            } else if (commonC != null) {
                // Any non-"0" code shows the server's own description.
                ToastShow.showMessage(commonC.getDescription());

            } else {
                ToastShow.showMessage("支付数据不合法");
            }
        } else {
            ToastShow.showMessage("支付数据不合法");
        }
    }

    @Override
    public void getPayDataFailed(String message) {
        LogUtils.e(TAG, "getPayDataFailed: " + Thread.currentThread());
        ToastShow.showMessage(message);
    }



    private void setWebviewHeight(int percent, boolean isGone) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webview.getLayoutParams();
        if (isGone)
            lp.height = screenHeight;
        else
            lp.height = percent;

        webview.setLayoutParams(lp);
    }

    /**
     * Passes the user id quoted, plus a fixed '0' as the second argument, to the page's setUUID.
     */
    private void sendUserInfoToEstore(WebView wView) {
        String url = "javascript:setUUID('" + spUtil1.getId() + "','0')";
        wView.loadUrl(url);
    }

    private void clearWebViewCache() {
        try {
            // deleteDatabase removes the named database and its side files; a name that does not
            // exist is simply skipped.
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same directory that initWebView gave as the database and app-cache path.
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        Log.i(TAG, "appCacheDir path=" + appCacheDir.getAbsolutePath());

        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        Log.i(TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        } else {
            Log.i(TAG, "*************文件不存在" + webviewCacheDir.getAbsolutePath());
        }
        //删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * An overload taking a File, separate from Context.deleteFile(String).
     */
    public void deleteFile(File file) {

        Log.i(TAG, "delete file path=" + file.getAbsolutePath());

        if (file.exists()) {
            if (file.isFile()) {
                // Deletion goes depth-first, because File.delete fails on a directory that still
                // has entries.
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            // For a plain file this second delete has nothing left to remove; for a directory it
            // removes the folder once its entries are gone.
            file.delete();
        } else {
            Log.i(TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    /**
     * payV2 blocks while the Alipay flow runs, so it goes on a new thread, and its result Map
     * returns to the main thread through mHandler.
     */
    protected void yuanShengAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Tagged SDK_PAY_FLAG so mHandler's only case parses it as a PayResult.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the cache on every destroy, so cached pages do not carry over to the next open.
        clearWebViewCache();//添加清除缓存

        if (webview != null) {
            webview.clearCache(true);
            webview.clearHistory();
            // The view is destroyed before it is taken out of flayout_main.
            webview.destroy();
        }
        if (flayout_main != null) {
            flayout_main.removeAllViews();
        }
        // Balances the register call in initView so the destroyed activity gets no more events.
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void handlerWxPayResult(PayDoneEvent event) {
        // Only a successful payment closes the screen; a failed one leaves the page open.
        if (event.isSuccess()) {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        actionBack();
    }
    /**
     * Steps back one page in the web history and finishes only when there is none; while webview
     * is null it does nothing.
     */
    private void actionBack() {
        if (webview != null) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        }
    }

}
