package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.bean.RemindGiftInfo

/**
 * @Description: 新四神 HD 爱巢-邀请结婚信息
 */
data class LoveInvitationInfo(val backgroundUrl: String,  // 背景图
                       val loveInvitationDesc:String?,  //结婚内容描述
                       val loveInvitationStatus:Int? = 0,  //是否弹窗用    0不展示  1展示
                        val giftList:List<RemindGiftInfo>? = mutableListOf(),  //礼物列表
)
