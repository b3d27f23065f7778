/*
 * Chat screen that reads the conversation type, target id, title and an optional phone value from
 * the data URI of the launching Intent, then sets up the title bar and portrait-click handling.
 * When it is opened with a recommended doctor, or with chat type "2", the title bar gains a right
 * button that leads to the target's doctor profile. On a fresh creation, and not on a restore, a
 * non-empty phone value is sent once through RongIM as a PhoneInfo message.
 */
package com.dordatec.health.ui.im;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;
import com.dordatec.health.views.TitleBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {

    /**
     * 会话类型
     */
    private Conversation.ConversationType mConversationType;

    /**
     * 目标 Id
     */
    private String mTargetId;

    /**
     * 会话标题
     */

    private String mTitle;

    private String mPhone;

    /**
     * True when the activity is recreated from saved state. It stops the phone message from being
     * sent a second time after such a recreation.
     */
    private boolean mRestored;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    /**
     * Data URI from the launching Intent. When it is null, none of the conversation fields are
     * filled.
     */
    Uri mUri;
    private String chatType;

    /**
     * Doctor passed as a serializable Intent extra. Its presence alone switches on the doctor-info
     * button, and its contents are not read here.
     */
    private RecommendDoctorListResponse.ResultBean.RecommendDoctorBean mRecommendDoctorBean;

    public ConversationActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place before any base-class setup
        // runs.
        mRestored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mUri = getIntent().getData();
        // Without a URI, the title falls back to the unknown-contact label and mPhone stays null,
        // so no phone message is sent. The last path segment must name a ConversationType
        // constant: a URI ending in "/private" becomes PRIVATE, and any other segment makes
        // valueOf throw.
        if (mUri != null) {
            //从 Intent 中获取当前会话类型
            mConversationType = Conversation.ConversationType.valueOf(mUri.getLastPathSegment().toUpperCase(Locale.US));
            //从 Intent 中获取当前目标 Id
            mTargetId = mUri.getQueryParameter("targetId");

            //从 Intent 中获取当前会话标题
            mTitle = mUri.getQueryParameter("title");
            // If a "str" query value is present, it is sent below as a phone message when the
            // screen is first created.
            mPhone = mUri.getQueryParameter("str");

            mTitlebar.setTitle(mTitle);
            // Chat type and doctor come from Intent extras, not the URI. Either a non-null doctor
            // or a chat type of exactly "2" enables the button below.
            chatType = getIntent().getStringExtra("health_chat_type");
            mRecommendDoctorBean = (RecommendDoctorListResponse.ResultBean.RecommendDoctorBean) getIntent().getSerializableExtra("doctor_bean");
            if (mRecommendDoctorBean != null || "2".equals(chatType)) {
                mTitlebar.setRightTitle("医师信息");
                mTitlebar.setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button opens the profile of mTargetId, the chat partner, rather than
                        // anything read from the doctor object.
                        DoctorInfoActivity.actionStart(getContext(), mTargetId, 0, null, null, "");
                    }
                });
            }
        } else {
            mTitlebar.setTitle("未知联系人");
        }
        // Sends only on a first creation, never after a restore, and only for a non-null,
        // non-empty value. For example, "str=abc" is sent once, while "str=" is skipped.
        if (!mRestored&&mPhone!=null&&!mPhone.equals("")){
            sendPhone(mPhone);
        }
        // Every handler returns false. Only the portrait tap does extra work.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                Log.e("SKMFW>FLV:S", "----" + s);
                SPUtil1 sp=SPUtil1.newInstance(ConversationActivity.this);
                // Opens the tapped user's doctor profile unless that user is the signed-in one,
                // matched by the id held in SPUtil1. userInfo is dereferenced directly, so it must
                // not be null.
                if (!userInfo.getUserId().equals(sp.getId())){
                    DoctorInfoActivity.actionStart(getContext(), userInfo.getUserId(), 0, null, null, "");
                }
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
    }

    /**
     * Builds a PhoneInfo whose user name holds the given value and sends it to mTargetId as a
     * PRIVATE message, whatever mConversationType is. mTargetId must already be set from the URI.
     * The callback only logs the outcome.
     */
    public void sendPhone(String phone) {
        PhoneInfo p = new PhoneInfo();
        p.setUserName(phone);
        Message myMessage = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, p);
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
