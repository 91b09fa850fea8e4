/* Stand-in for RongCloud IMKit's IContainerItemProvider: the row providers of the message list and the conversation list. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<K> {
        public abstract void bindView(View view, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public void onItemLongClick(View view, int position, K content, UIMessage message) {
        }
    }

    interface ConversationProvider<T> extends IContainerItemProvider<T> {
        void bindView(View view, int position, T data);

        Spannable getSummary(T data);

        String getTitle(String targetId);

        Uri getPortraitUri(String targetId);
    }
}
