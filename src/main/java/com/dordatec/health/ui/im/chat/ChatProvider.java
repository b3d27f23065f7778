/*
 * Shows a custom chat message carrying a ChatInfo as a text line with an icon, and handles taps on
 * that message. newView inflates the layout once and stores its child views in a ChatHolder on the
 * view's tag, and bindView reuses them for each message. The message type picks both the icon and
 * the click path: "0" opens the hospital list, and any other value starts a chat with the doctor
 * whose ID and name the message carries.
 */
package com.dordatec.health.ui.im.chat;

import android.content.Context;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.utils.RongIMUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ChatInfo.class, showPortrait = true, centerInHorizontal = false)
public class ChatProvider extends IContainerItemProvider.MessageProvider<ChatInfo> {
    /**
     * Captured in newView and reused by onItemClick to start screens, so clicks rely on newView
     * having run first for this provider.
     */
    private Context context;

    class ChatHolder {
        RelativeLayout phoneLayout;
        ImageView iv_chat;
        TextView desTv;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.ry_chat_layout, group, false);
        ChatHolder chatHolder = new ChatHolder();
        chatHolder.phoneLayout = view.findViewById(R.id.ry_phone_layout);
        chatHolder.desTv = view.findViewById(R.id.ry_chat_phone_des_tv);
        chatHolder.iv_chat = view.findViewById(R.id.chat_img);
        // The tag carries the holder to bindView, which casts it back, so every view given to
        // bindView must have come from newView.
        view.setTag(chatHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, ChatInfo content, UIMessage message) {
        ChatHolder chatHolder = (ChatHolder) v.getTag();
        chatHolder.desTv.setText(content.getContent());
        // String.valueOf turns a null type into "null" instead of throwing, so such a message
        // shows the doctor image.
        if (String.valueOf(content.getType()).equals("0")) {
            chatHolder.iv_chat.setBackgroundResource(R.mipmap.to_yiyuan);
        } else {
            chatHolder.iv_chat.setBackgroundResource(R.mipmap.to_yisheng);
        }
    }

    @Override
    public Spannable getContentSummary(ChatInfo data) {
        // No summary text is supplied for this message type.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, ChatInfo content, UIMessage message) {
        Log.e("SKNFW<F", "----" + content.getType());
        if (content.getType().equals("0")) {
            HospitalListActivity.actionStart(context);
        } else {
            Log.e("SNF<WF", "----" + content.getID());
            // A bean with only ID and name set is enough to open the conversation; String.valueOf
            // turns a null ID or name into the text "null".
            RecommendDoctorListResponse.ResultBean.RecommendDoctorBean bean =new RecommendDoctorListResponse.ResultBean.RecommendDoctorBean();
            bean.setDoctorId(String.valueOf(content.getID()));
            bean.setDoctorName(String.valueOf(content.getName()));
            RongIMUtils.chat2Doctor(context,bean,"");
        }
    }
}
