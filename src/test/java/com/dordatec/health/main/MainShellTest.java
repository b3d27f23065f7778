/*
 * Checks the main screen. The first-launch guide steps through five images on taps and stays
 * hidden on a later launch. Tapping bottom bar items switches the view pager. An incoming RongIM
 * message shows a badge of 1 on the messages item, and pressing back twice finishes the activity
 * after a toast on the first press.
 */
package com.dordatec.health.main;

import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.ui.im.PhoneInfo;
import com.dordatec.health.ui.main.MainActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The main shell: four tabs, the first-launch guide, the unread badge, back twice. */
@RunWith(AppTestRunner.class)
public class MainShellTest {

    @Test
    public void guideStepsThroughFiveImagesAndTabsSwitchPages() throws Exception {
        Session.login("21");
        MainActivity main = Session.main("");
        View guide = main.findViewById(R.id.rl);
        int[] shown = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5};
        // Each tap on the overlay must bring up the next image; after the fifth tap the overlay
        // must be gone.
        for (int step = 0; step < 5; step++) {
            assertEquals(View.VISIBLE, guide.getVisibility());
            assertEquals("step " + step, View.VISIBLE, main.findViewById(shown[step]).getVisibility());
            guide.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, guide.getVisibility());
        // the guide shows on the first launch only
        assertEquals(View.GONE, Session.main("").findViewById(R.id.rl).getVisibility());

        RecyclerView bar = main.findViewById(R.id.main_bottom_recycler_view);
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // Item 3 must select page 3 once the looper is idled.
        bar.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        // The switch back to item 1 is asserted with no idle, so it must take effect within the
        // click itself.
        bar.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void unreadMessagesShowOnTheMessagesTabAndBackTwiceExits() throws Exception {
        Session.login("21");
        MainActivity main = Session.main("");
        PhoneInfo hello = new PhoneInfo();
        hello.setUserName("13900000000");
        // One private message from a single sender, which the badge must count as 1.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "badge-doctor", "badge-doctor", hello);
        RecyclerView bar = main.findViewById(R.id.main_bottom_recycler_view);
        assertTrue(waitFor(() -> {
            // The bar's item views are only bound after a layout pass, so each poll measures and
            // lays it out before reading the badge.
            bar.measure(0, 0);
            bar.layout(0, 0, 1080, 200);
            TextView badge = bar.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_main_bottom_message);
            return badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString());
        }));

        // The first back press must only show the toast and keep the activity open.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("再按一次,退出应用!"));
        assertFalse(main.isFinishing());
        // A second press must finish it.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // A last idle runs any work still queued by finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
