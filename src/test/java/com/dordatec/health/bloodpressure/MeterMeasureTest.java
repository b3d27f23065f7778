/*
 * Runs DeviceControlActivity against BpMeterSimulator, which advertises under a meter name,
 * records in received every packet the app writes, and can push notifications to the app.
 * startAndFind opens the screen, taps the action, lets discovery begin and announces the meter.
 * The tests then check the live readings in the measure dialog, the stored reading and its
 * acknowledgement, pulse values above a signed byte, two packets in one notification, and the
 * failure path when the meter never answers. Main-looper time is advanced explicitly with idle.
 */
package com.dordatec.health.bloodpressure;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.ble.DeviceControlActivity;
import com.dordatec.health.device.BpMeterSimulator;
import com.dordatec.health.other.equipment.BloodPressureHintActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.blood_pressure.NotFoundBluetoothDeviceActivity;
import com.dordatec.health.ui.dialog.CenterMeasureDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** Measuring with the Bioland-BPM meter (DeviceControlActivity) over the BLE stand-ins. */
@RunWith(AppTestRunner.class)
public class MeterMeasureTest {

    private DeviceControlActivity screen;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        SPUtil1.newInstance(app).saveId("601");
        SPUtil1.newInstance(app).saveToken("token-601");
        // BLE scanning needs the location permission on Android; granting it up front lets
        // discovery start without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private BpMeterSimulator startAndFind(boolean answers) {
        BpMeterSimulator meter = new BpMeterSimulator("Bioland-BPM");
        // With answers false the meter stays silent, which the timeout test relies on.
        meter.answers = answers;
        screen = Robolectric.buildActivity(DeviceControlActivity.class).setup().get();
        click(screen, R.id.tv_action);
        assertEquals("蓝牙连接中...请将手机尽量靠近血压计", dialog().getTv_hint().getText().toString());
        // 2.5 s of main-looper time lets the scan start before the meter is announced.
        idle(2500);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        meter.announce(screen);
        // Runs the queued connection callbacks on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return meter;
    }

    @Test
    public void measuresStoresAndShowsTheResult() throws Exception {
        BpMeterSimulator meter = startAndFind(true);
        // linked, start command sent, info packet in: measuring
        assertEquals(0x01, meter.received.get(0)[2]);
        assertEquals("测量中...", dialog().getTv_hint().getText().toString());
        // The simulator's live values appear in the dialog title over time: 40 after 1.5 s, then
        // 120 after 2 s more.
        idle(1500);
        assertEquals("40", dialog().getTv_title().getText().toString());
        idle(2000);
        assertEquals("120", dialog().getTv_title().getText().toString());

        idle(2000);
        Intent hint = waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null) ? shadowOf(screen).getNextStartedActivity() : null;
        assertEquals(BloodPressureHintActivity2.class.getName(), hint.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("添加成功"));
        String stored = StubServer.records("bloodPressures");
        assertTrue(stored, stored.contains("\"hyper\":\"128\",\"hypo\":\"82\",\"heartrate\":\"75\""));
        // the result is acknowledged: 5A 0A 05 date time, checksum = byte sum + 2
        byte[] ack = meter.received.get(meter.received.size() - 1);
        // The checksum starts at 2 and adds bytes 0 to 8 with byte overflow; it must equal byte 9.
        byte sum = 2;
        for (int i = 0; i < 9; i++) sum += ack[i];
        assertArrayEquals(new byte[]{0x5A, 0x0A, 0x05, sum}, new byte[]{ack[0], ack[1], ack[2], ack[9]});

        BloodPressureHintActivity2 shown = Robolectric.buildActivity(BloodPressureHintActivity2.class, hint).setup().get();
        // The hint screen shows the high value as float text and judges 128/82 as normal.
        assertEquals("128.0", ((TextView) shown.findViewById(R.id.blood_pre_hei)).getText().toString());
        assertEquals("判定结果为:正常", ((TextView) shown.findViewById(R.id.tv_blood_pressure)).getText().toString());
    }

    @Test
    public void aPulseAbove127IsStoredAsRead() {
        // The property sets the reading the meter reports; 140 lies outside the signed byte range,
        // so storing "140" shows the value is read unsigned. It is cleared in finally so the other
        // tests keep the default reading.
        System.setProperty("bp.meter.readings", "128/82/140");
        try {
            startAndFind(true);
            assertTrue(waitFor(() -> stored().contains("\"hyper\":\"128\",\"hypo\":\"82\",\"heartrate\":\"140\"")));
        } finally {
            System.clearProperty("bp.meter.readings");
        }
    }

    @Test
    public void twoPacketsInOneNotificationAreBothRead() {
        BpMeterSimulator meter = startAndFind(true);
        // Byte 1 is each packet's length (7 and 13) and byte 2 its type: 0x02 live with 90 at
        // index 5, and 0x03 result with 131 at index 9, 84 at 11 and 71 at 12. 131 needs the cast
        // because it exceeds a signed byte.
        byte[] live = {0x55, 7, 0x02, 0, 0, 90, 0};
        byte[] result = {0x55, 13, 0x03, 0, 0, 0, 0, 0, 0, (byte) 131, 0, 84, 71};
        byte[] both = new byte[live.length + result.length];
        System.arraycopy(live, 0, both, 0, live.length);
        System.arraycopy(result, 0, both, live.length, result.length);
        // Both packets arrive in one notification, so the app has to split them by length.
        meter.send(both);
        shadowOf(Looper.getMainLooper()).idle();
        // the result is acknowledged at once, not when the next notification comes
        assertEquals(0x05, meter.received.get(meter.received.size() - 1)[2]);
        assertTrue(waitFor(() -> stored().contains("\"hyper\":\"131\",\"hypo\":\"84\",\"heartrate\":\"71\"")));
    }

    @Test
    public void aMeterThatNeverAnswersLeadsToTheHelpScreen() {
        startAndFind(false);
        assertEquals("蓝牙连接中...", dialog().getTv_hint().getText().toString());
        // After 10 s without an answer the dialog shows failure; tapping that text opens the help
        // screen.
        idle(10000);
        TextView failed = dialog().getTv_hint();
        assertEquals("连接失败", failed.getText().toString());
        failed.performClick();
        assertEquals(NotFoundBluetoothDeviceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String stored() {
        try {
            return StubServer.records("bloodPressures");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Assumes the latest dialog is the measure dialog; the cast fails otherwise.
     */
    private static CenterMeasureDialog dialog() {
        return (CenterMeasureDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
