/*
 * Holds the settings used to set up an analytics instance: identity, versions, network,
 * encryption, tracking switches and upload options. Most settings are public fields with plain
 * getters, plus a few chained setters that return this, so values can be written directly or
 * through builder-style calls. The constructor reports empty appId or channel through
 * Utils.reportIf and then stores both. getDbName derives a default database name from appId when
 * none is set. Several provider getters return null.
 */
package applog.api;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import applog.core.Logger;
import applog.core.Utils;
import applog.crypto.Encryptor;
import applog.net.NetworkClient;

/**
 * 统计配置
 */
public  class AppConfig {
  /**
   * Empty interface returned by getPlugin; it declares no methods.
   */
  public interface Plugin {
  }

  /**
   * application 版本code
   */
  public int versionCode;
  // 应用唯一标识符
  public String appId;
  //记录埋点数据db名称
  public String dbName;
  //应用名称
  public String appName;
  public String cookieHeader;

  public String appKey;
  public NetworkClient networkClient;

  public boolean autoTrack;
  /**
   * 版本名
   */
  public String versionName;
  public boolean debugEnabled;
  // 数据上报开关
  public boolean sendEnabled = true;
  // 包名
  public String packageName;
  public String region;
  /**
   * 渠道标识
   */
  public String channel;
  public String sdkVersion;
  public String userId;
  //是否针对预装
  public boolean preInstall = false;
  // 是否加密
  public boolean encryptEnabled;
  // 当前进程的类型
  public int processType;
  // 调试模式
  public boolean debugMode = false;
  public boolean bootTrack = true;
  public String proxyHost = null;

  /**
   * 上报策略
   */
  public int reportStrategy = 0;
  /**
   * 加密器
   */
  public Encryptor encryptor;

  public boolean abTestEnabled;

  /**
   * 是否需要异常采集 , 默认不开启
   */
  public boolean crashEnabled;
  /**
   * 是否需要压缩数据, 默认开启
   */
  public boolean compressEnabled = true;
  public String abVersion;
   // 日志开关
  public boolean logEnabled = false;
  // 是否使用可视化
  public boolean visualizeEnabled = false;
  public List<String> extraPaths;
  public String sessionId;
  // 自定义参数
  public Map<String, Object> customParams;
  public String deviceModel;
  public boolean pageLeaveTrack = true;
  public boolean sessionTrack = true;
  public boolean pageTrack = true;
  public boolean wifiOnly = true;
  public Account account;
  public boolean persistEnabled = true;
  public boolean fastMode = false;
  public boolean uploadEnabled;
  public String deviceId;
  /**
   * Defaults to -1, and getMaxCacheSize returns it unchanged; no limit is computed in this class.
   */
  public int maxCacheSize = -1;
  // 未被使用的开关
  public boolean reserved = true;
  /**
   * 数据上报的过滤器
   */
  public EventFilter filter;
  public boolean retryEnabled = true;
  // 仅主进程上报数据
  public boolean mainProcessOnly = true;
  /**
   * Has no initializer, so it stays 0 unless assigned directly, since no setter exists for it.
   */
  public int maxRetry;
  public boolean batchEnabled = true;
  public boolean cacheEnabled = false;
  /**
   * sslEnabled defaults to false, while wifiOnly, retryEnabled and batchEnabled default to true.
   */
  public boolean sslEnabled = false;
  public String userAgent = null;

  public EventFilter getFilter() {
    return this.filter;
  }

  /**
   * Chained setter that returns this, so calls can be strung together, e.g. new AppConfig(id,
   * ch).setFilter(f).setSendEnabled(false).
   */
  public AppConfig setFilter(EventFilter filter) {
    this.filter = filter;
    return this;
  }

  public String getDbName() {
    // TextUtils.isEmpty treats null and "" alike, so an unset or blank name falls back to a prefix
    // derived from appId plus a fixed file suffix; a name that is set is returned as is.
    if (TextUtils.isEmpty(this.dbName)) {
      return Utils.dbNamePrefix(this.appId) + "@bd_tea_agent.db";
    }
    return this.dbName;
  }

  /**
   * Returns null, so this configuration supplies no Marker.
   */
  public Marker getSecretConfig() {
    return null;
  }

  public int getMaxRetry() {
    return maxRetry;
  }

  public boolean isUploadEnabled() {
    return uploadEnabled;
  }

  public boolean isPersistEnabled() {
    return persistEnabled;
  }

  public boolean isMainProcessOnly() {
    return mainProcessOnly;
  }

  public int getMaxCacheSize() {
    return maxCacheSize;
  }

  public boolean isFastMode() {
    return fastMode;
  }

  public boolean isPreInstall() {
    return preInstall;
  }

  public AppConfig setSendEnabled(boolean send) {
    this.sendEnabled = send;
    return this;
  }

  public NetworkClient getNetworkClient() {
    return networkClient;
  }

