/*
 * Holds one side's nickname, picture, gift image, declaration text and CP name, all nullable.
 */
package zyx.unico.sdk.bean.audio.user

data class CpDeclarationDetailItemBean(
    val nickName: String?,
    val profilePicture: String?,
    val giftImgUrl: String?,
    val declaration: String?,
    val cpName: String?
)
