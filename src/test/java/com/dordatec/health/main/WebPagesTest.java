/*
 * Checks WebViewActivity, which picks its content from a "type" extra, along with WebActivity and
 * ShareActivity: which asset, HTML data or server page each type loads, what each JavaScript
 * bridge method starts or closes, how back navigation walks the WebView history, where off-site
 * links go, and that share actions report success. Before each test the sign-in id and token go
 * into SPUtil1 and the user data into HealthApp. open builds a WebViewActivity for a type, webView
 * takes the WebView out of its frame layout, call invokes a bridge method from a background thread
 * as page script would, and started returns the single launched intent, failing if another is
 * still queued.
 */
package com.dordatec.health.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.http.Constants;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.healthplan.HealthPlanActivity;
import com.dordatec.health.other.inspect.ComboListActivity;
import com.dordatec.health.other.inspect.CompanyActivity;
import com.dordatec.health.other.integralmall.IntegralMallActivity;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.bean.IntegralShopBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.ShareActivity;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.ui.health.GetReportResultActivity2;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.ui.health.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

import stubserver.StubServer;

/** Web pages: WebViewActivity's pages and JS bridge, WebActivity's history, the UMeng share. */
@RunWith(AppTestRunner.class)
public class WebPagesTest {

    @Before
    public void signIn() throws Exception {
        StubServer.ensureStarted();
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        // The id 1111 comes back later as the userId query on the sign-in page URL.
        sp.saveId("1111");
        sp.saveToken("token-1111");
        HealthApp.setUserData(new com.google.gson.Gson().fromJson("{\"id\": \"1111\"}", LoginResponse.UserData.class));
    }

    @Test
    public void eachTypeLoadsItsPage() throws Exception {
        // Each row is a type, the asset path it loads, and the title it sets.
        String[][] assets = {{"7", "zyanalyse1/index.html", "高血压中医辩证分型"}, {"11", "wisdomchinese/index.html", "智能中医"},
                {"14", "healthPlan/index.html", "健康计划"}};
        for (String[] a : assets) {
            WebViewActivity web = open(a[0], null);
            assertEquals("file:///android_asset/" + a[1], shadowOf(webView(web)).getLastLoadedUrl());
            assertEquals(a[2], title(web));
            // Also proves the asset is packaged with the app and not empty.
            try (InputStream page = web.getAssets().open(a[1])) {
                assertTrue(page.available() > 0);
            }
        }
        // Type 8 loads the given HTML unchanged; type 10 wraps it in a full document with the
        // fragment as its body.
        assertEquals("<p>血压计</p>", shadowOf(webView(open("8", "<p>血压计</p>"))).getLastLoadDataWithBaseURL().data);
        String wrapped = shadowOf(webView(open("10", "<p>公告正文</p>"))).getLastLoadDataWithBaseURL().data;
        assertTrue(wrapped, wrapped.startsWith("<!DOCTYPE html>") && wrapped.contains("<body><p>公告正文</p></body>"));

        // Types whose pages come from the StubServer, each paired with text its page must contain.
        String[][] served = {{"12", "邀请新用户"}, {"15", "每日签到"}, {"16", "升级"}, {"17", "积分商城"}};
        for (String[] s : served) {
            String url = shadowOf(webView(open(s[0], null))).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://app.example:9999/"));
            // Fetches the page over HTTP to prove the server really serves the loaded URL.
            try (InputStream in = new URL(url).openStream()) {
                // With the start-of-input delimiter the Scanner returns the whole stream as one
                // token.
                String html = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertTrue(html, html.contains(s[1]));
            }
        }
        assertTrue(shadowOf(webView(open("15", null))).getLastLoadedUrl().endsWith("sign_in.html?userId=1111"));
    }

