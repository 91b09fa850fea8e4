/*
 * Holds a user's VIP state as a nested tree: the user, then a mutable list of packages, each with
 * its own mutable list of privileges.
 */
package zyx.unico.sdk.bean

/**
 * When omitted, vipExpireTime is 0 and weixinPayType is 2; isFirstOpen may be null.
 */
data class VipUserBean(
    val nickName: String,
    val profilePicture: String,
    val vipExpireTime: Long = 0L,
    /// 用户最初开通的支付方式默认为2：微信；0=未首次开通：默认展示微信支付，1=APP支付；2=微信支付
    val weixinPayType: Int = 2,
    //1=未开启过;2=开启过
    val isFirstOpen:Int?,
    var vipInfoList: MutableList<VipPackageBean>
) {
    /**
     * defaultFlag and privilegeList are var, so they can change after construction; firstOpenDesc
     * may be null.
     */
    data class VipPackageBean(
        val avgPrice: Double,
        var defaultFlag: Int,
        val discountRemark: String,
        val fullPrice: Double,
        val id: Int,
        val validDay: Int,
        val vipName: String,
        val vipPrice: Double,
        val vipTitle: String,
        //限时权益
        val firstOpenDesc:String?,
        //立即解锁优惠券数量
        val fastOpenCouponNum:Int,
        var privilegeList: MutableList<VipPrivilegeBean>,
    ) {
        data class VipPrivilegeBean(
            val colourIf: Int,
            val freeNumber: Int,
            val previewIconUrl: String,
            val previewUrl: String,
            val privilegeDescribe: String,
            val privilegeName: String,
            val sort: Int
        )
    }
}
