/*
 * Shared helpers for the plan tests: signIn writes the user's id, a token and a name into the
 * app's preferences, and myPlan builds the plan screen, waits until it has loaded and returns its
 * list. Every controller myPlan creates is kept in OPEN until closeAll destroys it after the test.
 * header, stat and cards all read from the list's row 0.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.HealthPlanActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the plan tests share: a plan user (4401-4403, each with its own seeded day), my plan on screen. */
final class PlanSupport {

    /** My plan screens opened, closed after each test: open ones stay on the bus and take the next test's events. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.ArrayList<>();

    private PlanSupport() {
    }

    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> screen : OPEN) screen.pause().stop().destroy();
        OPEN.clear();
    }

    static void signIn(String id) {
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId(id);
        // The token is built from the id, and every plan user gets the same display name.
        sp.saveToken("token-" + id);
        sp.saveUserName("计划用户");
    }

    /** My plan, loaded: its list (header at 0, recommended row at 1). */
    static RecyclerView myPlan(HealthPlanActivity[] into) {
        org.robolectric.android.controller.ActivityController<HealthPlanActivity> screen = Robolectric.buildActivity(HealthPlanActivity.class).setup();
        // The controller is recorded before the wait, so it is closed even if loading times out.
        OPEN.add(screen);
        into[0] = screen.get();
        RecyclerView list = into[0].findViewById(R.id.recycler_view);
        // stat returns an empty string while the header row is not laid out, so the wait keeps
        // polling instead of failing on a null view.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && !stat(list).isEmpty()));
        return list;
    }

    static View header(RecyclerView list) {
        return ContentSupport.row(list, 0);
    }

    static String stat(RecyclerView list) {
        View header = header(list);
        return header == null ? "" : ((TextView) header.findViewById(R.id.item_plan_stat)).getText().toString();
    }

    static RecyclerView cards(RecyclerView list) {
        // Unlike stat, this expects the header row to be present and throws if it is not.
        return header(list).findViewById(R.id.header_view_recyclerView);
    }
}
