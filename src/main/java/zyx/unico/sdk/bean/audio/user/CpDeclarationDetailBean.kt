/*
 * Pairs the invite and reply declarations, either of which may be null.
 */
package zyx.unico.sdk.bean.audio.user

data class CpDeclarationDetailBean(
    val inviteDeclaration: CpDeclarationDetailItemBean?,
    val replyDeclaration: CpDeclarationDetailItemBean?
)
