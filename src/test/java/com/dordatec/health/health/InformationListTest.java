/*
 * Drives the newer article list against the test server with a signed-in user: it waits for the
 * type tabs and the first page, pages on with load more, re-sorts through the popup, opens an
 * article and switches tabs. Server answers arrive asynchronously, so every step polls an adapter
 * count or a row's texts through waitFor instead of asserting at once. The sort helper opens the
 * popup and taps one of its entries.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.callsDone;
import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static com.dordatec.health.health.ContentSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.ui.health.ArticleInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The article list's type tabs, sort popup, paging and its rows. */
@RunWith(AppTestRunner.class)
public class InformationListTest {

    @Before
    public void setUp() throws Exception {
        // The server must be running and a user signed in before the screen is built, because
        // setup() already sends the screen's first requests.
        StubServer.ensureStarted();
        ContentSupport.signIn();
    }

    @Test
    public void tabsSortAndPagingShowTheStoredArticles() {
        // setup() takes the activity through create, start and resume, so its tab and list
        // requests are already in flight when it returns.
        InformationListActivity2 screen = Robolectric.buildActivity(InformationListActivity2.class).setup().get();
        RecyclerView tabs = screen.findViewById(R.id.type_recyclerView);
        RecyclerView list = screen.findViewById(R.id.smart_recyclerView);
        // the first tab's type (高血压, id 1): 11 articles, 10 a page, oldest first, then most read
        // the page before the tabs arrive also has 10 rows: wait until no call is in flight (the tab's page delivered)
        assertTrue(waitFor(() -> callsDone() && tabs.getAdapter().getItemCount() == 3 && list.getAdapter().getItemCount() == 10));
        assertEquals("高血压", texts(row(tabs, 0)).get(0));
        assertEquals("清晨测血压的正确方法", texts(row(list, 0)).get(0));

        // With 11 articles at 10 a page, the second page holds a single row, so the count goes
        // from 10 to 11.
        loadMore(screen.findViewById(R.id.smart_refresh_Layout));
        assertTrue("load more appends the 11th", waitFor(() -> list.getAdapter().getItemCount() == 11));

        // newest first: 12-06 (one article), then 12-05 where the read count decides, 6 reads before 3
        sort(screen, R.id.sort_time);
        // Re-sorting reloads from the first page, so the list drops back to 10 rows, and the wait
        // lasts until the new order's first row is shown.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10 && texts(row(list, 0)).contains("血压波动大怎么办")));
        assertEquals("高血压的早期信号", texts(row(list, 1)).get(0));
        sort(screen, R.id.sort_read_num);
        assertTrue(waitFor(() -> texts(row(list, 1)).contains("降压不宜过快")));

        // tap returns the intent the row started; the position extra of 1 is the index of the
        // tapped row.
        Intent open = tap(screen, row(list, 1));
        assertEquals(ArticleInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("降压不宜过快", ((ArticleListResponse.ArticleBean) open.getSerializableExtra("articleBean")).getTitle());
        assertEquals(1, open.getIntExtra("position", -1));

        // The second tab's type has one article, so the list shrinks to a single row.
        row(tabs, 1).findViewById(R.id.tv_type_title).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("老年高血压的特点")));
    }

    /**
     * Reads Robolectric's latest popup window, so it must run right after the click that shows it;
     * id is a view inside that popup's content.
     */
    private static void sort(InformationListActivity2 screen, int id) {
        screen.findViewById(R.id.iv_right).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(id).performClick();
    }
}
