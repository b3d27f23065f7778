/*
 * Signs in as plan user 4401 through PlanSupport and opens My Plan. It checks the header texts,
 * today's three cards, the recommended-plans row, the rule page, and where a task card, a music
 * card and a recommended plan lead. PlanSupport.myPlan puts the activity into a one-element array
 * so taps can use it, while header and cards pull the header view and the card list out of the
 * outer list. PlanSupport.closeAll runs after each test.
 */
package com.dordatec.health.health;

import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static com.dordatec.health.health.ContentSupport.texts;
import static com.dordatec.health.health.PlanSupport.cards;
import static com.dordatec.health.health.PlanSupport.header;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.HPMusicInfoActivity;
import com.dordatec.health.other.healthplan.HPRecommendPlanInfoActivity;
import com.dordatec.health.other.healthplan.HPlanInfoActivity;
import com.dordatec.health.other.healthplan.HealthPlanActivity;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.utils.DateUtil;
import com.dordatec.health.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** My plan's header, today's cards, greetings and recommended row; the rule page; a card opens its plan. */
@RunWith(AppTestRunner.class)
public class HealthPlanTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        PlanSupport.signIn("4401");
    }

    @org.junit.After
    public void close() {
        PlanSupport.closeAll();
    }

    @Test
    public void myPlanShowsTheDayAndOpensItsPages() throws Exception {
        HealthPlanActivity[] plan = new HealthPlanActivity[1];
        RecyclerView list = PlanSupport.myPlan(plan);
        List<String> head = texts(header(list));
        // The greeting joins the user name with DateUtil.getHoursDate(), which is computed here
        // too so the expected text follows the clock. 1/3 matches the three cards on the day.
        assertTrue(head.toString(), head.containsAll(Arrays.asList("计划用户," + DateUtil.getHoursDate(), "lv3", "今日计划已完成1/3",
                "亲爱的计划用户", "今天也要按计划完成哦。", "每天坚持，健康一生！")));
        RecyclerView cards = cards(list);
        assertEquals(3, cards.getAdapter().getItemCount());
        // The first card must show its plan name, its task and its two reward amounts.
        assertTrue(texts(row(cards, 0)).containsAll(Arrays.asList("控压计划", "晨起一杯温水", "+10", "+5")));
        // Outer position 1 is a row with its own RecyclerView of recommended plans, and the first
        // text of each item is the plan's name.
        RecyclerView recommended = row(list, 1).findViewById(R.id.item_hp_recyclerView);
        assertEquals(Arrays.asList("控压计划", "好睡眠计划", "控糖计划"), Arrays.asList(
                texts(row(recommended, 0)).get(0), texts(row(recommended, 1)).get(0), texts(row(recommended, 2)).get(0)));

        Intent rule = tap(plan[0], header(list).findViewById(R.id.item_user_info_rule));
        // The rule link passes type 16. Building WebViewActivity from that intent and reading its
        // loaded page checks that the rule text arrives.
        assertEquals("16", rule.getStringExtra("type"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, rule).setup().get();
        String page = com.dordatec.health.TestSupport.loadedPage(web);
        assertTrue(page, page.contains("每完成一项今日计划，即可获得对应的经验值和健康豆"));

        // a task card (resultType 0) opens the plan's detail, a music card its music screen, a recommended plan its page
        Intent task = tap(plan[0], row(cards, 0));
        assertEquals(HPlanInfoActivity.class.getName(), task.getComponent().getClassName());
        // The first card's bean, with id 401, travels in the intent under the key HPResultBean.
        assertEquals("401", ((HPResultBean) task.getSerializableExtra("HPResultBean")).getId());
        assertEquals(HPMusicInfoActivity.class.getName(), tap(plan[0], row(cards, 1)).getComponent().getClassName());
        // Recommended position 1 is the second plan in the row, so the first item is not the only
        // one wired to a click.
        assertEquals(HPRecommendPlanInfoActivity.class.getName(), tap(plan[0], row(recommended, 1)).getComponent().getClassName());
    }

}
