/*
 * Exercises the main screen against the stub server: one test sends fake push broadcasts and
 * checks the dialogs they raise, the other checks what the first start after a login does. push()
 * sends the broadcast that the stub JPushMessageReceiver turns into onNotifyMessageArrived with
 * the extras JSON. dialogWith() and TestSupport.waitFor poll, because the dialogs and screen texts
 * depend on HTTP answers from the stub server. dayActive() counts the stored user_active records
 * for user 22, so the second test can check that a second start on the same day adds none.
 */
package com.dordatec.health.main;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.TestSupport;
import com.dordatec.health.other.equipment.down.CallService;
import com.dordatec.health.other.login.AddUserInfoActivity;
import com.dordatec.health.other.more.PrescriptionInFoActivity;
import com.dordatec.health.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/** Pushes reaching the main screen, and the calls made at the start of the day and after a login. */
@RunWith(AppTestRunner.class)
public class PushAndStartTest {

    @Test
    public void ecgAndPrescriptionPushesShowTheirDialogs() throws Exception {
        // Session.login writes the stored login for user 21 before MainActivity is built, so the
        // screen starts already signed in.
        Session.login("21");
        MainActivity main = Session.main("");
        push("{\"type\":\"ecg\",\"diagnoseResult\":\"http://static-files.example/upload/ecg.pdf\"}");
        assertNotNull(dialogWith(R.id.dialog_yes));
        // Dismissing matters because dialogWith keeps only showing dialogs; otherwise the ECG
        // dialog could be picked up again later.
        ShadowDialog.getLatestDialog().dismiss();

        // the device plays the sound (Robolectric's media player needs to know the clip)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        push("{\"type\":\"prescription\",\"doctorName\":\"周医生\",\"doctorHeadPic\":\"\",\"pNumber\":\"CF20260003\"}");
        Dialog prescription = dialogWith(R.id.dialog_content);
        assertTrue(texts(prescription.getWindow().getDecorView()).contains("周医生给你开的处方到了！"));
        prescription.findViewById(R.id.dialog_yes).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrescriptionInFoActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is passed on so that its extras reach the detail screen. The texts
        // are awaited because the screen fills them from an HTTP answer.
        PrescriptionInFoActivity detail = Robolectric.buildActivity(PrescriptionInFoActivity.class, next).setup().get();
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("处方号:CF20260003")));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("氨氯地平片 5mg 每日一次"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("性别:男"));
    }

    @Test
    public void loginDayStartsCheckTheProfileTheVersionAndStartTheCallService() throws Exception {
        Session.login("22");
        // Taken before MainActivity starts, so the check below sees exactly the one record this
        // start adds.
        int before = dayActive();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("from", "1")).setup();
        MainActivity main = first.get();
        assertTrue(waitFor(() -> dayActive() == before + 1));
        Dialog update = dialogWith(R.id.dialog_version);
        assertTrue(texts(update.getWindow().getDecorView()).contains("发现新版本：1.1"));
        dialogWith(R.id.dialog_check_user_info_yes).findViewById(R.id.dialog_check_user_info_yes).performClick();
        assertEquals(AddUserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // peek leaves the intent queued, so getNextStartedService below still reads it.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // the same day, a second start sends no new day-active call; the first closes once its tabs' answers are in
        assertTrue(waitFor(TestSupport::callsDone));
        // Runs pending main-thread tasks before the first activity is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop().destroy();
        Session.main("");
        shadowOf(Looper.getMainLooper()).idle();
        // Gives any background call from the second start time to reach the stub server before the
        // count is compared.
        Thread.sleep(500);
        assertEquals(before + 1, dayActive());
    }

    /** The day-active calls the stand-in has stored for user 22. */
    private static int dayActive() {
        try {
            // Splitting gives one more piece than there are matches. For example, two records for
            // user 22 give three pieces and a count of 2, and none gives 0. The JSON array ends in
            // "]", so no trailing empty piece is dropped.
            return StubServer.records("user_active").split("\"userId\":\"22\"").length - 1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void push(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers, and the extra name matches
        // JPushInterface.EXTRA_EXTRA.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras));
        // Idling the main looper delivers the broadcast and runs the receiver before push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog holding the view, waiting for HTTP answers. */
    private static Dialog dialogWith(int id) {
        // The one-slot array lets the lambda store its result, since a captured local must be
        // effectively final.
        Dialog[] found = new Dialog[1];
        assertTrue(waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // When several showing dialogs hold the view, the last one listed wins.
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        }));
        return found[0];
    }
}
