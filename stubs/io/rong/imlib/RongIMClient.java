/*
 * Stand-in for RongCloud IMLib's RongIMClient (the IM client), together with the RongCloud service it talks to.
 * Everything is kept in memory in this process: tokens issued for user ids (issueToken stands in for the
 * service's user/getToken API), each user's stored messages, and top flags. publishMessage stands in for the
 * service's message/publish API: it stores the message in the receiver's box and hands it to the receive
 * listener, at once when the receiver is the connected user, else when that user next connects (offline
 * messages). Callbacks run on the main thread.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;

public class RongIMClient {

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /**
     * This enum holds only a handful of codes. The real ErrorCode enum has many more.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        RC_MSG_RESPONSE_TIMEOUT(30003, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), DISCONNECTED(2), KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4), SERVER_INVALID(5), CONN_USER_BLOCKED(6);

            private final int code;

            ConnectionStatus(int code) {
                this.code = code;
            }

            public int getValue() {
                return code;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    // ---- the service side (shared by every user of this process) ----

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, List<Message>> boxes = new HashMap<>();
    private static final Map<String, Set<String>> tops = new HashMap<>();
    private static final Map<String, List<Message>> offline = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final Set<String> chatRooms = new HashSet<>();
    private static int nextMessageId = 1;

    /** Issues a connect token for a user id (the service's user/getToken). */
    public static synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /**
     * Sends a message as fromUserId (the service's message/publish): for PRIVATE the receiver sees it in the
     * conversation with fromUserId, for GROUP in the conversation with targetId. objectName picks the
     * registered type that decodes content.
     */
    public static void publishMessage(String fromUserId, ConversationType type, String targetId, String toUserId,
                                      String objectName, byte[] content) {
        Message m = new Message();
        m.setConversationType(type);
        m.setTargetId(type == ConversationType.PRIVATE ? fromUserId : targetId);
        m.setSenderUserId(fromUserId);
        m.setMessageDirection(fromUserId.equals(toUserId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setObjectName(objectName);
        m.setContent(decode(objectName, content));
        m.setSentTime(System.currentTimeMillis());
        m.setReceivedTime(m.getSentTime());
        int flag = flagOf(m.getContent());
        synchronized (RongIMClient.class) {
            m.setMessageId(nextMessageId++);
            if ((flag & MessageTag.ISPERSISTED) != 0) box(toUserId).add(m);
        }
        RongIMClient client = getInstance();
        if (toUserId.equals(client.currentUserId)) {
            post(() -> {
                OnReceiveMessageListener l = receiveListener;
                if (l != null) l.onReceived(m, 0);
                client.notifyChanged();
            });
        } else {
            synchronized (RongIMClient.class) {
                List<Message> list = offline.get(toUserId);
                if (list == null) offline.put(toUserId, list = new ArrayList<>());
                list.add(m);
            }
        }
    }

    public static synchronized void registerType(Class<? extends MessageContent> cls) {
        MessageTag tag = cls.getAnnotation(MessageTag.class);
        if (tag != null) messageTypes.put(tag.value(), cls);
    }

    private static MessageContent decode(String objectName, byte[] content) {
        Class<? extends MessageContent> cls;
        synchronized (RongIMClient.class) {
            cls = messageTypes.get(objectName);
        }
        if (cls != null) {
            try {
                Constructor<? extends MessageContent> c = cls.getConstructor(byte[].class);
                return c.newInstance((Object) content);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return new UnknownMessage(content);
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static List<Message> box(String userId) {
        List<Message> box = boxes.get(userId);
        if (box == null) {
            box = new ArrayList<>();
            boxes.put(userId, box);
        }
        return box;
    }

    private static Set<String> topsOf(String userId) {
        Set<String> set = tops.get(userId);
        if (set == null) {
            set = new HashSet<>();
            tops.put(userId, set);
        }
        return set;
    }

    private static String key(ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    /**
     * When called on the main thread, r runs inline, so a callback can fire before the method that
     * posted it returns. The real client delivers its results later, through its service.
     */
    static void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- the client ----

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveListener;

    private volatile String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Runs r after every change of the connected user's messages or conversations. */
    public void addChangeListener(Runnable r) {
        synchronized (changeListeners) {
            changeListeners.add(r);
        }
    }

    public void removeChangeListener(Runnable r) {
        synchronized (changeListeners) {
            changeListeners.remove(r);
        }
    }

    void notifyChanged() {
        List<Runnable> list;
        synchronized (changeListeners) {
            list = new ArrayList<>(changeListeners);
        }
        for (Runnable r : list) r.run();
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        ConnectionStatusListener l = connectionStatusListener;
        if (l != null) l.onChanged(s);
    }

    /**
     * Here connect is an instance method, and it succeeds only for tokens that issueToken made in
     * this process. Any other token gives TOKEN_INCORRECT with no network call. The real connect
     * is static and checks the token with the service.
     */
    public void connect(String token, ConnectCallback callback) {
        String userId;
        synchronized (RongIMClient.class) {
            userId = tokens.get(token);
        }
        post(() -> {
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            if (userId == null) {
                setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) callback.onTokenIncorrect();
                return;
            }
            currentUserId = userId;
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) callback.onSuccess(userId);
            List<Message> pending;
            synchronized (RongIMClient.class) {
                pending = offline.remove(userId);
            }
            OnReceiveMessageListener l = receiveListener;
            if (pending != null && l != null) {
                for (int i = 0; i < pending.size(); i++) l.onReceived(pending.get(i), pending.size() - 1 - i);
            }
            notifyChanged();
        });
    }

    /**
     * logout and disconnect do the same thing here. In the real client, disconnect keeps push
     * notifications coming, while logout stops them.
     */
    public void logout() {
        currentUserId = null;
        synchronized (RongIMClient.class) {
            chatRooms.clear();
        }
        post(() -> setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED));
    }

    public void disconnect() {
        logout();
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private List<Message> myBox() {
        String uid = currentUserId;
        return uid == null ? new ArrayList<>() : box(uid);
    }

    private <T> void fail(ResultCallback<T> cb) {
        if (cb != null) post(() -> cb.onError(ErrorCode.RC_MSG_RESPONSE_TIMEOUT));
    }

    private <T> void done(ResultCallback<T> cb, T value) {
        post(() -> {
            notifyChanged();
            if (cb != null) cb.onSuccess(value);
        });
    }

    private void done(OperationCallback cb) {
        post(() -> {
            notifyChanged();
            if (cb != null) cb.onSuccess();
        });
    }

    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        if (currentUserId == null) {
            fail(callback);
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(currentUserId);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        synchronized (RongIMClient.class) {
            m.setMessageId(nextMessageId++);
            myBox().add(m);
        }
        done(callback, m);
    }

    public void insertIncomingMessage(ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        if (currentUserId == null) {
            fail(callback);
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setReceivedStatus(receivedStatus);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        synchronized (RongIMClient.class) {
            m.setMessageId(nextMessageId++);
            myBox().add(m);
        }
        done(callback, m);
    }

    private Message find(int messageId) {
        for (Message m : myBox()) if (m.getMessageId() == messageId) return m;
        return null;
    }

    /** Messages of one conversation older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (RongIMClient.class) {
            List<Message> box = myBox();
            for (int i = box.size() - 1; i >= 0 && result.size() < count; i--) {
                Message m = box.get(i);
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)
                        && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) result.add(m);
            }
        }
        if (callback != null) post(() -> callback.onSuccess(result));
    }

    public void getLatestMessages(ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    private List<Conversation> conversations(ConversationType... types) {
        List<ConversationType> wanted = Arrays.asList(types);
        Map<String, Conversation> map = new LinkedHashMap<>();
        synchronized (RongIMClient.class) {
            String uid = currentUserId;
            if (uid == null) return new ArrayList<>();
            Set<String> top = topsOf(uid);
            for (Message m : box(uid)) {
                if (!wanted.isEmpty() && !wanted.contains(m.getConversationType())) continue;
                String k = key(m.getConversationType(), m.getTargetId());
                Conversation c = map.get(k);
                if (c == null) {
                    c = new Conversation();
                    c.setConversationType(m.getConversationType());
                    c.setTargetId(m.getTargetId());
                    c.setTop(top.contains(k));
                    map.put(k, c);
                }
                if (m.getSentTime() >= c.getSentTime()) {
                    c.setLatestMessage(m.getContent());
                    c.setLatestMessageId(m.getMessageId());
                    c.setSentTime(m.getSentTime());
                    c.setReceivedTime(m.getReceivedTime());
                    c.setSenderUserId(m.getSenderUserId());
                    c.setSentStatus(m.getSentStatus());
                    c.setReceivedStatus(m.getReceivedStatus());
                    c.setObjectName(m.getObjectName());
                }
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()
                        && (flagOf(m.getContent()) & 2) != 0) {
                    c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
                }
            }
        }
        List<Conversation> list = new ArrayList<>(map.values());
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        List<Conversation> list = conversations(types);
        if (callback != null) post(() -> callback.onSuccess(list));
    }

    /** Conversations whose latest message is older than timestamp (0: from the newest), at most count. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
                                          ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations(types)) {
            if (list.size() >= count) break;
            if (timestamp <= 0 || c.getSentTime() < timestamp) list.add(c);
        }
        if (callback != null) post(() -> callback.onSuccess(list));
    }

    public Conversation getConversation(ConversationType type, String targetId) {
        for (Conversation c : conversations(type)) if (c.getTargetId().equals(targetId)) return c;
        return null;
    }

    public void getConversation(ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation c = getConversation(type, targetId);
        if (callback != null) post(() -> callback.onSuccess(c));
    }

    /**
     * Here removing a conversation deletes all of its stored messages, because conversations are
     * built only from those messages. The real client drops the conversation from the list and
     * keeps its messages.
     */
    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            String uid = currentUserId;
            if (uid != null) topsOf(uid).remove(key(type, targetId));
        }
        deleteWhere(type, targetId, Long.MAX_VALUE);
        done(callback, true);
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            String uid = currentUserId;
            if (uid == null) {
                fail(callback);
                return;
            }
            if (isTop) topsOf(uid).add(key(type, targetId));
            else topsOf(uid).remove(key(type, targetId));
        }
        done(callback, true);
    }

    private void deleteWhere(ConversationType type, String targetId, long beforeTime) {
        synchronized (RongIMClient.class) {
            Iterator<Message> it = myBox().iterator();
            while (it.hasNext()) {
                Message m = it.next();
                if (m.getConversationType() == type && m.getTargetId().equals(targetId) && m.getSentTime() <= beforeTime) it.remove();
            }
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            Iterator<Message> it = myBox().iterator();
            while (it.hasNext()) {
                int id = it.next().getMessageId();
                for (int want : messageIds) {
                    if (id == want) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        done(callback, true);
    }

    public void deleteMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        deleteWhere(type, targetId, Long.MAX_VALUE);
        done(callback, true);
    }

    /**
     * type and targetId are ignored, and messages are matched by id alone. No remote store exists
     * beyond the same in-memory box.
     */
    public void deleteRemoteMessages(ConversationType type, String targetId, Message[] messages, OperationCallback callback) {
        int[] ids = new int[messages.length];
        for (int i = 0; i < messages.length; i++) ids[i] = messages[i].getMessageId();
        deleteMessages(ids, null);
        done(callback);
    }

    /**
     * cleanRemote is ignored, because there is no remote store separate from the in-memory box.
     */
    public void cleanHistoryMessages(ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     OperationCallback callback) {
        deleteWhere(type, targetId, recordTime <= 0 ? Long.MAX_VALUE : recordTime);
        done(callback);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            Message stored = find(message.getMessageId());
            if (stored != null) stored.setSentStatus(message.getSentStatus());
        }
        done(callback, true);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            Message stored = find(messageId);
            if (stored != null) stored.setReceivedStatus(receivedStatus);
        }
        done(callback, true);
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            Message stored = find(messageId);
            if (stored != null) stored.setExtra(extra);
        }
        done(callback, true);
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            for (Message m : myBox()) {
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)) m.getReceivedStatus().setRead();
            }
        }
        done(callback, true);
    }

    public int getUnreadCount(ConversationType... types) {
        int total = 0;
        for (Conversation c : conversations(types)) total += c.getUnreadMessageCount();
        return total;
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback, ConversationType... types) {
        int total = getUnreadCount(types);
        if (callback != null) post(() -> callback.onSuccess(total));
    }

    public void getUnreadCount(ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Conversation c = getConversation(type, targetId);
        int n = c == null ? 0 : c.getUnreadMessageCount();
        if (callback != null) post(() -> callback.onSuccess(n));
    }

    /**
     * defMessageCount is ignored, so no chat room messages are fetched on joining. The real client
     * pulls that many recent room messages when it joins.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        if (currentUserId == null) {
            if (callback != null) post(() -> callback.onError(ErrorCode.RC_MSG_RESPONSE_TIMEOUT));
            return;
        }
        synchronized (RongIMClient.class) {
            chatRooms.add(roomId);
        }
        if (callback != null) post(callback::onSuccess);
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        boolean was;
        synchronized (RongIMClient.class) {
            was = chatRooms.remove(roomId);
        }
        if (callback != null) post(() -> {
            if (was) callback.onSuccess();
            else callback.onError(ErrorCode.NOT_IN_CHATROOM);
        });
    }
}
