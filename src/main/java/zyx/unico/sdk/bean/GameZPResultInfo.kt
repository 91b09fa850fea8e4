package zyx.unico.sdk.bean

/**
 *描述: 游戏结果信息
 */
class GameZPResultInfo (val giftInfo: GiftListBean?, val giftListInfo: MutableList<GiftListBean>?,val tips: MutableList<PaoDaoInfo>?)
