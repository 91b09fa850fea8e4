package zyx.unico.sdk.bean.audio.im

/**
 * Cp特效信息
 */

data class CpEffectInfo(
    val profilePicture: String?,          //头像
    val headframeUrl: String?,            //头像框
    val otherProfilePicture: String?,     //对方头像
    val otherHeadframeUrl: String?,       //对方头像框
    val title: String?,                   //标题
    val declarationText: String?,         //声明文字
    val effectUrl: String?,               //特效
    val middleEffectUrl: String?          //中间特效
)
