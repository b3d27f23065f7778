/*
 * Walks a user through the health archive. Basic data is entered first and lands on the archive.
 * Then each edit screen is opened from its archive row, saved, and checked against the reloaded
 * archive value. The chat-archive copy is also checked: it submits to the assistant's chat, and it
 * refuses to submit when body data is missing. The helpers set the shared rhythm: open taps a row
 * and builds the screen the intent names, save clicks and waits for the screen to finish, and
 * assertShows pauses and resumes the archive so that it reloads before polling the field. pick
 * fills the number wheels of whatever dialog is in front, in view-tree order.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.next;
import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.more.archives.ChatArchiveActivity;
import com.dordatec.health.other.more.archives.HealthyArchiveActivity;
import com.dordatec.health.other.more.archives.PerfectUserInfoActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Health archive: basic data, then the archive; each edit screen saves and the archive shows the new
 * value (body data, the five habits, past illness, surgery, blood sugar); the assistant chat from the archive copy.
 */
@RunWith(AppTestRunner.class)
public class HealthArchiveTest {

    @Test
    public void eachEditScreenSavesAndTheArchiveShowsIt() throws Exception {
        StubServer.ensureStarted();
        // Only the id is saved here, not a token. The archive screens load and save for user 771.
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("771");
        PerfectUserInfoActivity perfect = Robolectric.buildActivity(PerfectUserInfoActivity.class).setup().get();
        // Each row opens a picker dialog, and pick sets its wheels in order (year, month, day
        // here) and confirms it.
        click(perfect, R.id.ll_birthday);
        pick(1990, 5, 1);
        click(perfect, R.id.ll_height);
        // The wheel value set here is not the number the archive shows. The assertions below pin
        // what these positions come out as (175 and 70).
        pick(30);
        click(perfect, R.id.ll_weight);
        pick(35);
        click(perfect, R.id.btn_complete);
        // The complete button starts the archive only after the server answers, so the test waits
        // for a started intent before building it.
        assertTrue(waitFor(() -> shadowOf(perfect).peekNextStartedActivity() != null));
        ActivityController<HealthyArchiveActivity> archive = Robolectric.buildActivity(HealthyArchiveActivity.class, next(perfect)).setup();
        assertShows(archive, R.id.tv_height, "175");
        assertShows(archive, R.id.tv_weight, "70");
        assertShows(archive, R.id.user_name, "档案用户");

        Activity ruler = open(archive, R.id.rl_info);
        HorizontalScrollView chest = ruler.findViewById(R.id.bust_scoll);
        // Lets the ruler screen finish its delayed layout before the scroll view is moved. A
        // scroll made before that would not be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The offset 95 * 20 = 1900 pixels is expected to read back as a chest value of 95, as the
        // assertion below pins.
        chest.scrollTo(95 * 20, 0);
        // The release event is what makes the ruler take up the scrolled position. A bare scrollTo
        // would leave the value unchanged.
        chest.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Waits past the ruler's settle delay so that the value is set before submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        save(ruler, R.id.btn_submit);
        assertShows(archive, R.id.tv_chest, "95");

        // Each triple holds the archive row to open, the option button to click, and the archive
        // field that should then show the choice.
        int[][] habits = {{R.id.ll_smoke, R.id.btn_low, R.id.tv_smoke}, {R.id.ll_Alcohol, R.id.btn_never, R.id.tv_drink},
                {R.id.ll_flavor, R.id.btn_light, R.id.tv_flavor}, {R.id.ll_motion, R.id.btn_motion_4, R.id.tv_motion},
                {R.id.ll_sleep, R.id.btn_small_6, R.id.tv_sleep}};
        // These are the expected archive texts, index-aligned with habits, e.g. index 0 pairs the
        // smoke row with the displayed frequency "经常".
        String[] shown = {"经常", "从不", "清淡", "4~7次", "6~8小时"};
        for (int i = 0; i < habits.length; i++) {
            Activity habit = open(archive, habits[i][0]);
            click(habit, habits[i][1]);
            save(habit, R.id.btn_submit);
            assertShows(archive, habits[i][2], shown[i]);
        }
        // Reopening the smoke screen shows that the stored choice comes back. The archive passes
        // it in the "isSmoke" extra, and the button keeps its label.
        Activity smoke = open(archive, R.id.ll_smoke);
        assertEquals("经常", String.valueOf(((TextView) smoke.findViewById(R.id.btn_low)).getText()));
        assertTrue(smoke.getIntent().getStringExtra("isSmoke").contains("经常"));

        Activity past = open(archive, R.id.ll_past);
        // The history labels arrive asynchronously. Four must be bound before positions can be
        // tapped.
        assertTrue(waitFor(() -> ((ViewGroup) past.findViewById(R.id.labels)).getChildCount() == 4));
        // The yes choice comes first, so that the labels can be chosen and the archive reads "有过".
        click(past, R.id.btn_yes);
        tapLabels(past, R.id.labels, 0, 2); // 高血压, 冠心病
        save(past, R.id.btn);
        assertShows(archive, R.id.tv_past, "有过");
        // The reopened screen must preselect exactly positions 0 and 2, no more.
        assertChosen(open(archive, R.id.ll_past), R.id.labels, 0, 2);

        Activity surgery = open(archive, R.id.ll_operation);
        click(surgery, R.id.btn_yes);
        ViewGroup rows = surgery.findViewById(R.id.ll_addView);
        // The screen may start without a row. btn_getData then adds one, so index 0 always exists
        // for the two inputs.
        if (rows.getChildCount() == 0) click(surgery, R.id.btn_getData);
        ((EditText) rows.getChildAt(0).findViewById(R.id.ed_hotelName)).setText("2020-06-01");
        ((EditText) rows.getChildAt(0).findViewById(R.id.ed_hotelEvaluate)).setText("阑尾切除");
        save(surgery, R.id.btn_submit);
        // The archive reloads in onResume, so it is cycled before its surgery row is tapped again.
        archive.pause().resume();
        // The reload is asynchronous, so each poll taps the row again and inspects the fresh
        // intent. It passes once the "surgeryHistory" extra carries the saved operation.
        assertTrue(waitFor(() -> {
            archive.get().findViewById(R.id.ll_operation).performClick();
            Intent reopened = shadowOf(archive.get()).getNextStartedActivity();
            return reopened != null && String.valueOf(reopened.getStringExtra("surgeryHistory")).contains("阑尾切除");
        }));

        Activity sugar = open(archive, R.id.add_sugar);
        ((EditText) sugar.findViewById(R.id.c3_sugar_before)).setText("5.6");
        click(sugar, R.id.c3_button); // both values are asked for
        assertEquals("空腹或餐后血糖不能为空，请重新填写！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) sugar.findViewById(R.id.c3_sugar_after)).setText("7.8");
        save(sugar, R.id.c3_button);
        assertShows(archive, R.id.tv_kong, "5.6");
        assertShows(archive, R.id.tv_can, "7.8");
    }

    @Test
    public void theArchiveCopySubmitsToTheAssistantChat() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("771");
        // The controller is kept so that the chat screen can later be paused and resumed to
        // reload.
        ActivityController<ChatArchiveActivity> controller = Robolectric.buildActivity(ChatArchiveActivity.class).setup();
        ChatArchiveActivity chat = controller.get();
        // The screen has loaded once the seeded blood pressure value "128" shows. Nothing is
        // clicked before that.
        assertTrue(waitFor(() -> "128".contentEquals(((TextView) chat.findViewById(R.id.tv_gaoya)).getText())));
        Activity sugar = open(controller, R.id.add_sugar);
        ((EditText) sugar.findViewById(R.id.c3_sugar_before)).setText("6.1");
        ((EditText) sugar.findViewById(R.id.c3_sugar_after)).setText("7.2");
        save(sugar, R.id.c3_button);
        // The copy reloads on resume, and the new sugar value appears only after this cycle.
        controller.pause().resume();
        assertTrue(waitFor(() -> "6.1".contentEquals(((TextView) chat.findViewById(R.id.tv_kong)).getText())));
        click(chat, R.id.btn_submit);
        // The latest toast is the failure message, so a refused submit shows its reason.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(chat::isFinishing));
        Intent conversation = next(chat);
        // A missing "doctor_bean" becomes the string "null". The comparison then fails cleanly
        // instead of throwing.
        assertEquals("李医生", String.valueOf(conversation.getExtras().get("doctor_bean") == null ? null
                : ((com.dordatec.health.entity.RecommendDoctorListResponse.ResultBean.RecommendDoctorBean) conversation.getExtras().get("doctor_bean")).getDoctorName()));
    }