    @Test
    public void theJsBridgeDoesWhatItSays() throws Exception {
        // Bridge methods that take no arguments, paired with the activity each one must start.
        Object[][] opens = {{"checking", HospitalListActivity.class}, {"getResults", GetReportResultActivity2.class},
                {"toIntegralList", IntegralMallActivity.class}};
        for (Object[] o : opens) {
            // A fresh activity for each call, since several bridge calls finish the page.
            WebViewActivity web = open("14", null);
            call(web, (String) o[0]);
            assertEquals(((Class<?>) o[1]).getName(), started().getComponent().getClassName());
        }
        WebViewActivity web = open("14", null);
        call(web, "toIntegralDetail", "12", "34");
        Intent detail = started();
        assertEquals(ShopInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The two string arguments arrive in the detail bean as the integers 12 and 34, with TYPE
        // set to 2.
        assertEquals(2, detail.getIntExtra("TYPE", 0));
        IntegralShopBean.ResultBean bean = (IntegralShopBean.ResultBean) detail.getSerializableExtra("SHOP");
        assertEquals(Integer.valueOf(12), bean.getProduct());
        assertEquals(Integer.valueOf(34), bean.getSpec_value_id());

        web = open("14", null);
        call(web, "toHealthPlan");
        assertEquals(HealthPlanActivity.class.getName(), started().getComponent().getClassName());
        // toHealthPlan both starts the plan screen and closes the web page.
        assertTrue(web.isFinishing());

        web = open("14", null);
        call(web, "toHome");
        assertTrue(web.isFinishing());
        web = open("14", null);
        // With "0" goBack closes the page at once; "1" and "2" instead show a dialog, checked
        // below.
        call(web, "goToAppBack", "0");
        assertTrue(web.isFinishing());

        String[][] choices = {{"1", "to_personal"}, {"2", "to_Company"}};
        Class<?>[] targets = {ComboListActivity.class, CompanyActivity.class};
        for (int i = 0; i < 2; i++) {
            web = open("14", null);
            call(web, "goToAppBack", choices[i][0]);
            assertFalse(web.isFinishing());
            int id = i == 0 ? R.id.to_personal : R.id.to_Company;
            // The dialog button picks the target: to_personal for choice 1, to_Company for choice
            // 2, and either one closes the page.
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
            assertEquals(targets[i].getName(), started().getComponent().getClassName());
            assertTrue(web.isFinishing());
        }

        web = open("14", null);
        call(web, "shareRing");
        // Idled so the share result posted to the main thread can raise its toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webActivityGoesBackThroughItsHistoryThenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://app.example:9999/signIn/upgrade.html").putExtra("title", "规则说明");
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is created in code as the first child of flayout_web, not found by its own
        // id.
        WebView web = (WebView) ((FrameLayout) screen.findViewById(R.id.flayout_web)).getChildAt(0);
        assertEquals("http://app.example:9999/signIn/upgrade.html", shadowOf(web).getLastLoadedUrl());
        // the shadow keeps no history of its own: the page and a link followed on it are entered as a WebView would
        shadowOf(web).pushEntryToHistory("http://app.example:9999/signIn/upgrade.html");
        web.loadUrl("http://app.example:9999/signIn/beans.html");
        shadowOf(web).pushEntryToHistory("http://app.example:9999/signIn/beans.html");
        // With two history entries the first back calls goBack once and keeps the screen; the
        // second back has nothing to go back to and finishes.
        screen.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // WebViewActivity's back arrow goes back the same way, but closes the questionnaire (type 19) at once
        for (String type : new String[]{"15", "19"}) {
            WebViewActivity page = open(type, null);
            shadowOf(webView(page)).pushEntryToHistory("http://app.example:9999/signIn/sign_in.html");
            shadowOf(webView(page)).pushEntryToHistory("http://app.example:9999/signIn/beans.html");
            page.findViewById(R.id.iv_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("19".equals(type), page.isFinishing());
            assertEquals("19".equals(type) ? 0 : 1, shadowOf(webView(page)).getGoBackInvocations());
        }
    }

    @Test
    public void linksToAnotherSiteOpenInTheBrowserNotBesideTheBridge() {
        WebViewActivity page = open("15", null);
        WebView view = webView(page);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // A link on the same host returns true and is loaded into this WebView by the client
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://app.example:9999/signIn/beans.html"));
        assertEquals("http://app.example:9999/signIn/beans.html", shadowOf(view).getLastLoadedUrl());
        // A link to another host also returns true but is not loaded here; the client sends it to
        // the browser as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.example.org/news.html"));
        assertEquals("http://app.example:9999/signIn/beans.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/news.html", browser.getDataString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://app.example:9999/signIn/upgrade.html").putExtra("title", "规则说明");
        WebView web = (WebView) ((FrameLayout) Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.flayout_web)).getChildAt(0);
        // WebActivity returns false for a same-host link, leaving the WebView to load it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example:9999/signIn/beans.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/news.html"));
        assertEquals("https://www.example.org/news.html", started().getDataString());
    }

    @Test
    public void sharesGoThroughTheUmengStandInToTheirListeners() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        WebView page = (WebView) ((FrameLayout) share.findViewById(R.id.flayout_web)).getChildAt(0);
        // ShareActivity loads its fixed page without any extras.
        assertEquals("http://app.sample-clinic.example:9999/patient/index.html", shadowOf(page).getLastLoadedUrl());
        share.findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // WEIXIN_CIRCLE
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Cleared so that only logs from the share below are searched.
        ShadowLog.clear();
        DialogUtils.uMShareDialog(share, "http://app.example:9999/patient/index.html", "标题", "介绍", "").show();
        ShadowDialog.getLatestDialog().findViewById(R.id.umeng_share_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This dialog reports the QQ result through the log rather than a toast.
        assertTrue(ShadowLog.getLogsForTag("TAG actionShare").toString().contains("分享成功"));
    }

    private static WebViewActivity open(String type, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", type);
        // The URL extra is put only when given, so types that build their own URL get none.
        if (url != null) intent.putExtra(Constants.WEB_URL, url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity web) {
        // WebViewActivity adds its WebView as the first child of flayout_main.
        return (WebView) ((FrameLayout) web.findViewById(R.id.flayout_main)).getChildAt(0);
    }

    private static String title(Activity web) {
        return ((TextView) web.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Calls the bridge registered as "android" the way the page's script would: on the WebView's own background thread. */
    private static void call(WebViewActivity web, String name, String... args) throws Exception {
        // The bridge object registered on the WebView under the name "android".
        Object bridge = shadowOf(webView(web)).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        // Every bridge argument is a String, so getMethod fails if no public method takes that
        // many strings.
        java.util.Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        // Only methods with this annotation can be called from page script, so a method without it
        // would not be reachable in the app.
        assertTrue(method.isAnnotationPresent(android.webkit.JavascriptInterface.class));
        // The call runs on its own thread; get() waits for it and rethrows any failure wrapped in
        // an ExecutionException.
        java.util.concurrent.FutureTask<Object> script = new java.util.concurrent.FutureTask<>(() -> method.invoke(bridge, (Object[]) args));
        new Thread(script, "JavaBridge").start();
        script.get();
        // Idling then runs the UI work the bridge posted to the main thread, such as starting
        // activities or finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the action started more than one activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        return next;
    }
}
