/*
 * Opens the health classroom as user 301 and checks that its video row and article list fill from
 * the stub server, and that showing the load-more row pages in the remaining articles. It then
 * checks that taps on a video, an article and the two more links start the expected activities,
 * passing the expected beans. The controller is kept so the activity can be taken through pause,
 * stop and destroy at the end.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.other.information.VideoListActivity2;
import com.dordatec.health.ui.health.ArticleInfoActivity;
import com.dordatec.health.ui.health.HealthClassroomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The health classroom's video row and paged articles, and where its taps go. */
@RunWith(AppTestRunner.class)
public class HealthClassroomTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        ContentSupport.signIn();
    }

    @Test
    public void videosAndArticlesLoadAndOpenTheirScreens() {
        ActivityController<HealthClassroomActivity> screen = Robolectric.buildActivity(HealthClassroomActivity.class).setup();
        HealthClassroomActivity room = screen.get();
        RecyclerView articles = room.findViewById(R.id.recyclerview);
        RecyclerView videos = room.findViewById(R.id.recyclerview_health_classroom);
        // header + 10 articles + the load-more row, which once shown fetches the other three from offset 10
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == 10 && articles.getAdapter().getItemCount() == 12));
        // Laying out position 11 is what puts the load-more row on screen. The count reaching 15
        // confirms that three articles were appended after the ten already shown.
        row(articles, 11);
        assertTrue(waitFor(() -> articles.getAdapter().getItemCount() == 15));
        assertTrue(ContentSupport.texts(row(videos, 0)).contains("认识高血压"));
        assertTrue(ContentSupport.texts(row(articles, 1)).contains("高血压患者的日常饮食"));

        // Video positions start at 0 with no header, while article position 2 is the second
        // article, because position 0 is the header.
        Intent video = tap(room, row(videos, 2));
        assertEquals(VideoInfoActivity2.class.getName(), video.getComponent().getClassName());
        assertEquals("降压操", ((VideoListResponse.VideoBean) video.getSerializableExtra("videoBean")).getVideoName());
        Intent article = tap(room, row(articles, 2));
        assertEquals(ArticleInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("清晨测血压的正确方法", ((ArticleListResponse.ArticleBean) article.getSerializableExtra("articleBean")).getTitle());
        // Each more link is clicked through tap, which returns the intent it started, so only the
        // target class is compared.
        assertEquals(VideoListActivity2.class.getName(), tap(room, room.findViewById(R.id.tv_health_classroom_more)).getComponent().getClassName());
        assertEquals(InformationListActivity2.class.getName(), tap(room, room.findViewById(R.id.tv_health_information_more)).getComponent().getClassName());
        // Running the lifecycle down to destroy lets the activity's teardown happen inside this
        // test instead of carrying over.
        screen.pause().stop().destroy();
    }
}
