package com.dordatec.health.inspect;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.TestSupport;
import com.dordatec.health.other.inspect.ComboListActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The check-up tests' user (id 710 of users.json, profile complete) and the screens they open. */
final class InspectFlow {

    private InspectFlow() {
    }

    static void login() {
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId("710");
        sp.saveToken("token-710");
        // The order screens show this name as the person being examined.
        sp.saveUserName("体检员工");
        sp.saveRealName("体检员工");
        sp.saveSex("0");
        sp.saveIdCard("110101199001011234");
    }

    /**
     * Sets the device's clock to the 1st of the real clock's next month, noon in GMT+8 (the stand-in's today is the real
     * one, so that month is a future one for it too), and answers that day.
     */
    static java.time.LocalDate nextMonthsFirst() {
        // For example, any day in March gives April 1st.
        java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1);
        // 04:00 UTC is 12:00 at GMT+8, the noon the comment above names.
        android.os.SystemClock.setCurrentTimeMillis(first.atTime(4, 0).toInstant(java.time.ZoneOffset.UTC).toEpochMilli());
        return first;
    }

    /** A combo's detail screen as the combo list opens it: the first row of the men's or women's east-campus combos. */
    static com.dordatec.health.other.inspect.PersonalActivity detail(boolean women) {
        ComboListActivity list = Robolectric.buildActivity(ComboListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page must land before the filter is tapped, so it cannot replace the women's
        // result.
        assertTrue(TestSupport.waitFor(() -> rows.getChildCount() > 0));
        if (women) {
            TestSupport.click(list, R.id.btn_gril);
            // Both counts must be 1, so row 0 is the women's combo and not a leftover row.
            assertTrue(TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1));
        }
        // Without the filter, row 0 is the first of the unfiltered list.
        rows.getChildAt(0).performClick();
        return Robolectric.buildActivity(com.dordatec.health.other.inspect.PersonalActivity.class, TestSupport.waitNext(list)).setup().get();
    }
}
