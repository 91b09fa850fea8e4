package zyx.unico.sdk.bean

/**
 * Only boxId is non-null; every other box field may be absent.
 */
data class GirlNewGuideBoxInfo(
    val openFlag : Int?, // 宝箱打开状态
    val boxImg : String?, // 宝箱图
    val awardImg : String?, // 奖品图
    val awardDec : String?, // 奖品文字描述
    val boxId : Int, // 宝箱id
)
