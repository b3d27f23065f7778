/*
 * Covers the recommended plans' grid and a plan's page: the grid shows 20 plans, and load more
 * adds exactly the remaining two. The first plan's page lists its sub-plans, and one opens the
 * plan detail without a finish button. The second plan's sub-plan opens the music screen. Each
 * screen is built from the intent the previous tap started, so the whole path runs with no
 * activity stack.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static com.dordatec.health.health.ContentSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.HPMusicInfoActivity;
import com.dordatec.health.other.healthplan.HPRecommendPlanActivity;
import com.dordatec.health.other.healthplan.HPRecommendPlanInfoActivity;
import com.dordatec.health.other.healthplan.HPlanInfoActivity;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

import stubserver.StubServer;

/** The recommended plans' paged grid; a plan's page; its sub-plans open their detail or music screen. */
@RunWith(AppTestRunner.class)
public class RecommendedPlansTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        PlanSupport.signIn("4401");
    }

    @Test
    public void pagedGridAndAPlansSubPlans() {
        HPRecommendPlanActivity grid = Robolectric.buildActivity(HPRecommendPlanActivity.class).setup().get();
        RecyclerView cells = grid.findViewById(R.id.smart_recyclerView);
        // The first page holds 20 plans.
        assertTrue(waitFor(() -> cells.getAdapter().getItemCount() == 20));
        // load-more asks for the plans after the 20 shown: the last two, none twice
        ((SmartRefreshLayout) grid.findViewById(R.id.smart_refresh_Layout)).autoLoadMore();
        // Waiting for any change and then asserting exactly 22 makes a repeated page fail the test
        // instead of timing out.
        assertTrue(waitFor(() -> cells.getAdapter().getItemCount() != 20));
        assertEquals(22, cells.getAdapter().getItemCount());
        assertEquals(Arrays.asList("皮肤养护", "静心冥想"), Arrays.asList(texts(row(cells, 20)).get(0), texts(row(cells, 21)).get(0)));

        // tap returns the intent that the first grid cell started, and it is used as is to build
        // the plan's page.
        HPRecommendPlanInfoActivity info = Robolectric.buildActivity(HPRecommendPlanInfoActivity.class, tap(grid, row(cells, 0))).setup().get();
        RecyclerView subPlans = info.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> subPlans.getAdapter().getItemCount() == 3));
        // Row 0 describes the plan itself; the sub-plans follow from row 1.
        assertTrue(texts(row(subPlans, 0)).containsAll(Arrays.asList("控压计划", "控压计划：由健康管理师按日安排的一组小计划。")));
        assertTrue(texts(row(subPlans, 1)).containsAll(Arrays.asList("晨起一杯温水", "稀释血液，平稳晨峰血压")));
        Intent task = tap(info, row(subPlans, 1));
        assertEquals(HPlanInfoActivity.class.getName(), task.getComponent().getClassName());
        // The sub-plan's own id travels in the bean.
        assertEquals("401", ((HPResultBean) task.getSerializableExtra("HPResultBean")).getId());
        // opened from a recommendation the plan is not finished from there: no finish button
        HPlanInfoActivity detail = Robolectric.buildActivity(HPlanInfoActivity.class, task).setup().get();
        RecyclerView body = detail.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> body.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, row(body, 1).findViewById(R.id.hp_info_button).getVisibility());

        // The second plan has one sub-plan after its describing row, and that sub-plan opens the
        // music screen rather than the detail.
        HPRecommendPlanInfoActivity sleep = Robolectric.buildActivity(HPRecommendPlanInfoActivity.class, tap(grid, row(cells, 1))).setup().get();
        RecyclerView sleepPlans = sleep.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> sleepPlans.getAdapter().getItemCount() == 2));
        assertEquals(HPMusicInfoActivity.class.getName(), tap(sleep, row(sleepPlans, 1)).getComponent().getClassName());
    }
}
