/*
 * Taps the first picture of the post "头晕要不要减药" in the feed and checks that the CommunityItemBean
 * passed in the started Intent carries the full image URL. It then builds PreviewImageActivity
 * from that same Intent and checks for one page whose PhotoView finishes the activity when tapped.
 */
package com.dordatec.health.community;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.community.PreviewImageActivity;
import com.dordatec.health.other.community.bean.CommunityItemBean;
import com.dordatec.health.ui.main.MainActivity;
import com.luck.picture.lib.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** A post's picture tapped in the feed opens PreviewImageActivity; a tap on the picture closes it. */
@RunWith(AppTestRunner.class)
public class PreviewImageTest {

    @Test
    public void aPostsPictureOpensInThePagerAndATapCloses() throws Exception {
        StubServer.ensureStarted();
        SignedIn.as("801", "林小溪");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "2")).setup().get();
        RecyclerView feed = CommunityFeedTest.fragment(main).getView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > 0));
        int at = CommunityFeedTest.at(feed, "头晕要不要减药");
        RecyclerView pictures = CommunityFeedTest.row(feed, at).findViewById(R.id.item_community_recyclerView);
        CommunityFeedTest.row(pictures, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("http://static-files.example/upload/community-12.png",
                ((CommunityItemBean) open.getSerializableExtra("CommunityItemBean")).getImgList().get(0));

        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, open).setup().get();
        ViewPager pager = preview.findViewById(R.id.preview_image_viewpager);
        // Idling lets the ViewPager create its pages, so child 0 is the PhotoView.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getAdapter().getCount());
        PhotoView photo = (PhotoView) pager.getChildAt(0);
        photo.performClick();
        // No wait is needed: the activity is already finishing when performClick returns.
        assertTrue(preview.isFinishing());
    }
}
