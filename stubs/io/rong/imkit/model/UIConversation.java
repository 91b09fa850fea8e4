/* Stand-in for RongCloud IMKit's UIConversation: one row of the conversation list, built from a Conversation. */
package io.rong.imkit.model;

import android.text.SpannableString;
import android.text.Spannable;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    private String conversationTargetId;
    private String conversationSenderId;
    private Conversation.ConversationType conversationType;
    private MessageContent messageContent;
    private Spannable conversationContent;
    private int unReadMessageCount;
    private boolean isTop;
    private String uiConversationTitle;
    private long uiConversationTime;
    private int latestMessageId;

    @SuppressWarnings("unchecked")
    public static UIConversation obtain(Conversation conversation) {
        UIConversation c = new UIConversation();
        c.conversationTargetId = conversation.getTargetId();
        c.conversationSenderId = conversation.getSenderUserId() == null ? "" : conversation.getSenderUserId();
        c.conversationType = conversation.getConversationType();
        c.messageContent = conversation.getLatestMessage();
        c.unReadMessageCount = conversation.getUnreadMessageCount();
        c.isTop = conversation.isTop();
        c.uiConversationTime = conversation.getSentTime();
        c.latestMessageId = conversation.getLatestMessageId();
        Spannable summary = null;
        if (c.messageContent != null) {
            IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(c.messageContent.getClass());
            if (provider != null) summary = provider.getContentSummary(RongContext.getInstance(), c.messageContent);
        }
        c.conversationContent = summary == null ? new SpannableString("") : summary;
        // The title comes from user info for every conversation type, so a group row shows its
        // target id; IMKit names group and discussion rows from their group or discussion info.
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(c.conversationTargetId);
        c.uiConversationTitle = info != null && info.getName() != null ? info.getName() : c.conversationTargetId;
        return c;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public String getConversationSenderId() {
        return conversationSenderId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(Spannable conversationContent) {
        this.conversationContent = conversationContent;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int count) {
        unReadMessageCount = count;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public void setUIConversationTitle(String title) {
        uiConversationTitle = title;
    }

    public long getUIConversationTime() {
        return uiConversationTime;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }
}
