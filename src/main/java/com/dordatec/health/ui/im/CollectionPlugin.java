/*
 * Adds a button to the RongIM chat input extension that sends a custom ChatInfo message to the
 * open conversation's target when tapped. The icon and title are fixed. Tapping reads the target
 * id from the extension and hands it to send, which builds and dispatches the message.
 */
package com.dordatec.health.ui.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dordatec.health.R;
import com.dordatec.health.ui.im.chat.ChatInfo;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class CollectionPlugin implements IPluginModule {
    public CollectionPlugin() {
    }

    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.sel);
    }

    public String obtainTitle(Context context) {
        return "结束";
    }

    /**
     * The target id comes from the extension, so the message goes to whoever the open conversation
     * is with.
     */
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String targetId = extension.getTargetId();
        send(targetId);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The message is always sent as PRIVATE, whatever type the open conversation has. The callback
     * only logs success or the error code, and nothing else here reacts to either outcome.
     */
    private void send(String targetId) {
        ChatInfo p = new ChatInfo();
        p.setContent("测试自定义消息content");
        p.setID(targetId);
        Message myMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, p);
        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Log.e("SLFLKSLF", "-----11111111111111111111");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("SLFLKSLF", "-----22222222222222222                 " + errorCode);
            }
        });
    }
}
