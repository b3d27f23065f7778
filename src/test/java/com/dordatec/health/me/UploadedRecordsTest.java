/*
 * Walks the uploaded records of user 772, signed in through the doctor Session, from the list
 * through the add form with three gallery photos to the detail and the delete. Screens talk by
 * intents and results, so the test captures each started intent, builds the target with
 * Robolectric and replays results in nesting order: gallery to picker, picker to form, form to
 * list. The stub server's description_records collection is checked after the save and again after
 * the delete.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.archives.AddArchivesActivity;
import com.dordatec.health.other.archives.ArchivesInfoActivity;
import com.dordatec.health.other.archives.ArchivesListActivity;
import com.dordatec.health.other.bean.PatientListBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubserver.StubServer;

/** Uploaded records: the list, a new record with three photos, its detail, delete. */
@RunWith(AppTestRunner.class)
public class UploadedRecordsTest {

    @Test
    public void addsARecordWithThreePhotosOpensAndDeletesIt() throws Exception {
        StubServer.ensureStarted();
        com.dordatec.health.doctor.Session.login("772", "上传用户");
        PatientListBean own = new PatientListBean();
        own.setUserId("772");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArchivesListActivity.actionActivity(caller, own);
        ArchivesListActivity list = Robolectric.buildActivity(ArchivesListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.smart_recyclerView);
        // The stub holds one record for this user before anything is added.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));

        click(list, R.id.app_title_add);
        ShadowActivity.IntentForResult addIntent = shadowOf(list).getNextStartedActivityForResult();
        AddArchivesActivity add = Robolectric.buildActivity(AddArchivesActivity.class, addIntent.intent).setup().get();
        RecyclerView grid = add.findViewById(R.id.recyclerView);
        // Position 0 of the photo grid is the cell that opens the picker.
        row(grid, 0).findViewById(R.id.item_img_add).performClick();
        Intent pickerIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pickerIntent).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Three copies of the stub image are served by the content resolver under their own URIs.
        // The first URI starts the ClipData and the other two are added to it, so a single
        // multi-select result carries all three.
        ClipData clip = null;
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "record" + i + ".png");
            // REPLACE_EXISTING lets the copy succeed when the file already exists in the files
            // directory.
            Files.copy(new File("stubs/server/files/article.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Uri uri = Uri.parse("content://gallery/record" + i);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
            if (clip == null) clip = ClipData.newRawUri("pictures", uri); else clip.addItem(new ClipData.Item(uri));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(add).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Three photos give four grid cells, one more than the number picked.
        assertEquals(4, grid.getAdapter().getItemCount());
        ((EditText) add.findViewById(R.id.input_info)).setText("近一周头晕，血压偏高");
        click(add, R.id.app_title_upData);
        assertTrue(waitFor(add::isFinishing));
        JsonArray stored = JsonParser.parseString(StubServer.records("description_records")).getAsJsonArray();
        // Once the form finishes after its save, the last record in the stored collection is the
        // one just added.
        JsonObject record = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("近一周头晕，血压偏高", record.get("description").getAsString());
        // Only the three photos are sent in imgList, not the extra grid cell.
        assertEquals(3, record.getAsJsonArray("imgList").size());

        shadowOf(list).receiveResult(addIntent.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The list reloads once the form's result reaches it; the new record must come first,
        // ahead of the existing one.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2 && texts(row(rows, 0)).contains("近一周头晕，血压偏高")));
        row(rows, 0).findViewById(R.id.item_arch_content).performClick();
        // The detail intent is taken from the application's queue, not the list's.
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(ArchivesInfoActivity.class, info).setup().get();
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("近一周头晕，血压偏高"));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.arch_recyclerView)).getAdapter().getItemCount());

        row(rows, 0).findViewById(R.id.item_arch_delete).performClick();
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // Only a delete on the server removes the description from the stored collection.
        assertFalse(StubServer.records("description_records").contains("近一周头晕"));
    }

    /**
     * Scrolls the position into view and runs the main looper so the holder is bound.
     * findViewHolderForAdapterPosition returns null for an unbound position, which would throw
     * here.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
