/*
 * Checks the profile screen against the stub server. open() stores an id and token in SPUtil1 and
 * builds UserInfoActivity2, which loads the user. Each row then opens an editor or a dialog, and
 * the test reads both the screen and the server's users record to prove the value was saved at
 * once and shown back. Editors run for a result, so the test replays the captured intent, builds
 * the editor and hands its result back to the profile by hand. user() always reads user 1101, so
 * only the first test inspects stored data.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.login.AddUserInfoActivity;
import com.dordatec.health.other.more.AutographActivity;
import com.dordatec.health.other.more.IdCardActivity;
import com.dordatec.health.other.more.UserEditNameActivity;
import com.dordatec.health.other.more.UserEditRealNameActivity;
import com.dordatec.health.other.more.UserInfoActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Profile: each row edits and saves at once, the screen shows the stored value back. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    /**
     * Set by open(); every helper reads this screen, so open() must run first in each test.
     */
    private UserInfoActivity2 profile;

    @Test
    public void eachRowSavesAtOnceAndIsShownBack() throws Exception {
        open("1101");
        // The add-info row hiding shows that user 1101's complete profile has loaded; field reads
        // before that point would see empty text.
        assertTrue(waitFor(() -> profile.findViewById(R.id.layout_user_info_xinxi).getVisibility() == View.GONE));
        assertEquals("13800001101", text(R.id.user_info_phone));
        assertEquals("男", text(R.id.user_info_sex));
        assertEquals("1985-01-02", text(R.id.user_info_birthday));
        assertEquals(View.GONE, profile.findViewById(R.id.layout_user_info_xinxi).getVisibility());

        edit(R.id.layout_user_info_name, UserEditNameActivity.class, R.id.user_input_name, "新昵称");
        edit(R.id.layout_user_info_realname, UserEditRealNameActivity.class, R.id.user_input_name, "钱新名");
        edit(R.id.layout_user_info_idcard, IdCardActivity.class, R.id.user_input_name, "110101198501029876");
        // The signature editor's input carries the same view id as the profile's motto row, so
        // that id is passed twice.
        edit(R.id.user_info_motto, AutographActivity.class, R.id.user_info_motto, "每天快走");
        assertEquals("新昵称", user().get("userName").getAsString());
        assertEquals("新昵称", user().get("name").getAsString()); // the community pages read name
        assertEquals("钱新名", user().get("realName").getAsString());
        assertEquals("110101198501029876", user().get("idCard").getAsString());
        assertEquals("每天快走", user().get("motto").getAsString());

        // The dialog's second option must store sex "1" on the server and show the second label on
        // the row.
        click(profile, R.id.layout_user_info_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sex_02).performClick();
        assertTrue(waitFor(() -> "1".equals(user().get("sex").getAsString())));
        assertEquals("女", text(R.id.user_info_sex));

        click(profile, R.id.layout_user_info_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // Wheels are filled in view-tree order: the first gets 1988, the second 6 and the third 9.
        // Math.min caps the index at 2, so any further picker also gets 9.
        int wheel = 0;
        for (View v : views) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(new int[]{1988, 6, 9}[Math.min(wheel++, 2)]);
        // Every TextView with the confirm label is clicked, so the dialog is confirmed whichever
        // view carries that text.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        assertTrue(waitFor(() -> "1988-06-09".equals(user().get("birthday").getAsString())));
        assertEquals("1988-06-09", text(R.id.user_info_birthday));

        // the avatar: permissions, the image dialog's album, the picker (on Android's picker), the upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile, R.id.user_info_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.local_album).performClick();
        // The profile starts the library picker for a result, and the picker in turn starts the
        // system gallery, whose answer is supplied below.
        Intent pickerIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity pickerScreen = Robolectric.buildActivity(PictureSelectorActivity.class, pickerIntent).setup().get();
        Intent gallery = shadowOf(pickerScreen).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://gallery/avatar");
        // The content resolver must serve this URI before the picker receives it, since the picker
        // reads the image through the resolver; the stub server's article.png is what it returns.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new FileInputStream(new File("stubs/server/files/article.png")));
        // Results pass innermost first: the gallery answers the picker, then the picker's own
        // result intent answers the profile, which starts the upload.
        shadowOf(pickerScreen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(profile).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(pickerScreen).getResultIntent());
        // The stored headPic must be a path under upload/ whose name holds IMG_ and ends in .jpg,
        // which ties it to the file the picker produced.
        assertTrue(waitFor(() -> user().has("headPic") && user().get("headPic").getAsString().matches("upload/[^/]*IMG_.*\\.jpg")));
        // the whole form went with it, as shown
        assertEquals("1", user().get("sex").getAsString());
        assertEquals("新昵称", user().get("userName").getAsString());
    }

    @Test
    public void anIncompleteProfileHidesSexAndBirthdayAndOffersAddUserInfo() throws Exception {
        // User 1102 has an incomplete profile; the sex row hiding shows that loading has finished.
        open("1102");
        assertTrue(waitFor(() -> profile.findViewById(R.id.layout_user_info_sex).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_user_info_xinxi).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.layout_user_info_sex).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.layout_user_info_birthday).getVisibility());
        click(profile, R.id.layout_user_info_xinxi);
        assertEquals(AddUserInfoActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyIdCardIsRefusedAndBackKeepsTheOldValue() throws Exception {
        open("1101");
        // A nonempty ID card shows the profile has loaded, so before holds the value from the
        // server.
        assertTrue(waitFor(() -> !text(R.id.user_info_idcard).isEmpty()));
        String before = text(R.id.user_info_idcard);
        click(profile, R.id.layout_user_info_idcard);
        Intent start = shadowOf(profile).getNextStartedActivityForResult().intent;
        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class, start).setup().get();
        ((EditText) idCard.findViewById(R.id.user_input_name)).setText("");
        // With the input emptied, save shows the prompt toast instead of saving.
        click(idCard, R.id.app_title_upData);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        click(idCard, R.id.app_title_back);
        assertTrue(idCard.isFinishing());
        // The back result is handed to the profile as the framework would hand it; the row must
        // keep the previous value whatever that result holds.
        shadowOf(profile).receiveResult(start, shadowOf(idCard).getResultCode(), shadowOf(idCard).getResultIntent());
        assertEquals(before, text(R.id.user_info_idcard));
    }

    /**
     * Writes the session the screens read before the activity is built; the token is derived from
     * the id, so each user gets a distinct one.
     */
    private void open(String id) throws Exception {
        StubServer.ensureStarted();
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId(id);
        sp.saveToken("token-" + id);
        profile = Robolectric.buildActivity(UserInfoActivity2.class).setup().get();
    }

    /** A row opens its editor for a result; the typed value is saved there and comes back to the row. */
    private void edit(int row, Class<? extends Activity> editor, int input, String value) throws Exception {
        click(profile, row);
        Intent start = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(editor.getName(), start.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(editor, start).setup().get();
        ((EditText) screen.findViewById(input)).setText(value);
        click(screen, R.id.app_title_upData);
        // The first test reads the server right after these edits without waiting, so it relies on
        // the editor finishing only once its save has landed.
        assertTrue(waitFor(screen::isFinishing));
        shadowOf(profile).receiveResult(start, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The typed value must appear somewhere in the profile's view tree once the result is
        // handed back.
        assertTrue(texts().contains(value));
    }

    private List<String> texts() {
        return com.dordatec.health.TestSupport.texts(profile.getWindow().getDecorView());
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the users collection and returns user 1101's object. A failed fetch or a missing
     * user fails the test with an AssertionError instead of a checked exception, which lets it be
     * called inside waitFor lambdas.
     */
    private static JsonObject user() {
        String users;
        try {
            users = StubServer.records("users");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (JsonElement e : JsonParser.parseString(users).getAsJsonArray()) {
            if ("1101".equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no user 1101");
    }

    /**
     * Depth-first, each parent before its children; this fixes the order in which the wheels are
     * filled above.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), into);
        }
    }
}
