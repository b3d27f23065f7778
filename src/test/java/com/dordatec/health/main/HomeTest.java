/*
 * Exercises the home tab of MainActivity against StubServer. Each test logs in as a user id whose
 * server data picks the scenario, for example a user missing the profile or one with a full
 * archive. home logs in, waits until the feed holds 11 rows, the first live title has arrived and
 * TestSupport reports every call done, then drains the main looper. tap, started and awaitStarted
 * then read the activity's started-activity queue, skipping intents that carry no component. The
 * location test passes its fix through system properties and clears them in a finally block, so
 * later tests see no fix.
 */
package com.dordatec.health.main;

import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.myapp.Constants;
import com.dordatec.health.other.doctor.DoctorListActivity;
import com.dordatec.health.other.healthplan.HealthPlanActivity;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.other.information.VideoListActivity2;
import com.dordatec.health.other.inspect.InspectActivity;
import com.dordatec.health.other.login.AddUserInfoActivity;
import com.dordatec.health.other.main.NoticeActivity;
import com.dordatec.health.other.tcg.LivebroadcastListActivity;
import com.dordatec.health.other.tcg.WatchLiveActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.more.archives.ChatArchiveActivity;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.ui.im.ConversationActivity;
import com.dordatec.health.ui.health.ArticleInfoActivity;
import com.dordatec.health.ui.health.HealthClassroomActivity;
import com.dordatec.health.ui.main.EquipmentActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The home tab (HomeFragment2) against the stand-in: its sections, where each tap leads, refresh and more. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * Set by the latest home call, and read by tap, started, awaitStarted and text, so home must
     * run before any of them. A second home call replaces it.
     */
    private MainActivity main;

    private MainActivity home(String user) throws Exception {
        Session.login(user);
        main = Session.main("");
        RecyclerView list = main.findViewById(R.id.home_page_RecyclerView);
        // Eleven rows is the first page; the load-more test relies on this count, expecting 14
        // after one more page and 11 again after a refresh.
        assertTrue("home did not load", waitFor(() -> list.getAdapter().getItemCount() == 11
                && "高血压饮食讲座".equals(text(R.id.tv_zhibo_title1)) && com.dordatec.health.TestSupport.callsDone()));
        shadowOf(Looper.getMainLooper()).idle(); // every answer in, so no late dialog covers the one a tap opens
        return main;
    }

    @Test
    public void sectionsComeFromTheStandInAndEachTapOpensItsScreen() throws Exception {
        home("21");
        // The plan level comes from its own request and may land after the feed, so it is polled
        // rather than read once.
        assertTrue(waitFor(() -> "lv2".equals(text(R.id.health_plan_level))));
        assertEquals("40/100", text(R.id.health_plan_level_next));
        assertEquals("第3/7天(当天已完成50%)", text(R.id.health_plan_complete_time));
        assertEquals("糖尿病饮食", text(R.id.tv_zhibo_title2));
        RecyclerView videos = main.findViewById(R.id.header_view_videoRecyclerView);
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == 20)); // its own answer may come after the plan's
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.health_plan_recyclerView)).getAdapter().getItemCount());
        assertTrue(texts(main.findViewById(R.id.tv_banner)).contains("系统维护通知"));

        // Each pair is a view id and the activity class its tap must start. Every tap pops its own
        // intent, so a tap that starts nothing leaves started() returning null, and the loop then
        // fails on getComponent.
        Object[][] taps = {
                {R.id.header_view_type_00, InspectActivity.class}, {R.id.header_view_type_01, WebViewActivity.class},
                {R.id.header_view_type_02, EquipmentActivity.class}, {R.id.header_view_type_03, HealthClassroomActivity.class},
                {R.id.header_view_type_04, WebViewActivity.class}, {R.id.header_view_doctor, DoctorListActivity.class},
                {R.id.header_view_more_video, VideoListActivity2.class}, {R.id.header_view_more_zhibo, LivebroadcastListActivity.class},
                {R.id.header_view_more_information, InformationListActivity2.class}, {R.id.health_plan_complete_layout2, HealthPlanActivity.class},
                {R.id.health_plan_sign_in, WebViewActivity.class}, {R.id.health_plan_action, WebViewActivity.class},
                {R.id.ll_gonggao, NoticeActivity.class}};
        for (Object[] tap : taps) {
            assertEquals(((Class<?>) tap[1]).getName(), tap((int) tap[0]).getComponent().getClassName());
        }
        // The text banner opens WebViewActivity in markup mode: type "10", with the notice body in
        // WEB_URL.
        Intent notice = tap(R.id.tv_banner);
        assertEquals("10", notice.getStringExtra("type"));
        assertEquals("<p>本周六凌晨系统维护两小时。</p>", notice.getStringExtra(Constants.WEB_URL));

        // The banner widget's first child holds its pages, and page 0 is the first banner item.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.header_view_banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        // Only the first banner's markup is checked; started() still skips any component-less
        // permission intents ahead of the page.
        Intent banner = started();
        assertEquals("<h3>春季健康讲座</h3><p>社区医生讲解慢病管理。</p>", banner.getStringExtra(Constants.WEB_URL));

        // A RecyclerView binds no holders until it is measured and laid out, so without these two
        // calls findViewHolderForAdapterPosition would return null.
        videos.measure(0, 0);
        videos.layout(0, 0, 1080, 400);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VideoInfoActivity2.class.getName(), started().getComponent().getClassName());
        RecyclerView list = main.findViewById(R.id.home_page_RecyclerView);
        list.measure(0, 0);
        // The 6000 px height is tall enough for the feed to bind position 1.
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ArticleInfoActivity.class.getName(), started().getComponent().getClassName());

        main.findViewById(R.id.item_zhibo_1).performClick();
        // The live item's screen is polled for instead of read once, because it may start only
        // after further asynchronous work.
        Intent live = awaitStarted();
        assertEquals(WatchLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://media.example/live/stream1.flv", live.getStringExtra("playUrl"));
        assertEquals("0", live.getStringExtra("num"));
    }

    @Test
    public void loadMoreAddsTheNextPageAndRefreshStartsOver() throws Exception {
        home("21");
        RecyclerView list = main.findViewById(R.id.home_page_RecyclerView);
        SmartRefreshLayout refresh = main.findViewById(R.id.home_page_SmartRefreshLayout);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the first load's delayed finishLoadMore(300) has run
        // One load-more appends the next page: 11 rows become 14, so that page holds 3 items.
        loadMore(refresh);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 14));
        // The load-more's own delayed finish must run before autoRefresh, just as the first load's
        // did above.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        refresh.autoRefresh();
        // A refresh drops the appended rows and reloads the first page, so the count falls back
        // from 14 to 11.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 11));
    }

    @Test
    public void noticeListShowsTheNotices() throws Exception {
        Session.login("21");
        // The notice list is built directly, without the home tab, so only the login is needed.
        Activity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).toString(), texts(list).contains("新功能上线"));
        // Rows are compared after trim because the bound text may carry surrounding whitespace.
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(t -> t.trim().equals("健康计划支持每日签到。")));
    }

    @Test
    public void screeningAsksForTheMissingProfileFirst() throws Exception {
        // For user "22" the screening entry leads to the profile screen instead of
        // InspectActivity.
        home("22");
        assertEquals(AddUserInfoActivity.class.getName(), tap(R.id.header_view_type_00).getComponent().getClassName());

        // For user "23" the same entry shows a form dialog instead.
        home("23");
        main.findViewById(R.id.header_view_type_00).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Submitting the empty form only raises a toast; the dialog stays, so the same form view
        // is filled in next.
        form.findViewById(R.id.btn_true).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_realName)).setText("周实名");
        ((EditText) form.findViewById(R.id.edit_idcard)).setText("110101198001010011");
        form.findViewById(R.id.btn_true).performClick();
        // The screening screen starts only after the submitted data comes back, hence the polling.
        assertEquals(InspectActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The identity number must have reached the server's users collection, not only the form.
        assertTrue(StubServer.records("users").contains("\"idCard\":\"110101198001010011\""));
        // The name is also stored locally through SPUtil1.
        assertEquals("周实名", SPUtil1.newInstance(main).getRealName());
    }

    @Test
    public void theLocationFixShowsTheCityIsSentAndTheCityOpensHospitals() throws Exception {
        // These properties supply the location fix, and the finally block clears all four keys.
        System.setProperty("stub.location.lat", "34.7466");
        System.setProperty("stub.location.lng", "113.6253");
        System.setProperty("stub.location.province", "河南省");
        System.setProperty("stub.location.city", "郑州市");
        try {
            // With the permission already granted, the tab can take a fix at once instead of
            // stopping at a request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            home("21");
            assertTrue(waitFor(() -> "郑州市".equals(text(R.id.header_view_address))));
            // The upload of the fix is asynchronous, so the latitude is polled for. Both
            // coordinates are expected as JSON strings.
            assertTrue(waitFor(() -> records("users").contains("\"latitude\":\"34.7466\"")));
            assertTrue(records("users").contains("\"longitude\":\"113.6253\""));
            assertEquals(HospitalListActivity.class.getName(), tap(R.id.header_view_address).getComponent().getClassName());
        } finally {
            for (String key : new String[]{"lat", "lng", "province", "city"}) System.clearProperty("stub.location." + key);
        }
    }

    @Test
    public void quickConsultOpensTheAssistantsChatOrAsksForTheArchive() throws Exception {
        home("771"); // a full archive
        main.findViewById(R.id.header_view_doctor_quickly).performClick();
        Intent chat = awaitStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("301", chat.getData().getQueryParameter("targetId"));
        assertEquals("李医生", chat.getData().getQueryParameter("title"));

        // a new phone, or a user with basic data alone, is asked for the archive, whose copy opens from the dialog
        home(com.dordatec.health.TestSupport.smsLogin("13925000001"));
        MineTest.perfect();
        main.findViewById(R.id.header_view_doctor_quickly).performClick();
        View[] yes = new View[1];
        // All shown dialogs are scanned, because answers that land late can show other dialogs
        // too; the last showing dialog that has a confirm button wins.
        assertTrue(waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.btn_true) != null) yes[0] = d.findViewById(R.id.btn_true);
            }
            return yes[0] != null;
        }));
        yes[0].performClick();
        assertEquals(ChatArchiveActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /**
     * Wraps the checked exception in an AssertionError, so the call can sit inside a waitFor
     * lambda.
     */
    private static String records(String collection) {
        try {
            return StubServer.records(collection);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        // Idling runs any work the click posted before the started queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    /** The next screen started, past the permission requests (intents without a component). */
    private Intent started() {
        Intent next;
        // Permission requests land in the queue as intents without a component, so they are popped
        // and dropped. The loop stops at the first real screen, or at null once the queue is
        // empty.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the last intent started() returned while the
        // condition checks it for null.
        assertTrue(waitFor(() -> (next[0] = started()) != null));
        return next[0];
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        // Returns null when the view is not in the layout, so waitFor conditions can poll before a
        // section exists instead of throwing.
        return view == null ? null : view.getText().toString();
    }
}
