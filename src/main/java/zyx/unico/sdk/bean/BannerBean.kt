/*
 * Describes a promotional banner (image address, link or path, validity window in Long time
 * values, remark) and turns a tapped banner into navigation. The companion's handle method matches
 * the banner's name exactly against the companion constants. It then either opens the game center
 * with a mode number, opens a screen or dialog on ActivityStack's top activity, or opens the
 * recharge page. Any other name opens a web page at linkUrl.
 */
package zyx.unico.sdk.bean

import android.content.Context
import app.core.ActivityStack
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.game.gamecenter.GameCenterActivity
import zyx.unico.sdk.main.hd.double11.Double11Activity
import zyx.unico.sdk.main.hd.guoqing.home.BelsaBexHomeActivity
import zyx.unico.sdk.main.rank.RankActivity
import zyx.unico.sdk.main.shouhu.SHOpenDialogFragment
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.main.wallet.recharge.luckydraw.RechargeZpActivity

data class BannerBean(
            val name: String,
            /**
             * 图片地址
             */
            val url: String = "",
            /**
             * 链接地址or路径
             */
            val linkUrl: String = "",
            /**
             * 有效期开始时间
             */
            val startTime: Long = 0,
            /**
             * 有效期结束时间
             */
            val endTime: Long = 0,
            val remark: String? = ""
) {
    companion object {
        const val RECHARGE = "充值页面"
        const val HDGQ = "国庆"
        const val DUOBAO = "夺宝"
        const val DOUBLE11 = "双11"
        const val SH = "守护"
        const val ZADAN = "砸蛋"
        const val HDXiaoWo = "小窝banner"
        const val CQ = "充值抽奖"
        const val RANKING = "排行榜"
        const val WK = "黄金矿工"
        const val GIRL_TASK_GUIDE = "新手攻略"
        const val JIKA = "集卡模板"



        /**
         * id and pos default to 0 and are only forwarded, to the game center and to the guard
         * dialog; data supplies the name and, for web pages, linkUrl.
         */
        fun handle(
            context: Context,
            data: BannerBean,
            id: Int = 0,
            pos: Int = 0
        ) {
            // Matching is exact string equality, so a name with extra spaces or different text
            // falls to the web-page branch.
            when (data.name) {
                DUOBAO -> {
                    // The fourth argument picks the game mode: DUOBAO passes 1, ZADAN 2 and WK 5.
                    GameCenterActivity.start(context,id, pos, 1)
                }

                ZADAN -> {
                    GameCenterActivity.start(context,id, pos, 2)
                }

                HDGQ -> {
                    // These branches launch from ActivityStack's top activity rather than the
                    // passed context.
                    BelsaBexHomeActivity.start(ActivityStack.getInstance().getTopActivity())
                }

                DOUBLE11 -> {
                    Double11Activity.start(ActivityStack.getInstance().getTopActivity())
                }

                SH -> {
                    SHOpenDialogFragment.newInstance(pos)
                        .show(ActivityStack.getInstance().getTopActivity()?.supportFragmentManager)
                }

                CQ -> {
                    RechargeZpActivity.launch(ActivityStack.getInstance().getTopActivity())
                }

                RANKING -> {
                    with(RankActivity) { context.startRankActivity() }
                }

                RECHARGE -> {
                    RechargeActivity.start(context, from = "banner")
                }

                JIKA -> {
                    // JIKA passes remark, which may be null, where the default branch passes the
                    // banner name.
                    WebJSActivity.start(context, data.linkUrl, data.remark)
                }

                WK -> {
                    GameCenterActivity.start(context,id, pos, 5)
                }

                else -> {
                    WebJSActivity.start(context, data.linkUrl, data.name)
                }
            }
        }
    }
}
