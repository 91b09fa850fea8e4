package zyx.unico.sdk.bean.hd.double11

import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.PaoDaoInfo

/**
 * 双11
 */
data class Double11Info(
    // 顶部元素图(排行榜按钮)
    val topImage: ImageInfoV2,
    // 双倍礼物元素图(双倍小气泡)
    val doubleGiftImage: ImageInfoV2,
    // 双倍概率元素图(双倍大气泡)
    val doubleProbabilityImage: ImageInfoV2,
    // 规则页url
    val ruleImageUrl: String,

    // 集气榜单
    val topList: List<PaoDaoInfo>? = arrayListOf(),
    // 实时泡泡
    val itemList: List<PaoDaoInfo>? = arrayListOf(),

    /** 王者风起背景样式 Start */
    val baseBgColor: String?,
    val baseBgFrame9: String?,
    val baseTabBgUrl: String?,
    val baseTab1UnUrl: String?,
    val baseTab1Url: String?,
    val baseTab2UnUrl: String?,
    val baseTab2Url: String?,
    val baseEmptyIcon: String?,
    val baseEmptyTextColor: String?,
    val baseMarginTop: Int?,
    val baseTitle: String?,
    val baseNamesFrame9: String?,
    /** 王者风起背景样式 End */
)
