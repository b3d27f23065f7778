/*
 * Drives the community user pages through Robolectric against the stub server. Each test signs in
 * as user 801, opens the main screen, taps an avatar on the feed and then builds the activity from
 * the intent that the tap started, because Robolectric only records started activities and does
 * not launch them. The pages load over HTTP in the background, so assertions poll with waitFor.
 * Follow changes are checked both on screen and in the stub server's community_follows records.
 * Tab helpers select a pager page, idle the main looper and take that page's list from the pager's
 * FragmentPagerAdapter. shown() instead reads whatever fragments the fragment manager holds, which
 * is what a recreated screen has.
 */
package com.dordatec.health.community;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.community.CommunityFollowActivity;
import com.dordatec.health.other.community.CommunityUserInfoActivity;
import com.dordatec.health.ui.main.MainActivity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The user pages opened from the feed (own avatar, an author's avatar), their tabs, following, fans and follows. */
@RunWith(AppTestRunner.class)
public class CommunityUserPageTest {

    /**
     * The own profile shows the edit action and hides the follow button, and each of its three
     * pager pages lists different posts.
     */
    @Test
    public void ownPageTabsAndFansWithFollowButtons() throws Exception {
        MainActivity main = startFeed();
        CommunityFeedTest.fragment(main).getView().findViewById(R.id.community_user_image).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue. Building the activity
        // from it passes on the extras that the avatar tap set.
        CommunityUserInfoActivity page = Robolectric.buildActivity(CommunityUserInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Only the name is polled for. The other header fields come from the same profile answer,
        // so they are read directly once it is set.
        assertTrue(waitFor(() -> "林小溪".equals(text(page, R.id.community_user_info_name))));
        assertEquals("个性签名：每天走一万步", text(page, R.id.community_user_info_autograph));
        assertEquals("2", text(page, R.id.community_user_info_fans));
        assertEquals(View.VISIBLE, page.findViewById(R.id.community_user_info_edit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.community_user_info_follow).getVisibility());
        // The tab text is also the failure message, so a failing check prints what the tab
        // actually listed.
        String mine = tab(page, 0);
        assertTrue(mine, mine.contains("血压记录第一百天"));
        assertTrue(tab(page, 1).contains("医生提醒：测血压前静坐五分钟"));
        // Tab 1 must not show the tab-0 post, which proves the tabs hold separate lists rather
        // than one shared list.
        assertFalse(tab(page, 1).contains("血压记录第一百天"));
        assertTrue(tab(page, 2).contains("门诊答疑：头晕要不要减药"));

        // fans: 王建国 follows back on a tap, 李医生 is already followed
        click(page, R.id.community_user_info_fans);
        CommunityFollowActivity follow = Robolectric.buildActivity(CommunityFollowActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ViewPager pager = follow.findViewById(R.id.community_follow_ViewPager);
        // The fans tap opens the follow screen on page 1 (fans) rather than page 0 (follows).
        assertEquals(1, pager.getCurrentItem());
        RecyclerView fans = list(follow, 1);
        assertTrue(waitFor(() -> fans.getAdapter().getItemCount() == 2));
        View wang = CommunityFeedTest.row(fans, 0);
        // texts() gives the row's texts in view order: the name, a count, the signature and the
        // action label, which here is the mutual-follow label.
        assertEquals("[王建国, 5, 控压从饮食开始, 互相关注]", texts(wang).toString());
        // The sex icon is checked by the resource id that the drawable was created from.
        assertEquals(R.mipmap.ic_community_sex_1, shadowOf(((android.widget.ImageView) wang.findViewById(R.id.item_community_fans_sex)).getDrawable()).getCreatedFromResId()); // 男
        assertEquals("已关注", texts(CommunityFeedTest.row(fans, 1)).get(3));
        // Tapping the action on the first fan (user 802) follows back. The label must turn to
        // "已关注" and the stub must record a follow from 801 to 802.
        wang.findViewById(R.id.item_community_fans_action).performClick();
        assertTrue(waitFor(() -> "已关注".equals(texts(CommunityFeedTest.row(fans, 0)).get(3))));
        assertTrue(CommunityFeedTest.records("community_follows").contains("{\"loginUserId\":\"801\",\"userId\":\"802\"}"));
        // Page 0 lists the users that 801 follows. Its first row is the author who was already
        // followed in the fans list.
        RecyclerView follows = list(follow, 0);
        assertTrue(waitFor(() -> follows.getAdapter().getItemCount() > 0));
        assertEquals("李医生", texts(CommunityFeedTest.row(follows, 0)).get(0));
    }

    @Test
    public void anAuthorsPageFollowsAndUnfollows() throws Exception {
        MainActivity main = startFeed();
        RecyclerView feed = CommunityFeedTest.fragment(main).getView().findViewById(R.id.recyclerView);
        int at = CommunityFeedTest.at(feed, "李医生");
        CommunityFeedTest.row(feed, at).findViewById(R.id.item_community_image).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The default of true makes this fail when the extra is missing as well as when it is
        // true.
        assertFalse(open.getBooleanExtra("oneself", true));
        CommunityUserInfoActivity page = Robolectric.buildActivity(CommunityUserInfoActivity.class, open).setup().get();
        assertTrue(waitFor(() -> "李医生".equals(text(page, R.id.community_user_info_name))));
        assertEquals("认证信息：市第一医院  心内科  高血压门诊  主任医师", text(page, R.id.community_user_info_autograph));
        // The author's first tab lists only that author's posts. The feed post by another user
        // must not appear there.
        assertTrue(tab(page, 0).contains("门诊答疑：头晕要不要减药"));
        assertFalse(tab(page, 0).contains("今天血压128/82，比上周好多了"));
        assertEquals("已关注", text(page, R.id.community_user_info_follow));

        // The first tap unfollows author 803: the label goes back to "关注" and the 801→803 record
        // disappears. The second tap restores both.
        click(page, R.id.community_user_info_follow);
        assertTrue(waitFor(() -> "关注".equals(text(page, R.id.community_user_info_follow))));
        assertFalse(CommunityFeedTest.records("community_follows").contains("{\"loginUserId\":\"801\",\"userId\":\"803\"}"));
        click(page, R.id.community_user_info_follow);
        assertTrue(waitFor(() -> "已关注".equals(text(page, R.id.community_user_info_follow))));
        assertTrue(CommunityFeedTest.records("community_follows").contains("{\"loginUserId\":\"801\",\"userId\":\"803\"}"));
    }

    @Test
    public void anAuthorsTabsAndOwnFansComeBackWhenTheSystemRecreatesTheScreens() throws Exception {
        MainActivity main = startFeed();
        RecyclerView feed = CommunityFeedTest.fragment(main).getView().findViewById(R.id.recyclerView);
        CommunityFeedTest.row(feed, CommunityFeedTest.at(feed, "李医生")).findViewById(R.id.item_community_image).performClick();
        // The controller is kept rather than the activity, because recreate() replaces the
        // instance and page.get() returns the current one. That is why the polled lambdas call
        // get() each time.
        org.robolectric.android.controller.ActivityController<CommunityUserInfoActivity> page =
                Robolectric.buildActivity(CommunityUserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> "李医生".equals(text(page.get(), R.id.community_user_info_name))));
        page.recreate();
        // Reads through shown() because after recreation the fragments are the ones the fragment
        // manager restored.
        assertTrue(waitFor(() -> shown(page.get()).contains("门诊答疑：头晕要不要减药")));

        // The main screen is still alive, so its own avatar opens the signed-in user's page for
        // the second half of the test.
        CommunityFeedTest.fragment(main).getView().findViewById(R.id.community_user_image).performClick();
        CommunityUserInfoActivity own = Robolectric.buildActivity(CommunityUserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> "林小溪".equals(text(own, R.id.community_user_info_name))));
        click(own, R.id.community_user_info_fans);
        org.robolectric.android.controller.ActivityController<CommunityFollowActivity> follow =
                Robolectric.buildActivity(CommunityFollowActivity.class, shadowOf(own).getNextStartedActivity()).setup();
        follow.recreate();
        // The fans page must list the first fan again after the follow screen is rebuilt.
        assertTrue(waitFor(() -> shown(follow.get()).contains("王建国")));
    }

    /** The texts of the rows in the lists of the screen's pages as the fragment manager holds them. */
    private static String shown(FragmentActivity activity) {
        // Fragments without a view, views without recycler_view, and rows with no bound view
        // holder add nothing. An unrendered page therefore gives an empty string instead of an
        // exception.
        StringBuilder all = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null) all.append(texts(row.itemView));
            }
        }
        return all.toString();
    }

    private static MainActivity startFeed() throws Exception {
        StubServer.ensureStarted();
        // Signs in before the activity is built, so the screen starts as user 801.
        SignedIn.as("801", "林小溪");
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "2")).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws a ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of a profile tab's list, after selecting the tab. */
    private static String tab(CommunityUserInfoActivity page, int index) {
        ViewPager pager = page.findViewById(R.id.community_user_info_Viewpager);
        pager.setCurrentItem(index);
        // Idling lets the pager attach the selected page's fragment, so its view exists before
        // list() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(page, index);
        // The waitFor result is ignored. An empty tab simply returns "", and the caller's contains
        // check fails.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) all.append(texts(CommunityFeedTest.row(list, i)));
        return all.toString();
    }

    private static RecyclerView list(FragmentActivity activity, int index) {
        // Picks the pager by the screen's type, so the same helper serves the profile tabs and the
        // follow screen. getItem must return a fragment that already has a view.
        ViewPager pager = activity.findViewById(activity instanceof CommunityFollowActivity
                ? R.id.community_follow_ViewPager : R.id.community_user_info_Viewpager);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return f.getView().findViewById(R.id.recycler_view);
    }
}
