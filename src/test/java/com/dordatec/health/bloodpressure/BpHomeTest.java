/*
 * Checks the blood-pressure home in both forms, as user 604 against StubServer: the fragment
 * hosted in a plain FragmentActivity and the activity opened directly. The fragment test first
 * expects the no-record marker, then adds a reading for the current time. It fires the refresh
 * event and waits for the reading to appear. Both tests then tap the manual-entry, meter and
 * history controls and read each started activity through next().
 */
package com.dordatec.health.bloodpressure;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.ble.DeviceControlActivity;
import com.dordatec.health.model.BloodPressureManage;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.blood_pressure.BloodPressureManageActivity;
import com.dordatec.health.ui.blood_pressure.BloodPressureManageFragment;
import com.dordatec.health.ui.blood_pressure.BloodPresureHistroyActivity;
import com.dordatec.health.ui.blood_pressure.InputBloodPressureByPersonActivity;
import com.dordatec.health.utils.DateUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import okhttp3.Call;
import stubserver.StubServer;

/** Blood-pressure home: BloodPressureManageActivity (manifest entry) and BloodPressureManageFragment (hosted). */
@RunWith(AppTestRunner.class)
public class BpHomeTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        // Saved before the screens start, so their requests carry this user.
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("604");
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveToken("token-604");
    }

    @Test
    public void fragmentShowsNoRecordThenTodaysLastReadingAndOpensItsScreens() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BloodPressureManageFragment fragment = BloodPressureManageFragment.newInstance();
        // commitNow attaches the fragment's views at once, so findViewById on the host finds them
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View notRecord = host.findViewById(R.id.iv_not_record);
        // User 604 has no reading yet, so once the first fetch answers, the no-record marker
        // shows.
        assertTrue(waitFor(() -> notRecord.getVisibility() == View.VISIBLE));

        // The current time, so the reading falls on today.
        String now = DateUtils.getFormatDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
        boolean[] added = {false};
        new BloodPressureManage().addBloodPressure(host, "131", "86", "70", now, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                added[0] = true;
            }
        });
        assertTrue(waitFor(() -> added[0]));
        // Sends the refresh event; the wait below then expects the newly added reading to appear.
        BloodPressureManageActivity.Companion.sendRefreshTodayBloodPressureEvent();
        TextView record = host.findViewById(R.id.tv_record);
        // The reading shows as systolic/diastolic, 131 and 86 from the add above; the pulse of 70
        // is not part of it.
        assertTrue(waitFor(() -> "131/86".contentEquals(record.getText())));
        assertEquals(View.GONE, notRecord.getVisibility());

        click(host, R.id.tv_input_by_person);
        assertEquals(InputBloodPressureByPersonActivity.class.getName(), next(host));
        click(host, R.id.tv_input_by_smart);
        assertEquals(DeviceControlActivity.class.getName(), next(host));
        host.findViewById(R.id.tv_titlebar_right_title).performClick();
        assertEquals(BloodPresureHistroyActivity.class.getName(), next(host));
    }

    @Test
    public void activityButtonsOpenEntryMeterAndHistory() {
        Activity home = Robolectric.buildActivity(BloodPressureManageActivity.class).setup().get();
        click(home, R.id.equipment_action);
        assertEquals(InputBloodPressureByPersonActivity.class.getName(), next(home));
        click(home, R.id.equipment_action2);
        assertEquals(DeviceControlActivity.class.getName(), next(home));
        home.findViewById(R.id.tv_titlebar_right_title).performClick();
        assertEquals(BloodPresureHistroyActivity.class.getName(), next(home));
    }

    private static String next(Activity a) {
        // Takes and removes the next started intent, so each call sees the start made by the tap
        // before it; if nothing was started it fails with a NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
