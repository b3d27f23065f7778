/*
 * Drives the video list screen against the stub server after a sign-in. It waits for the type tabs
 * and the first grid page, loads a second page, switches the sort order through the popup, taps a
 * cell and checks the intent it builds, then switches to the other tab. The screen fills its lists
 * asynchronously, so every check after a click goes through waitFor; an assertion made right after
 * the click would still see the old contents.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static com.dordatec.health.health.ContentSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.other.information.VideoListActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The video grid's type tabs, sort popup, paging and its cells. */
@RunWith(AppTestRunner.class)
public class VideoListTest {

    @Before
    public void setUp() throws Exception {
        // Started before the sign-in so that every request made from here on has a server to
        // answer it.
        StubServer.ensureStarted();
        ContentSupport.signIn();
    }

    @Test
    public void tabsSortAndPagingShowTheStoredVideos() {
        VideoListActivity2 screen = Robolectric.buildActivity(VideoListActivity2.class).setup().get();
        RecyclerView tabs = screen.findViewById(R.id.type_recyclerView);
        RecyclerView grid = screen.findViewById(R.id.smart_recyclerView);
        // type 1 (养生讲堂): 21 videos, 20 a page, oldest first, then most played
        assertTrue(waitFor(() -> tabs.getAdapter().getItemCount() == 2 && grid.getAdapter().getItemCount() == 20));
        assertEquals("养生讲堂", texts(row(tabs, 0)).get(0));
        assertEquals("血压测量示范", texts(row(grid, 0)).get(0));
        // Runs only once the first page of 20 is shown; the 21st video can only come from the
        // refresh layout's load-more.
        loadMore(screen.findViewById(R.id.smart_refresh_Layout));
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 21));

        sort(screen, R.id.sort_time);
        // The new order is checked only after the waitFor, because the first row changes once the
        // sorted reload arrives.
        assertTrue(waitFor(() -> texts(row(grid, 0)).contains("降压操 第4讲")));
        assertEquals("血压测量示范 第4讲", texts(row(grid, 1)).get(0));
        sort(screen, R.id.sort_read_num);
        assertTrue(waitFor(() -> texts(row(grid, 1)).contains("认识高血压 第4讲")));

        // Row 1 is taken under the most-played order, so the bean in the intent must be that
        // sorted row's video, not the one at that position on the first page.
        Intent open = tap(screen, row(grid, 1));
        assertEquals(VideoInfoActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("认识高血压 第4讲", ((VideoListResponse.VideoBean) open.getSerializableExtra("videoBean")).getVideoName());
        assertEquals(1, open.getIntExtra("item_position", -1));

        // The click goes to the title view inside the tab row, not to the row itself; the other
        // type holds only one video, so the grid shrinks to one cell.
        row(tabs, 1).findViewById(R.id.tv_type_title).performClick();
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1 && texts(row(grid, 0)).contains("中医谈高血压 第4讲")));
    }

    /**
     * Opens the popup from the header's right icon, then clicks the option inside the newest popup
     * Robolectric has recorded; the popup has to be showing first, or the lookup would find no
     * popup or an older one.
     */
    private static void sort(VideoListActivity2 screen, int id) {
        screen.findViewById(R.id.iv_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }
}
