/*
 * Tests the community feed inside MainActivity against the stub server and holds the helpers the
 * other community tests call. The test opens the second bottom tab and waits for a first page of
 * ten posts, then loads more. It checks that only the user's own post shows delete, and likes
 * another user's post, watching both the label and the server's like record. It deletes the own
 * post through a confirm dialog and finally double-taps the title to bring the list and the app
 * bar back to the top. fragment, at and row find the fragment, a row by its text and a bound row
 * view; records wraps the server read for use inside lambdas.
 */
package com.dordatec.health.community;

import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.main.CommunityFragment;
import com.dordatec.health.ui.main.MainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The square's feed (CommunityFragment in MainActivity) against the stand-in server. */
@RunWith(AppTestRunner.class)
public class CommunityFeedTest {

    @Test
    public void feedPagesLikesDeletesAndScrollsToTop() throws Exception {
        StubServer.ensureStarted();
        SignedIn.as("801", "林小溪");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "2")).setup().get();
        RecyclerView tabs = main.findViewById(R.id.main_bottom_recycler_view);
        // Idling lets the bottom bar lay out its children before getChildAt(1) is read.
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getChildAt(1).performClick();
        View root = fragment(main).getView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The first page holds ten posts, and load-more must raise the count above that.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10));

        loadMore(root.findViewById(R.id.smartRefreshLayout));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 10));
        // The count after paging is kept so that the delete can be checked as exactly one row
        // fewer.
        int all = list.getAdapter().getItemCount();

        // the user's own post has the delete button; another user's post gets a like
        View own = row(list, at(list, "第一次在广场发帖"));
        assertEquals(View.VISIBLE, own.findViewById(R.id.item_community_delete).getVisibility());
        int other = at(list, "头晕要不要减药");
        assertEquals(View.GONE, row(list, other).findViewById(R.id.item_community_delete).getVisibility());
        TextView like = row(list, other).findViewById(R.id.item_community_applaudNum);
        // The label reads "有用  N": the prefix is stripped and the rest trimmed. For example "有用
        // 3" gives 3, and after the tap "有用  4" is expected, with the same two spaces.
        int before = Integer.parseInt(like.getText().toString().replace("有用", "").trim());
        like.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is fetched again because row() scrolls and may rebind a different view.
        assertEquals("有用  " + (before + 1), ((TextView) row(list, other).findViewById(R.id.item_community_applaudNum)).getText().toString());
        // The server must hold this exact like record, with user 801 and post 12.
        assertTrue(waitFor(() -> records("community_likes").contains("{\"userId\":\"801\",\"dynamicId\":\"12\"}")));

        row(list, at(list, "第一次在广场发帖")).findViewById(R.id.item_community_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否删除本条动态记录？"));
        ask.findViewById(R.id.dialog_determine).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == all - 1));
        // The deleted text must be gone from the server's posts as well as from the list.
        assertFalse(records("community_posts").contains("第一次在广场发帖"));

        // the first tap arms the title; a double tap then brings the list and the bar back to the top
        root.findViewById(R.id.community_title_layout).performClick();
        // Scrolling to position 8 and offsetting the app bar by -100 put both away from the top,
        // so the double tap's reset can be observed.
        list.scrollToPosition(8);
        AppBarLayout.Behavior bar = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams)
                root.findViewById(R.id.community_AppBarLayout).getLayoutParams()).getBehavior();
        bar.setTopAndBottomOffset(-100);
        shadowOf(Looper.getMainLooper()).idle();
        View title = root.findViewById(R.id.community_title_layout);
        // Two down/up pairs, each stamped with the current uptime, are sent straight to the title
        // view as the double tap.
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            title.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            title.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getTopAndBottomOffset());
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * Returns the first CommunityFragment among MainActivity's fragments. It throws an
     * AssertionError when none is present, so the test fails with a message instead of a
     * NullPointerException.
     */
    static CommunityFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) return (CommunityFragment) f;
        }
        throw new AssertionError("no CommunityFragment");
    }

    /** The position of the first row showing the text. */
    static int at(RecyclerView list, String text) {
        // Every adapter position goes through row(), which scrolls it into view, so off-screen
        // rows are searched too; the match is a substring of all the row's texts.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).toString().contains(text)) return i;
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * The first idle settles pending adapter updates. The scroll and the second idle then bind the
     * holder for the position. findViewHolderForAdapterPosition returns null for a row that is not
     * laid out, so this would then fail with a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String records(String collection) {
        try {
            return StubServer.records(collection);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
