/*
 * Plain data holder for sign-in reward status, awards and tips.
 */
package zyx.unico.sdk.bean

/**
 * Some fields default to 0; others, even nullable ones, must be passed.
 */
data class SignRewardRespInfo(val continuationSignDays: Int?, val todaySignDay:Int? = 0, val signAwardList: List<SignRewardInfo>?, val todaySignFlag: Int?, val showSignWindow: Int? = 0, val isShowSign: Int = 0, val vipExpireTime: Long = 0, val todayVipSignFlag: Int = 0, val vipSignAwardUrl:String?,
                            val signRewardTopTip: String?,val signRewardDownTip:String?)
