/*
 * Tests MyCollectActivity2's two fragments, collected videos and collected articles, for a user
 * with two of each ("1104") and a user with none ("1105"). open saves the id and token, builds the
 * activity and idles. fragment finds a fragment by its class, and list reads that fragment's
 * smart_recyclerView. row forces a measure and layout so holders exist, and tap clicks, idles and
 * pops the next start from the application's queue.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.TestSupport;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.other.information.VideoListActivity2;
import com.dordatec.health.other.more.MyArticleFragment;
import com.dordatec.health.other.more.MyCollectActivity2;
import com.dordatec.health.other.more.MyVideoFragment;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.health.ArticleInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** Collections: the user's collected videos and articles; the empty views open the lists. */
@RunWith(AppTestRunner.class)
public class CollectionsTest {

    /**
     * Set by open; every helper reads it, so open must run first.
     */
    private MyCollectActivity2 screen;

    @Test
    public void collectedVideosAndArticlesOpenTheirPages() throws Exception {
        open("1104");
        RecyclerView videos = list(MyVideoFragment.class);
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == 2));
        View refresh = fragment(MyVideoFragment.class).getView().findViewById(R.id.smart_refresh_Layout);
        // Each round waits until TestSupport reports every call done, then idles so the answer is
        // applied. The count holding at 2 shows that later pages added nothing.
        for (int i = 0; i < 2; i++) { // the next pages start after the rows held: nothing repeats, nothing hides
            loadMore(refresh);
            assertTrue(waitFor(TestSupport::callsDone));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, videos.getAdapter().getItemCount());
        // The list stays visible instead of being swapped for the empty view.
        assertEquals(View.VISIBLE, videos.getVisibility());
        List<String> shown = texts(row(videos, 0));
        shown.addAll(texts(row(videos, 1)));
        assertTrue(shown.toString(), shown.contains("血压测量示范") && shown.contains("中医谈高血压"));
        assertEquals(VideoInfoActivity2.class.getName(), tap(row(videos, 0)).getComponent().getClassName());

        click(screen, R.id.tv_wenzhang);
        RecyclerView articles = list(MyArticleFragment.class);
        assertTrue(waitFor(() -> articles.getAdapter().getItemCount() == 2));
        assertTrue(texts(row(articles, 0)).contains("清晨测血压的正确方法"));
        Intent article = tap(row(articles, 1));
        assertEquals(ArticleInfoActivity.class.getName(), article.getComponent().getClassName());
    }

    @Test
    public void withNothingCollectedTheEmptyViewsOpenTheLists() throws Exception {
        open("1105");
        View videoEmpty = fragment(MyVideoFragment.class).getView().findViewById(R.id.smart_no_data_layout);
        // With nothing collected, the video list is hidden once its answer arrives, and the
        // no-data layout takes its place.
        assertTrue(waitFor(() -> list(MyVideoFragment.class).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, videoEmpty.getVisibility());
        assertEquals(VideoListActivity2.class.getName(), tap(videoEmpty).getComponent().getClassName());

        RecyclerView articles = list(MyArticleFragment.class);
        View articleEmpty = ((android.view.ViewGroup) row(articles, 0)).getChildAt(0); // the adapter wraps its empty view
        // The wrapped empty view holds the empty-state text and takes the tap itself.
        assertTrue(texts(articleEmpty).contains("暂无收藏"));
        assertEquals(InformationListActivity2.class.getName(), tap(articleEmpty).getComponent().getClassName());
    }

    private void open(String id) throws Exception {
        StubServer.ensureStarted();
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId(id);
        sp.saveToken("token-" + id);
        screen = Robolectric.buildActivity(MyCollectActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // Throws an AssertionError naming the missing class instead of returning null, so a wrong
        // fragment type fails at once.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        return fragment(type).getView().findViewById(R.id.smart_recyclerView);
    }

    private Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 px width and up to 20000 px of height give every row room, and layout then
        // uses the measured height, so all positions are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null for a position that was not bound.
        return holder == null ? null : holder.itemView;
    }
}
