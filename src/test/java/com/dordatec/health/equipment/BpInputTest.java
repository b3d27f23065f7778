/*
 * Drives the blood-pressure entry screen through its rejection toasts and one accepted save. User
 * 609 and its token are stored in SPUtil1 before the activity is built, so the save request
 * carries that id. The save helper fills the three fields, clears the toast record, clicks save
 * and returns the newest toast, so each assertion sees only the message from its own click. The
 * accepted save is then checked three ways: the hint activity that was started, the record on the
 * stub server, and the verdict the hint screen shows when built from that same intent.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.equipment.BloodPressureHintActivity2;
import com.dordatec.health.other.equipment.BloodPressureInputActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Blood-pressure entry of the equipment tab (BloodPressureInputActivity): checks, save, hint screen. */
@RunWith(AppTestRunner.class)
public class BpInputTest {

    @Test
    public void checksThenSavesAndOpensTheHint() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("609");
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveToken("token-609");
        BloodPressureInputActivity screen = Robolectric.buildActivity(BloodPressureInputActivity.class).setup().get();
        // The time field is filled in on setup in the yyyy-MM-dd HH:mm:ss shape. Only the format
        // is checked, since the value depends on the clock.
        assertTrue(text(screen, R.id.bp_input_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // Each bad input targets one rule: an empty high value, 241 over the 240 cap, low 110
        // above high 100, heart rate 181 over 180, the letter O in 12O, and 7x as heart rate.
        assertEquals("高压或低压数据不能为空，请重新填写！", save(screen, "", "70", ""));
        assertEquals("高压或低压最大240", save(screen, "241", "70", ""));
        assertEquals("低压不可大于高压,请重新填写", save(screen, "100", "110", ""));
        assertEquals("心率输入不能大于180", save(screen, "120", "80", "181"));
        assertEquals("高压或低压数据格式不正确，请重新填写！", save(screen, "12O", "80", ""));
        assertEquals("心率数据格式不正确，请重新填写！", save(screen, "120", "80", "7x"));
        // An empty heart-rate field is accepted, and the stored record below shows it was sent as
        // "0".
        save(screen, "138", "88", "");
        // The save goes through the stub server asynchronously, so the test polls for the started
        // activity instead of checking it right after the click.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent hint = shadowOf(screen).getNextStartedActivity();
        assertEquals(BloodPressureHintActivity2.class.getName(), hint.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        String stored = StubServer.records("bloodPressures");
        assertTrue(stored, stored.contains("\"hyper\":\"138\",\"hypo\":\"88\",\"heartrate\":\"0\""));
        assertTrue(stored, stored.contains("\"loginUserId\":\"609\""));
        // Built from the intent the input screen sent, the hint screen must judge 138/88 as 正常.
        BloodPressureHintActivity2 shown = Robolectric.buildActivity(BloodPressureHintActivity2.class, hint).setup().get();
        assertEquals("判定结果为:正常", text(shown, R.id.tv_blood_pressure));
    }

    private static String save(BloodPressureInputActivity screen, String high, String low, String heart) {
        ((TextView) screen.findViewById(R.id.bp_input_max)).setText(high);
        ((TextView) screen.findViewById(R.id.bp_input_min)).setText(low);
        ((TextView) screen.findViewById(R.id.bp_input_heart)).setText(heart);
        // Without this reset, a click that shows no toast would return the previous step's
        // message.
        ShadowToast.reset();
        click(screen, R.id.bp_input_save);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
