/*
 * Pairs the data for a CP invitation dialog with a CpEffectInfo; every field is nullable, so any
 * part may be missing.
 */
package zyx.unico.sdk.bean.audio.im

/**
 * CP邀请
 */

data class CpInviteIMInfo(
    val imCpInviteDto: CpInviteDialogInfo?,
    val effectDto: CpEffectInfo?
){
    data class CpInviteDialogInfo(
        val memberId: Int?,            //发送人id
        val receiveMemberId: Int?,     //接收人id
        val giftImgUrl: String?,       //礼物图片地址
        val cpName: String?,           //cp情侣名称
        val declarationRecordId: Int?, //宣言记录id
        val desc: String?              //描述
    )
}
