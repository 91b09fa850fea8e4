package zyx.unico.sdk.bean

import java.io.Serializable

/**
 *  充值对象
 */
data class RechargeBean(
    val balance: Int,                       //充值余额
    val weixinPayType: Int,                 //微信支付类型
    val firstRechargeFlag: Int,             //首充标识
    val selectedChargeId: Int,              //选择的充值ID
    val chargeList: List<RechargeItemBean> = arrayListOf(),  //充值列表
    val rechargeTips: String?               //充值提示
) {
    /**
     * Unlike the enclosing RechargeBean, only this item type is Serializable, so one item can be
     * serialized alone. Any non-null labelIconV2 must then be serializable as well, or
     * serialization fails at runtime.
     */
    data class RechargeItemBean(
        val giftAmount: Int,                //赠送
        val payProvider: Int,               //付款提供方
        val leftTopIcon: String?,           //左上角图片地址
        val labelIcon: String?,             //标签图标
        val labelIconV2: ImageInfoV3?,      //标签图标 V2
        val productId: String,              //充值的商品 ID
        val extraPercent: Int,              //额外赠送百分比
        val moneyUnitDisp: String,          //货币单位显示
        val backGroundUrl: String,          //背景链接
        val buyAmount: Int,                 //支付金额
        val money: Double,                  //充值金额
        val chargeId: Int,                  //充值ID
        val commonRewardUrl: String?,       //奖励图片地址
        val moneyUnit: String,              //充值货币
        val firstGiftAmount: Int            //首充赠送的
    ): Serializable
}
