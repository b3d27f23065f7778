/*
 * Opens the newer video detail from a cell of the older grid and checks its header: the player's
 * address, the title and the play counted on the server. The comments list pages 10 at a time and
 * takes a new comment at the top. Like and collect each toggle on and off, and each state is
 * checked in the server's stored records. settle lets the screen take an answer after its record
 * changes, and playTimes reads the stored play count as text.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ArticleInfoTest.records;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static com.dordatec.health.health.ContentSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.ui.health.VideoListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cn.jzvd.JzvdStd;
import stubserver.StubServer;

/** The video detail's player, like, collect, comments and play count. */
@RunWith(AppTestRunner.class)
public class VideoInfoTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        ContentSupport.signIn();
    }

    @Test
    public void playerLikeCollectAndComments() {
        // opened from a cell of the older grid (its own manifest entry), which asks for the list in stored order
        VideoListActivity grid = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView cells = grid.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> cells.getAdapter().getItemCount() >= 10));
        // tap returns the intent the first cell started, whose bean is passed unchanged to the
        // newer detail screen.
        Intent open = tap(grid, row(cells, 0));
        assertEquals("认识高血压", ((VideoListResponse.VideoBean) open.getSerializableExtra("videoBean")).getVideoName());

        VideoInfoActivity2 info = Robolectric.buildActivity(VideoInfoActivity2.class, open).setup().get();
        RecyclerView comments = info.findViewById(R.id.smart_recyclerView);
        // Row 0 of the comments list is the header with the player, the title, like and collect.
        View header = row(comments, 0);
        assertEquals("http://oss.example/video/1.mp4", ((JzvdStd) header.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl());
        assertTrue(texts(header).contains("李医生 - 认识高血压"));
        // Waits for the record of video 1 and for its play count of "1" after this one opening.
        assertTrue("the play is counted", waitFor(() -> records("classVideos").contains("{\"id\":\"1\",\"videoName\":\"认识高血压\"") && playTimes().equals("1")));

        // header + 10 of the 12 comments, newest first; the refresh footer pages on
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 11));
        // The third text of the first comment row is its content, and the newest stored comment is
        // the twelfth.
        assertEquals("评论12", texts(row(comments, 1)).get(2));
        loadMore(info.findViewById(R.id.smart_refresh_Layout));
        // The second page holds the remaining 2 comments, so the count reaches 13.
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 13));

        ((EditText) info.findViewById(R.id.etv_content)).setText("讲得很清楚");
        click(info, R.id.tv_submit);
        // A new comment is inserted right after the header, above the older ones.
        assertTrue(waitFor(() -> texts(row(comments, 1)).contains("讲得很清楚")));
        assertTrue(texts(row(comments, 1)).contains("王五"));

        TextView likes = header.findViewById(R.id.item_fabulous_num);
        assertEquals("0", likes.getText().toString());
        // The first click stores a like and shows 1; the second removes that record and shows 0
        // again.
        header.findViewById(R.id.item_fabulous_layout).performClick();
        assertTrue(waitFor(() -> "1".equals(likes.getText().toString())));
        assertTrue(records("videoLikes").contains("{\"videoId\":\"1\",\"userId\":\"301\"}"));
        header.findViewById(R.id.item_fabulous_layout).performClick();
        assertTrue(waitFor(() -> "0".equals(likes.getText().toString())));
        assertFalse(records("videoLikes").contains("\"videoId\":\"1\",\"userId\":\"301\""));

        header.findViewById(R.id.item_collection_layout).performClick();
        // Collecting stores a record with collect "1" for this video and user.
        assertTrue(waitFor(() -> records("videoCollects").contains("{\"videoId\":\"1\",\"userId\":\"301\",\"collect\":\"1\"")));
        // The record can appear before the answer reaches the screen, so the screen is given time
        // to take it before the second click toggles the collect off.
        settle();
        header.findViewById(R.id.item_collection_layout).performClick();
        assertTrue(waitFor(() -> !records("videoCollects").contains("\"videoId\":\"1\",\"userId\":\"301\"")));
    }

    /** The answer reaches the screen just after the server stored the change. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * As in the older copies test: finds video 1's record, skips the 13 characters of the quoted
     * key, colon and quote, and returns the value up to its closing quote.
     */
    private static String playTimes() {
        String all = records("classVideos");
        int at = all.indexOf("\"playTimes\":\"", all.indexOf("{\"id\":\"1\",")) + 13;
        return all.substring(at, all.indexOf('"', at));
    }
}
