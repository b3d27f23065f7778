/*
 * Builds the equipment host with user 612 stored and checks its title bar and the four tab labels
 * in order. Then, for each pager page, it clicks app_title_upData and checks which history
 * activity was started, and finally that back finishes the host.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.equipment.AmbulatoryBloodReadActivity;
import com.dordatec.health.other.equipment.BloodPressureReadActivity;
import com.dordatec.health.other.equipment.BloodSugarRecordActivity;
import com.dordatec.health.other.equipment.HeartRateEcgRecordActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.main.EquipmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** The equipment host's four tabs, and 历史 opening the history of the tab in front. */
@RunWith(AppTestRunner.class)
public class EquipmentHostTest {

    @Test
    public void fourTabsAndTheirHistories() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("612");
        FragmentActivity screen = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        List<String> top = texts(screen.findViewById(R.id.equipment_xTabLayout));
        assertEquals(java.util.Arrays.asList("血压计", "心电仪", "血糖仪", "动态血压"), top);
        assertEquals("健康设备", texts(screen.findViewById(R.id.app_title)).get(0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.app_title_back).getVisibility());

        ViewPager pager = screen.findViewById(R.id.content_Viewpager);
        // Indexed by pager position, in the same order as the tab labels asserted above.
        Class<?>[] history = {BloodPressureReadActivity.class, HeartRateEcgRecordActivity.class,
                BloodSugarRecordActivity.class, AmbulatoryBloodReadActivity.class};
        // The pages are visited out of order (2, 0, 3, 1), so a screen that always opened one
        // fixed history or the previous page's history would fail.
        for (int tab : new int[]{2, 0, 3, 1}) {
            pager.setCurrentItem(tab);
            // Idling lets the page change and anything it posts run before the click reads the
            // current page.
            shadowOf(Looper.getMainLooper()).idle();
            click(screen, R.id.app_title_upData);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals(history[tab].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        click(screen, R.id.app_title_back);
        assertTrue(screen.isFinishing());
    }
}
