/*
 * Stand-in for RongCloud IMKit's ConversationFragment: the message list of one conversation. The conversation
 * comes from the hosting activity's rong://<app>/conversation/<type>?targetId=<id> URI. It shows the stored
 * messages (oldest first) through the adapter, marks them read while shown, and reloads on every change. Rows are
 * redrawn when a user's or group member's info is updated in RongUserInfoManager.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.Ids;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends UriFragment {
    private MessageListAdapter messageAdapter;
    private AutoRefreshListView listView;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private boolean resumed;
    private final Runnable reload = this::loadMessages;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable redraw = () -> {
        if (messageAdapter != null) messageAdapter.notifyDataSetChanged();
    };
    private final RongContext.EventBus.Subscriber eventSubscriber = event -> {
        if (event instanceof Event.MessagesClearEvent) loadMessages();
        if (event instanceof UserInfo || event instanceof GroupUserInfo) mainHandler.post(redraw);
    };

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public MessageListAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        messageAdapter = onResolveAdapter(context);
        FrameLayout root = new FrameLayout(context);
        listView = new AutoRefreshListView(context);
        listView.setId(Ids.of(context, "rc_list"));
        listView.setAdapter(messageAdapter);
        root.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        Uri uri = getActivity() == null || getActivity().getIntent() == null ? null : getActivity().getIntent().getData();
        if (uri != null) setUri(uri);
        return root;
    }

    @Override
    protected void onUriChanged(Uri uri) {
        String type = uri.getLastPathSegment();
        String target = uri.getQueryParameter("targetId");
        if (type == null || target == null) return;
        try {
            conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return;
        }
        targetId = target;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addChangeListener(reload);
        if (RongContext.getInstance() != null) RongContext.getInstance().getEventBus().register(eventSubscriber);
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        loadMessages();
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(reload);
        if (RongContext.getInstance() != null) RongContext.getInstance().getEventBus().unregister(eventSubscriber);
        super.onDestroyView();
    }

    private void loadMessages() {
        if (conversationType == null || messageAdapter == null) return;
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                messageAdapter.removeAll();
                boolean unread = false;
                for (int i = messages.size() - 1; i >= 0; i--) {
                    Message m = messages.get(i);
                    messageAdapter.add(UIMessage.obtain(m));
                    if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) unread = true;
                }
                messageAdapter.notifyDataSetChanged();
                if (unread && resumed) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }
}