  /**
   * 创建一个新的config实例
   *
   * @param appId   app唯一Id
   * @param channel 渠道
   */
  public AppConfig(@NonNull String appId, @NonNull String channel) {
    // The result of reportIf is ignored here, so when it returns, both fields below are still
    // assigned whatever it reported.
    Utils.reportIf(
            TextUtils.isEmpty(appId),
            "App id must not be empty!");

    Utils.reportIf(
            TextUtils.isEmpty(channel),
            "Channel must not be empty!");

    this.appId = appId;
    this.channel = channel;
  }


  public String getAppId() {
    return appId;
  }

  public boolean isSslEnabled() {
    return sslEnabled;
  }

  public boolean isWifiOnly() {
    return wifiOnly;
  }

  public boolean isEncryptEnabled() {
    return encryptEnabled;
  }

  public boolean isAutoTrack() {
    return autoTrack;
  }

  /**
   * Unlike setFilter or setSendEnabled, this setter returns void and cannot be chained.
   */
  public void setLogEnabled(boolean logEnabled) {
    this.logEnabled = logEnabled;
  }

  public AppConfig setAppName(String appName) {
    // Null or empty names are ignored, so an earlier non-empty appName is kept.
    if (!TextUtils.isEmpty(appName)) {
      this.appName = appName;
    }
    return this;
  }

  /**
   * Returns null, so this configuration supplies no Logger.
   */
  public Logger getLogger() {
    return null;
  }

  /**
   * Void setter, not chainable like setFilter or setReportStrategy.
   */
  public void setBootTrack(boolean enable) {
    this.bootTrack = enable;
  }

  public boolean isBootTrack() {
    return bootTrack;
  }

  public boolean isPageLeaveTrack() {
    return pageLeaveTrack;
  }

  /**
   * 是否发送
   */
  public boolean isSendEnabled() {
    return this.sendEnabled;
  }

  /**
   * The strategy is stored as given with no range check; the field defaults to 0.
   */
  @NonNull
  public AppConfig setReportStrategy(int strategy) {
    this.reportStrategy = strategy;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  public AppConfig setNetworkClient(NetworkClient client) {
    this.networkClient = client;
    return this;
  }

  public String getSessionId() {
    return sessionId;
  }

  public boolean isDebugEnabled() {
    return debugEnabled;
  }

  public String getSdkVersion() {
    return sdkVersion;
  }


  /**
   * May be null, since extraPaths has no initializer and is only set by direct field writes.
   */
  @Nullable
  public List<String> getExtraPaths() {
    return this.extraPaths;
  }


  public int getProcessType() {
    return processType;
  }

  public int getReportStrategy() {
    return reportStrategy;
  }


  public String getRegion() {
    return region;
  }


  public boolean isPageTrack() {
    return pageTrack;
  }

  /**
   * 获取渠道号
   */
  public String getChannel() {
    return this.channel;
  }

  // 压缩
  public boolean isCompressEnabled() {
    return compressEnabled;
  }

  public boolean isSessionTrack() {
    return sessionTrack;
  }

  public String getCookieHeader() {
    return this.cookieHeader;
  }

  public String getUserAgent() {
    return this.userAgent;
  }

  public String getAbVersion() {
    return this.abVersion;
  }

  public boolean isVisualizeEnabled() {
    return this.visualizeEnabled;
  }

  public boolean isCrashEnabled() {
    return crashEnabled;
  }

  public boolean isAbTestEnabled() {
    return abTestEnabled;
  }

  /**
   * Returns null, so no Plugin is supplied by this configuration.
   */
  public Plugin getPlugin() {
    return null;
  }

  /**
   * Returns the field itself, so callers hold the same map object that is stored here.
   */
  public Map<String, Object> getCustomParams() {
    return customParams;
  }

  public Encryptor getEncryptor() {
    return encryptor;
  }

  public String getAppKey() {
    return appKey;
  }

  public boolean isRetryEnabled() {
    return retryEnabled;
  }

  public boolean isDebugMode() {
    return this.debugMode;
  }

  public String getAppName() {
    return appName;
  }

  public String getProxyHost() {
    return proxyHost;
  }

  public Account getAccount() {
    return account;
  }

  public String getPackageName() {
    return packageName;
  }
    // 是否仅仅记录主进程数据
  public boolean isMainProcessOnlyCheck() {
    // Reads the same mainProcessOnly field as isMainProcessOnly, so both getters always agree.
    return mainProcessOnly;
  }

  public String getDeviceModel() {
    return deviceModel;
  }

  /**
   * Returns null, so no Tag is supplied by this configuration.
   */
  public Tag getExtraProvider() {
    return null;
  }

  public boolean isCacheEnabled() {
    return cacheEnabled;
  }

  /**
   * Returns null, so no header ValueProvider is supplied by this configuration.
   */
  public ValueProvider getHeaderProvider() {
    return null;
  }

  public boolean isLogEnabled() {
    return logEnabled;
  }

  public boolean isBatchEnabled() {
    return batchEnabled;
  }


  public String getVersionName() {
    return versionName;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getDeviceId() {
    return deviceId;
  }
}
