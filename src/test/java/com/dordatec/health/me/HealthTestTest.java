/*
 * Runs the health questionnaire end to end against the stub server. A man's answers lead to a
 * high-risk report, which the history tab then lists and reopens. A woman's answers skip the
 * men-only page and score zero. answer drives one questionnaire through its pages by tapping
 * inside each page and asserting the "n/5" counter after every tap. page and row scroll a
 * RecyclerView and idle the looper before fetching a view holder, because holders exist only for
 * bound positions. The started intents are passed from screen to screen with next.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.next;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.more.AnswerEndActivity;
import com.dordatec.health.other.more.EvaluatingActivity;
import com.dordatec.health.other.more.HealthTest1Activity;
import com.dordatec.health.other.more.HealthyTestActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** Health tests: the tests, the questionnaire with its skips by sex, the scored report, the history. */
@RunWith(AppTestRunner.class)
public class HealthTestTest {

    @Test
    public void aMaleAnswersTheTestAndFindsItsReportInTheHistory() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("761");
        HealthyTestActivity tests = Robolectric.buildActivity(HealthyTestActivity.class).setup().get();
        RecyclerView list = tests.findViewById(R.id.c3_list);
        // Waits on the adapter's count rather than on child views, because the rows are fetched
        // later by position through row.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // A test not yet taken shows no type badge. The badge's later visibility marks it as
        // answered.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_type).getVisibility());
        row(list, 0).performClick();
        Activity intro = Robolectric.buildActivity(HealthTest1Activity.class, next(tests)).setup().get();
        assertTrue(waitFor(() -> "心血管风险测评".equals(((TextView) intro.findViewById(R.id.app_title)).getText().toString())));
        intro.findViewById(R.id.c3_button).performClick();

        EvaluatingActivity quiz = Robolectric.buildActivity(EvaluatingActivity.class, next(intro)).setup().get();
        // Male path: the sex tap leads to 2/5, choice 1 leads to 4/5, the height button leads to
        // 5/5, and smoking choice 2 finishes the test.
        Intent report = answer(quiz, R.id.rl_man, "2/5", 1, "4/5", R.id.btn_height, "5/5", 2);
        // The report is started with "from" set to "2" when it comes from the questionnaire.
        assertEquals("2", report.getStringExtra("from"));
        AnswerEndActivity end = Robolectric.buildActivity(AnswerEndActivity.class, report).setup().get();
        assertEquals("高风险", ((TextView) end.findViewById(R.id.tv_type)).getText().toString());
        // texts joins a row's texts with a newline, so the risk-factor title and its advice are
        // matched as one string.
        assertTrue(texts(end.findViewById(R.id.recyclerView)).toString().contains("吸烟\n经常吸烟明显增加心血管风险。"));
        assertEquals(2, ((RecyclerView) end.findViewById(R.id.recyclerView_plan)).getAdapter().getItemCount());

        TabLayout tabs = tests.findViewById(R.id.c3_tabs);
        // Tab 1 lists this user's finished reports, and the test just taken must be the only one.
        tabs.getTabAt(1).select();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains("高风险")));
        row(list, 0).performClick();
        AnswerEndActivity again = Robolectric.buildActivity(AnswerEndActivity.class, next(tests)).setup().get();
        assertTrue(waitFor(() -> "高风险".equals(((TextView) again.findViewById(R.id.tv_type)).getText().toString())));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recyclerView_plan)).getAdapter().getItemCount());

        tabs.getTabAt(0).select();
        // Back on the tests tab, the answered test shows its badge. Clicking it now opens the
        // report directly instead of the intro.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 0).findViewById(R.id.btn_type).getVisibility() == View.VISIBLE));
        row(list, 0).performClick();
        assertEquals(AnswerEndActivity.class.getName(), next(tests).getComponent().getClassName());
    }

    /** A woman skips the men's question (she lands on 3/5), and her low score reads as the lowest level. */
    @Test
    public void aWomanSkipsTheMensQuestionAndScoresLow() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("762");
        // The questionnaire is started directly with test id "1", without the list and intro
        // screens.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EvaluatingActivity.class).putExtra("id", "1");
        EvaluatingActivity quiz = Robolectric.buildActivity(EvaluatingActivity.class, start).setup().get();
        // Female path: the sex tap jumps to 3/5, skipping the men-only page. Choice 0 and smoking
        // choice 0 give the low score.
        Intent report = answer(quiz, R.id.rl_girl, "3/5", 0, "4/5", R.id.btn_height, "5/5", 0);
        AnswerEndActivity end = Robolectric.buildActivity(AnswerEndActivity.class, report).setup().get();
        assertEquals("低风险", ((TextView) end.findViewById(R.id.tv_type)).getText().toString());
        // Only results stored for user 762 are checked. Each must have a score of exactly 0.
        for (com.google.gson.JsonElement r : com.google.gson.JsonParser.parseString(StubServer.records("health_results")).getAsJsonArray()) {
            if ("762".equals(r.getAsJsonObject().get("userId").getAsString())) assertEquals(0.0, r.getAsJsonObject().get("score").getAsDouble(), 0);
        }
    }

    /** Sex, one choice on the page the sex leads to, the height, one smoking choice; answers the report's intent. */
    private static Intent answer(EvaluatingActivity quiz, int sex, String afterSex, int choice, String afterChoice, int height,
                                 String afterHeight, int smoking) {
        TextView number = quiz.findViewById(R.id.tv_number);
        RecyclerView pages = quiz.findViewById(R.id.recycler_view);
        // The first page must be bound and counted before any tap.
        assertTrue(waitFor(() -> "1/5".equals(number.getText().toString())));
        tap(page(pages, 0).findViewById(sex));
        assertEquals(afterSex, number.getText().toString());
        // The counter's first digit gives the page to answer, minus one for the zero-based
        // position. For example, "3/5" gives position 2. This parsing only holds for single-digit
        // page numbers.
        tap(((RecyclerView) page(pages, Integer.parseInt(afterSex.substring(0, 1)) - 1).findViewById(R.id.recyclerView_choice)).getChildAt(choice));
        assertEquals(afterChoice, number.getText().toString());
        // The fourth page, at position 3, is answered the same way in both paths, once the choice
        // page has advanced the counter.
        tap(page(pages, 3).findViewById(height));
        assertEquals(afterHeight, number.getText().toString());
        tap(((RecyclerView) page(pages, 4).findViewById(R.id.recyclerView_choice)).getChildAt(smoking));
        // The last answer starts the report only after the server saves it, so the test polls for
        // the started intent.
        assertTrue(waitFor(() -> shadowOf(quiz).peekNextStartedActivity() != null));
        return next(quiz);
    }

    private static void tap(View view) {
        view.performClick();
        // Each tap is followed by 300 ms of looper time, so the delayed page advance has happened
        // before the counter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static View page(RecyclerView pages, int position) {
        pages.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Without the scroll and idle, a position not yet bound has no view holder, and this would
        // throw a NullPointerException.
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
