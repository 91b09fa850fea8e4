/*
 * Holds three nullable strings: a result text, a gift source URL and a dynamic effect.
 */
package zyx.unico.sdk.bean.audio.user

data class AddFriendInfo(
    val resultText: String?,
    val giftSrcUrl: String?,
    val dynamicEffect: String?
)
