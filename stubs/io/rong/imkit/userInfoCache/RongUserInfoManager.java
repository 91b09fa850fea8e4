/*
 * Stand-in for RongCloud IMKit's RongUserInfoManager: an in-memory cache of users, groups and group members.
 * A miss returns null and loads the entry on a worker thread through the cache listener (by default the
 * providers set on RongIM), then reports it through onXxxUpdated; the default listener posts updated users and
 * group members on RongContext's event bus, where the conversation screen hears them.
 */
package io.rong.imkit.userInfoCache;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    /** Where entries come from: set by RongIM from its providers. */
    public interface Source {
        UserInfo loadUserInfo(String userId);

        Group loadGroup(String groupId);

        GroupUserInfo loadGroupUserInfo(String groupId, String userId);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new ConcurrentHashMap<>();
    private final Set<String> loading = new HashSet<>();
    private Source source;

    private IRongCacheListener cacheListener = new IRongCacheListener() {
        @Override
        public void onUserInfoUpdated(UserInfo info) {
            post(info);
        }

        @Override
        public void onGroupUserInfoUpdated(GroupUserInfo info) {
            post(info);
        }

        @Override
        public void onGroupUpdated(Group group) {
        }

        @Override
        public void onDiscussionUpdated(Discussion discussion) {
        }

        @Override
        public void onPublicServiceProfileUpdated(PublicServiceProfile profile) {
        }

        @Override
        public UserInfo getUserInfo(String userId) {
            Source s = source;
            return s == null ? null : s.loadUserInfo(userId);
        }

        @Override
        public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
            Source s = source;
            return s == null ? null : s.loadGroupUserInfo(groupId, userId);
        }

        @Override
        public Group getGroupInfo(String groupId) {
            Source s = source;
            return s == null ? null : s.loadGroup(groupId);
        }
    };

    private static void post(Object event) {
        RongContext context = RongContext.getInstance();
        if (context != null && event != null) context.getEventBus().post(event);
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public IRongCacheListener getCacheListener() {
        return cacheListener;
    }

    public void setCacheListener(IRongCacheListener listener) {
        cacheListener = listener;
    }

    private boolean startLoad(String key) {
        synchronized (loading) {
            return loading.add(key);
        }
    }

    private void endLoad(String key) {
        synchronized (loading) {
            loading.remove(key);
        }
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = users.get(userId);
        if (info == null && startLoad("u:" + userId)) {
            new Thread(() -> {
                try {
                    UserInfo loaded = cacheListener.getUserInfo(userId);
                    if (loaded != null) setUserInfo(loaded);
                } finally {
                    endLoad("u:" + userId);
                }
            }).start();
        }
        return info;
    }

    public void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
        cacheListener.onUserInfoUpdated(info);
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        Group group = groups.get(groupId);
        if (group == null && startLoad("g:" + groupId)) {
            new Thread(() -> {
                try {
                    Group loaded = cacheListener.getGroupInfo(groupId);
                    if (loaded != null) {
                        groups.put(groupId, loaded);
                        cacheListener.onGroupUpdated(loaded);
                    }
                } finally {
                    endLoad("g:" + groupId);
                }
            }).start();
        }
        return group;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        if (groupId == null || userId == null) return null;
        String key = groupId + "/" + userId;
        GroupUserInfo info = groupUsers.get(key);
        if (info == null && startLoad("gu:" + key)) {
            new Thread(() -> {
                try {
                    GroupUserInfo loaded = cacheListener.getGroupUserInfo(groupId, userId);
                    if (loaded != null) setGroupUserInfo(loaded);
                } finally {
                    endLoad("gu:" + key);
                }
            }).start();
        }
        return info;
    }

    public void setGroupUserInfo(GroupUserInfo info) {
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
        cacheListener.onGroupUserInfoUpdated(info);
    }
}
