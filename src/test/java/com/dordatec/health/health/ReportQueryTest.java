/*
 * Reaches the report query through the web page's JavaScript bridge, then runs the form's checks
 * and the query against the test server. The name and ID number saved in setUp prefill the form,
 * and the ID number's failed check digit, a blank name and an empty ID each stop the query with a
 * message. A corrected ID, confirmed as someone else, opens the report screen. The page it loads
 * is fetched from the server to compare the result for a matching name with one for another name.
 * answer taps the query button and a dialog button; loaded reads what the report screen's web view
 * loaded.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.fetch;
import static com.dordatec.health.TestSupport.webView;
import static com.dordatec.health.health.ContentSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.ui.health.GetReportResultActivity2;
import com.dordatec.health.ui.health.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import stubserver.StubServer;

/** The report query from the web page's bridge: name and ID checks, "is it you", the report page. */
@RunWith(AppTestRunner.class)
public class ReportQueryTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        ContentSupport.signIn();
        // The saved name and ID prefill the form, and that ID's last digit fails the check.
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveRealName("张三");
        sp.saveIdCard("110101199003071234");
    }

    @Test
    public void checksThenReportPage() throws Exception {
        // The type extra of "7" makes the page register a bridge with a getResults method.
        Intent web = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", "7");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        Object bridge = shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("android");
        // The bridge's class is not referenced here, so getResults is called by reflection; it
        // starts the query screen, whose intent is read next.
        bridge.getClass().getMethod("getResults").invoke(bridge);
        Intent open = shadowOf(page).getNextStartedActivity();
        GetReportResultActivity2 query = Robolectric.buildActivity(GetReportResultActivity2.class, open).setup().get();
        EditText name = query.findViewById(R.id.etv_name);
        EditText id = query.findViewById(R.id.etv_id_card_num);
        assertEquals("张三", name.getText().toString());

        // the stored number's check digit is wrong
        answer(query, R.id.dialog_yes);
        assertEquals("身份证号输入有误！请重新输入！", ShadowToast.getTextOfLatestToast());
        // A name of a single space counts as empty.
        name.setText(" ");
        answer(query, R.id.dialog_yes);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先输入姓名"));
        name.setText("张三");
        id.setText("");
        answer(query, R.id.dialog_yes);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先输入身份证号"));
        // None of the rejected queries started an activity.
        assertNull(shadowOf(query).getNextStartedActivity());

        id.setText("110101199003071233");
        // Answering no to "is it you" opens the report with isBound=false in its address.
        answer(query, R.id.dialog_no);
        Intent report = shadowOf(query).getNextStartedActivity();
        assertEquals("辩证分析检测报告", report.getStringExtra("title"));
        String url = loaded(report);
        assertTrue(url, url.contains("queryArcNo=110101199003071233&queryName=张三&isBound=false&userId=301"));
        // toASCIIString percent-encodes the non-ASCII name so the address can be fetched.
        String html = fetch(new URI(url).toASCIIString());
        assertTrue(html, html.contains("张三") && html.contains("肝阳上亢型"));

        // another name with that ID card has no report
        name.setText("李四");
        answer(query, R.id.dialog_no);
        // Only the name differs, so the server matches on the name as well as the ID.
        String none = fetch(new URI(loaded(shadowOf(query).getNextStartedActivity())).toASCIIString());
        assertTrue(none, none.contains("暂无报告") && !none.contains("肝阳上亢型"));
    }

    /** The address the report screen opened by the intent loads. */
    private static String loaded(Intent report) {
        WebActivity reportPage = Robolectric.buildActivity(WebActivity.class, report).setup().get();
        return shadowOf(webView(reportPage.findViewById(R.id.flayout_main))).getLastLoadedUrl();
    }

    /** Taps 查询 and answers the "is it you" dialog. */
    private static void answer(Activity query, int button) {
        click(query, R.id.tv_query);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
