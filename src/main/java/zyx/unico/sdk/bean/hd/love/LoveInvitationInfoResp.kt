package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * @Description: 新四神 HD 爱巢-邀请结婚信息 返回类
 */
class LoveInvitationInfoResp : BaseResponseBean<LoveInvitationInfo>()
