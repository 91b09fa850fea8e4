/*
 * Models the super-member offer as three nested data classes: the outer bean holds the expiry
 * time, pay type, claim status and discount data plus a list of packages, and each package holds
 * its own list of privileges. Every field is read-only except pgDefaultFlag.
 */
package zyx.unico.sdk.bean

/**
 * Only svipExpireTime and weixinPayType have defaults, so the other four values must be passed
 * when constructing, even if they are null.
 */
data class SVipBaseBean(

    /**
     * 超级会员过期时间
     */
    val svipExpireTime: Long = 0L,


    /**
     * 微信支付方式
     */
    val weixinPayType : Int = 2,

    /**
     * 领取状态（超级会员）
     */
    val svipReceiveStatus: Int?,

    /**
     * 优惠提示
     */
    val discountTip: String?,

    /**
     * 优惠过期时间
     */
    val discountExpireTime: Long?,

    /**
     * 超级会员套餐列表
     */
    val vipInfoList: List<SVipPackageBean>?

) {

    /**
     * pgDefaultFlag is declared var, so it can be changed after the package is built.
     */
    data class SVipPackageBean(

        /**
         * 套餐id
         */
        val pgId: Int?,

        /**
         * 套餐名称
         */
        val pgName: String?,

        /**
         * 套餐现价格
         */
        val pgNowPrice: Double?,

        /**
         * 套餐原价
         */
        val pgOldPrice: Double?,

        /**
         * 套餐优惠文案
         */
        val pgDiscountDesc: String?,


        /**
         * 套餐购买赠送文案
         */
        val pgGiveDesc : String?,

        /**
         * 是否默认
         */
        var pgDefaultFlag: Int?,

        /**
         * 优惠图标url
         */
        val discountIconUrl: String?,

        /**
         * 特权列表
         */
        val pgPrivilegeList: List<SVipPrivilegeBean>?

    ) {

        data class SVipPrivilegeBean(

            /**
             * 特权icon
             */
            val pvgIcon: String?,
            /**
             * 特权名称
             */
            val pvgName: String?,
            /**
             * 特权描述
             */
            val pvgDesc: String?

        )

    }

}
