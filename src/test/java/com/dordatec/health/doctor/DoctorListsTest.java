/*
 * Drives the doctor screens end to end under Robolectric against the stub server. Each test logs
 * in through Session, opens a screen, and waits with waitFor for the server's answers to fill a
 * RecyclerView. It then clicks rows and checks which screen Session.started reports, and with
 * which extras. Users 51 and 53 bring different server-side states, such as 51's ongoing
 * consultation with 王芳. The app-wide HealthApp dialog flag outlives a test, so every test sets it,
 * directly or through open(), before a list appears. The h1600dp qualifier gives the lists a tall
 * screen.
 */
package com.dordatec.health.doctor;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.TestSupport;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.doctor.DoctorListActivity;
import com.dordatec.health.other.doctor.DoctorSearchActivity;
import com.dordatec.health.other.doctor.adapter.DoctorListHeaderAdapter;
import com.dordatec.health.other.doctor.bean.DoctorListBean;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;
import com.dordatec.health.ui.doctor.RecommendDoctorListActivity;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.ui.im.ConversationActivity;
import com.dordatec.health.ui.main.MainActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The doctor lists (famous and quick consult), the search and the recommended list, on the stand-in doctor server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DoctorListsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, since each screen here loads its data over HTTP from the stub
        // server.
        StubServer.ensureStarted();
    }

    @Test
    public void famousListFromHomeShowsHeaderRowsAndTheInfoDialogOnce() throws Exception {
        Session.login("51", "刘洋");
        // Raising the app-wide flag makes the famous list show its info dialog on open; the list
        // clears the flag again, which is checked below.
        HealthApp.getInstance().setShowDialog(true);
        Activity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "0")).setup().get();
        // Lets the home screen's posted work finish before its header view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.getWindow().getDecorView().findViewById(R.id.header_view_doctor).performClick();
        // The list is built from the intent the click started, so it gets the same extras the home
        // screen passes.
        Intent open = Session.started(DoctorListActivity.class);

        DoctorListActivity list = Robolectric.buildActivity(DoctorListActivity.class, open).setup().get();
        // The info dialog opened during setup is the latest one; its cancel button identifies it.
        Dialog info = ShadowDialog.getLatestDialog();
        assertNotNull(info.findViewById(R.id.dialog_cancel));
        assertFalse(HealthApp.getInstance().isShowDialog());
        RecyclerView rows = list.findViewById(R.id.smart_recyclerView);
        // Four items are the header strip plus the three famous doctors.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4));
        List<String> shown = texts(rows);
        // header strip: exclusive doctor, talk history (王芳), recommended (李明, 王芳); then the three famous doctors
        assertEquals("[李明 1, 王芳 3, 李明 2, 王芳 2]", strip(list).toString());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("赵强", "擅长:高血压、冠心病", "98%", "128")));
        // For user 51 the yindao view stays hidden; the quick-consult test sees it visible for
        // user 53.
        assertEquals(View.GONE, list.findViewById(R.id.yindao).getVisibility());

        // A second open, with the flag now cleared, must show no new dialog, so the latest dialog
        // is still the first one.
        Robolectric.buildActivity(DoctorListActivity.class, open).setup();
        assertTrue(ShadowDialog.getLatestDialog() == info);
    }

    @Test
    public void askRunsTheInquiryCheck() {
        Session.login("51", "刘洋");
        // Type 2 is the quick-consult list; row 0 is the header strip, so row 1 is the first
        // doctor, 李明.
        DoctorListActivity list = open(2);
        // user 51 is consulting 王芳: asking 李明 offers her chat instead
        row(list, 1).findViewById(R.id.tv_ask).performClick();
        // The check answers over HTTP, so the test waits until a showing dialog holds the
        // doctor-name view.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.is_im_doctor_name) != null));
        Dialog consulting = ShadowDialog.getLatestDialog();
        assertEquals("[王芳, 示例医院, 咨询, 取消]", texts(consulting.getWindow().getDecorView()).toString());
        // Accepting opens the chat with doctor 2, 王芳, not with the doctor who was asked.
        consulting.findViewById(R.id.is_im_doctor_yes).performClick();
        assertEquals("2", Session.started(ConversationActivity.class).getData().getQueryParameter("targetId"));

        // For user 53 the same tap goes straight to doctor 1's chat.
        Session.login("53", "孙磊");
        list = open(2);
        row(list, 1).findViewById(R.id.tv_ask).performClick();
        assertEquals("1", Session.started(ConversationActivity.class).getData().getQueryParameter("targetId"));
    }

    @Test
    public void quickConsultListsEveryDoctorARowOpensTheDoctorAndAChatMarksIt() {
        Session.login("53", "孙磊");
        DoctorListActivity list = open(2);
        assertEquals(View.VISIBLE, list.findViewById(R.id.yindao).getVisibility());
        RecyclerView rows = list.findViewById(R.id.smart_recyclerView);
        // Five items: the header strip and four doctors, the last of them 陈静.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(texts(row(list, 4)).contains("陈静"));

        // Tapping row 3 opens its doctor, id 3; the row's marker is still hidden before any chat.
        row(list, 3).performClick();
        Intent info = Session.started(DoctorInfoActivity.class);
        assertEquals("3", info.getStringExtra("doctorId"));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.tv_is_Interrogation).getVisibility());
        // Hands back the result DoctorInfoActivity would return; position 2 counts doctors only,
        // so it marks adapter row 3, one past the header.
        shadowOf(list).receiveResult(info, Activity.RESULT_OK, new Intent().putExtra("position", 2));
        // Idles so any posted update lands before the row is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_is_Interrogation).getVisibility());

        // the next page starts after the rows held; there is none
        list.onLoadMore((RefreshLayout) list.findViewById(R.id.smart_refresh_Layout));
        // The stub has no further page, which the list reports with a toast, and the row count
        // stays at five.
        assertTrue(waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsDoctorsByKeywordAndRefusesAnEmptyOne() {
        Session.login("53", "孙磊");
        // Type 1 is used here only as a way into the search screen.
        DoctorListActivity list = open(1);
        TestSupport.click(list, R.id.doctor_list_search_layout);
        Intent open = Session.started(DoctorSearchActivity.class);
        DoctorSearchActivity search = Robolectric.buildActivity(DoctorSearchActivity.class, open).setup().get();
        EditText input = search.findViewById(R.id.doctor_search_input);
        RecyclerView rows = search.findViewById(R.id.smart_recyclerView);

        // Searching with an empty field is refused with a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关键字不能为空，请输入", ShadowToast.getTextOfLatestToast());

        // Each search replaces the rows: 东院区 yields only 赵强, and 王 only 王芳.
        input.setText("东院区");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertTrue(texts(rows).contains("赵强"));

        input.setText("王");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> texts(rows).contains("王芳")));
        assertEquals(1, rows.getAdapter().getItemCount());
        // Tapping the found row opens that doctor's page, id 2.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2", Session.started(DoctorInfoActivity.class).getStringExtra("doctorId"));

        // a search that matches nothing empties the list on screen (no stale row left to tap)
        input.setText("牙科");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast())));
        // Idling runs the pending layout, so the child count shows the rows actually left on
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void recommendedListFromTheHospitalListConsultsFreely() {
        Session.login("53", "孙磊");
        // Clears the app-wide dialog flag so no info dialog covers the screens.
        HealthApp.getInstance().setShowDialog(false);
        Activity hospitals = Robolectric.buildActivity(HospitalListActivity.class).setup().get();
        TestSupport.click(hospitals, R.id.iv_chat);
        Intent open = Session.started(RecommendDoctorListActivity.class);
        // The hospital list's chat button asks for the free recommended list.
        assertEquals(RecommendDoctorListActivity.TYPE_FREE, open.getStringExtra(RecommendDoctorListActivity.TYPE));

        Activity recommended = Robolectric.buildActivity(RecommendDoctorListActivity.class, open).setup().get();
        RecyclerView rows = recommended.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> texts(rows).contains("王芳")));
        assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("李明", "接诊率:98%", "问诊量:128", "咨询")));
        // Asking the first recommended doctor, 李明, opens the chat with doctor 1 and marks that
        // row.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ask).performClick();
        assertEquals("1", Session.started(ConversationActivity.class).getData().getQueryParameter("targetId"));
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_is_Interrogation).getVisibility());
    }

    private static DoctorListActivity open(int type) {
        // Clears the info-dialog flag so the list opens straight to its rows.
        HealthApp.getInstance().setShowDialog(false);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DoctorListActivity.class)
                .putExtra("TYPE", type).putExtra("str", "");
        DoctorListActivity list = Robolectric.buildActivity(DoctorListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.smart_recyclerView);
        // More than one item means at least one doctor arrived beyond the header strip.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 1));
        return list;
    }

    /** The row at an adapter position (0 is the header strip), laid out. */
    private static View row(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.smart_recyclerView);
        // A row further down has no view holder until it is scrolled to; idling runs that layout.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row without a laid-out holder, so a
        // failure here names the position.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The header strip's doctors with the group each is shown in (1 exclusive, 3 talk history, 2 recommended). */
    @SuppressWarnings("unchecked")
    private static List<String> strip(Activity list) throws Exception {
        List<String> out = new java.util.ArrayList<>();
        // The strip's adapter keeps its items in mData on its superclass; reading them by
        // reflection counts doctors that are scrolled off screen too.
        java.lang.reflect.Field data = DoctorListHeaderAdapter.class.getSuperclass().getDeclaredField("mData");
        data.setAccessible(true);
        RecyclerView strip = list.findViewById(R.id.item_recycler);
        for (DoctorListBean.DoctorItemBean d : (List<DoctorListBean.DoctorItemBean>) data.get(strip.getAdapter())) {
            // Each entry is the name and group number, in the form the famous-list test compares.
            out.add(d.getDoctorName() + " " + d.getType());
        }
        return out;
    }
}
