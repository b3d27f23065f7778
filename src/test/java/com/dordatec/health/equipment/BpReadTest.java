/*
 * Tests the blood-pressure history screen against the stub server as user 605. The test first adds
 * one reading dated now, so the day range contains it. It then opens the screen and waits for both
 * the list and chart requests before looking at the chart's WebView. After that it steps through
 * the month, year and custom-range tabs, picks March 2024 with the date dialogs and deletes one of
 * that month's two rows. rows() counts the adapter's items minus one, and firstTime() reads
 * position 1 to match that.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.TestSupport;
import com.dordatec.health.model.BloodPressureManage;
import com.dordatec.health.other.equipment.BloodPressureReadActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

/** Blood-pressure history of the equipment tab (BloodPressureReadActivity): day, month, year, custom; chart; list; delete. */
@RunWith(AppTestRunner.class)
public class BpReadTest {

    @Test
    public void rangesChartListAndDelete() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("605");
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveToken("token-605");
        boolean[] added = {false};
        // The current time puts this reading inside the day tab's range.
        new BloodPressureManage().addBloodPressure(RuntimeEnvironment.getApplication(), "119", "79", "61",
                DateUtils.getFormatDateString(new Date(), "yyyy-MM-dd HH:mm:ss"), EquipmentTabsTest.answer(added, 0));
        assertTrue(waitFor(() -> added[0]));

        BloodPressureReadActivity screen = Robolectric.buildActivity(BloodPressureReadActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.smart_recyclerView);
        // the list and the chart are two calls: wait for both answers (the list's alone left the chart empty)
        assertTrue(waitFor(() -> rows(list) >= 1 && TestSupport.callsDone()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView chart = find(screen.getWindow().getDecorView(), WebView.class, new ArrayList<>());
        // Robolectric does not run the page, so the finished callback is fired by hand. The URL
        // the app then loads into the WebView must carry 119.
        shadowOf(chart).getWebViewClient().onPageFinished(chart, "file:///android_asset/blood_wave.html");
        assertTrue(shadowOf(chart).getLastLoadedUrl(), shadowOf(chart).getLastLoadedUrl().contains("119"));
        // the day tab shows its rows: no custom-date fields, no 暂无数据 box
        assertFalse(screen.findViewById(R.id.start_time).isShown());
        assertFalse(TestSupport.texts(screen.getWindow().getDecorView()).contains("暂无数据"));
        click(screen, R.id.radio_02);
        // Each answer must be in before the next tab is chosen, so replies do not arrive out of
        // order.
        assertTrue(waitFor(() -> rows(list) >= 1 && TestSupport.callsDone())); // its answer in before the next tab asks
        click(screen, R.id.radio_03);
        assertTrue(waitFor(() -> rows(list) >= 1 && TestSupport.callsDone())); // its answer in before the next tab asks

        click(screen, R.id.radio_04);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.screen_layout).getVisibility());
        pick(screen, R.id.start_time, 2024, 3, 1);
        pick(screen, R.id.end_time, 2024, 3, 31);
        // Month value 3 appears as "03", so the wheels take calendar months.
        assertEquals("2024-03-01", ((TextView) screen.findViewById(R.id.start_time)).getText().toString());
        click(screen, R.id.sure);
        assertFalse(screen.findViewById(R.id.start_time).isShown());
        // March 2024 holds two rows in the stub, the first dated 2024-03-09 09:30:00.
        assertTrue(waitFor(() -> rows(list) == 2 && "2024-03-09 09:30:00".equals(firstTime(list))));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Deletes the row at position 1 after confirming. One row is left, and the stub drops the
        // 2024-03-09 reading.
        row.findViewById(R.id.item_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否删除本条血压记录？", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        ask.findViewById(R.id.dialog_determine).performClick();
        assertTrue(waitFor(() -> rows(list) == 1));
        assertFalse(StubServer.records("bloodPressures").contains("2024-03-09"));
    }

    private static void pick(BloodPressureReadActivity screen, int field, int y, int m, int d) {
        click(screen, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in view-tree order and taken as year, month and day.
        find(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(y);
        wheels.get(1).setValue(m);
        wheels.get(2).setValue(d);
        List<TextView> texts = new ArrayList<>();
        find(picker.getWindow().getDecorView(), TextView.class, texts);
        // Clicks every TextView in the dialog whose text is "确定".
        for (TextView t : texts) if ("确定".contentEquals(t.getText())) t.performClick();
    }

    private static String firstTime(RecyclerView list) {
        // An exact measure and layout of 1080×4000 makes the list bind its rows. Without it the
        // view holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.item_blood_time)).getText().toString();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, List<T> all) {
        // A depth-first walk that adds every view of the type to `all`. It returns the first
        // match, or null when there are none.
        if (type.isInstance(v) && !(v instanceof NumberPicker && type == TextView.class)) all.add((T) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, all);
        }
        return all.isEmpty() ? null : all.get(0);
    }
}
