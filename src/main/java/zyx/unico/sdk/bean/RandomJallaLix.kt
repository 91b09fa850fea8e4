/*
 * Holds a jallaLixId with its chat type and content, all nullable.
 */
package zyx.unico.sdk.bean

data class RandomJallaLix(val jallaLixId: Int?, val chatType: Int?, val chatContent: String?)
