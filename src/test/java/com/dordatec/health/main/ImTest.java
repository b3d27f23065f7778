/*
 * Exercises the messages tab and the chat screen on RongIM. A chat opened with a doctor through
 * RongIMUtils.chat2Doctor must appear in the conversation list and reopen on tap. The chat screen
 * must show the doctor's name, the phone message and an incoming doctor message, and it must open
 * the doctor's info and the hospital list. Its plugin must also send a custom message. The
 * ListViews are measured and laid out by hand inside each wait so that their rows exist to be
 * read, and the helpers find and all walk the view tree depth first.
 */
package com.dordatec.health.main;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.ui.im.ConversationActivity;
import com.dordatec.health.ui.im.chat.ChatInfo;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.utils.RongIMUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Messages tab (MyConversationListFragment) and the chat (ConversationActivity) on the RongIM stand-in. */
@RunWith(AppTestRunner.class)
public class ImTest {

    @Test
    public void aChatOpenedWithADoctorIsListedAndATapOpensIt() throws Exception {
        Session.login("21");
        MainActivity main = Session.main("");
        // Here the phone is empty; the second test passes one and then finds it among the
        // messages.
        RongIMUtils.chat2Doctor(main, doctor("im-401", "孙医生"), "");
        RecyclerView bar = main.findViewById(R.id.main_bottom_recycler_view);
        // Position 2 of the bottom bar is the messages tab.
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.smart_refresh_Layout);
        // The conversation list is found by its type inside the container.
        ListView list = find(main.findViewById(R.id.c1_conversation_container), ListView.class);
        assertTrue(waitFor(() -> {
            // Without a layout pass the ListView creates no child rows and texts would find
            // nothing; repeating the pass on each poll picks up rows as the data arrives.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1500);
            return texts(list).contains("孙医生");
        }));
        // Clears the intents already started, so the next one read is the tap's.
        shadowOf(main).clearNextStartedActivities();
        // The index is divided by 2, taking each row to give two texts; for example, text index 2
        // gives row 1.
        int row = texts(list).indexOf("孙医生") / 2;
        list.performItemClick(list.getChildAt(row), row, row);
        Intent open = shadowOf(main).getNextStartedActivity();
        // The intent carries the target as a query parameter of its data URI.
        assertEquals("im-401", open.getData().getQueryParameter("targetId"));
        // The intent names no component, so its class is checked by resolving it through the
        // package manager.
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }

    @Test
    public void chatShowsTitleDoctorInfoMessagesAndThePluginSendsItsMessage() throws Exception {
        Session.login("21");
        MainActivity main = Session.main("");
        RongIMUtils.chat2Doctor(main, doctor("im-402", "钱医生"), "13912345678");
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(main).getNextStartedActivity();
        String fromDoctor = "{\"content\":\"请到医院复诊\",\"ID\":\"im-402\",\"name\":\"钱医生\",\"type\":\"0\"}";
        // The doctor's message is inserted before the chat screen is built, as a ChatInfo whose
        // bytes are this JSON in UTF-8.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "im-402", "im-402",
                new ChatInfo(fromDoctor.getBytes(StandardCharsets.UTF_8)));
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        View root = chat.getWindow().getDecorView();
        ListView messages = find(root, ListView.class);
        assertTrue(waitFor(() -> {
            messages.measure(0, 0);
            messages.layout(0, 0, 1080, 1500);
            // Both the phone passed to chat2Doctor and the doctor's content must appear among the
            // messages.
            return texts(messages).contains("13912345678") && texts(messages).contains("请到医院复诊");
        }));
        assertEquals("钱医生", ((TextView) chat.findViewById(R.id.tv_titlebar_title)).getText().toString());

        // The title bar's right button opens the doctor's info.
        chat.findViewById(R.id.tv_titlebar_right_title).performClick();
        assertEquals(DoctorInfoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The first row is the doctor's message; its second child is the tappable part that opens
        // the hospital list.
        View doctorRow = messages.getChildAt(0);
        assertTrue(texts(doctorRow).contains("请到医院复诊"));
        ((ViewGroup) doctorRow).getChildAt(1).performClick();
        assertEquals(HospitalListActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        TextView end = null;
        // The plugin's button is found by its 結束 text anywhere in the window, and when several
        // match, the last one wins.
        for (TextView t : all(root)) if ("结束".contentEquals(t.getText())) end = t;
        end.performClick();
        assertTrue(waitFor(() -> {
            messages.measure(0, 0);
            messages.layout(0, 0, 1080, 1500);
            // The wait passes only once the custom message sent by that tap shows in the list.
            return texts(messages).contains("测试自定义消息content");
        }));
    }

    /**
     * Builds a doctor bean with only its id and name set.
     */
    private static RecommendDoctorListResponse.ResultBean.RecommendDoctorBean doctor(String id, String name) {
        RecommendDoctorListResponse.ResultBean.RecommendDoctorBean bean = new RecommendDoctorListResponse.ResultBean.RecommendDoctorBean();
        bean.setDoctorId(id);
        bean.setDoctorName(name);
        return bean;
    }

    /**
     * Collects every TextView under the view, the view itself included, in depth-first pre-order.
     */
    private static java.util.List<TextView> all(View view) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /**
     * Returns the first view of the given type in depth-first pre-order, the view itself included,
     * or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
