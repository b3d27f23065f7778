/*
 * Checks the ECG measurement flow against a simulated patch. connect() scans with
 * HeartRateActivity, picks the advertised patch from the device dialog, and builds the measure
 * screen from the intent the scan screen started. Each test then drives that screen only by
 * clicking and by advancing the main looper's clock with idle(), so heart rate, timers and saving
 * all happen in simulated time. The record that ends a measurement is read back through MMKVUtils,
 * and its .data file is compared with the samples the simulator generates.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.device.EcgPatchSimulator;
import com.dordatec.health.other.equipment.HeartRateActivity;
import com.dordatec.health.other.equipment.HeartRateEcgActivity;
import com.dordatec.health.other.equipment.HeartRateEcgRecordActivity;
import com.dordatec.health.other.equipment.HeartSetting;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.utils.MMKVUtils;
import com.selrivex.ircecglib.ecg.view.CurveView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** ECG measure (HeartRateActivity -> HeartRateEcgActivity) with a simulated iRC patch over the FastBle stand-in. */
@RunWith(AppTestRunner.class)
public class EcgMeasureTest {

    /** Scan, pick the patch, connect: the measure screen, its battery level. */
    private HeartRateEcgActivity connect(EcgPatchSimulator patch) {
        // Granted before the scan screen starts, since the platform ties LE scan results to
        // location permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        HeartRateActivity scan = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        // The patch advertises only once the scan screen is up, so that screen's scan is running
        // to receive it.
        patch.advertise();
        idle(Duration.ofMillis(100));
        Dialog devices = ShadowDialog.getLatestDialog();
        RecyclerView list = devices.findViewById(R.id.dialog_hr_recycler_view);
        // The first device row must be the patch, whose name starts with iRC.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().startsWith("iRC"));
        list.getChildAt(0).performClick();
        idle(Duration.ofMillis(100));
        // The scan screen only starts the measure screen; the test builds it itself from this
        // intent.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(HeartRateEcgActivity.class.getName(), next.getComponent().getClassName());
        // The zhuyi button opens HeartSetting; taking that start off the queue keeps it from being
        // mistaken for a later one.
        click(scan, R.id.zhuyi);
        assertEquals(HeartSetting.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        HeartRateEcgActivity screen = Robolectric.buildActivity(HeartRateEcgActivity.class, next).setup().get();
        // Robolectric reports the activity's window as GONE, so the Chronometer would not tick: shown, as on a phone
        screen.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(Duration.ofMillis(100));
        // The battery level is read after a short idle, once the connection has settled; this
        // patch is expected at 90%.
        assertEquals("90%", ((TextView) screen.findViewById(R.id.ecg_electric_quantity)).getText().toString());
        return screen;
    }

    @Test
    public void measuresShowsTheRateAndSavesTheRecord() throws Exception {
        EcgPatchSimulator patch = new EcgPatchSimulator(0x5A);
        HeartRateEcgActivity screen = connect(patch);

        click(screen, R.id.ecg_layout_time_selector);
        // The second choice in the duration dialog is one hour.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hr_ra_time02).performClick();
        assertEquals("1小时", ((TextView) screen.findViewById(R.id.ecg_time)).getText().toString());

        click(screen, R.id.ecg_action_start);
        // Nine simulated seconds give the screen time to work out a rate from the 75 bpm signal.
        idle(Duration.ofSeconds(9));
        assertEquals("75", ((TextView) screen.findViewById(R.id.ecg_heartbeat)).getText().toString());
        assertEquals("0.25%", ((TextView) screen.findViewById(R.id.ecg_pass_rate)).getText().toString());
        assertTrue(((CurveView) screen.findViewById(R.id.ecg)).currentPointsCount > 0);
        // Back is refused while measuring: a toast shows and the screen stays open.
        screen.onBackPressed();
        idle(Duration.ofMillis(10));
        assertEquals("正在测量中", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        click(screen, R.id.ecg_action_end);
        // Ending saves the record; 600 ms covers the save before MMKV is read.
        idle(Duration.ofMillis(600));
        List<RecordBean3> records = MMKVUtils.getEcgData();
        // The newest record is last in the stored list.
        RecordBean3 saved = records.get(records.size() - 1);
        assertEquals("75", saved.getHeartRate());
        // the raw samples as the patch sent them, little-endian int16
        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(new File(saved.getFilePath() + ".data").toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int[] beat = EcgPatchSimulator.synthetic(75);
        // The first 60 samples must match the synthetic 75 bpm beat one for one; each short is
        // widened to compare with the int values.
        for (int i = 0; i < 60; i++) assertEquals(beat[i], data.getShort());
        Intent record = shadowOf(screen).getNextStartedActivity();
        assertEquals(HeartRateEcgRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("1", record.getStringExtra("from"));
        assertEquals(saved.getFilePath(), record.getStringExtra("path"));
    }

    @Test
    public void theChosenDurationEndsTheMeasurement() throws Exception {
        HeartRateEcgActivity screen = connect(new EcgPatchSimulator(0x5A));
        click(screen, R.id.ecg_action_start);
        // With no duration chosen, nothing has ended after 119 simulated seconds, but the record
        // screen has started by 122.
        idle(Duration.ofSeconds(119));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        idle(Duration.ofSeconds(3));
        assertEquals(HeartRateEcgRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The curve is the native low-pass filtered signal: a patch sending noise at half the sample rate draws flat, with no rate. */
    @Test
    public void theCurveIsLowPassFiltered() throws Exception {
        File samples = File.createTempFile("ecg-noise", ".txt");
        // 500 samples alternating between +800 and -800, the fastest swing a sampled signal can
        // carry.
        Files.write(samples.toPath(), String.join(" ", java.util.Collections.nCopies(250, "800 -800")).getBytes());
        // Set before the patch is created and cleared in finally, because system properties are
        // JVM-wide and would leak into later tests.
        System.setProperty("ecg.patch.samples", samples.getPath());
        try {
            HeartRateEcgActivity screen = connect(new EcgPatchSimulator(0x5A));
            click(screen, R.id.ecg_action_start);
            idle(Duration.ofSeconds(6));
            CurveView curve = screen.findViewById(R.id.ecg);
            float max = 0;
            // Unfiltered, a sample of 800 would be drawn at 800 / 1000 * 31 = 24.8 dp, so a peak
            // under 1 over the first 500 points shows the filter took the noise out.
            for (int i = 0; i < 500; i++) max = Math.max(max, Math.abs(curve.points.get(i).pointY));
            assertTrue("drawn up to " + max, max < 1); // unfiltered: 800 / 1000 * 31 dp
            // A signal with no beats leaves the rate field empty.
            assertEquals("", ((TextView) screen.findViewById(R.id.ecg_heartbeat)).getText().toString());
        } finally {
            System.clearProperty("ecg.patch.samples");
        }
    }

    private static void idle(Duration time) {
        // idleFor advances the paused main looper's clock and runs every task that falls due, so
        // timers fire with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
