/*
 * Opens the comment dialog for the post "头晕要不要减药" from the feed as user 801 and checks the
 * behaviour against the stub server's seeded comments. Two top-level comments load, and the first
 * one's footer action loads a further reply. A tap on a reply in the second comment's thread is
 * refused with a toast. A tap on a reply in the first thread makes the next send a reply to that
 * user. The send after that adds a third top-level comment. Each step reads rows again through
 * CommunityFeedTest.row, because sends and loads rebind them.
 */
package com.dordatec.health.community;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** CommentDialog opened from a post's "评论" in the feed: comments, more replies, comment, reply, own-comment refusal. */
@RunWith(AppTestRunner.class)
public class CommentDialogTest {

    @Test
    public void commentsRepliesAndTheOwnCommentRefusal() throws Exception {
        StubServer.ensureStarted();
        SignedIn.as("801", "林小溪");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "2")).setup().get();
        RecyclerView feed = CommunityFeedTest.fragment(main).getView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > 0));
        // The post is located by its text, so the test does not depend on where the feed orders
        // it.
        int at = CommunityFeedTest.at(feed, "头晕要不要减药");
        CommunityFeedTest.row(feed, at).findViewById(R.id.item_community_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView comments = dialog.findViewById(R.id.dialog_one_level_recyclerView);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 2));
        View first = CommunityFeedTest.row(comments, 0);
        // The first text of a comment row has the form "name :content"; reply lines use "replier
        // 回复 target : text".
        assertEquals("王建国 :坚持就是胜利", texts(first).get(0));

        first.findViewById(R.id.item_footer_action).performClick();
        assertTrue(waitFor(() -> texts(CommunityFeedTest.row(comments, 0)).contains("李医生 回复 王建国 : 注意复查")));

        // replying to one's own comment is refused; to another user's it is sent and shown
        RecyclerView own = CommunityFeedTest.row(comments, 1).findViewById(R.id.comment_two_level_recyclerView);
        CommunityFeedTest.row(own, 0).performClick();
        assertEquals("不可以重复回复", ShadowToast.getTextOfLatestToast());
        RecyclerView replies = CommunityFeedTest.row(comments, 0).findViewById(R.id.comment_two_level_recyclerView);
        CommunityFeedTest.row(replies, 0).performClick();
        EditText input = dialog.findViewById(R.id.dialog_input_content);
        // Tapping a reply sets the input hint to "回复" plus that user's name, which marks the
        // target of the next send.
        assertEquals("回复王建国", input.getHint().toString());
        input.setText("谢谢分享");
        dialog.findViewById(R.id.dialog_send).performClick();
        assertTrue(waitFor(() -> texts(CommunityFeedTest.row(comments, 0)).contains("林小溪 回复 王建国 : 谢谢分享")));

        // This send follows the reply, and the test expects it to be posted as a new top-level
        // comment appended as the third row.
        input.setText("我也要坚持");
        dialog.findViewById(R.id.dialog_send).performClick();
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 3));
        assertEquals("林小溪 :我也要坚持", texts(CommunityFeedTest.row(comments, 2)).get(0));
    }
}
