/*
 * Stand-in for RongCloud IMKit's ConversationListFragment: the connected user's conversations, one row per
 * conversation through the adapter. The rong://<app>/conversationlist?<type>=false URI names the types shown
 * (all when none). It reloads on every change; a tap opens the conversation.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.Ids;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends UriFragment {
    private ConversationListAdapter adapter;
    private AutoRefreshListView listView;
    private Conversation.ConversationType[] types = new Conversation.ConversationType[0];
    private final Runnable reload = this::loadConversations;

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        adapter = onResolveAdapter(context);
        FrameLayout root = new FrameLayout(context);
        listView = new AutoRefreshListView(context);
        listView.setId(Ids.of(context, "rc_list"));
        root.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof UIConversation) {
                UIConversation c = (UIConversation) item;
                if (!RongIM.onConversationClick(view.getContext(), view, c)) {
                    RongIM.getInstance().startConversation(view.getContext(), c.getConversationType(), c.getConversationTargetId(), c.getUIConversationTitle());
                }
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            return item instanceof UIConversation && RongIM.onConversationLongClick(view.getContext(), view, (UIConversation) item);
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setAdapter(adapter);
        RongIMClient.getInstance().addChangeListener(reload);
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(reload);
        super.onDestroyView();
    }

    @Override
    protected void onUriChanged(Uri uri) {
        List<Conversation.ConversationType> list = new ArrayList<>();
        for (String name : uri.getQueryParameterNames()) {
            try {
                // Only each parameter's name is read, and names that match no type are skipped;
                // its true or false value, which in IMKit says whether that type's conversations
                // are folded into one row, is ignored here.
                list.add(Conversation.ConversationType.valueOf(name.toUpperCase(Locale.US)));
            } catch (IllegalArgumentException ignored) {
            }
        }
        types = list.toArray(new Conversation.ConversationType[0]);
        loadConversations();
    }

    public void getConversationList(Conversation.ConversationType[] conversationTypes,
                                    IHistoryDataResultCallback<List<Conversation>> callback, boolean isLoadMore) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (callback != null) callback.onResult(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) callback.onError();
            }
        }, conversationTypes);
    }

    private void loadConversations() {
        if (adapter == null) return;
        getConversationList(types, new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> data) {
                adapter.removeAll();
                if (data != null) for (Conversation c : data) adapter.add(UIConversation.obtain(c));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }
        }, false);
    }
}
