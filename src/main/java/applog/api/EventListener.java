package applog.api;

import org.json.JSONObject;

/**
 * 用于监听事件
 */
public interface EventListener {
    // 埋点数据回调
    void onEventRecorded(String key, String eventName, String jsonEvent);

    // 自定义埋点回调
    void onCustomEvent(String name, String params);

    // header更新回调
    void onHeaderChanged(boolean isSucess, JSONObject header);

    // profile发送回调
    void onProfileSent(boolean isProfile, JSONObject event);

    // 上传之后回调方法
    void onSendResult(boolean sendSuccess, String host, String line, String url,
            String response, String key, String event);
}
