/*
 * Holds the WeChat open platform app ID as a mutable property.
 */
package app.core

object WeChatConfig {
    /**
     * 在微信开放平台注册的应用ID
     */
    var appId = "YOUR_WECHAT_APP_ID"
}
