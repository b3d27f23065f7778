/*
 * Seeds a signed-in user, two stored ECG records, and today's blood pressure and glucose readings
 * on the StubServer, then builds EquipmentActivity and checks what the first three
 * EquipmentItemFragment tabs show and which screen each tab's buttons start. Both seed requests
 * run asynchronously through OkHttpUtils callbacks, so the test waits on a shared two-flag array
 * before it builds the screen. The tab helper switches the ViewPager and finds the visible item
 * fragment among the children of the fragment in flayout_main. The open helper clicks a button and
 * reads the next started activity from Robolectric's shadow of the screen.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.ble.DeviceControlActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.model.BloodPressureManage;
import com.dordatec.health.other.equipment.BloodPressureInputActivity;
import com.dordatec.health.other.equipment.BloodSugarActivity;
import com.dordatec.health.other.equipment.EquipmentItemFragment;
import com.dordatec.health.other.equipment.HeartRateActivity;
import com.dordatec.health.other.equipment.bean.EcgDataBean;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.main.EquipmentActivity;
import com.dordatec.health.utils.DateUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import stubserver.StubServer;

/** Equipment tabs 1-3 (EquipmentItemFragment in EquipmentActivity): today's BP with level, last ECG rate, today's glucose. */
@RunWith(AppTestRunner.class)
public class EquipmentTabsTest {

    @Test
    public void tabsShowTodaysValuesAndOpenTheirScreens() throws Exception {
        StubServer.ensureStarted();
        // The saved id matches the userId sent with the glucose request below.
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("606");
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveToken("token-606");
        ArrayList<RecordBean3> ecg = new ArrayList<>();
        // Two records with rates 70 and 78; the heart tab later shows 78, the last one in the
        // list.
        for (String rate : new String[]{"70", "78"}) {
            RecordBean3 r = new RecordBean3();
            r.setHeartRate(rate);
            ecg.add(r);
        }
        MMKVUtils.saveEcgData(RuntimeEnvironment.getApplication(), new EcgDataBean(ecg));
        // One flag per seed request, 0 for blood pressure and 1 for glucose; a flag is set only on
        // a successful response, so a failed request leaves waitFor to give up and the assertion
        // fails.
        boolean[] done = {false, false};
        // The reading is stamped with the current time so that it counts as today's; 150 and 95
        // are the values the tab later shows as "150/95".
        new BloodPressureManage().addBloodPressure(RuntimeEnvironment.getApplication(), "150", "95", "80",
                DateUtils.getFormatDateString(new Date(), "yyyy-MM-dd HH:mm:ss"), answer(done, 0));
        // The 5.634 sent here is expected back on the sugar tab with two decimals, as "5.63".
        OkHttpUtils.get().url(API.POST_ADD_USER_BLOODSUGAR).addParams("bloodSugar", "5.634").addParams("userId", "606").build().execute(answer(done, 1));
        assertTrue(waitFor(() -> done[0] && done[1]));

        // setup() takes the activity through create, start and resume, so the pager and its
        // fragments exist before the first tab is read.
        FragmentActivity screen = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.content_Viewpager);

        View bp = tab(screen, pager, 0);
        // Polled rather than read once, because the value arrives from a server request after the
        // tab is already on screen.
        assertTrue(waitFor(() -> "150/95".contentEquals(((TextView) bp.findViewById(R.id.today_record_value)).getText())));
        // The level text expected for a 150/95 reading.
        assertEquals("偏高", ((TextView) bp.findViewById(R.id.today_record_start)).getText().toString());
        assertEquals(BloodPressureInputActivity.class.getName(), open(screen, bp, R.id.equipment_action));
        assertEquals(DeviceControlActivity.class.getName(), open(screen, bp, R.id.equipment_action2));

        View heart = tab(screen, pager, 1);
        // Checked without waiting: the rate comes from the record list saved through MMKVUtils,
        // not from the server.
        assertEquals("78\n次/分", ((TextView) heart.findViewById(R.id.today_record_no)).getText().toString());
        assertEquals(HeartRateActivity.class.getName(), open(screen, heart, R.id.equipment_action2));

        View sugar = tab(screen, pager, 2);
        assertTrue(waitFor(() -> "5.63\nmmol".contentEquals(((TextView) sugar.findViewById(R.id.today_record_no)).getText())));
        assertEquals(BloodSugarActivity.class.getName(), open(screen, sugar, R.id.equipment_action2));
    }

    /**
     * Builds a callback that only marks done[i] on a response; errors are ignored, which leaves
     * the flag false.
     */
    static StringCallback answer(boolean[] done, int i) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                done[i] = true;
            }
        };
    }

    private static View tab(FragmentActivity screen, ViewPager pager, int position) {
        pager.setCurrentItem(position);
        // Idling the main looper lets the page change and its fragment transactions finish before
        // the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment equipment = screen.getSupportFragmentManager().findFragmentById(R.id.flayout_main);
        for (Fragment f : equipment.getChildFragmentManager().getFragments()) {
            // Only the pager's current page has its menu visible, so this picks the tab at
            // position rather than any loaded neighbour.
            if (f instanceof EquipmentItemFragment && f.isMenuVisible()) return f.getView();
        }
        throw new AssertionError("no tab " + position);
    }

    private static String open(FragmentActivity screen, View tab, int button) {
        // getNextStartedActivity removes the intent it returns, so successive calls each see only
        // the activity started by their own click.
        tab.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
