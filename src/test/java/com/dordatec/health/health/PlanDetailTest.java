/*
 * Follows one plan step for a plan user, from my plan into its detail: the HTML description, two
 * goods and the finish button. It then checks the effects of finishing: the count on my plan, the
 * card moving to the end, the missing button once reopened, and the count surviving a freshly
 * loaded screen. A newly signed-in phone then checks the home screen's rate and experience after
 * one step. detail() waits until both body rows are there, and the After method closes every
 * my-plan screen that PlanSupport opened.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static com.dordatec.health.health.ContentSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.HPlanInfoActivity;
import com.dordatec.health.other.healthplan.HealthPlanActivity;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

/** A plan's description and goods; finishing it is stored, counted on my plan, and hides the button. */
@RunWith(AppTestRunner.class)
public class PlanDetailTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        // Each plan test signs in its own plan user, whose seeded day the counts below depend on.
        PlanSupport.signIn("4402");
    }

    @org.junit.After
    public void close() {
        // Screens still open would stay on the bus and take the next test's events, so every
        // my-plan screen is destroyed here.
        PlanSupport.closeAll();
    }

    @Test
    public void detailGoodsAndFinish() throws Exception {
        // A one-element array, because myPlan returns the list but tap needs the activity that
        // catches the started intents.
        HealthPlanActivity[] plan = new HealthPlanActivity[1];
        RecyclerView list = PlanSupport.myPlan(plan);
        HPlanInfoActivity info = Robolectric.buildActivity(HPlanInfoActivity.class, tap(plan[0], row(PlanSupport.cards(list), 0))).setup().get();
        View body = detail(info);
        WebView description = body.findViewById(R.id.item_hp_webview);
        // The description is loaded as HTML data with a base URL, so the shadow's last
        // loadDataWithBaseURL call holds its text.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("早晨起床后空腹喝一杯200毫升温水"));
        RecyclerView goods = body.findViewById(R.id.shop_recyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertTrue(texts(row(goods, 0)).containsAll(Arrays.asList("电子血压计", "￥199.00")));
        Intent shop = tap(info, row(goods, 1));
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        // The SHOP extra is the goods item's id as a string.
        assertEquals("904", shop.getStringExtra("SHOP"));

        // Finishing shows the toast and closes the detail screen, and the open my-plan header's
        // count rises to 2 of 3.
        tap(info, body.findViewById(R.id.hp_info_button));
        assertTrue(waitFor(() -> "本计划已完成".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(info.isFinishing());
        assertEquals("今日计划已完成2/3", PlanSupport.stat(list));
        // the card animates to the end of the row, marked done; reopened, its plan has no finish button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RecyclerView cards = PlanSupport.cards(list);
        View card = row(cards, 2);
        assertTrue(texts(card).contains("晨起一杯温水"));
        // The completed mark is fully opaque only on a finished card.
        assertEquals(1f, card.findViewById(R.id.item_hp_completed).getAlpha(), 0f);
        Intent again = tap(plan[0], card);
        assertTrue(((HPResultBean) again.getSerializableExtra("HPResultBean")).isPlanStatus());
        // A finished plan's status in the bean hides the finish button.
        assertEquals(View.GONE, detail(Robolectric.buildActivity(HPlanInfoActivity.class, again).setup().get())
                .findViewById(R.id.hp_info_button).getVisibility());

        // stored: my plan opened anew counts it and marks the card
        RecyclerView fresh = PlanSupport.myPlan(plan);
        // myPlan builds a new screen that loads from the server, so this count shows the finish
        // was stored and not only kept in the first screen's state; plan[0] now points to this new
        // screen.
        assertEquals("今日计划已完成2/3", PlanSupport.stat(fresh));
        assertTrue(((HPResultBean) tap(plan[0], row(PlanSupport.cards(fresh), 0)).getSerializableExtra("HPResultBean")).isPlanStatus());

        // a new phone gets the week's plan, and finishing a step counts as above, on the home card too: the day's rate, the step's 10 experience
        PlanSupport.signIn(com.dordatec.health.TestSupport.smsLogin("13925000007"));
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "")).setup();
        TextView rate = main.get().findViewById(R.id.health_plan_complete_time), exper = main.get().findViewById(R.id.health_plan_level_next);
        // A new user starts on day 1 of 7 with none of 3 steps done and 0 of 100 experience.
        assertTrue(waitFor(() -> "第1/7天(当天已完成0%)".equals(rate.getText().toString()) && "0/100".equals(exper.getText().toString())));
        RecyclerView mine = PlanSupport.myPlan(plan);
        assertEquals("今日计划已完成0/3", PlanSupport.stat(mine));
        HPlanInfoActivity first = Robolectric.buildActivity(HPlanInfoActivity.class, tap(plan[0], row(PlanSupport.cards(mine), 0))).setup().get();
        tap(first, detail(first).findViewById(R.id.hp_info_button));
        // The list is still that screen's, so the wait proves the open my-plan screen took the
        // finish without reloading.
        assertTrue(waitFor(() -> "今日计划已完成1/3".equals(PlanSupport.stat(mine))));
        // One of three steps shows as 33%, and the step adds its 10 experience to the home card.
        assertTrue(waitFor(() -> "第1/7天(当天已完成33%)".equals(rate.getText().toString()) && "10/100".equals(exper.getText().toString())));
        // The main screen is not in PlanSupport's list, so it is torn down here.
        main.pause().stop().destroy();
    }

    /** The plan's body row (description, goods, button) once both answers arrived. */
    private static View detail(HPlanInfoActivity info) {
        RecyclerView body = info.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> body.getAdapter().getItemCount() == 2));
        return row(body, 1);
    }
}
