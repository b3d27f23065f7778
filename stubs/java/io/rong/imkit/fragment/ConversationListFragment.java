/*
 * The conversation list. Stand-in for RongCloud IM kit (io.rong.imkit, host service not
 * rebuilt): a plain androidx Fragment listing the conversations the RongIM stand-in holds (title,
 * unread count, the provider's summary of the latest message), the latest first, refreshed on each
 * change; a tap opens the conversation.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private final List<Conversation> mConversations = new ArrayList<>();
    private final BaseAdapter mAdapter = new ConversationAdapter();
    private final Runnable mReload = new Runnable() {
        @Override
        public void run() {
            onRestoreUI();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = mConversations.get(position);
                RongIM.getInstance().startConversation(view.getContext(), c.getConversationType(), c.getTargetId(), title(c));
            }
        });
        RongIM.getInstance().addChangeListener(mReload);
        onRestoreUI();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(mReload);
        super.onDestroyView();
    }

    /** Reloads the list from the RongIM stand-in. */
    public void onRestoreUI() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                mConversations.clear();
                mConversations.addAll(conversations);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private static String title(Conversation c) {
        if (!TextUtils.isEmpty(c.getConversationTitle())) {
            return c.getConversationTitle();
        }
        UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : c.getTargetId();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public Object getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Conversation c = mConversations.get(position);
            // Each row holds only the title and summary, with no portrait or time as in RongIM's
            // list.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setText(c.getUnreadMessageCount() > 0 ? title(c) + " (" + c.getUnreadMessageCount() + ")" : title(c));
            TextView summary = new TextView(context);
            CharSequence text = null;
            if (c.getLatestMessage() != null) {
                IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(c.getLatestMessage().getClass());
                text = provider != null ? provider.getContentSummary(c.getLatestMessage()) : null;
            }
            summary.setText(text);
            row.addView(title);
            row.addView(summary);
            return row;
        }
    }
}
