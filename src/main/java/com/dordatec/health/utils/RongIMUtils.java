/*
 * Starts a private chat screen with a doctor or with a user. Both paths build the same
 * conversation Intent, then tag it with a health_chat_type ("2" for a doctor, "1" for a user), and
 * the doctor path also attaches the doctor object itself. Building the Intent first asks the IM
 * kit to open the conversation, then points a view action with the conversation URI at
 * ConversationActivity.
 */
package com.dordatec.health.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.ui.im.ConversationActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Opens private chats in ConversationActivity, by the conversation URI the IM kit uses
 * (rong://PACKAGE/conversation/private?targetId=&title=, plus str: a first message to send).
 */
public class RongIMUtils {
    /**
     * health_chat_type of a chat with a doctor; the chat screen then offers the doctor's page.
     */
    public static final String CHAT_TYPE_DOCTOR = "2";
    /**
     * health_chat_type of a chat with another user; no doctor extra goes with it.
     */
    public static final String CHAT_TYPE_USER = "1";

    public static void chat2Doctor(Context context, RecommendDoctorListResponse.ResultBean.RecommendDoctorBean doctor, String str) {
        // The doctor's id and name become the conversation's targetId and title.
        Intent intent = conversationIntent(context, doctor.getDoctorId(), doctor.getDoctorName(), str);
        intent.putExtra("health_chat_type", CHAT_TYPE_DOCTOR);
        intent.putExtra("doctor_bean", doctor);
        context.startActivity(intent);
    }

    public static void chat2User(Context context, String userId, String userName) {
        Intent intent = conversationIntent(context, userId, userName, null);
        intent.putExtra("health_chat_type", CHAT_TYPE_USER);
        context.startActivity(intent);
    }

    private static Intent conversationIntent(Context context, String targetId, String title, String str) {
        // The IM kit is asked to open the private conversation before the explicit Intent is
        // built, and the caller then also starts ConversationActivity with the URI built below.
        RongIM.getInstance().openConversation(Conversation.ConversationType.PRIVATE, targetId, title);
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title);
        // A null or empty str adds no str parameter, so no first message goes with the chat;
        // chat2User always passes null here.
        if (!TextUtils.isEmpty(str)) {
            builder.appendQueryParameter("str", str);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        // setClass makes the Intent explicit, so ConversationActivity is the screen that starts,
        // whatever else handles the rong URI.
        intent.setClass(context, ConversationActivity.class);
        // A context that is not an Activity, such as the application context, can only start a
        // screen in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
