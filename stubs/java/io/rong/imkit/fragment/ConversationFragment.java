/*
 * The chat view. Stand-in for RongCloud IM kit (io.rong.imkit, host service not rebuilt): a plain
 * androidx Fragment that reads the conversation from its activity's URI
 * (rong://PACKAGE/conversation/TYPE?targetId=&title=), keeps it open in the RongIM stand-in, lists
 * its messages drawn by the registered message providers, and shows the extension panel of
 * plugins below them.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType mType;
    private String mTargetId;
    private final List<Message> mMessages = new ArrayList<>();
    private final BaseAdapter mAdapter = new MessageAdapter();
    private final Runnable mReload = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            mType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            mTargetId = uri.getQueryParameter("targetId");
            RongIM.getInstance().openConversation(mType, mTargetId, uri.getQueryParameter("title"));
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(inflater.getContext());
        list.setDivider(null);
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (mType != null) {
            root.addView(new RongExtension(this, mType, mTargetId));
            RongIM.getInstance().addChangeListener(mReload);
            load();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(mReload);
        super.onDestroyView();
    }

    private void load() {
        RongIM.getInstance().getHistoryMessages(mType, mTargetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                mMessages.clear();
                mMessages.addAll(messages);
                Collections.reverse(mMessages);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mMessages.get(position).getMessageId();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = mMessages.get(position);
            final UIMessage uiMessage = UIMessage.obtain(message);
            final IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;

            LinearLayout row = new LinearLayout(context);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
            final View content;
            if (provider != null) {
                content = provider.newView(context, row);
                provider.bindView(content, position, uiMessage);
            } else {
                content = new TextView(context);
                ((TextView) content).setText(message.getContent().getClass().getSimpleName());
            }
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    if ((l == null || !l.onMessageClick(context, v, message)) && provider != null) {
                        provider.onItemClick(v, position, message.getContent(), uiMessage);
                    }
                }
            });
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    // A false result ends the long press here, whereas RongCloud's conversation
                    // view then falls back to the provider's own long-click handling, which this
                    // stub never calls.
                    return l != null && l.onMessageLongClick(context, v, message);
                }
            });
            row.addView(content);
            if (tag == null || tag.showPortrait()) {
                ImageView portrait = new ImageView(context);
                // Every portrait shows this fixed platform icon, while RongCloud's conversation
                // view shows the sender's portrait from their user info.
                portrait.setImageResource(android.R.drawable.sym_def_app_icon);
                // Only a tap is handled, while RongCloud also reports a long press on the portrait
                // through onUserPortraitLongClick, which this stub never calls.
                portrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                        String userId = message.getSenderUserId();
                        if (l != null && userId != null) {
                            UserInfo info = RongIM.getInstance().getUserInfo(userId);
                            l.onUserPortraitClick(context, mType, info != null ? info : new UserInfo(userId, null, null), mTargetId);
                        }
                    }
                });
                row.addView(portrait, sent ? 1 : 0, new LinearLayout.LayoutParams(pad * 5, pad * 5));
            }
            return row;
        }
    }
}
