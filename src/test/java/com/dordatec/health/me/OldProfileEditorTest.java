/*
 * Exercises UserInfoActivity against the stub server's user 1111. open() loads that user record
 * with an empty avatar and a token, sets it as the app's user data, saves the id and token, then
 * builds the editor. The dialogs for name, sex and birthday change the shown fields, and the
 * gallery result is uploaded. The title-bar save then writes the record, which is read back from
 * the users records. The second test covers the refusals: saving without an avatar, an empty name,
 * and the back button's save prompt.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.setting.UserInfoActivity;
import com.dordatec.health.views.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import stubserver.StubServer;

/** The older profile editor (manifest entry): its dialogs edit, 保存 saves through its presenters. */
@RunWith(AppTestRunner.class)
public class OldProfileEditorTest {

    /**
     * Set by open() in each test. The tap and text helpers read from it.
     */
    private UserInfoActivity editor;

    @Test
    public void dialogsEditAndSaveGoesThroughThePresenters() throws Exception {
        open();
        // These values come from the seeded user record that open() loaded.
        assertEquals("旧资料", text(R.id.tv_name));
        assertEquals("13800001111", text(R.id.tv_phone));
        assertEquals("男", text(R.id.tv_sex));

        tap(R.id.rlayout_name);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etv_content)).setText("新资料");
        // The dialog's right button confirms the input and copies it into the name field.
        input.findViewById(R.id.tv_right_btn).performClick();
        assertEquals("新资料", text(R.id.tv_name));

        tap(R.id.rlayout_sex);
        // The women choice applies immediately, with no extra confirm step.
        ShadowDialog.getLatestDialog().findViewById(R.id.c3_sex_women).performClick();
        assertEquals("女", text(R.id.tv_sex));

        tap(R.id.rlayout_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the stored birthday, so its year and zero-based month index 2 come
        // from the record.
        assertEquals(1990, date.getDatePicker().getYear());
        assertEquals(2, date.getDatePicker().getMonth());
        // Month index 6 shows as 7, and the field does not zero-pad month or day.
        date.updateDate(1992, 6, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1992-7-15", text(R.id.tv_birthday));

        // the avatar: 从相册选择 → Android's picker → upload through UploadFilePresenter
        tap(R.id.rlayout_logo);
        // Alert item 1 leads to a GET_CONTENT request started for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri uri = Uri.parse("content://gallery/old-avatar");
        // The content URI is backed by a file from the stubs folder, so the upload has real bytes
        // to read.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new FileInputStream(new File("stubs/server/files/video.png")));
        // Delivers the picker's answer as if the user had chosen the image, which starts the
        // upload.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        // The upload reports through an alert dialog. The test polls until its message is the
        // success text.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "上传文件成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));

        ((TitleBar) editor.findViewById(R.id.titlebar)).getTvTitlebarRightTitle().performClick();
        // Save finishes the editor and toasts only after the server answers.
        assertTrue(waitFor(() -> editor.isFinishing() && "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // The record is re-read from the server after the save, not taken from the screen.
        JsonObject user = user();
        assertEquals("新资料", user.get("userName").getAsString());
        // The women choice is stored as "1".
        assertEquals("1", user.get("sex").getAsString());
        assertEquals("1992-7-15", user.get("birthday").getAsString());
        // Only the prefix is checked, because the uploaded file's name is chosen by the server.
        assertTrue(user.get("headPic").getAsString().startsWith("upload/"));
    }

    @Test
    public void withoutAnAvatarSaveIsRefusedAndBackAsksFirst() throws Exception {
        open();
        ((TitleBar) editor.findViewById(R.id.titlebar)).getTvTitlebarRightTitle().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // open() cleared headPic, so saving is refused before any request is sent.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        tap(R.id.rlayout_name);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etv_content)).setText("");
        input.findViewById(R.id.tv_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // An empty name only toasts, and the input dialog stays open for another try.
        assertTrue(input.isShowing());

        editor.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否需要保存?", shadowOf(ask).getMessage().toString());
        // The negative answer leaves without saving and finishes the editor.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    private void open() throws Exception {
        StubServer.ensureStarted();
        // The records are parsed and re-serialized so that find can take the array as a string.
        JsonObject record = find(JsonParser.parseString(StubServer.records("users")).getAsJsonArray().toString());
        // An empty avatar is what makes the save-refusal path reachable in the second test.
        record.addProperty("headPic", "");
        // The token is added to the record so that the converted UserData carries it.
        record.addProperty("_token", "token-1111");
        // The user data must be set before the editor is built, because the fields are filled from
        // it on creation.
        HealthApp.setUserData(new Gson().fromJson(record, LoginResponse.UserData.class));
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId("1111");
        sp.saveToken("token-1111");
        editor = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    private void tap(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    private static JsonObject user() {
        try {
            // Reads the current records, so it reflects whatever the save wrote.
            return find(StubServer.records("users"));
        } catch (Exception e) {
            // The checked exception is rethrown as an AssertionError, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private static JsonObject find(String users) {
        for (JsonElement e : JsonParser.parseString(users).getAsJsonArray()) {
            if ("1111".equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        // A missing user fails the test outright instead of returning null.
        throw new AssertionError("no user 1111");
    }
}
