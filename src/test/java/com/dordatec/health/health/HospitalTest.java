/*
 * Sets up user 301 with a real name, a phone in HealthApp's user data, and stub coordinates in
 * system properties. It walks the hospital list from its first, unlocated page to a located one
 * and books the nearest hospital through the form, checking the form's validation and time picker.
 * The booking is then checked in the stub server, in the form's result, and in a fresh list and
 * info screen. The second test only checks that the pattern page leads to the hospital list.
 * confirm and collect drive the date-time dialog by walking its view tree.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ArticleInfoTest.records;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static com.dordatec.health.health.ContentSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.health.BianZhengFenXingActivity;
import com.dordatec.health.ui.health.HospitalInfoActivity;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.ui.health.HospitalMakeActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Hospitals near the fix, and a booking stored, confirmed and shown. */
@RunWith(AppTestRunner.class)
public class HospitalTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        ContentSupport.signIn();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveRealName("王五");
        // The booking form fills the phone field from this user data, which is why the field
        // starts as 13800000301 below.
        HealthApp.setUserData(new Gson().fromJson("{\"phoneNo\":\"13800000301\"}", LoginResponse.UserData.class));
        // Coordinates for the stubbed location, set before any screen is built, so the grant below
        // already finds them.
        System.setProperty("stub.location.lat", "31.2990");
        System.setProperty("stub.location.lng", "121.5990");
    }

    @Test
    public void nearestFirstBookingStoredAndShownBooked() {
        HospitalListActivity list = Robolectric.buildActivity(HospitalListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // the first page, without a fix, while the screen asks for the location permission
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4));
        assertEquals("市第一人民医院", texts(row(rows, 0)).get(0));
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Granting in the shadow and then calling onRequestPermissionsResult by hand stands in for
        // the system dialog's answer; 0 is PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        list.onRequestPermissionsResult(HospitalListActivity.REQUEST_PERMISSION_CODE_LOCATION, location, new int[]{0});
        // the fix is beside the community centre: now first, metres away
        assertTrue(waitFor(() -> texts(row(rows, 0)).contains("区社区卫生服务中心")));
        List<String> first = texts(row(rows, 0));
        // The nearest row shows whole metres, such as 350m, while row 2 is shown in kilometres
        // with one decimal, such as 1.2km.
        assertTrue(first.toString(), first.contains("预约") && first.stream().anyMatch(t -> t.matches("\\d+m")));
        assertTrue(texts(row(rows, 2)).toString(), texts(row(rows, 2)).stream().anyMatch(t -> t.matches("\\d+\\.\\dkm")));

        Intent make = tap(list, row(rows, 0).findViewById(R.id.tv_subscribe));
        // The subscribe button passes hospital id 3 as ID, and the stored booking later carries it
        // as hospitalId.
        assertEquals("3", make.getStringExtra("ID"));
        HospitalMakeActivity form = Robolectric.buildActivity(HospitalMakeActivity.class, make).setup().get();
        assertEquals("13800000301", ((EditText) form.findViewById(R.id.host_input_phone)).getText().toString());
        ((EditText) form.findViewById(R.id.host_input_name)).setText("");
        click(form, R.id.host_up_data);
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.host_input_name)).setText("王五");
        ((EditText) form.findViewById(R.id.host_input_phone)).setText("1380000");
        click(form, R.id.host_up_data);
        assertEquals("手机号输入有误！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.host_input_phone)).setText("13800000301");

        // the picker refuses a time less than 5 minutes ahead and opens again; a year ahead is taken
        click(form, R.id.host_time_selector);
        // With the year unchanged, the picker stays at about the current time, which is inside the
        // 5-minute margin, so the toast appears and a picker dialog is showing again.
        confirm(ShadowDialog.getLatestDialog(), 0);
        assertEquals("请选择大于当前时间5分钟以上", ShadowToast.getTextOfLatestToast());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // One year ahead is accepted, and the chosen text lands in the selector field whose value
        // the booking sends.
        confirm(again, 1);
        String time = ((TextView) form.findViewById(R.id.host_time_selector)).getText().toString();
        assertTrue(time, time.startsWith(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1)));

        click(form, R.id.host_up_data);
        // Fields are matched as adjacent JSON text, so these checks also depend on the order of
        // the stored keys.
        assertTrue(waitFor(() -> records("hospitalBookings").contains("\"hospitalId\":\"3\",\"userId\":\"301\"")));
        assertTrue(records("hospitalBookings").contains("\"appointTime\":\"" + time + "\",\"name\":\"王五\",\"phone\":\"13800000301\""));
        // The success dialog is a new dialog, so waiting until the latest dialog is no longer the
        // picker tells when the booking answer has arrived.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != again));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("恭喜您！预约成功"));
        done.findViewById(R.id.make_yes).performClick();
        assertTrue(form.isFinishing());
        // The form finishes with RESULT_OK and returns the chosen time under "time".
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(time, shadowOf(form).getResultIntent().getStringExtra("time"));

        // the list has no result handler: opened again, it shows the booking; the permission is now held, so
        // the fix's refresh is sent before the first answer comes, and its answer replaces the rows (not appended)
        HospitalListActivity again2 = Robolectric.buildActivity(HospitalListActivity.class).setup().get();
        RecyclerView rows2 = again2.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> texts(row(rows2, 0)).contains("区社区卫生服务中心") && rows2.getAdapter().getItemCount() == 4));
        assertTrue(texts(row(rows2, 0)).contains("已预约"));
        // On a booked hospital, subscribe only shows the 已预约 toast, so the returned intent is not
        // used.
        tap(again2, row(rows2, 0).findViewById(R.id.tv_subscribe));
        assertEquals("已预约", ShadowToast.getTextOfLatestToast());
        Intent info = tap(again2, row(rows2, 0));
        HospitalInfoActivity infoScreen = Robolectric.buildActivity(HospitalInfoActivity.class, info).setup().get();
        RecyclerView infoRows = infoScreen.findViewById(R.id.recyclerView);
        // Laying out the first row binds the booking notice, which must quote the same time string
        // that was booked.
        row(infoRows, 0);
        assertTrue(texts(infoRows).toString(), texts(infoRows).contains("您当前已经预约成功，请于" + time + "到达该医院就诊"));
    }

    /** The static pattern page (manifest entry only) opens the hospital list. */
    @Test
    public void patternPageOpensHospitals() {
        // Only the title, the non-empty content text and the target of the check button are
        // asserted.
        BianZhengFenXingActivity page = Robolectric.buildActivity(BianZhengFenXingActivity.class).setup().get();
        assertTrue(texts(page.findViewById(R.id.titlebar)).contains("高血压中医辨证分型"));
        assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().length() > 0);
        click(page, R.id.tv_do_check);
        assertEquals(HospitalListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sets the year wheel ahead by the given years and taps 确定. */
    private static void confirm(Dialog picker, int years) {
        // Moves only the first NumberPicker in tree order, taken as the year wheel, and clicks the
        // first text reading 确定. The final idle lets the dialog's result and any toast arrive
        // before the caller checks them.
        List<View> all = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof NumberPicker) {
                NumberPicker year = (NumberPicker) v;
                year.setValue(year.getValue() + years);
                break;
            }
        }
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
                break;
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order walk that lists the root and every descendant, so pickers and texts nested at any
     * depth are found.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
