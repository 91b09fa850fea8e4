/*
 * Gives BaseResponseBean the concrete type argument SignRewardRespInfo.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespSignRewardRespInfo : BaseResponseBean<SignRewardRespInfo>()
