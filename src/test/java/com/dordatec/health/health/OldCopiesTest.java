/*
 * Checks the older article list and the older video detail against the test server: the first
 * article row and the bean it hands on, then a video bean taken from the older grid's second cell.
 * That bean is passed to a hand-built intent for the older detail screen, which must show the
 * title, raise the stored play count by one and post a comment. playTimes reads the server's
 * stored records as raw JSON text.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ArticleInfoTest.records;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static com.dordatec.health.health.ContentSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.ui.health.ArticleInfoActivity;
import com.dordatec.health.ui.health.InformationListActivity;
import com.dordatec.health.ui.health.VideoInfoActivity;
import com.dordatec.health.ui.health.VideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The older article list and video detail from their manifest entries, through their presenters. */
@RunWith(AppTestRunner.class)
public class OldCopiesTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        ContentSupport.signIn();
    }

    @Test
    public void articleListAndVideoDetail() {
        InformationListActivity articles = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        RecyclerView rows = articles.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() >= 10));
        assertTrue(texts(row(rows, 0)).contains("高血压患者的日常饮食"));
        // tap returns the intent the row started without launching it; an id of "1" ties the first
        // row to the first stored article.
        Intent article = tap(articles, row(rows, 0));
        assertEquals(ArticleInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", ((ArticleListResponse.ArticleBean) article.getSerializableExtra("articleBean")).getId());

        // the bean of the grid's second cell, given to the older detail screen as its extra
        VideoListActivity grid = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView cells = grid.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> cells.getAdapter().getItemCount() >= 10));
        VideoListResponse.VideoBean video = (VideoListResponse.VideoBean) tap(grid, row(cells, 1)).getSerializableExtra("videoBean");
        // The intent carries the same two extras the grid passes, with item_position 1 matching
        // the tapped cell's index.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class)
                .putExtra("videoBean", video).putExtra("item_position", 1);
        VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class, open).setup().get();
        assertEquals(video.getDoctorName() + " - " + video.getVideoName(), texts(info.findViewById(R.id.tv_video_name)).get(0));
        // The bean holds the count from when the grid loaded, and opening the detail should add
        // exactly one to the stored value.
        int before = Integer.parseInt(video.getPlayTimes());
        assertTrue("the play is counted", waitFor(() -> playTimes(video.getId()) == before + 1));

        RecyclerView comments = info.findViewById(R.id.recyclerview);
        ((EditText) info.findViewById(R.id.etv_content)).setText("旧页面的评论");
        click(info, R.id.tv_submit);
        assertTrue(waitFor(() -> texts(row(comments, 0)).contains("旧页面的评论")));
        // The stored comment carries this video's id as classVideoId, which shows it was linked to
        // the right video.
        assertTrue(records("videoComments").contains("\"classVideoId\":\"" + video.getId() + "\""));
    }

    /**
     * Finds the record that starts with this id, then the first playTimes field after it; 13 is
     * the length of the quoted key with its colon and opening quote, so at points at the value's
     * first digit, read up to the closing quote, e.g. a value of "5" gives 5. If the id is not
     * found, indexOf returns -1 and the search starts from the beginning of the text.
     */
    private static int playTimes(String id) {
        String all = records("classVideos");
        int at = all.indexOf("\"playTimes\":\"", all.indexOf("{\"id\":\"" + id + "\",")) + 13;
        return Integer.parseInt(all.substring(at, all.indexOf('"', at)));
    }
}
