/* Stand-in for RongCloud IMKit's Event: events posted on RongContext's event bus. */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class Event {
    public static class MessagesClearEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public MessagesClearEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
