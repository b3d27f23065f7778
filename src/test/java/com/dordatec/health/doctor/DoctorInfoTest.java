/*
 * Exercises the doctor detail screen against the stub server on a screen with the h1600dp
 * qualifier. Each test logs in as a different user and opens a doctor through open(), which polls
 * until the doctor's name and comment count have loaded. Outcomes are read from Robolectric's
 * record of toasts, dialogs, started activities and started services, and from the stub server's
 * per-collection records. The tests cover following, the phone and video actions, the chat path
 * and its check for another ongoing consultation, the comment dialog, and a doctor id whose page
 * never loads.
 */
package com.dordatec.health.doctor;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.trtc.TRTCVideoCallActivity;
import com.dordatec.health.other.utils.MusicService;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;
import com.dordatec.health.ui.im.ConversationActivity;
import com.dordatec.health.views.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The doctor's page: details, comments, follow, IM through the inquiry check, comment dialog, phone and video. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DoctorInfoTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
    }

    /**
     * User 53 and doctor 1: the details and two comments with a 50% positive rate, then the follow
     * toggle, phone and video.
     */
    @Test
    public void detailsCommentsFollowPhoneAndVideo() throws Exception {
        Session.login("53", "孙磊");
        DoctorInfoActivity info = open("1");
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李明", "主任医师", "示例医院•心内科", "患者评价(2)", "好评率50%",
                "张三", "李医生讲得很清楚", "周敏", "回复有点慢")));
        // For this user and doctor the add-comment action stays hidden. In the next test it only
        // appears after a chat has been recorded.
        assertEquals(View.GONE, info.findViewById(R.id.doctor_info_action_add).getVisibility());

        ImageView heart = ((TitleBar) info.findViewById(R.id.titlebar)).getIvRightAction();
        heart.performClick();
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        // Tapping the heart follows: the toast appears and the stub stores a follow of doctor 1 by
        // user 53.
        assertTrue(StubServer.records("doctor_follows").contains("\"userId\":\"53\",\"attentionDoctor\":\"1\""));
        // A fresh page shows the red heart, so the followed state comes from the server and not
        // from the tapped view.
        DoctorInfoActivity again = open("1");
        ImageView heart2 = ((TitleBar) again.findViewById(R.id.titlebar)).getIvRightAction();
        assertEquals(R.drawable.ic_heart_red, shadowOf(heart2.getDrawable()).getCreatedFromResId());
        heart2.performClick();
        assertTrue(waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast())));
        // After unfollowing, no follow record for user 53 is left. A third fresh page shows the
        // gray heart.
        assertFalse(StubServer.records("doctor_follows").contains("\"userId\":\"53\""));
        assertEquals(R.drawable.ic_heart_gray, shadowOf(((TitleBar) open("1").findViewById(R.id.titlebar)).getIvRightAction().getDrawable()).getCreatedFromResId());

        click(info, R.id.layout_doctor_info_call_phone);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        click(info, R.id.layout_doctor_info_call_video);
        // The video action starts the call activity and MusicService. The call screen's first text
        // begins with the doctor's name.
        Intent call = Session.started(TRTCVideoCallActivity.class);
        assertEquals(MusicService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        Activity calling = Robolectric.buildActivity(TRTCVideoCallActivity.class, call).setup().get();
        assertTrue(texts(calling.getWindow().getDecorView()).get(0).startsWith("李明"));
    }

    /**
     * User 52 and doctor 3: chat first, then reopen the page to add a comment.
     */
    @Test
    public void imOpensTheChatThenTheCommentDialogStoresAComment() throws Exception {
        Session.login("52", "周敏");
        DoctorInfoActivity info = open("3");
        click(info, R.id.layout_doctor_info_im);
        // The chat action finishes the doctor page with RESULT_OK and opens the conversation with
        // targetId 3 in the intent's data URI. The stub stores a doctor_talks record for doctor 3
        // and user 52.
        assertTrue(waitFor(info::isFinishing));
        Intent chat = Session.started(ConversationActivity.class);
        assertEquals("3", chat.getData().getQueryParameter("targetId"));
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertTrue(waitFor(() -> records("doctor_talks").contains("\"doctorId\":\"3\",\"userId\":\"52\"")));

        info = open("3");
        assertEquals(View.VISIBLE, info.findViewById(R.id.doctor_info_action_add).getVisibility());
        // After the chat the add action is visible while the comment count is still 0.
        assertEquals("患者评价(0)", ((TextView) info.findViewById(R.id.doctor_info_comment_count)).getText().toString());
        // `info` is reassigned just above, so the lambdas need this effectively final copy.
        DoctorInfoActivity shown = info; // a tap before the comment types arrive opens nothing
        assertTrue(waitFor(() -> {
            click(shown, R.id.doctor_info_action_add);
            return ShadowDialog.getLatestDialog() != null;
        }));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.add_com_action_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting with no content shows a toast and keeps the dialog open.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.add_com_ratingBar)).setRating(4);
        RecyclerView tags = dialog.findViewById(R.id.add_com_recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(tags).toString(), texts(tags).containsAll(Arrays.asList("态度好", "解答专业")));
        // The third tag is picked, and the stored record carries evaluateType "3". A rating of 4
        // is stored as level "4".
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) dialog.findViewById(R.id.add_com_input_content)).setText("看得很仔细");
        dialog.findViewById(R.id.add_com_action_up).performClick();

        // The new comment appears in the list and the dialog closes. The header then reads one
        // comment at 100%.
        assertTrue(waitFor(() -> texts(shown.findViewById(R.id.doctor_info_recyclerView)).contains("看得很仔细")));
        assertTrue(waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(dialog.isShowing());
        assertTrue(records("doctor_comments").contains(
                "\"userId\":\"52\",\"doctorId\":\"3\",\"level\":\"4\",\"content\":\"看得很仔细\",\"evaluateType\":\"3\""));
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("患者评价(1)", "好评率100%", "周敏")));
    }

    @Test
    public void imWhileConsultingAnotherDoctorOffersThatChat() {
        // User 51 is consulting another doctor, so the chat action shows a dialog naming that
        // doctor and leaves this page open.
        Session.login("51", "刘洋");
        DoctorInfoActivity info = open("1");
        click(info, R.id.layout_doctor_info_im);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.is_im_doctor_name) != null));
        assertEquals("王芳", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.is_im_doctor_name)).getText().toString());
        assertFalse(info.isFinishing());
    }

    /**
     * Doctor 999 never loads, so open() is not used: it would wait for a name that never arrives.
     */
    @Test
    public void videoAndChatTapsOnAPageWhoseDoctorDidNotLoadDoNothing() {
        Session.login("53", "孙磊");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class).putExtra("doctorId", "999");
        DoctorInfoActivity info = Robolectric.buildActivity(DoctorInfoActivity.class, intent).setup().get();
        // Waits until OkHttp has no calls running, so the failed detail request has finished
        // before the taps.
        assertTrue(waitFor(() -> com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        shadowOf(Looper.getMainLooper()).idle();
        click(info, R.id.layout_doctor_info_call_video);
        click(info, R.id.layout_doctor_info_im);
        // Neither tap starts an activity or a service.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size());
    }

    /**
     * The wait ends once the name is set and the comment count shows its bracketed number.
     */
    private static DoctorInfoActivity open(String doctorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class)
                .putExtra("doctorId", doctorId).putExtra("position", 0).putExtra("str", "");
        DoctorInfoActivity info = Robolectric.buildActivity(DoctorInfoActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().length() > 0
                && ((TextView) info.findViewById(R.id.doctor_info_comment_count)).getText().toString().contains("(")));
        return info;
    }

    /**
     * Wraps the checked exception in an AssertionError, so the call can be made inside waitFor
     * lambdas.
     */
    private static String records(String collection) {
        try {
            return StubServer.records(collection);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
