/*
 * Static facade over one default AppLogService, built when the class loads, to which each static
 * call delegates. init guards that default instance with a synchronized check of the initialized
 * flag, so it is set up at most once. createInstance builds further independent instances that
 * these static methods never touch.
 */
package applog.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import applog.core.AppLogImpl;
import applog.core.Utils;

public final class AppLog {

  /**
   * Created when the class loads, before init runs, so the static methods can reach it before it
   * is initialized.
   */
  public static final AppLogService instance = AppLog.createInstance();

  public static volatile boolean initialized = false;


  /**
   * @return 默认实例
   */
  public static AppLogService getInstance() {
    return instance;
  }

  /**
   * 创建新的Tracker实例
   *
   * @return 新的Tracker实例
   */
  public static AppLogService createInstance() {
    // Returns a fresh AppLogImpl on every call.
    return new AppLogImpl();
  }


  /**
   * 初始化默认实例
   */
  public static void init(@NonNull Context context, @NonNull AppConfig config) {
    synchronized (AppLog.class) {
      if (Utils.reportIf(initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`.")) {
        return;
      }
      // Set inside the lock before delegating, so any later init call returns early at the
      // reportIf check.
      initialized = true;
      // Supplies a default app name only when none is set; null or "" becomes applog_stats.
      if (TextUtils.isEmpty(config.getAppName())) {
        config.setAppName("applog_stats");
      }
      instance.init(context, config);
    }
  }

  /**
   * 设置uuid
   */
  public static void setUserUniqueId(@NonNull String userUniqueId) {
    instance.setUserUniqueIdValue(userUniqueId);
  }

  /**
   * 获取UID
   */
  public static String getUserId() {
    return instance.getUserIdValue();
  }

  /**
   * 设置UID
   */
  public static void setUserIdentity(String loginId) {
    instance.setUserId(loginId);
  }

  /**
   * 添加header回调
   */
  @AnyThread
  public static void addHeaderCallback(@Nullable HeaderCallback callback) {
    instance.addHeaderCallbackValue(callback);
  }

  /**
   * 上报事件
   */
  public static void onEvent(@NonNull String eventName, @Nullable JSONObject params) {
    instance.onEventValue(eventName, params);
  }

  /**
   * 设置事件监听
   */
  public static void setEventListener(EventListener listener) {
    instance.setEventListener(listener);
  }

}
