/*
 * Tests the ambulatory blood-pressure tab of the equipment screen against the stub server, with
 * native graphics so that a real QR image can be produced. Before any screen is built, each test
 * saves a user id and token through SPUtil1. The first test points the system property
 * zxing.scan.image at a PNG encoding a device id, builds the scan screen, and expects it to finish
 * and a dialog to ask about taking over a device bound to another user. It then pages through the
 * records, opens the report and unbinds. The second test binds a device over HTTP, clears the
 * stored DEVICE_ID and checks that unbinding still works. ambulatoryTab() and open() idle the main
 * looper around each tap so posted work and fragment attachment finish before the assertions.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.equipment.AmbulatoryBloodReadActivity;
import com.dordatec.health.other.equipment.BindingDeviceActivity;
import com.dordatec.health.other.equipment.EquipmentItemFragment2;
import com.dordatec.health.other.equipment.LocalPdfActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.main.EquipmentActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Ambulatory BP tab (EquipmentItemFragment2): bind by QR scan with the "bound to another user" confirm, records, PDF, unbind. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AmbulatoryBpTest {

    @Test
    public void bindByScanReadRecordsOpenReportAndUnbind() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("607");
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveToken("token-607");
        // The camera and storage permissions are granted up front, so the shadow reports them as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("zxing.scan.image", qr("BP-ABPM-0099").getAbsolutePath());

        FragmentActivity screen = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        View tab = ambulatoryTab(screen);
        TextView action = tab.findViewById(R.id.equipment_action2);
        View group = tab.findViewById(R.id.blood_pre_action_group);
        // Unbound state: the action reads "绑定设备" and the record and report group is hidden.
        assertTrue(waitFor(() -> "绑定设备".contentEquals(action.getText())));
        assertEquals(View.GONE, group.getVisibility());

        // scan: the device is bound to user 608, so the switch is asked
        assertEquals(BindingDeviceActivity.class.getName(), open(screen, tab, R.id.equipment_action2).getComponent().getClassName());
        Activity scan = Robolectric.buildActivity(BindingDeviceActivity.class).setup().get();
        assertTrue(waitFor(scan::isFinishing));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前设备已绑定其他用户，是否切换为当前用户？", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        // Confirming the switch binds the device to 607: the label turns to "解除绑定", a toast
        // appears, the group shows and the stub stores the binding.
        ask.findViewById(R.id.dialog_determine).performClick();
        assertTrue(waitFor(() -> "解除绑定".contentEquals(action.getText())));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, group.getVisibility());
        assertTrue(StubServer.records("bpDevices").contains("{\"equipmentId\":\"BP-ABPM-0099\",\"userId\":\"607\"}"));

        // records, 20 a page
        Intent read = open(screen, tab, R.id.text_action_01);
        Activity records = Robolectric.buildActivity(AmbulatoryBloodReadActivity.class, read).setup().get();
        RecyclerView list = records.findViewById(R.id.smart_recyclerView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20));
        loadMore(records.findViewById(R.id.smart_refresh_Layout));
        // The first page holds 20 records, and one load-more brings the total to 23.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 23));

        // report: generated URL downloaded, then shown
        tab.findViewById(R.id.text_action_02).performClick();
        // peekNextStartedActivity leaves the intent queued, so the waiting does not consume it.
        // getNextStartedActivity then takes it.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocalPdfActivity.class.getName(), pdf.getComponent().getClassName());

        // unbind
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.equipment_action2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否解除设备绑定", ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString());
        // Confirming the unbind dialog resets the label, and the stub no longer holds the device.
        confirm.findViewById(R.id.dialog_determine).performClick();
        assertTrue(waitFor(() -> "绑定设备".contentEquals(action.getText())));
        assertTrue(!StubServer.records("bpDevices").contains("BP-ABPM-0099"));
    }

    @Test
    public void aDeviceBoundBeforeThisInstallUnbinds() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("609");
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveToken("token-609");
        boolean[] bound = {false};
        // Binds device BP-ABPM-0107 to user 609 directly through the binding endpoint. The answer
        // callback sets bound[0] once the request succeeds.
        com.zhy.http.okhttp.OkHttpUtils.get().url(com.dordatec.health.http.API.GET_BINDING_DEVICE).addParams("equipmentId", "BP-ABPM-0107")
                .addParams("userId", "609").build().execute(EquipmentTabsTest.answer(bound, 0));
        assertTrue(waitFor(() -> bound[0]));
        // Even without the stored id, the tab reads the bound state and unbinds, with its own
        // toast.
        com.tencent.mmkv.MMKV.defaultMMKV().remove("DEVICE_ID"); // a new install keeps no id

        TextView action = ambulatoryTab(Robolectric.buildActivity(EquipmentActivity.class).setup().get()).findViewById(R.id.equipment_action2);
        assertTrue(waitFor(() -> "解除绑定".contentEquals(action.getText())));
        action.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_determine).performClick();
        assertTrue(waitFor(() -> "绑定设备".contentEquals(action.getText())));
        assertEquals("设备已经解绑", ShadowToast.getTextOfLatestToast());
        assertTrue(!StubServer.records("bpDevices").contains("BP-ABPM-0107"));
    }

    /** The ambulatory tab (the pager's fourth page) of the equipment screen, selected. */
    private static View ambulatoryTab(FragmentActivity screen) {
        ViewPager pager = screen.findViewById(R.id.content_Viewpager);
        // Index 3 is the fourth page. Idling lets the pager attach that fragment before the search
        // below.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        // Looks among the child fragments of the fragment in flayout_main. The last matching
        // fragment wins, and the result is null when none matches.
        for (Fragment f : screen.getSupportFragmentManager().findFragmentById(R.id.flayout_main).getChildFragmentManager().getFragments()) {
            if (f instanceof EquipmentItemFragment2) tab = f.getView();
        }
        return tab;
    }

    private static Intent open(Activity screen, View tab, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static File qr(String text) throws Exception {
        // Each module of the 240×240 matrix becomes one pixel: black (0) when set, white
        // (0xFFFFFF) otherwise.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        // A temporary PNG, so its path can be handed to the scanner through the system property.
        File f = File.createTempFile("bp-device", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }
}
