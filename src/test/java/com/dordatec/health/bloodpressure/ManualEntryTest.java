/*
 * Drives InputBloodPressureByPersonActivity under Robolectric against StubServer, with a user id
 * and token stored in SPUtil1 before each screen is built. One test checks the field colours, the
 * date wheels, and that a save reaches the server and opens the hint screen with its verdict.
 * Another saves without a heart rate and reads the value back on the home fragment. A third runs
 * the input checks and reads their warning dialogs. The helpers find views inside dialogs by
 * walking the view tree.
 */
package com.dordatec.health.bloodpressure;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.TestSupport;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.blood_pressure.BloodPressureHintActivity2;
import com.dordatec.health.ui.blood_pressure.BloodPressureManageFragment;
import com.dordatec.health.ui.blood_pressure.InputBloodPressureByPersonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Manual entry (InputBloodPressureByPersonActivity): colours, time picker, checks, save, hint screen. */
@RunWith(AppTestRunner.class)
public class ManualEntryTest {

    private InputBloodPressureByPersonActivity screen;

    @Before
    public void setUp() throws Exception {
        // The stub server must be running before any save posts to it.
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        SPUtil1.newInstance(app).saveId("602");
        SPUtil1.newInstance(app).saveToken("token-602");
        // setup() takes the screen through create, start and resume, so its views exist for
        // typing.
        screen = Robolectric.buildActivity(InputBloodPressureByPersonActivity.class).setup().get();
    }

    @Test
    public void typedValuesArePickedTimedSavedAndJudged() throws Exception {
        type(R.id.etv_max, "150");
        type(R.id.etv_min, "70");
        type(R.id.etv_heart, "110");
        // A high of 150 shows red, a low of 70 green and a heart rate of 110 red; retyping the
        // heart rate as 72 turns it green, so the colour follows each edit.
        assertEquals(color(R.color.red), text(R.id.etv_max).getCurrentTextColor());
        assertEquals(color(R.color.green), text(R.id.etv_min).getCurrentTextColor());
        assertEquals(color(R.color.red), text(R.id.etv_heart).getCurrentTextColor());
        type(R.id.etv_heart, "72");
        assertEquals(color(R.color.green), text(R.id.etv_heart).getCurrentTextColor());

        click(screen, R.id.tv_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The wheels are collected in tree order: year, month, day, hour, minute. 2024/3/5 8:30
        // must appear zero-padded as "2024年03月05日 08:30".
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(5);
        wheels.get(3).setValue(8);
        wheels.get(4).setValue(30);
        // The picker's confirm control is found by its text and clicked.
        for (TextView t : textViews(picker.getWindow().getDecorView())) if ("完成".contentEquals(t.getText())) t.performClick();
        assertEquals("2024年03月05日 08:30", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());

        click(screen, R.id.tv_save);
        // The save completes asynchronously, so the test waits for the next started activity.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent hint = shadowOf(screen).getNextStartedActivity();
        assertEquals(BloodPressureHintActivity2.class.getName(), hint.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        String stored = StubServer.records("bloodPressures");
        // The match stops after the minute and its ":", so the seconds are not checked; the heart
        // rate is the last value typed, 72.
        assertTrue(stored, stored.contains("\"hyper\":\"150\",\"hypo\":\"70\",\"heartrate\":\"72\",\"datetime\":\"2024-03-05 08:30:"));

        // The captured intent is fed to a fresh hint screen, which shows the high value as float
        // text, "150.0", together with its verdict.
        BloodPressureHintActivity2 shown = Robolectric.buildActivity(BloodPressureHintActivity2.class, hint).setup().get();
        assertEquals("判定结果为:高血压", ((TextView) shown.findViewById(R.id.tv_blood_pressure)).getText().toString());
        assertEquals("150.0", ((TextView) shown.findViewById(R.id.blood_pre_hei)).getText().toString());
    }

    @Test
    public void withoutHeartRateTheReadingIsSavedAndTheHomeShowsIt() throws Exception {
        // a user with no readings yet; the heart rate is left empty (sent as "")
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("6031");
        type(R.id.etv_max, "126");
        type(R.id.etv_min, "84");
        click(screen, R.id.tv_save);
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the lookup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BloodPressureManageFragment.newInstance()).commitNow();
        TextView record = host.findViewById(R.id.tv_record);
        // The home view shows high/low without the heart rate and fills in only after its request
        // returns, hence the wait.
        assertTrue(waitFor(() -> "126/84".contentEquals(record.getText())));
    }

    @Test
    public void checksWarnBeforeAnythingIsSent() throws Exception {
        // A snapshot of the stored records, compared at the end.
        String before = StubServer.records("bloodPressures");
        // Each call types all three fields, saves and returns the warning text; in order: empty
        // high, a value over 240, low above high, heart rate over 180, and non-numeric input.
        assertEquals("添加高压/低压/数据不能为空!", warnAfterSave("", "80", ""));
        assertEquals("高压或低压最大240", warnAfterSave("250", "80", ""));
        assertEquals("低压不可大于高压,请重新填写", warnAfterSave("90", "100", ""));
        assertEquals("心率输入不能大于180", warnAfterSave("120", "80", "190"));
        assertEquals("请输入有效的数字", warnAfterSave("12a", "80", "7x"));
        // 240/240/180 sits on every limit and raises no warning, so the limits are inclusive and
        // this entry is saved.
        assertEquals("", warnAfterSave("240", "240", "180").isEmpty() ? "" : "no warning expected");
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // The store grew, from the one entry that passed the checks.
        assertTrue(before.length() < StubServer.records("bloodPressures").length());
    }

    private String warnAfterSave(String high, String low, String heart) {
        type(R.id.etv_max, high);
        type(R.id.etv_min, low);
        type(R.id.etv_heart, heart);
        // The latest dialog before the save is remembered; if the latest dialog afterwards is a
        // different one, it is the warning, otherwise "" is returned.
        Dialog last = ShadowDialog.getLatestDialog();
        click(screen, R.id.tv_save);
        Dialog warn = ShadowDialog.getLatestDialog();
        if (warn == last || warn == null) return "";
        warn.dismiss();
        return ((TextView) warn.findViewById(R.id.tv_content)).getText().toString();
    }

    private void type(int id, String value) {
        text(id).setText(value);
    }

    private TextView text(int id) {
        return screen.findViewById(id);
    }

    private int color(int res) {
        return ContextCompat.getColor(screen, res);
    }

    /**
     * Depth-first, with children in order, so the wheels come out in layout order.
     */
    private static void collect(android.view.View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) into.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), into);
        }
    }

    private static List<TextView> textViews(android.view.View v) {
        List<TextView> out = new ArrayList<>();
        collectTexts(v, out);
        return out;
    }

    private static void collectTexts(android.view.View v, List<TextView> into) {
        // Subclasses such as Button also count; a TextView is collected and not descended into.
        if (v instanceof TextView) into.add((TextView) v);
        else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectTexts(((android.view.ViewGroup) v).getChildAt(i), into);
        }
    }
}
