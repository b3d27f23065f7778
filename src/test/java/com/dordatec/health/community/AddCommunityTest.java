/*
 * Drives a new community post end to end as user 801, from the feed's add button to the published
 * post. Location system properties feed the address field. A preset keyword is replaced by a
 * custom one typed into a dialog. Two fixture pictures pass through the picture selector and the
 * system picker. After sending, the test checks the server's stored post, the feed's first row and
 * the preview intent that the post's first picture opens. The picker steps must run in order,
 * because each result answers the Intent started just before it.
 */
package com.dordatec.health.community;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.community.AddCommunityActivity;
import com.dordatec.health.other.community.bean.CommunityItemBean;
import com.dordatec.health.ui.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import stubserver.StubServer;

/** A new post from the feed's add button: text, keyword, two pictures from the picker, location; the feed shows it. */
@RunWith(AppTestRunner.class)
public class AddCommunityTest {

    @Test
    public void postWithPicturesKeywordAndPlaceReachesTheFeed() throws Exception {
        StubServer.ensureStarted();
        SignedIn.as("801", "林小溪");
        System.setProperty("stub.location.lat", "22.54");
        System.setProperty("stub.location.lng", "114.06");
        System.setProperty("stub.location.province", "广东省");
        System.setProperty("stub.location.city", "深圳市");
        // Location, camera and storage permissions are granted on the shadow application, so
        // permission checks in the add screen and in the picker find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "2")).setup().get();
        RecyclerView feed = CommunityFeedTest.fragment(main).getView().findViewById(R.id.recyclerView);
        CommunityFeedTest.fragment(main).getView().findViewById(R.id.add_community).performClick();
        // Under Robolectric the click only records the started Intent. The test builds
        // AddCommunityActivity from that Intent, so any extras the feed puts in still reach it.
        Intent open = shadowOf(main).getNextStartedActivity();
        AddCommunityActivity add = Robolectric.buildActivity(AddCommunityActivity.class, open).setup().get();
        TextView address = add.findViewById(R.id.add_community_address);
        // The address is filled in asynchronously, so the test polls instead of asserting at once.
        assertTrue(waitFor(() -> "广东省·深圳市".equals(address.getText().toString())));

        click(add, R.id.add_community_key_word_action);
        assertEquals("#降压心得#", ((TextView) add.findViewById(R.id.add_community_key_word_show)).getText().toString());
        click(add, R.id.add_community_key_word_custom);
        // The latest dialog is the custom keyword input; its confirmed text comes back wrapped in
        // "#".
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input_content)).setText("晨练打卡");
        input.findViewById(R.id.dialog_determine).performClick();
        assertEquals("#晨练打卡#", ((TextView) add.findViewById(R.id.add_community_key_word_show)).getText().toString());

        // the "+" cell opens the picker, which asks Android's picker; it answers with two picture files
        RecyclerView images = add.findViewById(R.id.add_community_recyclerView);
        // With no pictures yet, row 0 of the image grid is the add cell.
        CommunityFeedTest.row(images, 0).performClick();
        // Idling runs the work the click posted, so the selector's start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pickerIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pickerIntent).setup().get();
        // Two hops: the add screen starts PictureSelectorActivity for a result, and the selector
        // in turn starts the system picker; this is the selector's outgoing Intent.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        // Each loop copies a fixture into the files directory and registers it as the stream
        // behind a content URI: i=0 gives walk0.png from community-11.png, i=1 gives walk1.png
        // from community-12.png. The first URI creates the ClipData and the second is added to it,
        // as in a multi-select answer.
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "walk" + i + ".png");
            Files.copy(new File("stubs/server/files/community-1" + (i + 1) + ".png").toPath(), file.toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            Uri uri = Uri.parse("content://gallery/walk" + i);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
            if (clip == null) clip = ClipData.newRawUri("pictures", uri); else clip.addItem(new ClipData.Item(uri));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Results are delivered from the inside out: first the picker's answer to the selector,
        // then the selector's own result Intent to the add screen.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(add).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Three rows means the two picked pictures plus the add cell.
        assertEquals(3, images.getAdapter().getItemCount());

        ((EditText) add.findViewById(R.id.add_community_input_content)).setText("今天快走五公里，血压平稳");
        click(add, R.id.add_community);
        // The screen finishing is taken as the sign that the publish request completed.
        assertTrue(waitFor(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        JsonArray posts = JsonParser.parseString(StubServer.records("community_posts")).getAsJsonArray();
        // The newest post is the last element of the stored array.
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("今天快走五公里，血压平稳", post.get("content").getAsString());
        assertEquals("#晨练打卡#", post.get("title").getAsString());
        assertEquals("广东省·深圳市", post.get("address").getAsString());
        assertEquals(2, post.getAsJsonArray("images").size());
        // The new post is expected to appear at row 0 of the feed.
        assertTrue(waitFor(() -> texts(CommunityFeedTest.row(feed, 0)).toString().contains("今天快走五公里")));
        // the upload answers the path the image host serves; the feed, whose adapter loads it as it comes, answers the full URL
        String image = post.getAsJsonArray("images").get(0).getAsString();
        // Passing the value as the assertion message shows the actual path if the check fails.
        assertTrue(image, image.startsWith("upload/"));
        // The inner grid of the feed's first row holds the post's pictures; tapping its first row
        // starts the preview with a CommunityItemBean extra.
        CommunityFeedTest.row(CommunityFeedTest.row(feed, 0).findViewById(R.id.item_community_recyclerView), 0).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals("http://images.example/" + image, ((CommunityItemBean) preview.getSerializableExtra("CommunityItemBean")).getImgList().get(0));
    }
}
