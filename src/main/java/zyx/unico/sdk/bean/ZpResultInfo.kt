/*
 * Carries a result's gift list and runway entries; either may be null.
 */
package zyx.unico.sdk.bean

data class ZpResultInfo(

    //礼物列表
    val giftList: MutableList<GiftListBean>? = null,

    //跑道列表
    val tips: MutableList<PaoDaoInfo>? = null,

)
