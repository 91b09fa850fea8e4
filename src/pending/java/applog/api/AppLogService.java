/*
 * Contract of an analytics instance: init with a Context and an AppConfig, then record events,
 * manage user identifiers, header and profile data, and query ids and settings. AppLog routes its
 * static calls to one implementation of it.
 */
package applog.api;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 日志统计接口
 */
public interface AppLogService {
    // 监听事件回调
    void setEventListener(EventListener listener);

    String getRequestId();

    // 设置UUID对象
    void setUserUniqueIdValue(@NonNull String uuid);

    // 设置用户ID
    void setUserId(String loginId);

    // 获取UUID对象
    String getUserUniqueId();

    // 添加header回调
    @AnyThread
    void addHeaderCallbackValue(@Nullable HeaderCallback callback);

    // 获取唯一值
    String getInstallId();

    // 获取不同的值
    @Nullable
    <T> T getProperty(String key, T defaultValue);

    // 上报事件
    void onEventValue(@NonNull String eventName, @Nullable JSONObject params);

    // 获取UID
    String getUserIdValue();


    // 获取APPId
    String getAppIdValue();
    // 是否允许数据上报
    boolean isEnabled();

    String getDeepLinkUrl();

    // 会话的ID
    String getSessionIdValue();

    // 初始化
    void init(@NonNull Context context, @NonNull AppConfig config);

    // 获取AB值
    String getAbVersions();

    // sdk版本号
    String getSdkInfo();

    // 获取当前上下文
    Context getContext();

    void setHeaderInfo(JSONObject header);

    /**
     * Takes its optional parameters as an Android Bundle rather than a JSONObject, along with an
     * extra int value.
     */
    void trackEvent(@NonNull String name, @Nullable Bundle bundle, int extraValue);

    /**
     * The profile operations take JSON objects, except profileUnset, which names a single key to
     * remove.
     */
    void profileSetOnce(JSONObject profile);

    void profileAppend(JSONObject profile);

    void profileSet(JSONObject profile);

    void profileUnset(String key);

    // 自定义属性
    void setCustomProperty(String key, Object value);

    // 批量设置自定义属性
    void setCustomProperties(HashMap<String, Object> properties);

    // 设置登录ID
    void setLoginId(String loginId);
}
