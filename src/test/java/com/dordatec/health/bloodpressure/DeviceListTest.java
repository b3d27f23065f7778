/*
 * Tests BluetoothDeviceListActivity with Robolectric's Bluetooth shadows. The first test opens the
 * list for a result from BindBloodPressureHardwareActivity and feeds it two discovered devices, a
 * band and a BpMeterSimulator meter. It checks that only the meter is listed and that tapping it
 * returns that device. The second test turns Bluetooth support off and checks that closing the
 * hint dialog closes the screen.
 */
package com.dordatec.health.bloodpressure;

import static com.dordatec.health.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.device.BpMeterSimulator;
import com.dordatec.health.ui.blood_pressure.BindBloodPressureHardwareActivity;
import com.dordatec.health.ui.blood_pressure.BluetoothDeviceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

/** Device list (BluetoothDeviceListActivity) opened from BindBloodPressureHardwareActivity. */
@RunWith(AppTestRunner.class)
public class DeviceListTest {

    @Test
    public void listsTheMeterOnlyAndReturnsTheTappedOne() {
        // Location permission is granted before the screens start; the discovery check below
        // depends on the list being able to scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BpMeterSimulator meter = new BpMeterSimulator("Bioland-BPM");
        Activity bind = Robolectric.buildActivity(BindBloodPressureHardwareActivity.class).setup().get();
        click(bind, R.id.tv_action);
        // The list is opened for a result, so its intent is read from the for-result record rather
        // than from getNextStartedActivity.
        Intent open = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothDeviceListActivity.class.getName(), open.getComponent().getClassName());

        // Built with the same intent, so its extras match the real launch.
        Activity list = Robolectric.buildActivity(BluetoothDeviceListActivity.class, open).setup().get();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:55:44:33:22:11");
        // A named device that is not the meter, giving the list something to filter out.
        shadowOf(band).setName("Mi Band");
        // Delivered as an ACTION_FOUND broadcast, the same way the meter announces itself below.
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, band));
        meter.announce(list);
        // The broadcasts are handled on the main looper, so it is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // A fixed 1080x1920 measure and layout creates the row views; without it
        // findViewHolderForAdapterPosition gives null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // One row: the band was dropped and the meter kept.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bioland-BPM", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(BpMeterSimulator.ADDRESS, ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The chosen device comes back as a parcelable extra under BLUETOOTH_DEVICE.
        BluetoothDevice chosen = shadowOf(list).getResultIntent().getParcelableExtra(BluetoothDeviceListActivity.BLUETOOTH_DEVICE);
        assertEquals(BpMeterSimulator.ADDRESS, chosen.getAddress());
    }

    @Test
    public void withoutBluetoothTheHintClosesTheScreen() {
        // With support turned off, the platform reports no Bluetooth adapter, and the screen
        // answers that with the hint dialog checked below.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Activity list = Robolectric.buildActivity(BluetoothDeviceListActivity.class).setup().get();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("当前设备不支持蓝牙", ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        hint.findViewById(R.id.iv_dialog_close).performClick();
        assertTrue(list.isFinishing());
    }
}
