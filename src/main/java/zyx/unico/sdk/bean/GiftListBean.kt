/*
 * Holds one gift's display, pricing and selection data for a gift list. The companion factories
 * build a bean from other gift sources by copying only a few fields, so every other field keeps
 * its constructor default. The quantity presets come from giftGroupList when the server sends any,
 * otherwise from a fixed built-in set.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.bean.hd.jika.JiKaDetailBean
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage

data class GiftListBean(
    var id: Int = 0,
    val q: Int = 0,
    var giftPrice: Int? = 0, //礼物单价
    val giveAmount: Int = 1, //礼物数量
    val totalGiftAmount: Int = 0, //礼物总金额
    val lastMsgId: Long? = null,
    
    var isChecked: Boolean = false, //是否选中
    var giftImgUrl: String? = null, //图片路径
    var srcUrl: String? = null, //动图
    var srcUrl540: String? = "",
    var giftName: String? = null, //礼物名称
    val isCanSend: Int? = null,
    var count: Int = 0,//本平台东西数量

    val description: String? = null,
    val relationType: Int = 0,
    var expireTime: Long = 0,
    val sendType: Int = 0,

    var giftType: Int = GIFT_TYPE_NORMAL,
    var dynamicEffect: String? = null,
    var luckGitAwardDiamond: Int = 0,
    val giftGroupList: MutableList<GiftGroupBean>? = mutableListOf(),
    val giftIconList: MutableList<String> = mutableListOf(),
    var luckGitAwardName: String? = null,
    val nobleLevel:Int = 0,

    val giftIcon: String? = null,
    val backgroundUrl: String? = null,
    val jumpOperation: String? = null,
) {
    data class GiftGroupBean(
        val groupName: String = "",
        val groupCount: Int = 0,
    )

    /**
     * Built-in quantity presets, each pairing a label with the count it stands for; read only
     * through initGiftGroupList.
     */
    private val initGiftGroupData: List<GiftGroupBean> = listOf(
        GiftGroupBean("(唯一)", 1),
        GiftGroupBean("(十全十美)", 10),
        GiftGroupBean("(天长地久)", 99),
        GiftGroupBean("(要抱抱)", 188),
        GiftGroupBean("(我爱你)", 520),
        GiftGroupBean("(一生一世)", 1314),
    )

    /**
     * Returns giftGroupList when it has entries; a null or empty list yields the six built-in
     * presets, with counts 1, 10, 99, 188, 520 and 1314.
     */
    val initGiftGroupList: List<GiftGroupBean> get() {
        var data: List<GiftGroupBean>? = giftGroupList
        if (data == null || data.isEmpty()) {
            data = initGiftGroupData
        }
        return data
    }

    /**
     * Both branches give the same text, so count 3 shows as x3 whatever relationType is.
     */
    val subDesc: String
        get() = if (relationType == 8) {
            "x$count"
        } else {
            "x$count"
        }

    companion object {
        const val FILE_TYPE_MP4 = "mp4"
        const val FILE_TYPE_SVGA = "svga"
        const val FILE_TYPE_WEBP = "webp"

        /**
         * Values for giftType; a new bean starts as GIFT_TYPE_NORMAL.
         */
        const val GIFT_TYPE_NORMAL = 0
        const val GIFT_TYPE_BIG = 1

        /**
         * A null message gives null. Nine fields are copied, and giftPrice is not among them, so
         * it stays 0 and giveAmount stays 1.
         */
        fun from(data: PrivateGiftMessage?): GiftListBean? {
            if (data == null) return null
            val msg = GiftListBean()
            msg.id = data.giftId
            msg.giftName = data.giftName
            msg.giftImgUrl = data.giftImgUrl
            msg.srcUrl = data.srcUrl
            msg.srcUrl540 = data.srcUrl540
            msg.giftType = data.giftType
            msg.dynamicEffect = data.dynamicEffect
            msg.luckGitAwardDiamond = data.luckGitAwardDiamond
            msg.luckGitAwardName = data.luckGitAwardName
            return msg
        }

        /**
         * The source's giftIcon becomes giftImgUrl; only id, image and price are set.
         */
        fun fromPrinoLiaItemInfo(data: PrinoLiaItemInfo): GiftListBean {
            val bean = GiftListBean()
            bean.id = data.giftId
            bean.giftImgUrl = data.giftIcon
            bean.giftPrice = data.giftPrice
            return bean
        }

        /**
         * Same three fields as above, with giftImg as the image.
         */
        fun fromJiKaGiftBean(data: JiKaDetailBean.JiKaGiftBean):GiftListBean {
            val bean = GiftListBean()
            bean.id = data.giftId
            bean.giftImgUrl = data.giftImg
            bean.giftPrice = data.giftPrice
            return bean
        }

        /**
         * Copies only id, image and price, leaving name and animation fields null.
         */
        fun from(data: RemindGiftInfo): GiftListBean {
            val bean = GiftListBean()
            bean.id = data.giftId
            bean.giftImgUrl = data.giftImgUrl
            bean.giftPrice = data.giftPrice
            return bean
        }
    }

}
