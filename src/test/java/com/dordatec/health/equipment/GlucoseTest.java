/*
 * Drives the blood-sugar measuring screen with a simulated meter for user 611. The screen connects
 * once the meter advertises, and each strip status the meter sends changes what is shown. After
 * that, a result is displayed, posted to the stub server and linked to the record screen. After
 * each meter call the main looper is idled, so the screen's handlers have run before the
 * assertions.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.device.GlucoseMeterSimulator;
import com.dordatec.health.other.equipment.BloodSugarActivity;
import com.dordatec.health.other.equipment.BloodSugarRecordActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Glucose (BloodSugarActivity) with a simulated meter over the FastBle stand-in. */
@RunWith(AppTestRunner.class)
public class GlucoseTest {

    @Test
    public void connectsFollowsTheStripAndStoresTheResult() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("611");
        // Granted before the screen is built, so the permission is already in place when the
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        GlucoseMeterSimulator meter = new GlucoseMeterSimulator();
        BloodSugarActivity screen = Robolectric.buildActivity(BloodSugarActivity.class).setup().get();
        // Advertising starts only after setup, while the screen is running, and the wait below
        // lasts until its state text reads as connected.
        meter.advertise();
        TextView state = screen.findViewById(R.id.blood_sugar_state);
        assertTrue(waitFor(() -> "设备：Glucose已连接".contentEquals(state.getText())));
        shadowOf(Looper.getMainLooper()).idle();

        // Status 2 must switch the strip image to ic_blood_suger_2, status 3 must raise the
        // used-strip toast and status 5 must show the countdown layout.
        meter.status(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.ic_blood_suger_2, shadowOf(((ImageView) screen.findViewById(R.id.blood_sugar_image)).getDrawable()).getCreatedFromResId());
        meter.status(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("使用过的试纸", ShadowToast.getTextOfLatestToast());
        meter.status(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_count_down).getVisibility());

        // The result is uploaded, so the test waits for the success toast before it reads the
        // shown value and unit.
        meter.result(5.6);
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("5.6", ((TextView) screen.findViewById(R.id.result_value)).getText().toString());
        assertEquals("mmol/L", ((TextView) screen.findViewById(R.id.result_company)).getText().toString());
        // The stored record must hold the reading as the string 5.6 with the user id saved above;
        // on failure the message prints all stored bloodSugars records.
        assertTrue(StubServer.records("bloodSugars"), StubServer.records("bloodSugars").contains("\"bloodSugar\":\"5.6\",\"userId\":\"611\""));
        // The result button must open the record screen.
        click(screen, R.id.result_action);
        assertEquals(BloodSugarRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
