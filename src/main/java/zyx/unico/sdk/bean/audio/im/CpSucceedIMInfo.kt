/*
 * Pairs the data for a CP success dialog with a CpEffectInfo, in the same shape as CpInviteIMInfo;
 * every field is nullable.
 */
package zyx.unico.sdk.bean.audio.im

data class CpSucceedIMInfo(
    val imCpSucceedDto: CpSucceedDialogInfo?,
    val effectDto: CpEffectInfo?
){
    data class CpSucceedDialogInfo(
        val profilePicture: String?,       //发送方头像
        val otherProfilePicture: String?,  //接收方头像
        val headframeUrl: String?,         //发送方头像框地址
        val otherHeadframeUrl: String?,     //接收方头像框地址
        val desc: String?,                 //描述
    )
}
