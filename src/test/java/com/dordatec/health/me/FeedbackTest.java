/*
 * Checks two flows against the stub server. In the first, a feedback topic opens its form, and the
 * submitted opinion is stored in the server's feedback_opinions records. In the second, the
 * followed-doctor list shows only the signed-in user's doctors, and following a doctor from its
 * page adds that doctor to a new user's list. setUp stores the user id and token before any screen
 * is built, so every screen is created already signed in. Each step builds an activity with
 * Robolectric, waits with waitFor for its asynchronous data, and builds the next screen from the
 * intent that the previous one started.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.more.FeedbackActivity;
import com.dordatec.health.other.more.FeedbackActivity2;
import com.dordatec.health.other.more.FollowDoctorList;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Feedback and family doctors. */
@RunWith(AppTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() throws Exception {
        // JUnit runs this before every test, so each test finds the server up and the id and token
        // already saved. The stored opinion is later checked for this same id.
        StubServer.ensureStarted();
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId("714");
        sp.saveToken("token-714");
    }

    @Test
    public void aTopicOpensTheFormWhoseOpinionIsStored() throws Exception {
        FeedbackActivity topics = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.c3_list);
        // The topics load asynchronously, so the test polls until exactly three rows are bound
        // before reading or clicking them.
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        assertTrue(texts(list).contains("页面卡顿或闪退"));
        // The row at index 1 is expected to start the form with the "id" extra "2". The next
        // assertion pins that mapping from row to extra.
        list.getChildAt(1).performClick();
        Intent form = shadowOf(topics).getNextStartedActivity();
        assertEquals("2", form.getStringExtra("id"));

        FeedbackActivity2 write = Robolectric.buildActivity(FeedbackActivity2.class, form).setup().get();
        // The first click is made with the input still empty. It must only show the prompt toast
        // and leave the form open.
        write.findViewById(R.id.c3_button).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.c3_input)).setText("打开视频时会卡住");
        write.findViewById(R.id.c3_button).performClick();
        // The form finishes only after the server answers, so the test waits for isFinishing
        // before it reads the success toast.
        assertTrue(waitFor(write::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String stored = StubServer.records("feedback_opinions");
        // The records are matched as raw JSON text, so the id and topic must appear as quoted
        // string values exactly in this form. The record dump is the assertion message, so a
        // failure shows what was stored.
        assertTrue(stored, stored.contains("\"userId\":\"714\"") && stored.contains("打开视频时会卡住") && stored.contains("\"id\":\"2\""));
    }

    @Test
    public void followedDoctorsListOnlyMineAndOpenTheDoctor() {
        FollowDoctorList doctors = Robolectric.buildActivity(FollowDoctorList.class).setup().get();
        RecyclerView list = doctors.findViewById(R.id.c3_list);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertTrue(texts(list).toString(), texts(list).contains("李明") && texts(list).contains("副主任医师") && !texts(list).contains("赵强"));
        list.getChildAt(0).performClick();
        Intent doctor = shadowOf(doctors).getNextStartedActivity();
        // The start may be recorded on the application rather than on the activity, so both places
        // are checked before the component is read.
        if (doctor == null) doctor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), doctor.getComponent().getClassName());

        // a new phone follows a doctor on the doctor's page, and the doctor is its family doctor
        com.dordatec.health.TestSupport.smsLogin("13925000003");
        // The screen is started with doctorId, position and str extras, as it would be from a
        // list. Here str is empty.
        DoctorInfoActivity info = Robolectric.buildActivity(DoctorInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class)
                .putExtra("doctorId", "4").putExtra("position", 0).putExtra("str", "")).setup().get();
        // The comment count gains a "(" only once the doctor's data has loaded. The follow button
        // is tapped only after that point.
        assertTrue(waitFor(() -> ((android.widget.TextView) info.findViewById(R.id.doctor_info_comment_count)).getText().toString().contains("(")));
        ((com.dordatec.health.views.TitleBar) info.findViewById(R.id.titlebar)).getIvRightAction().performClick();
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        // A fresh list is built for the newly logged-in user. It must hold exactly the one doctor
        // just followed.
        RecyclerView mine = Robolectric.buildActivity(FollowDoctorList.class).setup().get().findViewById(R.id.c3_list);
        assertTrue(waitFor(() -> mine.getChildCount() == 1 && texts(mine).containsAll(java.util.Arrays.asList("陈静", "主治医师"))));
    }
}