    /** A new phone fills only the copy's rows (basic data, blood pressure, blood sugar, allergies, which reopen chosen); its submit opens the default assistant's chat. */
    @Test
    public void aNewUsersArchiveCopySubmitsToTheDefaultAssistant() throws Exception {
        StubServer.ensureStarted();
        // smsLogin signs in a phone number with no archive, so every row starts empty.
        com.dordatec.health.TestSupport.smsLogin("13925000025");
        ActivityController<ChatArchiveActivity> controller = Robolectric.buildActivity(ChatArchiveActivity.class).setup();
        ChatArchiveActivity chat = controller.get();
        Activity ruler = open(controller, R.id.rl_info);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // All five rulers are set to the same offset, 90 * 20 pixels, each with its own release
        // event and settle wait.
        for (int id : new int[] {R.id.height_scoll, R.id.weight_scoll, R.id.bust_scoll, R.id.waist_scoll, R.id.hipline_scoll}) {
            HorizontalScrollView ruled = ruler.findViewById(id);
            ruled.scrollTo(90 * 20, 0);
            ruled.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        save(ruler, R.id.btn_submit);
        Activity blood = open(controller, R.id.add_blood);
        ((EditText) blood.findViewById(R.id.bp_input_max)).setText("126");
        ((EditText) blood.findViewById(R.id.bp_input_min)).setText("82");
        save(blood, R.id.bp_input_save);
        Activity sugar = open(controller, R.id.add_sugar);
        ((EditText) sugar.findViewById(R.id.c3_sugar_before)).setText("5.4");
        ((EditText) sugar.findViewById(R.id.c3_sugar_after)).setText("7.6");
        save(sugar, R.id.c3_button);
        Activity allergy = open(controller, R.id.ll_allergy);
        // The contact-allergy labels load asynchronously, and two must be bound before tapping
        // index 1.
        assertTrue(waitFor(() -> ((ViewGroup) allergy.findViewById(R.id.labels_jiechu)).getChildCount() == 2));
        click(allergy, R.id.btn_yes);
        tapLabels(allergy, R.id.labels, 0); // 青霉素
        tapLabels(allergy, R.id.labels_jiechu, 1); // 尘螨
        save(allergy, R.id.btn);
        Activity reopened = open(controller, R.id.ll_allergy);
        assertChosen(reopened, R.id.labels, 0);
        assertChosen(reopened, R.id.labels_jiechu, 1);
        // With no positions given, this asserts that no food-allergy label is preselected.
        assertChosen(reopened, R.id.labels_shiwu);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.ll_content).getVisibility()); // 有过
        controller.pause().resume();
        // Polls for the new after-meal value. This shows that the resume reload has finished
        // before submit.
        assertTrue(waitFor(() -> "7.6".contentEquals(((TextView) chat.findViewById(R.id.tv_can)).getText())));
        click(chat, R.id.btn_submit);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(chat::isFinishing));
        // The new user is given the default assistant, which is read from the serialized bean in
        // the started intent.
        assertEquals("李医生", ((com.dordatec.health.entity.RecommendDoctorListResponse.ResultBean.RecommendDoctorBean)
                next(chat).getExtras().get("doctor_bean")).getDoctorName());
    }

    /** The submit checks the archive first: no body data (chest "0") stops it before the assistant is asked. */
    @Test
    public void anIncompleteArchiveIsNotSubmitted() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("772");
        ChatArchiveActivity chat = Robolectric.buildActivity(ChatArchiveActivity.class).setup().get();
        // User 772 has no body data, so submit must stop at the check and show the toast without
        // starting a request.
        click(chat, R.id.btn_submit);
        assertEquals("请完善基础数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The screen must stay open after the refused submit.
        assertTrue(!chat.isFinishing());
    }

    /** The archive comes back to the front (it reloads in onResume) and shows the text. */
    private static void assertShows(ActivityController<HealthyArchiveActivity> archive, int id, String text) {
        // This cycle triggers the reload. Without it, the field would keep its old value.
        archive.pause().resume();
        // contentEquals compares the CharSequence directly. The text is the message, so a failure
        // names the expected value.
        assertTrue(text, waitFor(() -> text.contentEquals(((TextView) archive.get().findViewById(id)).getText())));
    }

    /** Taps an archive row and starts the screen it opens. */
    private static Activity open(ActivityController<? extends Activity> archive, int row) throws Exception {
        // Pending main-looper work is drained first, so that the row's listener and the data it
        // reads are in place.
        shadowOf(Looper.getMainLooper()).idle();
        click(archive.get(), row);
        Intent intent = next(archive.get());
        // The target class is taken from the intent's component, so one helper serves every row.
        // windowFocusChanged(true) comes after setup.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup()
                .windowFocusChanged(true).get();
    }

    /** Saves an edit screen; it closes on the server's answer, and the archive reloads as it comes back. */
    private static void save(Activity screen, int button) {
        click(screen, button);
        // The screen's simple name is the failure message, so a save that never finishes names its
        // screen.
        assertTrue(screen.getClass().getSimpleName(), waitFor(screen::isFinishing));
    }

    /** Taps labels of a history screen's LabelsView by position. */
    private static void tapLabels(Activity screen, int labels, int... positions) {
        // Positions are tapped in the given order. Tapping one already chosen would toggle it.
        for (int p : positions) ((ViewGroup) screen.findViewById(labels)).getChildAt(p).performClick();
    }

    /** A reopened history screen preselects exactly the labels at these positions (the stored choice). */
    private static void assertChosen(Activity screen, int labels, int... positions) {
        ViewGroup group = screen.findViewById(labels);
        // The labels fill in asynchronously, so the count is read only after at least one is
        // bound.
        assertTrue(waitFor(() -> group.getChildCount() > 0));
        List<Integer> chosen = new ArrayList<>();
        // Collects the indices of selected children in ascending order. The expected positions
        // must therefore be given ascending.
        for (int i = 0; i < group.getChildCount(); i++) if (group.getChildAt(i).isSelected()) chosen.add(i);
        // The varargs are boxed into a list so the two lists compare element by element. Empty
        // positions expect no selection.
        assertEquals(java.util.stream.IntStream.of(positions).boxed().collect(java.util.stream.Collectors.toList()), chosen);
    }

    /** Sets the wheels of the picker in front and confirms it. */
    public static void pick(int... values) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // Flattens the dialog's whole view tree, so pickers nested at any depth are found.
        collect(picker.getWindow().getDecorView(), views);
        int w = 0;
        // Values go to NumberPickers in tree order. Surplus values are ignored, and pickers beyond
        // the given values keep their value.
        for (View v : views) if (v instanceof NumberPicker && w < values.length) ((NumberPicker) v).setValue(values[w++]);
        // Every TextView reading "确定" is clicked, so the dialog is confirmed whichever view
        // carries that label.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        // Idles so the confirm listener's effects reach the screen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<View> into) {
        // Pre-order walk: a parent is added before its children, which keeps document order for
        // the picker wheels.
        into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }
}
