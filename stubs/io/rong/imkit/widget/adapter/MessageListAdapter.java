/*
 * Stand-in for RongCloud IMKit's MessageListAdapter: the message list's rows. Each row has a time label, a
 * name and a content container; the content is drawn by the provider registered for the message's content
 * class. The name is the sender's from the user info carried in the content, else from RongUserInfoManager (which
 * loads a missing user through the app's provider), else the sender's id. A layout named rc_item_message in the app's resources is used for the row when present.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.Ids;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * The adapter never calls onReadReceiptStateClick and its rows show no read-receipt view. IMKit's
 * adapter reports taps on a message's read state through that method.
 */
public class MessageListAdapter extends BaseAdapter<UIMessage> {

    public interface OnItemHandlerListener {
        void onMessageClick(int position, Message message, View view);

        void onReadReceiptStateClick(Message message);

        boolean onWarningViewClick(int position, Message message, View view);
    }

    public static class ViewHolder {
        public TextView time;
        public TextView nameView;
        public ViewGroup layout;
        public FrameLayout contentView;
        public ImageView warning;
    }

    private OnItemHandlerListener onItemHandlerListener;

    public MessageListAdapter(Context context) {
        super(context);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) {
        onItemHandlerListener = listener;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        int layoutId = context.getResources().getIdentifier("rc_item_message", "layout", context.getPackageName());
        View view;
        if (layoutId != 0) {
            view = LayoutInflater.from(context).inflate(layoutId, group, false);
        } else {
            view = buildRow(context);
        }
        ViewHolder holder = new ViewHolder();
        holder.time = view.findViewById(Ids.of(context, "rc_time"));
        holder.nameView = view.findViewById(Ids.of(context, "rc_title"));
        holder.layout = view.findViewById(Ids.of(context, "rc_layout"));
        holder.contentView = view.findViewById(Ids.of(context, "rc_content"));
        holder.warning = view.findViewById(Ids.of(context, "rc_warning"));
        view.setTag(holder);
        return view;
    }

    /**
     * The built row has no portrait view. IMKit's message row shows the sender's portrait beside
     * the content.
     */
    private View buildRow(Context context) {
        RelativeLayout root = new RelativeLayout(context);
        TextView time = new TextView(context);
        time.setId(Ids.of(context, "rc_time"));
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(-2, -2);
        timeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(time, timeParams);

        RelativeLayout center = new RelativeLayout(context);
        center.setId(Ids.of(context, "lay_center_layout"));
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(-1, -2);
        centerParams.addRule(RelativeLayout.BELOW, time.getId());
        root.addView(center, centerParams);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        center.addView(column, new RelativeLayout.LayoutParams(-1, -2));
        TextView name = new TextView(context);
        name.setId(Ids.of(context, "rc_title"));
        column.addView(name);
        TextView roleLeft = new TextView(context);
        roleLeft.setId(Ids.of(context, "role_left"));
        column.addView(roleLeft);
        TextView roleRight = new TextView(context);
        roleRight.setId(Ids.of(context, "role_right"));
        column.addView(roleRight);

        LinearLayout layout = new LinearLayout(context);
        layout.setId(Ids.of(context, "rc_layout"));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(layout, new LinearLayout.LayoutParams(-1, -2));
        ImageView status = new ImageView(context);
        status.setId(Ids.of(context, "rc_sender_status"));
        layout.addView(status);
        ImageView warning = new ImageView(context);
        warning.setId(Ids.of(context, "rc_warning"));
        warning.setVisibility(View.GONE);
        layout.addView(warning);
        FrameLayout content = new FrameLayout(context);
        content.setId(Ids.of(context, "rc_content"));
        layout.addView(content, new LinearLayout.LayoutParams(0, -2, 1f));
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindView(View view, int position, UIMessage data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null || data == null) return;
        Message message = data.getMessage();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        if (holder.time != null) {
            holder.time.setText(DateFormat.format("HH:mm", message.getSentTime()));
            UIMessage previous = getItem(position - 1);
            boolean show = previous == null || message.getSentTime() - previous.getSentTime() > 3 * 60 * 1000L;
            holder.time.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (holder.nameView != null) {
            UserInfo info = data.getUserInfo();
            if (info == null) info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            holder.nameView.setText(info != null ? info.getName() : message.getSenderUserId());
        }
        if (holder.layout instanceof LinearLayout) {
            ((LinearLayout) holder.layout).setGravity(send ? Gravity.END : Gravity.START);
        }
        if (holder.warning != null) {
            holder.warning.setVisibility(send && message.getSentStatus() == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
            holder.warning.setOnClickListener(v -> {
                if (onItemHandlerListener != null) onItemHandlerListener.onWarningViewClick(position, message, v);
            });
        }
        if (holder.contentView == null || data.getContent() == null) return;
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(data.getContent().getClass());
        if (provider == null) {
            holder.contentView.removeAllViews();
            holder.contentView.setTag(null);
            return;
        }
        View child;
        if (holder.contentView.getTag() != provider || holder.contentView.getChildCount() == 0) {
            holder.contentView.removeAllViews();
            child = provider.newView(view.getContext(), holder.contentView);
            holder.contentView.addView(child);
            holder.contentView.setTag(provider);
        } else {
            child = holder.contentView.getChildAt(0);
        }
        provider.bindView(child, position, data.getContent(), data);
        // Only a click is wired to the content, so a long press never reaches the provider's
        // onItemLongClick. IMKit's adapter forwards long presses to the provider.
        child.setOnClickListener(v -> {
            provider.onItemClick(v, position, data.getContent(), data);
            if (onItemHandlerListener != null) onItemHandlerListener.onMessageClick(position, message, v);
        });
    }
}
