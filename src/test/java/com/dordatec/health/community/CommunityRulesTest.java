/*
 * Checks two refusal rules and one default as users of AddCommunityActivity built without an
 * Intent, signed in as user 802. Publishing with neither text nor pictures shows a toast and keeps
 * the screen open. Text alone is published with the default topic, the user's id and no images
 * field. An empty comment sent from CommentDialog shows a toast and leaves the server's comments
 * unchanged.
 */
package com.dordatec.health.community;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.community.AddCommunityActivity;
import com.dordatec.health.utils.CommentDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The rules the community screens rest on: what a post needs, the default topic, an empty comment. */
@RunWith(AppTestRunner.class)
public class CommunityRulesTest {

    @Test
    public void anEmptyPostIsRefusedAndTextAloneGoesOutWithTheDefaultTopic() throws Exception {
        StubServer.ensureStarted();
        SignedIn.as("802", "王建国");
        AddCommunityActivity add = Robolectric.buildActivity(AddCommunityActivity.class).setup().get();
        // The post count is read before sending, so the check is exactly one new post no matter
        // what earlier tests stored.
        int before = JsonParser.parseString(StubServer.records("community_posts")).getAsJsonArray().size();
        click(add, R.id.add_community);
        assertEquals("请选取图片或输入内容！", ShadowToast.getTextOfLatestToast());
        // The screen stays open because the refused post was not sent.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.add_community_input_content)).setText("只有文字的动态");
        click(add, R.id.add_community);
        assertTrue(waitFor(add::isFinishing));
        JsonArray posts = JsonParser.parseString(StubServer.records("community_posts")).getAsJsonArray();
        assertEquals(before + 1, posts.size());
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("#高血压的自治#", post.get("title").getAsString());
        assertEquals("802", post.get("userId").getAsString());
        // With no picture picked, the stored post has no images key at all.
        assertFalse(post.has("images"));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        StubServer.ensureStarted();
        SignedIn.as("802", "王建国");
        // Any activity can host the dialog; AddCommunityActivity is reused here.
        Activity activity = Robolectric.buildActivity(AddCommunityActivity.class).setup().get();
        String before = StubServer.records("community_comments");
        // The dialog is opened for post 12, the same id the feed test's like record uses.
        AlertDialog dialog = CommentDialog.commentDialog(activity, 12);
        dialog.findViewById(R.id.dialog_send).performClick();
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        // The whole comments record must be unchanged, compared as a string before and after.
        assertEquals(before, StubServer.records("community_comments"));
    }
}
