/*
 * The IM kit entry point. Stand-in for RongCloud IM (io.rong.imkit.RongIM, host service not
 * rebuilt): nothing goes to a cloud. init and connect succeed locally (connect takes the token as
 * the current user's id); message types, message providers, the user-info provider and the
 * conversation click listener are kept in memory; conversations opened, messages sent and messages
 * inserted as received (insertIncomingMessage, unread until the conversation is opened) are kept
 * in memory, and the unread counts are computed from them. Callbacks come on the main thread.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    private static ConversationClickListener conversationClickListener;
    private static UserInfoProvider userInfoProvider;
    private static String currentUserId;

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> unreadObservers = new LinkedHashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private int lastMessageId;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up locally. */
    public static void init(Context context) {
    }

    public static void init(Context context, String appKey) {
    }

    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        if (!TextUtils.isEmpty(token)) {
            currentUserId = token;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        messageTypes.put(tag != null ? tag.value() : type.getName(), type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) {
            templates.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for a message type, or null. */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> contentType) {
        return templates.get(contentType);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    /**
     * The cache flag is ignored, and every user the provider returns is cached, whereas RongCloud
     * caches them only when the flag is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (this) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        notifyChanged();
    }

    /** The cached user, else the one the user-info provider gives, else null. */
    public UserInfo getUserInfo(String userId) {
        synchronized (this) {
            UserInfo info = userInfoCache.get(userId);
            if (info != null || userInfoProvider == null || userId == null) {
                return info;
            }
        }
        UserInfo info = userInfoProvider.getUserInfo(userId);
        if (info != null) {
            synchronized (this) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /** Opens the app's conversation screen by its URI, rong://PACKAGE/conversation/TYPE?targetId=&title=. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        openConversation(type, targetId, title);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps the conversation (with its title, if given) and marks it read. */
    public void openConversation(Conversation.ConversationType type, String targetId, String title) {
        synchronized (this) {
            Conversation c = conversation(type, targetId);
            if (!TextUtils.isEmpty(title)) {
                c.setConversationTitle(title);
            }
            c.setUnreadMessageCount(0);
        }
        notifyChanged();
    }

    /**
     * pushContent and pushData are ignored because nothing is pushed, while RongCloud uses them
     * for the push notification of the message.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final boolean stored;
        synchronized (this) {
            stored = message.getTargetId() != null && message.getConversationType() != null && message.getContent() != null;
            if (stored) {
                message.setMessageId(++lastMessageId);
                message.setSenderUserId(currentUserId);
                message.setSentTime(System.currentTimeMillis());
                message.setMessageDirection(Message.MessageDirection.SEND);
                Conversation c = conversation(message.getConversationType(), message.getTargetId());
                c.setLatestMessage(message.getContent());
                c.setSentTime(message.getSentTime());
                messages.get(key(c.getConversationType(), c.getTargetId())).add(message);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (stored) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR);
                }
            }
        });
        if (stored) {
            notifyChanged();
        }
    }

    /** Stores a message as received from senderUserId; it counts as unread until the conversation is opened. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        synchronized (this) {
            Message message = Message.obtain(targetId, type, content);
            message.setMessageId(++lastMessageId);
            message.setSenderUserId(senderUserId);
            message.setSentTime(System.currentTimeMillis());
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            Conversation c = conversation(type, targetId);
            c.setLatestMessage(content);
            c.setSentTime(message.getSentTime());
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            messages.get(key(type, targetId)).add(message);
        }
        notifyChanged();
    }

    /** All conversations, the latest first. */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list;
        synchronized (this) {
            list = new ArrayList<>(conversations.values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    /** Up to count messages older than oldestMessageId (all when it is -1), the newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final RongIMClient.ResultCallback<List<Message>> callback) {
        final List<Message> list = new ArrayList<>();
        synchronized (this) {
            List<Message> all = messages.get(key(type, targetId));
            if (all != null) {
                for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
                    if (oldestMessageId < 0 || all.get(i).getMessageId() < oldestMessageId) {
                        list.add(all.get(i));
                    }
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        synchronized (this) {
            unreadObservers.put(observer, Arrays.asList(types));
        }
        notifyChanged();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (this) {
            unreadObservers.remove(observer);
        }
    }

    /** Run on the main thread after each change of the conversations, messages or users. */
    public synchronized void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public synchronized void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conversation c = conversations.get(key);
        if (c == null) {
            c = Conversation.obtain(type, targetId, null);
            c.setSentTime(System.currentTimeMillis());
            conversations.put(key, c);
            messages.put(key, new ArrayList<Message>());
        }
        return c;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private void notifyChanged() {
        post(new Runnable() {
            @Override
            public void run() {
                Map<IUnReadMessageObserver, Integer> counts = new LinkedHashMap<>();
                List<Runnable> listeners;
                synchronized (RongIM.this) {
                    for (Map.Entry<IUnReadMessageObserver, List<Conversation.ConversationType>> e : unreadObservers.entrySet()) {
                        int count = 0;
                        for (Conversation c : conversations.values()) {
                            if (e.getValue().contains(c.getConversationType())) {
                                count += c.getUnreadMessageCount();
                            }
                        }
                        counts.put(e.getKey(), count);
                    }
                    listeners = new ArrayList<>(changeListeners);
                }
                for (Map.Entry<IUnReadMessageObserver, Integer> e : counts.entrySet()) {
                    e.getKey().onCountChanged(e.getValue());
                }
                for (Runnable r : listeners) {
                    r.run();
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
