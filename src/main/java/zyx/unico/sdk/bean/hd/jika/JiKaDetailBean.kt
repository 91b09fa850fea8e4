/*
 * Immutable data classes hold one activity's detail: its name, description, rule link, an integer
 * send flag, a list of gift entries and an optional style block. The gift list defaults to a new
 * empty ArrayList when a constructor call omits it, and it stays mutable after construction. When
 * style information is present, every field in it may still be null, so callers must handle
 * absence at both levels.
 */
package zyx.unico.sdk.bean.hd.jika

/**
 *
 * 积卡内容
 */
data class JiKaDetailBean(

    /**
     * 积卡活动名称
     */
    val activityName: String,

    /**
     * 积卡活动描述
     */
    val activityDesc: String,

    /**
     * 规则URL
     */
    val ruleUrl: String,


    /**
     * 赠送状态标记
     */
    val canSendFlag: Int,

    val giftDetailDtos: MutableList<JiKaGiftBean> = ArrayList(),

    val styleinfo: StyleInfoBean?,
){
    /**
     * Holds one gift entry with non-null fields. As a data class, two entries with equal field
     * values are equal, so duplicate gifts in the list cannot be told apart by equality.
     */
    data class JiKaGiftBean(
        /**
         * 礼物ID
         */
        val giftId: Int,

        /**
         * 礼物图像
         */
        val giftImg: String,

        /**
         * 礼物NAME
         */
        val giftName: String,

        /**
         * 礼物价格
         */
        val giftPrice: Int,

        /**
         * 礼物数量
         */
        val giftAmount: Int,
    )

    /**
     * 样式
     */
    data class StyleInfoBean(

        /**
         * 活动背景图
         */
        val activityBaseBgImage: String?,

        /**
         * 活动文本颜色
         */
        val activityTextColor: String?,

        /**
         * 活动描述文本颜色
         */
        val activityDescTextColor: String?,

        /**
         * 详情按钮图
         */
        val goDetailsImage: String?,

        /**
         * 礼物名称文本颜色
         */
        val giftItemNameTextColor: String?,

        /**
         * 礼物价格文本颜色
         */
        val giftPriceTextColor: String?,

        /**
         * 礼物数量背景颜色
         */
        val giftCountBgColor: String?,

        /**
         * 礼物数量文本颜色
         */
        val giftCountTextColor: String?,

        /**
         * 礼物item未选择背景图
         */
        val itemBgUnSelectImage: String?,

        /**
         * 礼物item选择背景图
         */
        val itemBgSelectImage: String?,

        /**
         * 礼物发送item图
         */
        val itemSendGiftImage: String?,
    )
}
