/*
 * Drives the prescription screens against the stub server. A plain activity launches the list for
 * user 713 through its static starter, and the captured intent builds the list. Paging, the detail
 * and swipe delete are then checked in turn. Each step waits on the adapter count because loading
 * runs off the test thread, and the server's stored prescriptions decide whether the delete really
 * happened.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.bean.PatientListBean;
import com.dordatec.health.other.more.PrescriptionActivity;
import com.dordatec.health.other.more.PrescriptionInFoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Prescriptions: the paged list, a prescription's detail, swipe delete. */
@RunWith(AppTestRunner.class)
public class PrescriptionTest {

    @Test
    public void listPagesOpensTheDetailAndDeletes() throws Exception {
        StubServer.ensureStarted();
        PatientListBean own = new PatientListBean();
        own.setUserId("713");
        // The starter needs a real Activity to launch from; its started intent is then replayed to
        // build the list screen with the same extras.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PrescriptionActivity.actionActivity(caller, own);
        Intent start = shadowOf(caller).getNextStartedActivity();
        PrescriptionActivity list = Robolectric.buildActivity(PrescriptionActivity.class, start).setup().get();
        RecyclerView rows = list.findViewById(R.id.smart_recyclerView);
        // The first page holds ten rows; loading more brings the total to twelve, so the stub
        // serves two rows on the second page.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 10));
        loadMore(list.findViewById(R.id.smart_refresh_Layout));
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 12));

        // Row 0 is the record checked in the detail and deleted below, so both steps depend on the
        // list keeping its order.
        rows.getChildAt(0).findViewById(R.id.item_pre_layout).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(PrescriptionInFoActivity.class.getName(), info.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(PrescriptionInFoActivity.class, info).setup().get();
        String shown = texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("CF20260001") && shown.contains("氨氯地平片 5mg 每日一次"));

        rows.getChildAt(0).findViewById(R.id.item_pre_delete).performClick();
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 11));
        // Passing needs the delete to reach the server, not just drop the row from the adapter.
        assertFalse(StubServer.records("prescriptions").contains("CF20260001"));
    }
}
