/*
 * Checks the glucose record screen against readings posted to the local stub server: two values
 * are stored for user 615 a second apart, then the screen's list must show both, the later one
 * first, each with its mmol suffix.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.equipment.BloodSugarRecordActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.StubServer;

/** Glucose records (BloodSugarRecordActivity): the user's stored readings, newest first. */
@RunWith(AppTestRunner.class)
public class GlucoseRecordTest {

    @Test
    public void listsTheStoredReadingsNewestFirst() throws Exception {
        StubServer.ensureStarted();
        // The screen reads the signed-in user from SPUtil1, so the id saved here must match the
        // userId in the posted readings.
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("615");
        for (String value : new String[]{"5.6", "7.254"}) {
            // Each reading goes straight to the add endpoint as a query string appended to
            // API.POST_ADD_USER_BLOODSUGAR; the response is closed unread.
            new OkHttpClient().newCall(new Request.Builder().url(API.POST_ADD_USER_BLOODSUGAR + "bloodSugar=" + value + "&userId=615").build()).execute().close();
            Thread.sleep(1100); // one second apart: createTime orders them
        }
        Activity screen = Robolectric.buildActivity(BloodSugarRecordActivity.class).setup().get();
        // The list fills only after the screen's own request returns, so the test waits for a
        // known row before reading them all.
        assertTrue(waitFor(() -> texts(screen.findViewById(R.id.c2_sugar_recycler)).contains("5.6mmol")));
        List<String> rows = texts(screen.findViewById(R.id.c2_sugar_recycler));
        // 7.254 must show as 7.25mmol, cut to two decimals; the check that its index is at least 0
        // is needed because a missing row gives -1, which would also count as "before".
        assertTrue(rows.toString(), rows.indexOf("7.25mmol") < rows.indexOf("5.6mmol") && rows.indexOf("7.25mmol") >= 0);
        // Counting rows that end in mmol makes sure no third reading is listed.
        assertEquals(2, rows.stream().filter(t -> t.endsWith("mmol")).count());
    }
}
