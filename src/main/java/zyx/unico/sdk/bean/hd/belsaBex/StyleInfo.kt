/*
 * Holds a flat set of nullable, read-only style values for one screen. Most are strings used as
 * image references, text or colour codes, alongside one ImageInfoV2 and one Int. Each property is
 * read on its own, and any of them may be null, so every read needs a fallback. Being a data
 * class, it also gets equals, hashCode, toString, copy and componentN built from all constructor
 * properties.
 */
package zyx.unico.sdk.bean.hd.belsaBex

import zyx.unico.sdk.bean.ImageInfoV2

/**
 * No parameter has a default value, so every constructor call must supply all of them, nulls
 * included, and adding a property breaks existing calls unless it is given a default. Positional
 * calls and destructuring follow declaration order, so reordering properties silently swaps values
 * between properties of the same type. Since all properties are val, a changed style is made with
 * copy(name = value), which returns a new instance and leaves the original unchanged.
 */
data class StyleInfo (
    val taskRewardImage: String?,
    val tipImage: String?,
    val tipTextColor: String?,
    val tipText: String?,
    val taskLineUn1Bg9: String?,
    val taskLineUn2Bg9: String?,
    val taskLineUn3Bg9: String?,
    val taskLine1Bg9: String?,
    val taskLine2Bg9: String?,
    val taskLine3Bg9: String?,
    val taskStatus1Icon: String?,
    val taskStatus2Icon: String?,
    val taskStatus3Icon: String?,
    val taskTextColor: String?,

    val pageTitle: String?,
    val hdHomeEnterImage: String?,
    val baseBackgroundColor: String?,
    val topImage: ImageInfoV2?,
    val topUserBg: String?,
    val topUserCountTextBg: String?,
    val topUserBalloonCountTextColor: String?,
    val topUserCenterImage: String?,
    val topUserBoyAvatarBorder: String?,
    val topUserGirlAvatarBorder: String?,
    val topUserNicknameTextColor: String?,
    val topUserNicknameBoyBg9: String?,
    val topUserNicknameGirlBg9: String?,
    val tabLeftNormalImage: String?,
    val tabLeftSelectedImage: String?,
    val tabRightNormalImage: String?,
    val tabRightSelectedImage: String?,
    val rankTabSelectBg9: String?,
    val rankTabNormalBg9: String?,
    val rankTabSelectTextColor: String?,
    val rankTabNormalTextColor: String?,
    val rankNum1Image: String?,
    val rankNum2Image: String?,
    val rankNum3Image: String?,
    val rankNumTextColor: String?,
    val rankTipText: String?,
    val rankTopTipTextColor: String?,
    val rankTopTipBg: String?,
    val rankTopSelfInfoBg9: String?,
    val rankTopSelfNicknameTextColor: String?,
    val rankTopSelfSubTextColor: String?,
    val rankTopSelfRightTextColor: String?,
    val rankItemInfoBg9: String?,
    val rankItemNicknameTextColor: String?,
    val rankItemSubTextColor: String?,
    val rankItemRightTextColor: String?,
    val frameBgInfo: String?,
    val taskRewardTitleImage: String?,
    val ruleExplainImg: String?,
    val ruleExplainTitle: String?,
    val awardExplainImg: String?,
    val tabBg: String?,
    val tab1Image: String?,
    val tab1selectImage: String?,
    val tab2Image: String?,
    val tab2selectImage: String?,
    /**
     * CP位置背景
     */
    val cpItemBg: String?,
    val cpItemBoyHeadBg: String?,
    val cpItemBoyNickBg: String?,
    val cpItemGirlHeadBg: String?,
    val cpItemGirlNickBg: String?,
    val cpItemNickColor: String?,
    val cpItemIcon: String?,
    val cpItemRewardIcon: String?,
    val cpItemRewardBg: String?,
    val cpItemRewardTextColor: String?,
    val cpItemDetailsButtonBg: String?,
    val cpItemDetailsButtonTextColor: String?,
    val cpItemLetterButtonBg: String?,
    val cpItemLetterButtonTextColor: String?,
    /**
     * 顶部填充背景
     */
    val marginBgTop: Int?,
    /**
     * 空态文字颜色
     */
    val emptyTextColor: String?,
)
