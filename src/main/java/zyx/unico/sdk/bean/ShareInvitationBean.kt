package zyx.unico.sdk.bean

/**
 * 邀请内容
 * 1.url
 * 2.APP_ID
 * 3.邀请码
 */
data class ShareInvitationBean(
    var qrCodeUrl: String = "", val shareLinkUrl: String = "",
    val wxAppId: String = "", val qqAppId: String = "", val invitationCode: String? = "")
