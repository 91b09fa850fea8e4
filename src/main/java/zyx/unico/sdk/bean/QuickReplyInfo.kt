/*
 * Holds a quick reply's id and text, either of which may be null.
 */
package zyx.unico.sdk.bean

data class QuickReplyInfo(val id: Int?, val content: String?)
