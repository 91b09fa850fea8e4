/*
 * Wrapper that holds a single non-null content string.
 */
package zyx.unico.sdk.bean

class IMServerInfo(val content: String)
