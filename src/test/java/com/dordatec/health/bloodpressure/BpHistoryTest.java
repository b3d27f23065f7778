/*
 * Exercises the blood-pressure history screen against StubServer as user 605. The single test adds
 * a reading for the current time through BloodPressureManage and opens the screen. It then walks
 * the four tabs: the today list and chart, the week and month lists, and the custom range with
 * paging and deletion. tab() finds each tab among the child fragments of the screen's first
 * fragment by their type argument, and rows() gives the count that every wait compares against;
 * pick fills a date field through the picker dialog that the field opens.
 */
package com.dordatec.health.bloodpressure;

import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.model.BloodPressureManage;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.blood_pressure.BloodPresureHistroyActivity;
import com.dordatec.health.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import okhttp3.Call;
import stubserver.StubServer;

/** History (BloodPresureHistroyActivity and its tabs): today, week, month, custom; chart; paged list; delete. */
@RunWith(AppTestRunner.class)
public class BpHistoryTest {

    /**
     * Set by the test before tab() is called, since tab() reads this activity's fragment manager.
     */
    private BloodPresureHistroyActivity screen;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        // Id and token are saved before any activity starts, so the requests it sends carry this
        // user.
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("605");
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveToken("token-605");
    }

    @Test
    public void tabsChartPagesAndDelete() throws Exception {
        // An array so the callback can flag success; the wait below runs the looper until the
        // answer arrives.
        boolean[] added = {false};
        new BloodPressureManage().addBloodPressure(RuntimeEnvironment.getApplication(), "126", "84", "66",
                DateUtils.getFormatDateString(new Date(), "yyyy-MM-dd HH:mm:ss"), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        added[0] = true;
                    }
                });
        assertTrue(waitFor(() -> added[0]));
        screen = Robolectric.buildActivity(BloodPresureHistroyActivity.class).setup().get();

        // today: the reading added now, in the list and in the chart handed to the page
        assertTrue(waitFor(() -> rows(tab(0)) >= 1));
        WebView chart = find(tab(0).getView(), WebView.class);
        // The page-finished callback is fired by hand, which makes the fragment push its data into
        // the chart as a javascript: URL that is then read back as the last loaded URL.
        shadowOf(chart).getWebViewClient().onPageFinished(chart, "file:///android_asset/blood_wave.html");
        String js = shadowOf(chart).getLastLoadedUrl();
        // The URL must call initCharts with hyper and beat arrays and contain the systolic value
        // 126 added above.
        assertTrue(js, js.startsWith("javascript:initCharts(") && js.contains("\"hyper\":[") && js.contains("126") && js.contains("\"beat\":["));

        click(screen, R.id.radio_02);
        click(screen, R.id.radio_03);
        assertTrue(waitFor(() -> rows(tab(1)) >= 1 && rows(tab(2)) >= 1));

        // custom: February 2024, 22 seeded readings, 20 a page
        click(screen, R.id.radio_04);
        View custom = tab(3).getView();
        assertEquals(View.VISIBLE, custom.findViewById(R.id.llayout_select_date).getVisibility());
        // DatePickerDialog months are zero-based, so (2024, 1, 1) is 1 February 2024, shown below
        // as 2024-2-1.
        pick(custom, R.id.tv_start_date, 2024, 1, 1);
        pick(custom, R.id.tv_end_date, 2024, 1, 29);
        assertEquals("2024-2-1", ((TextView) custom.findViewById(R.id.tv_start_date)).getText().toString());
        custom.findViewById(R.id.tv_confirm_date).performClick();
        // The first page stops at 20, so loadMore is needed to reach all 22.
        assertTrue(waitFor(() -> rows(tab(3)) == 20));
        loadMore(custom.findViewById(R.id.smart_refresh_layout));
        assertTrue(waitFor(() -> rows(tab(3)) == 22));

        // delete the newest: asked, removed on the server, list reloaded
        RecyclerView list = custom.findViewById(R.id.recyclerview);
        // A holder exists only for a measured and laid-out list; the scroll, measure and layout
        // give it a size so findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2024-02-22 08:00:00", ((TextView) row.findViewById(R.id.item_blood_time)).getText().toString());
        row.findViewById(R.id.item_delete).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否删除本条血压记录？", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        ask.findViewById(R.id.dialog_determine).performClick();
        // 22 less the deleted reading leaves 21, and the reload shows its first page of 20 again.
        assertTrue(waitFor(() -> rows(tab(3)) == 20));
        // Confirms the record is gone from StubServer's store, not only from the list.
        assertFalse(StubServer.records("bloodPressures").contains("2024-02-22"));
    }

    private void pick(View tab, int field, int year, int month, int day) {
        tab.findViewById(field).performClick();
        // The latest dialog is the picker that the tap on the field just opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so the chosen date is written into the field before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Fragment tab(int position) {
        Fragment parent = screen.getSupportFragmentManager().getFragments().get(0);
        // Position i matches the fragment whose type argument is i, so the order in the fragment
        // manager does not matter.
        String[] names = {"0", "1", "2", "3"};
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (names[position].equals(String.valueOf(child.getArguments().getInt("type")))) return child;
        }
        // Thrown when no child fragment carries the asked-for type.
        throw new AssertionError("tab " + position + " not shown");
    }

    private static int rows(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        // One adapter item is subtracted, so an adapter of 21 items counts as 20 rows; every wait
        // in the test compares against this reduced count.
        return list.getAdapter().getItemCount() - 1;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first match in child order, or null when none is
        // found.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
