/*
 * Opens both BloodPressureHintActivity2 classes with a systolic and diastolic pair. For each level
 * it checks the shown values, the verdict line, the hint text and the background chosen. show
 * passes the two values as double extras, text reads a TextView, and background reports which
 * resource the layout's background was created from.
 */
package com.dordatec.health.bloodpressure;

import static com.dordatec.health.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The two hint screens (other.equipment and ui.blood_pressure copies): values, verdict, hint and background by level. */
@RunWith(AppTestRunner.class)
public class HintScreensTest {

    @Test
    public void verdictHintAndBackgroundFollowTheLevel() {
        Activity low = show(com.dordatec.health.ui.blood_pressure.BloodPressureHintActivity2.class, 85, 55);
        // The extras are doubles, so 85 is shown as 85.0.
        assertEquals("85.0", text(low, R.id.blood_pre_hei));
        assertEquals("55.0", text(low, R.id.blood_pre_low));
        assertEquals("判定结果为:高血压", text(low, R.id.tv_blood_pressure));
        assertTrue(text(low, R.id.tv_blood_pressure_hint).contains("偏低"));
        assertEquals(R.mipmap.ic_bg_celiang_l, background(low));

        // The other.equipment copy reads the same extras and uses the same layout ids.
        Activity high = show(com.dordatec.health.other.equipment.BloodPressureHintActivity2.class, 170, 100);
        assertEquals("判定结果为:高血压", text(high, R.id.tv_blood_pressure));
        assertTrue(text(high, R.id.tv_blood_pressure_hint).contains("中度"));
        assertEquals(R.mipmap.ic_bg_celiang_h, background(high));

        Activity normal = show(com.dordatec.health.ui.blood_pressure.BloodPressureHintActivity2.class, 118, 76);
        assertEquals("判定结果为:正常", text(normal, R.id.tv_blood_pressure));
        assertTrue(text(normal, R.id.tv_blood_pressure_hint).contains("理想"));
        assertEquals(R.mipmap.ic_bg_celiang_z, background(normal));
        // The acknowledgement tap finishes the screen.
        click(normal, R.id.tv_yes_i_know);
        assertTrue(normal.isFinishing());
    }

    private static Activity show(Class<? extends Activity> screen, double high, double low) {
        // Both screens read the keys highBloodPressure and lowBloodPressure, and the values go in
        // as doubles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("highBloodPressure", high).putExtra("lowBloodPressure", low);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int background(Activity a) {
        // Robolectric records the resource id a drawable was created from, which identifies the
        // chosen mipmap without comparing bitmaps.
        return shadowOf(a.findViewById(R.id.blood_pre_layout).getBackground()).getCreatedFromResId();
    }
}
