/*
 * Walks the triage chat for a phone newly signed in by SMS. The guide's opening row offers a
 * gender choice, and each answer adds the user's row followed by the guide's next question. The
 * whole transcript is then read back through said. Finally a doctor's detail screen is opened, and
 * its image-text consult button must finish that screen, showing that the chat answers did not
 * count as an open consultation.
 */
package com.dordatec.health.main;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.TestSupport;
import com.dordatec.health.other.main.ChatActivity;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The triage chat (ChatActivity, 智能导诊, from its manifest entry) of a new phone. */
@RunWith(AppTestRunner.class)
public class GuideChatTest {

    @Test
    public void eachAnswerIsFollowedByTheGuidesNextQuestion() throws Exception {
        StubServer.ensureStarted();
        TestSupport.smsLogin("13925000038");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView rows = chat.findViewById(R.id.c1_chat_recycler);
        // At the start there is one row, the guide's opening question, and that row carries the
        // gender buttons.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        View opening = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, opening.findViewById(R.id.check_Gender).getVisibility());

        opening.findViewById(R.id.btn_man).performClick();
        // Picking a gender adds two rows, the answer and the next question, giving 3; sending text
        // adds two more, giving 5.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 3));
        ((TextView) chat.findViewById(R.id.c1_chat_input)).setText("头痛两天了");
        click(chat, R.id.c1_chat_send);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 5));
        assertEquals(Arrays.asList("导诊：您好，我是智能导诊助手。请先选择您的性别：", "我：男", "导诊：请问您哪里不舒服？",
                "我：头痛两天了", "导诊：这种情况持续多久了？"), said(rows));

        // the answers are no consultation: a doctor's 图文咨询 opens the chat, not the "already consulting" dialog
        DoctorInfoActivity doctor = Robolectric.buildActivity(DoctorInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DoctorInfoActivity.class).putExtra("doctorId", "1").putExtra("position", 0).putExtra("str", "")).setup().get();
        // The name is filled from the doctor's data once it loads, so tapping before then would
        // act on an empty screen.
        assertTrue(waitFor(() -> ((TextView) doctor.findViewById(R.id.tv_name)).getText().length() > 0));
        click(doctor, R.id.layout_doctor_info_im);
        // The screen finishing is the sign that the chat was opened and no dialog held the screen
        // open.
        assertTrue(waitFor(doctor::isFinishing));
    }

    /** The rows as shown: the guide's on the left, the user's on the right. */
    private static List<String> said(RecyclerView rows) {
        // Builds one labelled line per adapter position, in order.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to and the looper idled so its view holder is bound;
            // findViewHolderForAdapterPosition returns null for a row not laid out.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // A row counts as the guide's when its left bubble is visible; otherwise its text is
            // read from the user's bubble.
            boolean guide = row.findViewById(R.id.ll_chat_left).getVisibility() == View.VISIBLE;
            out.add((guide ? "导诊：" : "我：") + ((TextView) row.findViewById(guide ? R.id.tv_chat_doctor : R.id.tv_chat_user)).getText());
        }
        return out;
    }
}
