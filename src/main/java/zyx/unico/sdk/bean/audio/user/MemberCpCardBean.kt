package zyx.unico.sdk.bean.audio.user

/**
isShowDismiss: 1显示解除按钮
 */
data class MemberCpCardBean(
    val profilePicture: String?,
    val otherProfilePicture: String?,
    val otherNickName: String?,
    val cpIcon: String?,
    val cpMemberId: Int?,
    val isShowDismiss: Int?
)
