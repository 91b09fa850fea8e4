/* Stand-in for RongCloud IMKit's PrivateConversationProvider: renders a private conversation row (title, time, summary, unread). */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.Ids;
import io.rong.imlib.model.UserInfo;

@ConversationProviderTag(conversationType = "private")
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    public static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView notificationBlockImage;
        public ImageView readStatus;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewHolder holder = new ViewHolder();
        holder.title = new TextView(context);
        holder.title.setId(Ids.of(context, "rc_conversation_title"));
        holder.time = new TextView(context);
        holder.time.setId(Ids.of(context, "rc_conversation_time"));
        holder.content = new TextView(context);
        holder.content.setId(Ids.of(context, "rc_conversation_content"));
        // The block and read-status images are never added to the row, and bindView never sets
        // them. IMKit's provider shows the do-not-disturb icon and the read state.
        holder.notificationBlockImage = new ImageView(context);
        holder.readStatus = new ImageView(context);
        root.addView(holder.title);
        root.addView(holder.time);
        root.addView(holder.content);
        root.setTag(holder);
        return root;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder.title != null) holder.title.setText(data.getUIConversationTitle());
        if (holder.time != null) holder.time.setText(DateFormat.format("HH:mm", data.getUIConversationTime()));
        if (holder.content != null) holder.content.setText(getSummary(data));
    }

    @Override
    public Spannable getSummary(UIConversation data) {
        return data.getConversationContent();
    }

    @Override
    public String getTitle(String targetId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return info == null ? targetId : info.getName();
    }

    @Override
    public Uri getPortraitUri(String targetId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return info == null ? null : info.getPortraitUri();
    }
}
