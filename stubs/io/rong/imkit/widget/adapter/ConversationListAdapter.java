/*
 * Stand-in for RongCloud IMKit's ConversationListAdapter: the conversation list's rows. Each row holds the
 * view of the registered conversation provider (realContent) and an unread counter.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.Ids;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {

    public static class ViewHolder {
        public View layout;
        public View contentView;
        public ImageView unReadMsgCountIcon;
        public TextView unReadMsgCount;
    }

    private static final IContainerItemProvider.ConversationProvider<UIConversation> DEFAULT_PROVIDER = new PrivateConversationProvider();

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    private IContainerItemProvider.ConversationProvider<UIConversation> provider() {
        // One provider draws every row, whatever its conversation type, falling back to the
        // private-chat provider; IMKit picks the provider registered for each row's conversation
        // type.
        IContainerItemProvider.ConversationProvider<UIConversation> p = RongContext.getInstance() == null ? null : RongContext.getInstance().getConversationTemplate();
        return p != null ? p : DEFAULT_PROVIDER;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        RelativeLayout layout = new RelativeLayout(context);
        FrameLayout realContent = new FrameLayout(context);
        realContent.setId(Ids.of(context, "realContent"));
        layout.addView(realContent, new RelativeLayout.LayoutParams(-1, -2));
        View content = provider().newView(context, realContent);
        realContent.addView(content);
        ViewHolder holder = new ViewHolder();
        holder.layout = layout;
        holder.contentView = content;
        holder.unReadMsgCountIcon = new ImageView(context);
        layout.addView(holder.unReadMsgCountIcon);
        holder.unReadMsgCount = new TextView(context);
        layout.addView(holder.unReadMsgCount);
        TextView unread = new TextView(context);
        unread.setId(Ids.of(context, "cUnread"));
        RelativeLayout.LayoutParams unreadParams = new RelativeLayout.LayoutParams(-2, -2);
        unreadParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layout.addView(unread, unreadParams);
        layout.setTag(holder);
        return layout;
    }

    @Override
    protected void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (data == null) return;
        provider().bindView(holder.contentView, position, data);
        int unread = data.getUnReadMessageCount();
        holder.unReadMsgCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
        holder.unReadMsgCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unReadMsgCountIcon.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
